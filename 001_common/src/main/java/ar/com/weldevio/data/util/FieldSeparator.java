package ar.com.weldevio.data.util;

/**
 * Separators of the values in a text field, as regular expressions for String.split.
 */
public enum FieldSeparator {
	/**
	 * The value is a regular expression, so a separator such as "|" has to be escaped.
	 */
	COMMA(",");

	private String value;

	FieldSeparator(String value) {
		this.value = value;
	}

	/**
	 * @return the separator, as a regular expression
	 */
	public String getValue() {
		return value;
	}
}
