package ar.com.weldevio.common.form;

import ar.com.weldevio.common.form.action.ErrorActionHandler;
import ar.com.weldevio.common.form.action.FormAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ActionForm is model bean whose properties corresponds to a input data on
 * a HTML form.
 */
public abstract class ActionForm implements Serializable {

	/**
	 * Base for forms that run FormAction callbacks against themselves and collect their return
	 * values.
	 */
	private static final long serialVersionUID = -5669811147309535393L;

	/**
	 * Default handler to catch all not catched error.
	 */
	public static final ErrorActionHandler DEFAULT_HANDLER = new ErrorActionHandler() {
		@Override
		public <H extends Throwable, T extends ActionForm> void handlerError(T actionForm, H error) {
			// Wraps the original error so the caller sees which form class failed while keeping
			// the cause.
			throw new RuntimeException(new StringBuilder()
				.append("Error in action [").append(actionForm.getClass().getSimpleName()).append("].")
				.toString(), error);
		}
	};
	
	/**
	 * Do actions on this form with a default ErrorActionHandler.
	 *  
	 * @param formActions {@link FormAction}
	 * @return {@link ActionsResult}
	 */
	public ActionsResult doActions(FormAction... formActions) {
		return doActions(DEFAULT_HANDLER, formActions);
	}

	/**
	 * If error occurs through a action, the {@link ErrorActionHandler} will
	 * catch this errors and do a action. 
	 * 
	 * @param errorActionHandler {@link ErrorActionHandler}
	 * @param formActions {@link FormAction}
	 * 
	 * @return {@link ActionsResult}
	 */
	public ActionsResult doActions(ErrorActionHandler errorActionHandler, FormAction ... formActions) {
		// A null action array yields an empty result rather than an error; the results keep the
		// order the actions were given in.
		List<Object> actionsResult = new ArrayList<Object>();
		
		if (formActions != null) {
			//Iterate over all actions which will be executed and execute
			//its and return its results.
			for (FormAction formAction : formActions) {
				// A null return from an action is stored too, so result positions stay aligned
				// with action positions.
				Object resultAction = doAction(formAction, errorActionHandler);
				actionsResult.add(resultAction); 
			}
		}
		
		return new ActionsResult(actionsResult);
	}
	
	/**
	 * Do a single action.
	 * 
	 * @param <H> Return type
	 * @param formAction {@link FormAction}
	 * @param errorActionHandler The {@link ErrorActionHandler} to handle a error on the {@link FormAction} 
	 * @return 
	 */
	public <H> H doAction(FormAction formAction, ErrorActionHandler errorActionHandler) {
		// The action receives this form and the handler; what is done with an error depends on the
		// handler.
		return formAction.formAction(this, errorActionHandler);
	}
	
	/**
	 * Do a single action.
	 * 
	 * @param <H> Return type
	 * @param formAction {@link FormAction}
	 * @return
	 */
	public <H> H doAction(FormAction formAction) {
		return doAction(formAction, DEFAULT_HANDLER);
	}
	
}
