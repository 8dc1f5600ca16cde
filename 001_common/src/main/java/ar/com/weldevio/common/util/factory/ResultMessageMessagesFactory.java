/*
 * Produces ResultMessages from binding errors, reusing the parent's conversion and marking the
 * outcome.
 */
package ar.com.weldevio.common.util.factory;

import ar.com.weldevio.common.util.ResultMessages;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.validation.BindingResult;

public class ResultMessageMessagesFactory extends MessageSourceMessagesFactory<ResultMessages>{

	public ResultMessageMessagesFactory(MessageSource messageSource,
			BindingResult bindingResult, Locale locale) {
		super(messageSource, bindingResult, locale);
	}
	
	@Override
	protected ResultMessages createEmptyMessages(){
		// Supplies the container that the parent's createMessages fills, so the parent's cast is
		// not used.
		return new ResultMessages();
	}
	
	@Override
	public ResultMessages createMessages(){
		ResultMessages messages = super.createMessages();
		// Any field or global error sets the result to FAILURE; with no errors it stays SUCCESS.
		if (getBindingResult().hasErrors()){
			messages.setResult(ResultMessages.ResultState.FAILURE);
		}
		return messages;
	}
}
