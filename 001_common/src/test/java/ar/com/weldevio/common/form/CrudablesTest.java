/*
 * Tests the Crudables registry, which holds each type under a name with its service, form factory
 * and, for importable types, validators. It also tests the Spring argument resolvers that hand
 * registered types to handler methods, and the view name resolvers that build view names from a
 * resource name.
 */
package ar.com.weldevio.common.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.MapUserDAO;
import ar.com.weldevio.common.form.annotation.CrudableDef;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.CrudableBuilder;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.crudable.validator.ColumnLengthImportableBeanValidator;
import ar.com.weldevio.common.form.crudable.validator.NullableImportableBeanValidator;
import ar.com.weldevio.common.form.exception.CrudableTypeNotFoundException;
import ar.com.weldevio.common.form.factory.ModelFormFactory;
import ar.com.weldevio.common.form.factory.impl.NullModelFormFactory;
import ar.com.weldevio.common.form.processor.CrudableDefAnnotationMethodParameterResolver;
import ar.com.weldevio.common.form.processor.CrudablesMethodParameterResolver;
import ar.com.weldevio.common.form.resolver.HardCodeFormViewNamesResolver;
import ar.com.weldevio.common.form.resolver.HardCodeViewFormViewNamesResolver;
import ar.com.weldevio.common.form.resolver.HardCodeViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.form.service.impl.CustomNamesResolverFactory;
import ar.com.weldevio.common.form.service.impl.DefaultViewNamesResolverFactory;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.impl.User;
import ar.com.weldevio.core.exception.NonBusinessException;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.springframework.core.MethodParameter;

/**
 * Registering types, their form factories and processors, and the view names.
 */
public class CrudablesTest {

	/**
	 * Never called; its parameters are read by reflection so the resolvers meet real annotated
	 * parameters: 0 a required "user", 1 an optional "other", 2 a required "other", 3 the registry
	 * itself.
	 */
	public void handler(@CrudableDef("user") Crudable<User> user, @CrudableDef(value = "other", required = false) Crudable<User> other,
			@CrudableDef("other") Crudable<User> missing, Crudables crudables) {
	}

	@Test
	public void typesAreRegisteredAndFound() {
		Crudables crudables = new Crudables();
		MapUserDAO dao = new MapUserDAO(MapUserDAO.user("u1", "ana@example.com"));
		crudables.addCrud("plain", dao);
		CrudableBuilder<User> builder = crudables.createCrudBuilder(User.class, dao).importable("user", "Users");
		Crudable<User> built = builder.buildCrud();
		assertEquals("user", built.type());
		// Lookup by type name ignores case, so "USER" finds the crud built as "user".
		assertSame(built, crudables.getCrud("USER"));
		// A type added with only a DAO gets a NullModelFormFactory, and its service reads through
		// that DAO.
		assertTrue(crudables.getCrud("plain").modelFormFactory() instanceof NullModelFormFactory);
		assertEquals("ana@example.com", crudables.<User>getCrud("plain").service().findUniqueOrNullByCode("u1").getEmail());
		// Only the crud built as importable counts, so "plain" is not among the importable data.
		assertEquals(1, crudables.getImportableData().size());
		assertSame(built, crudables.getCrudableImportableAt(0));
		// importable puts the null check before the column length check.
		assertTrue(built.getData().getValidators().get(0) instanceof NullableImportableBeanValidator);
		assertTrue(built.getData().getValidators().get(1) instanceof ColumnLengthImportableBeanValidator);
		// With the flag true an unknown type gives null; without it, as the next test shows, the
		// lookup throws.
		assertNull(crudables.getCrud("nothing", true));
	}

	@Test(expected = CrudableTypeNotFoundException.class)
	public void anUnknownTypeThrows() {
		new Crudables().getCrud("nothing");
	}

	@Test
	public void importableValidatorsReportNullAndLongColumns() {
		Crudable<User> crudable = new Crudables().createCrudBuilder(User.class).importable("user", "Users").buildCrud();
		User user = MapUserDAO.user("u1", null);
		// A 76-character name and a null email give the two messages asserted below: first the
		// null field, then one naming the "name" column.
		user.setName(new String(new char[76]));
		Messages messages = new Messages();
		crudable.getData().validate(messages, user);
		assertEquals(2, messages.size());
		assertEquals("nullableImportableBeanValidator.messages.field.notNull", messages.getMessage(0).getMessage());
		assertEquals("name", messages.getMessage(1).getArgs()[0]);
	}

	@Test
	public void processorsWorkThroughTheService() {
		Crudables crudables = new Crudables();
		MapUserDAO dao = new MapUserDAO();
		// The anonymous factory overrides nothing, so the processors below are the factory's
		// defaults, working through the DAO.
		crudables.addCrud("user", dao, new ModelFormFactory() {
		});
		Crudable<User> crudable = crudables.getCrud("user");
		ModelFormFactory factory = crudable.modelFormFactory();
		// The user has no uid, so the DAO assigns "u1", which the view processor then finds.
		User created = factory.getCreationFormProcessor(crudable).processItem(null, MapUserDAO.user(null, "bo@example.com"));
		assertSame(created, factory.getViewItemProcessor(crudable).findUniqueOrNullBy(created.getUid()));
		factory.getRemoveFormProcessor(crudable).processItem(null, created);
		assertTrue(dao.findAll().isEmpty());
		assertNull(factory.form());
	}

	@Test
	public void viewNamesResolve() {
		ViewNamesResolverFactory factory = new DefaultViewNamesResolverFactory();
		// The default factory builds views as app/<resource>/<action>; after an edition succeeds,
		// it redirects to the list.
		assertEquals("app/user/list", factory.getListViewNamesResolver().getResolvedView("user"));
		assertEquals("redirect:/app/user/list", factory.getEditionViewNamesResolver().getSuccess(null, factory, "user", null));
		assertEquals("app/user/edit", factory.getPrepareCreationViewNamesResolver().getSuccess(null, factory, "user", null));
		assertEquals("redirect:/app/user/create", factory.getCreationViewNamesResolver().redirectToView("user", null));
		// The "admin_" prefix is removed from the resource, so "admin_user" resolves to
		// app/user/view.
		ViewNamesResolverFactory custom = new CustomNamesResolverFactory("admin_");
		assertEquals("app/user/view", custom.getViewViewNamesResolver().getResolvedView("admin_user"));
		// A hard-coded resolver ignores the resource, and a redirect to it prefixes "redirect:/".
		assertEquals("home", new HardCodeViewNamesResolver("home", factory).getResolvedView("user"));
		assertEquals("redirect:/home", new HardCodeViewNamesResolver("home", factory).redirectToView("user", null));
		HardCodeViewFormViewNamesResolver hardCode = new HardCodeFormViewNamesResolver("form", "done", "/failed", factory) {
			@Override
			public <T extends ar.com.weldevio.core.bean.PersistentEntity> Map<String, String> getFailureParams(ItemForm<T> form,
					ViewNamesResolverFactory viewNamesResolverFactory, String resource, T item) {
				return Collections.singletonMap("id", "7");
			}
		};
		// With useFailureParams set, the params from getFailureParams become a query string,
		// giving "redirect:/failed?id=7"; the success view "done" is returned as given.
		hardCode.setUseFailureParams(true);
		assertEquals("form", hardCode.getResolvedView("user"));
		assertEquals("done", hardCode.getSuccess(null, factory, "user", null));
		assertEquals("redirect:/failed?id=7", hardCode.getFailure(null, factory, "user", null));
	}

	@Test(expected = NonBusinessException.class)
	public void aHardCodeViewFormResolverHasNoViewOfItsOwn() {
		// This resolver has only success and failure views, so asking it for a view throws.
		new HardCodeViewFormViewNamesResolver("done", "failed", new DefaultViewNamesResolverFactory()).getResolvedView("user");
	}

	@Test
	public void argumentResolversHandTheCrudables() throws Exception {
		Crudables crudables = new Crudables();
		Crudable<User> user = crudables.createCrudBuilder(User.class).buildCrud();
		CrudableDefAnnotationMethodParameterResolver resolver = new CrudableDefAnnotationMethodParameterResolver(crudables);
		java.lang.reflect.Method method = getClass().getMethod("handler", Crudable.class, Crudable.class, Crudable.class, Crudables.class);
		// Resolving needs none of the web arguments, so null is passed for them.
		assertSame(user, resolver.resolveArgument(new MethodParameter(method, 0), null, null, null));
		// The optional "other" is not registered, so null comes back; the required one throws with
		// the type name in its message.
		assertNull(resolver.resolveArgument(new MethodParameter(method, 1), null, null, null));
		try {
			resolver.resolveArgument(new MethodParameter(method, 2), null, null, null);
			throw new AssertionError("a required crudable was missing");
		} catch (CrudableTypeNotFoundException e) {
			assertTrue(e.getMessage().contains("other"));
		}
		CrudablesMethodParameterResolver crudablesResolver = new CrudablesMethodParameterResolver(crudables);
		assertTrue(crudablesResolver.supportsParameter(new MethodParameter(method, 3)));
		// A Crudables parameter gets the very registry the resolver was built with.
		assertSame(crudables, crudablesResolver.resolveArgument(new MethodParameter(method, 3), null, null, null));
	}

}
