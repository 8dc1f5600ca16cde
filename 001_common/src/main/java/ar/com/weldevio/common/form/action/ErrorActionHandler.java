/*
 * Receives a form together with the throwable raised while processing it.
 */
package ar.com.weldevio.common.form.action;

import ar.com.weldevio.common.form.ActionForm;

public interface ErrorActionHandler {
	public <H extends Throwable, T extends ActionForm> void handlerError(T form, H error);
}
