/*
 * Runs WebConfig and SecurityConfig in a mock servlet environment and sends requests through
 * MockMvc with the Spring Security filters applied. DirtiesContext rebuilds the context after each
 * test, so users or sessions one test adds or removes do not reach the next. The tests cover the
 * login redirect and the CRUD routes under /app/user, and the CSRF rules on remove. They also
 * cover session listing and removal, the memory views, and REST token login and logout.
 */
package ar.com.weldevio.webapp;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestBuilders.formLogin;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.security.test.web.servlet.setup.SecurityMockMvcConfigurers.springSecurity;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import ar.com.weldevio.common.form.exception.CrudableTypeNotFoundException;
import ar.com.weldevio.common.rest.filter.TokenAuthenticationFilter;
import ar.com.weldevio.core.bean.impl.User;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.util.NestedServletException;

/**
 * The CRUD routes of users, the logged users, the memory monitor and the REST token, through the
 * application's own configuration.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = { WebConfig.class, SecurityConfig.class })
@DirtiesContext(classMode = DirtiesContext.ClassMode.AFTER_EACH_TEST_METHOD)
public class StartTest {

	// Must be the email of a user the configuration already stores, because setUp looks it up and
	// the form and REST logins use it with ADMIN_PASSWORD.
	static final String ADMIN = "admin@example.com";
	static final String ADMIN_PASSWORD = "admin-password";
	// Marks a request as made by ADMIN without the login form, so no password check and no session
	// registration happen.
	static final RequestPostProcessor LOGGED = user(ADMIN);

	@Autowired
	WebApplicationContext context;
	@Autowired
	InMemoryUserDAO userDAO;
	@Autowired
	SessionRegistry sessionRegistry;

	MockMvc mvc;
	User admin;

	@Before
	public void setUp() {
		// springSecurity() puts the security filter chain in front of the mock requests; without
		// it the login redirects and the CSRF and token checks would not run.
		mvc = MockMvcBuilders.webAppContextSetup(context).apply(springSecurity()).build();
		// Read again before each test because each test gets a fresh context; the tests pass its
		// uid as the id of the routes.
		admin = (User) userDAO.findUniqueOrNull("email", ADMIN);
	}

	@Test
	public void listShowsEveryUserAfterLogin() throws Exception {
		// Without a user the list route redirects to the login page, given as an absolute URL.
		mvc.perform(get("/app/user/list")).andExpect(redirectedUrl("http://localhost/login"));
		mvc.perform(get("/app/user/list").with(LOGGED)).andExpect(view().name("app/user/list"))
				.andExpect(model().attribute("items", hasItem(admin)));
	}

	@Test
	public void viewShowsOneUser() throws Exception {
		mvc.perform(get("/app/user/view").param("id", admin.getUid()).with(LOGGED)).andExpect(view().name("app/user/view"))
				.andExpect(model().attribute("item", admin));
	}

	@Test
	public void unknownIdsGoBackToTheListWithTheNotFoundMessage() throws Exception {
		// View and edit both answer an unknown id by going back to the list of type user with the
		// not-found message key in the flash attributes.
		for (String route : new String[] { "view", "edit" }) {
			mvc.perform(get("/app/user/" + route).param("id", "unknown").with(LOGGED))
					.andExpect(redirectedUrl("/app/user/list?type=user"))
					.andExpect(flash().attribute("errorMessage", "user.form.messages.notFound"));
		}
		// Remove takes only POST with a CSRF token, so the same check is made that way.
		mvc.perform(post("/app/user/remove").param("id", "unknown").with(LOGGED).with(csrf()))
				.andExpect(redirectedUrl("/app/user/list?type=user"))
				.andExpect(flash().attribute("errorMessage", "user.form.messages.notFound"));
	}

	@Test
	public void createSavesAValidForm() throws Exception {
		mvc.perform(get("/app/user/create").with(LOGGED)).andExpect(view().name("app/user/edit"))
				.andExpect(model().attribute("isCreation", true));
		// The passwords match and have ten characters; a redirect means the form was valid and
		// saved.
		mvc.perform(post("/app/user/create").with(LOGGED).with(csrf()).param("email", "bob@example.com").param("name", "Bob")
				.param("surname", "Diaz").param("password", "0123456789").param("passwordVerification", "0123456789"))
				.andExpect(status().is3xxRedirection());
		User bob = (User) userDAO.findUniqueOrNull("email", "bob@example.com");
		assertEquals("Bob", bob.getName());
		// The username is expected to equal the email.
		assertEquals("bob@example.com", bob.getUsername());
		// The uid is only checked to be set by the save.
		assertNotNull(bob.getUid());
	}

	@Test
	public void createShowsTheFormAgainWithTheMessages() throws Exception {
		// An empty email and a verification that differs in its last digit give two field errors,
		// and the edit view is shown again instead of a redirect.
		mvc.perform(post("/app/user/create").with(LOGGED).with(csrf()).param("email", "").param("name", "Bob")
				.param("surname", "Diaz").param("password", "0123456789").param("passwordVerification", "0123456780"))
				.andExpect(view().name("app/user/edit"))
				.andExpect(model().attributeHasFieldErrors("itemForm", "email"))
				.andExpect(model().attributeHasFieldErrorCode("itemForm", "passwordVerification", "PasswordsNotEqual"));
		// One user left, the admin, shows that the invalid form saved nothing.
		assertEquals(1, userDAO.findAll().size());
	}

	@Test
	public void editShowsTheFilledFormAndSavesTheChange() throws Exception {
		mvc.perform(get("/app/user/edit").param("id", admin.getUid()).with(LOGGED)).andExpect(view().name("app/user/edit"))
				.andExpect(model().attribute("itemForm", hasProperty("email", is(ADMIN))));
		// The uid identifies the user being edited; the password is sent again with its
		// verification.
		mvc.perform(post("/app/user/edit").with(LOGGED).with(csrf()).param("uid", admin.getUid()).param("email", ADMIN)
				.param("name", "Root").param("surname", "Diaz").param("password", ADMIN_PASSWORD)
				.param("passwordVerification", ADMIN_PASSWORD)).andExpect(status().is3xxRedirection());
		assertEquals("Root", userDAO.findUniqueOrNullByCode(admin.getUid()).getName());
	}

	@Test
	public void removeDeletesTheUserOnAPostWithTheCsrfToken() throws Exception {
		// GET is refused with 405, and a POST without the CSRF token with 403.
		mvc.perform(get("/app/user/remove").param("id", admin.getUid()).with(LOGGED)).andExpect(status().isMethodNotAllowed());
		mvc.perform(post("/app/user/remove").param("id", admin.getUid()).with(LOGGED)).andExpect(status().isForbidden());
		// The refused requests must leave the user in place.
		assertNotNull(userDAO.findUniqueOrNullByCode(admin.getUid()));
		mvc.perform(post("/app/user/remove").param("id", admin.getUid()).with(LOGGED).with(csrf()))
				.andExpect(redirectedUrl("/app/user/list?type=user"));
		assertNull(userDAO.findUniqueOrNullByCode(admin.getUid()));
	}

	@Test
	public void anUnknownTypeIsRefused() throws Exception {
		try {
			// MockMvc wraps the controller's exception in NestedServletException; the test passes
			// only when its cause is CrudableTypeNotFoundException.
			mvc.perform(get("/app/nothing/list").with(LOGGED));
		} catch (NestedServletException e) {
			assertTrue(e.getCause() instanceof CrudableTypeNotFoundException);
			return;
		}
		// Reached only if the request finished without throwing.
		throw new AssertionError("an unknown type was listed");
	}

	@Test
	public void loggedUsersListTheirSessions() throws Exception {
		// Logs in through the form, not LOGGED, so the login creates a session that the session
		// registry lists.
		MvcResult login = mvc.perform(formLogin().user(ADMIN).password(ADMIN_PASSWORD)).andExpect(redirectedUrl("/")).andReturn();
		// getSession(false) takes the session the login created without making a new one.
		MockHttpSession session = (MockHttpSession) login.getRequest().getSession(false);
		mvc.perform(get("/app/admin/usersLogged").session(session)).andExpect(view().name("app/admin/usersLogged"))
				.andExpect(model().attribute("items", hasSize(1)))
				.andExpect(model().attribute("items", hasItem(hasProperty("sessionId", is(session.getId())))));
		// Removing the only session is expected to leave the registry with no principals.
		mvc.perform(get("/app/admin/session/remove").param("sessionId", session.getId()).session(session))
				.andExpect(status().is3xxRedirection());
		assertTrue(sessionRegistry.getAllPrincipals().isEmpty());
		// A wrong password sends the form login back with the error parameter.
		mvc.perform(formLogin().user(ADMIN).password("wrong")).andExpect(redirectedUrl("/login?error"));
	}

	@Test
	public void memoryShowsGraphsAndLogsASnapshot() throws Exception {
		// contains checks order too: free memory before used, and free space before used space.
		mvc.perform(get("/app/admin/memory/monitor").with(LOGGED)).andExpect(view().name("app/memory/monitor"))
				.andExpect(model().attribute("appMemoryGraphDataName", "Heap Memory"))
				.andExpect(model().attribute("appMemoryGraphData", contains(hasProperty("name", is("Free Memory")), hasProperty("name", is("Used Memory")))))
				.andExpect(model().attribute("dirMemoryGraphData", contains(hasProperty("name", is("Free Space")), hasProperty("name", is("Used Space")))));
		mvc.perform(get("/app/admin/memory/log").with(LOGGED)).andExpect(view().name("app/admin/memory/log"));
	}

	@Test
	public void restTokenOpensAndClosesAccess() throws Exception {
		User colon = new User();
		colon.setEmail("colon@example.com");
		colon.setPassword("pass:word:123");
		userDAO.persist(colon);
		String basic = Base64.getEncoder().encodeToString("colon@example.com:pass:word:123".getBytes(StandardCharsets.UTF_8));
		// The token comes back in the response header named by
		// TokenAuthenticationFilter.HEADER_TOKEN.
		String token = mvc.perform(post("/rest/login").header("Authorization", "Basic " + basic)).andExpect(status().isOk())
				.andReturn().getResponse().getHeader(TokenAuthenticationFilter.HEADER_TOKEN);
		// A 404 rather than 401 or 403 shows the token passed security and the request reached
		// routing.
		mvc.perform(get("/rest/users").header(TokenAuthenticationFilter.HEADER_TOKEN, token)).andExpect(status().isNotFound());
		// No token gives 401, and an unknown token gives 403.
		mvc.perform(get("/rest/users")).andExpect(status().isUnauthorized());
		mvc.perform(get("/rest/users").header(TokenAuthenticationFilter.HEADER_TOKEN, "bad")).andExpect(status().isForbidden());
		// After logout the same token is refused with 403.
		mvc.perform(get("/rest/logout").header(TokenAuthenticationFilter.HEADER_TOKEN, token)).andExpect(status().isOk());
		mvc.perform(get("/rest/users").header(TokenAuthenticationFilter.HEADER_TOKEN, token)).andExpect(status().isForbidden());
		// Login also accepts the X-Username and X-Password headers instead of Basic authorization.
		mvc.perform(post("/rest/login").header("X-Username", ADMIN).header("X-Password", ADMIN_PASSWORD))
				.andExpect(header().exists(TokenAuthenticationFilter.HEADER_TOKEN));
		// A wrong password in these headers is refused with 403.
		mvc.perform(post("/rest/login").header("X-Username", ADMIN).header("X-Password", "wrong"))
				.andExpect(status().isForbidden());
	}

}
