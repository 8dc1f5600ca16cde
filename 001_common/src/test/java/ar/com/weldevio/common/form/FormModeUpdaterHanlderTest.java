/*
 * Runs the interceptor through a standalone MockMvc and checks which requests get the form mode
 * attributes. Only handlers carrying FormModeUpdate whose action segment is create or edit get
 * them.
 */
package ar.com.weldevio.common.form;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import ar.com.weldevio.common.form.annotation.FormModeUpdate;
import ar.com.weldevio.common.form.interceptor.FormModeUpdaterHanlder;
import ar.com.weldevio.common.form.util.FormMode;

import org.junit.Test;
import org.springframework.stereotype.Controller;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The form mode that the interceptor puts in the model of the handlers carrying FormModeUpdate.
 */
public class FormModeUpdaterHanlderTest {

	@Controller
	public static class FormHandlers {

		@FormModeUpdate
		@RequestMapping("/app/user/{action}")
		public String form() {
			return "form";
		}

		@RequestMapping("/app/plain/create")
		public String plain() {
			return "form";
		}
	}

	@Test
	public void annotatedHandlersOnCreateAndEditUrlsGetTheFormMode() throws Exception {
		// The handlers add nothing to the model, so every attribute checked comes from the
		// interceptor.
		MockMvc mvc = MockMvcBuilders.standaloneSetup(new FormHandlers()).addInterceptors(new FormModeUpdaterHanlder()).build();
		mvc.perform(get("/app/user/create")).andExpect(model().attribute("formMode", FormMode.CREATION))
				.andExpect(model().attribute("isCreation", true)).andExpect(model().attribute("isEdition", false))
				.andExpect(model().attribute("actionUrl", "/app/user/create"));
		// "Edit" with a capital letter still gives EDITION, so the action is matched without
		// regard to case; actionUrl is the request path as sent.
		mvc.perform(get("/app/user/Edit")).andExpect(model().attribute("formMode", FormMode.EDITION))
				.andExpect(model().attribute("isCreation", false)).andExpect(model().attribute("isEdition", true))
				.andExpect(model().attribute("actionUrl", "/app/user/Edit"));
		// The list action and an unannotated handler on a create URL both leave the model empty.
		mvc.perform(get("/app/user/list")).andExpect(model().size(0));
		mvc.perform(get("/app/plain/create")).andExpect(model().size(0));
	}

}
