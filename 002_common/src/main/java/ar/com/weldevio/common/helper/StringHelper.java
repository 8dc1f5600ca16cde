package ar.com.weldevio.common.helper;

import java.util.Collection;

/**
 * Null safe string helpers.
 */
public class StringHelper {

	private StringHelper() {
	}

	/**
	 * @param text
	 *            the text
	 * @return true when the text is null or has no characters
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/**
	 * @param text
	 *            the text
	 * @return true when the text has at least one character
	 */
	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

	/**
	 * @param object
	 *            the object
	 * @return true when the object is null
	 */
	public static boolean isNull(Object object) {
		return object == null;
	}

	/**
	 * Replaces every leading repetition of find, so "007" with "0" and "" gives "7".
	 * 
	 * @param text
	 *            the text, may be null
	 * @param find
	 *            the leading text to replace
	 * @param replacement
	 *            the text put in place of each repetition
	 * @return the text with its leading repetitions replaced
	 */
	public static String replaceAllFirst(String text, String find, String replacement) {
		// An empty find must return here. startsWith("") is always true, so the loop would never
		// end.
		if (isEmpty(text) || isEmpty(find)) {
			return text;
		}
		StringBuilder result = new StringBuilder();
		String rest = text;
		// This only looks at the start of the text. A match in the middle is left alone.
		while (rest.startsWith(find)) {
			result.append(replacement);
			rest = rest.substring(find.length());
		}
		return result.append(rest).toString();
	}

	/**
	 * Replaces every trailing repetition of find, so "1.50" with "0" and "" gives "1.5".
	 * 
	 * @param text
	 *            the text, may be null
	 * @param find
	 *            the trailing text to replace
	 * @param replacement
	 *            the text put in place of each repetition
	 * @return the text with its trailing repetitions replaced
	 */
	public static String replaceAllAtLast(String text, String find, String replacement) {
		// An empty find must return here. endsWith("") is always true, so the loop would never
		// end.
		if (isEmpty(text) || isEmpty(find)) {
			return text;
		}
		StringBuilder result = new StringBuilder();
		String rest = text;
		while (rest.endsWith(find)) {
			result.append(replacement);
			rest = rest.substring(0, rest.length() - find.length());
		}
		// The replacements go after the remaining text to keep their trailing position.
		return rest + result;
	}

	/**
	 * @param text
	 *            the text, may be null
	 * @param character
	 *            the character to look for
	 * @return true when the text holds the character
	 */
	public static boolean containsCharacter(String text, char character) {
		return text != null && text.indexOf(character) >= 0;
	}

	/**
	 * @param objects
	 *            the objects, may be null
	 * @return the toString() of every object, one after the other
	 */
	public static String convertToPlainString(Collection<?> objects) {
		StringBuilder result = new StringBuilder();
		if (objects != null) {
			for (Object object : objects) {
				// No separator is added, so ["1", "23"] and ["12", "3"] both give "123".
				result.append(object);
			}
		}
		return result.toString();
	}

}
