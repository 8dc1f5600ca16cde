package ar.com.weldevio.common.rest.exception;

/**
 * Exception for an user trying to validate more than once with an active token
 *
 */
public class TokenAlreadyActivatedException extends RestInvocationException {

    private static final long serialVersionUID = -2906924615195770854L;

    /**
     * In the filter, raised by authenticate and answered with 401 plus a message naming the user.
     */
    public TokenAlreadyActivatedException(String message){
        super(message);
    }

    public TokenAlreadyActivatedException(String message, Throwable cause){
        super(message, cause);
    }
	
}
