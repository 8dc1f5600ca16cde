package ar.com.weldevio.common.util;

/**
 * A message about one field of a form, with the value it was given.
 */
public class FieldMessage extends Message {

	/**
	 * Fixed, so messages serialized earlier can still be read after a compatible change.
	 */
	private static final long serialVersionUID = 3364018993829542436L;

	private String field;
	private Object value;

	/**
	 * @param message
	 *            the message text
	 * @param type
	 *            the kind of message
	 * @param args
	 *            the arguments of the message
	 */
	public FieldMessage(String message, Message.Type type, Object[] args) {
		// The array is passed on as it is, so null args stay null. Field and value start null and
		// are set afterwards.
		super(message, type, args);
	}

	/**
	 * @return the field the message is about
	 */
	public String getField() {
		return field;
	}

	/**
	 * @param field
	 *            the field the message is about
	 */
	public void setField(String field) {
		this.field = field;
	}

	/**
	 * @return the value the field was given
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * @param value
	 *            the value the field was given
	 */
	public void setValue(Object value) {
		this.value = value;
	}

}
