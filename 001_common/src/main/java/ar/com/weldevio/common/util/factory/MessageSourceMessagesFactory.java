/*
 * Turns Spring validation errors from a BindingResult into a Messages object and resolves each
 * error's text through a MessageSource for the stored locale. createMessages first gets an empty
 * container from createEmptyMessages, which subclasses override to supply their own type. It then
 * appends the field errors followed by the global errors, all typed DANGER.
 */
package ar.com.weldevio.common.util.factory;

import ar.com.weldevio.common.util.FieldMessage;
import ar.com.weldevio.common.util.Message;
import ar.com.weldevio.common.util.Messages;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;

public class MessageSourceMessagesFactory<T extends Messages> implements MessagesFactory<T>{
	
	private MessageSource messageSource;
	private BindingResult bindingResult;
	private Locale locale;
	
	public MessageSourceMessagesFactory(MessageSource messageSource, BindingResult bindingResult, Locale locale){
		setBindingResult(bindingResult);
		setMessageSource(messageSource);
		setLocale(locale);
	}
	
	/**
	 * @return the locale
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * @param locale the locale to set
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * @return the messageSource
	 */
	public MessageSource getMessageSource() {
		return messageSource;
	}
	/**
	 * @param messageSource the messageSource to set
	 */
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}
	/**
	 * @return the bindingResult
	 */
	public BindingResult getBindingResult() {
		return bindingResult;
	}
	/**
	 * @param bindingResult the bindingResult to set
	 */
	public void setBindingResult(BindingResult bindingResult) {
		this.bindingResult = bindingResult;
	}

	@SuppressWarnings("unchecked")
	protected T createEmptyMessages(){
		// This cast fits only when T is Messages itself, so a factory for a subclass must override
		// this method, as ResultMessageMessagesFactory does.
		return (T) new Messages();
	}
	
	@Override
	public T createMessages(){
		T messages = createEmptyMessages();
		BindingResult result = getBindingResult();

		for (FieldError error:result.getFieldErrors()){
			// Field errors use their default message as the lookup code and fall back to that same
			// text when no entry matches; the field name and rejected value go onto the
			// FieldMessage.
			String stringMessage = messageSource.getMessage(error.getDefaultMessage(), error.getArguments(), error.getDefaultMessage(), locale);
			FieldMessage message = new FieldMessage(stringMessage, Message.Type.DANGER, error.getArguments());
			message.setField(error.getField());
			message.setValue(error.getRejectedValue());					
			messages.addMessage(message);
		}
		for (ObjectError error:result.getGlobalErrors()){
			// Global errors look up by their own code instead, with the default message as the
			// fallback.
			String stringMessage = messageSource.getMessage(error.getCode(), error.getArguments(), error.getDefaultMessage(), locale);
			messages.addMessage(new Message(stringMessage, Message.Type.DANGER, error.getArguments()));
		}
		return messages;
	}

}
