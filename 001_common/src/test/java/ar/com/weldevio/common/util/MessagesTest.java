/*
 * Turns Spring binding errors into Messages and ResultMessages through a StaticMessageSource, and
 * prints request and response data by section.
 */
package ar.com.weldevio.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.util.factory.MessageSourceMessagesFactory;
import ar.com.weldevio.common.util.factory.ResultMessageMessagesFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import org.junit.Test;
import org.springframework.context.support.StaticMessageSource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;

/**
 * Messages from a binding result.
 */
public class MessagesTest {

	/**
	 * The getter lets BeanPropertyBindingResult read "bad" as the rejected value of email.
	 */
	public static class Person {
		private String email = "bad";

		public String getEmail() {
			return email;
		}
	}

	@Test
	public void bindingErrorsBecomeMessages() {
		StaticMessageSource messageSource = new StaticMessageSource();
		messageSource.addMessage("email.invalid", Locale.ENGLISH, "Email {0} is invalid");
		messageSource.addMessage("person.incomplete", Locale.ENGLISH, "Incomplete");
		BindingResult result = new BeanPropertyBindingResult(new Person(), "person");
		// The error code "Email" has no entry in the source. The text comes from the email.invalid
		// entry, passed as the default message, with {0} set to "bad".
		result.rejectValue("email", "Email", new Object[] { "bad" }, "email.invalid");
		result.reject("person.incomplete", "fallback");
		// The field error comes first and the global error second; the field message has type
		// DANGER.
		Messages messages = new MessageSourceMessagesFactory<Messages>(messageSource, result, Locale.ENGLISH).createMessages();
		assertEquals(2, messages.size());
		FieldMessage field = (FieldMessage) messages.getMessage(0);
		assertEquals("Email bad is invalid", field.getMessage());
		assertEquals("email", field.getField());
		assertEquals("bad", field.getValue());
		assertEquals(Message.Type.DANGER, field.getType());
		assertEquals("Incomplete", messages.getMessage(1).getMessage());
		ResultMessages resultMessages = new ResultMessageMessagesFactory(messageSource, result, Locale.ENGLISH).createMessages();
		assertTrue(resultMessages.isFailure());
		// A binding result with no errors gives a success with no messages.
		ResultMessages none = new ResultMessageMessagesFactory(messageSource, new BeanPropertyBindingResult(new Person(), "person"),
				Locale.ENGLISH).createMessages();
		assertTrue(none.isSuccess() && !none.hasMessages());
	}

	@Test
	public void printerListsEachSectionUnderItsName() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setAttribute("attribute", "a");
		request.addParameter("parameter", "p");
		request.addHeader("header", "h");
		MockHttpServletResponse response = new MockHttpServletResponse();
		response.setHeader("answer", "r");
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		new RequestResponsePrinter(new PrintStream(output, true)).print(request, response);
		// Sections appear in a fixed order: attributes, response headers under "Header", request
		// headers under "Req Header", then parameters, each as "name - value" lines.
		assertEquals(String.format("Attributes:%nattribute - a%nHeader:%nanswer - r%nReq Header:%nheader - h%nParameters:%nparameter - p%n"),
				output.toString());
	}

}
