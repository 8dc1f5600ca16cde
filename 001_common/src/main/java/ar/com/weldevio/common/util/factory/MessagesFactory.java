/*
 * Builds a Messages container of type T; implementations decide its contents.
 */
package ar.com.weldevio.common.util.factory;

import ar.com.weldevio.common.util.Messages;

public interface MessagesFactory<T extends Messages>{
	T createMessages();
}
