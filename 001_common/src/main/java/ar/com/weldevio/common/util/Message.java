package ar.com.weldevio.common.util;

import java.io.Serializable;

/**
 * A message key or text with its kind and the arguments to format it with.
 */
public class Message implements Serializable {

	/**
	 * Fixed, so messages serialized earlier can still be read after a compatible change.
	 */
	private static final long serialVersionUID = -8313553410738209347L;

	/**
	 * Kind of a message, as a view shows it.
	 */
	public enum Type {
		NONE, DANGER
	}

	private String message;
	private Type type;
	private Object[] args;

	/**
	 * @param message
	 *            the message key or text
	 */
	public Message(String message) {
		this(message, Type.NONE);
	}

	/**
	 * @param message
	 *            the message key or text
	 * @param type
	 *            the kind of message
	 */
	public Message(String message, Type type) {
		// An empty array rather than null, so a message with no arguments has an empty args array.
		this(message, type, new Object[0]);
	}

	/**
	 * @param message
	 *            the message key or text
	 * @param type
	 *            the kind of message
	 * @param args
	 *            the arguments of the message
	 */
	public Message(String message, Type type, Object... args) {
		this.message = message;
		this.type = type;
		// The array is stored without a copy, so changing it afterwards changes this message's
		// arguments.
		this.args = args;
	}

	/**
	 * @return the message key or text
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the kind of message
	 */
	public Type getType() {
		return type;
	}

	/**
	 * @return the arguments of the message
	 */
	public Object[] getArgs() {
		return args;
	}

	@Override
	public String toString() {
		// Only the key or text; the type and arguments are left out.
		return message;
	}

}
