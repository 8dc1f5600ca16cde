/*
 * Declares login yielding a Token, token checking and logout by token string, and a generic
 * current-user lookup.
 */
package ar.com.weldevio.common.rest.token;

import javax.servlet.http.HttpServletRequest;

public interface AuthenticationService
{
    Token authenticate(HttpServletRequest request, String username, String password);

    boolean checkToken(String token);

    void logout(String token);

    <T> T currentUser();
}
