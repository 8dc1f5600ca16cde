/*
 * Runs the subclass's doAction on a form; any Throwable goes to the given handler, and formAction
 * then returns null.
 */
package ar.com.weldevio.common.form.action;

import ar.com.weldevio.common.form.ActionForm;

public abstract class FormAction {

	protected abstract <H, T extends ActionForm> H doAction(T form);

	public <H, T extends ActionForm> H formAction(T form, ErrorActionHandler errorHandler) {
		try{
			return this.doAction(form);
		}catch(Throwable t){
			errorHandler.handlerError(form, t);
		}
		return null;
	}

}
