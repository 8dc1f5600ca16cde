/*
 * Marker interfaces naming Jackson JSON views; TokenBasicView selects DefaultToken's fields.
 */
package ar.com.weldevio.common.rest.util;

public interface JsonViews {
	interface MessagesView {
	}

	interface TokenBasicView {
	}
}
