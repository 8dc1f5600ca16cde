package ar.com.weldevio.webapp;

import ar.com.weldevio.common.admin.controller.UsersAdminController;
import ar.com.weldevio.common.form.controller.CreationPersistentEntityController;
import ar.com.weldevio.common.form.controller.EditionPersistentEntityController;
import ar.com.weldevio.common.form.controller.ExportEntityController;
import ar.com.weldevio.common.form.controller.ImportEntityController;
import ar.com.weldevio.common.form.controller.ListPersistentEntityController;
import ar.com.weldevio.common.form.controller.RemovePersistentEntityController;
import ar.com.weldevio.common.form.controller.ViewPersistentEntityController;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.crudable.SearchBeanStrategiesRegistry;
import ar.com.weldevio.common.form.processor.CrudableDefAnnotationMethodParameterResolver;
import ar.com.weldevio.common.form.processor.CrudablesMethodParameterResolver;
import ar.com.weldevio.common.memory.controller.MemoryController;
import ar.com.weldevio.core.bean.impl.User;
import ar.com.weldevio.core.util.BeansLocator;
import ar.com.weldevio.data.exporter.ExporterData;
import ar.com.weldevio.data.importer.ImporterData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.core.env.Environment;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.validation.Validator;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.multipart.support.StandardServletMultipartResolver;
import org.springframework.web.servlet.ViewResolver;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.view.InternalResourceViewResolver;

/**
 * The application that uses the framework: registers the user type and creates the framework's
 * controllers, resolvers, messages and views.
 */
@Configuration
@EnableWebMvc
@PropertySource("classpath:webapp.properties")
public class WebConfig implements WebMvcConfigurer {

	/**
	 * The page that a failed export redirects to.
	 */
	public static final String EXPORT_ERROR_URL = "/app/export/error";

	@Autowired
	private Environment environment;

	/**
	 * @return the users, starting with the one named in webapp.properties
	 */
	@Bean
	public InMemoryUserDAO userDAO() {
		User user = new User();
		// getProperty gives null for a missing key, so a missing entry leaves the seeded user
		// without that value.
		user.setEmail(environment.getProperty("webapp.user.email"));
		user.setUsername(user.getEmail());
		user.setName(environment.getProperty("webapp.user.name"));
		user.setPassword(environment.getProperty("webapp.user.password"));
		return new InMemoryUserDAO(user);
	}

	/**
	 * @return the registered types: "user", importable through the strategy "user"
	 */
	@Bean
	public Crudables crudables() {
		Crudables crudables = new Crudables();
		// @Configuration classes are proxied, so userDAO() returns the one singleton DAO and not a
		// new one. The CRUD and the rest of the context share it. "user" must match the bean name
		// of userDataStrategy.
		crudables.createCrudBuilder(User.class, userDAO()).modelFactory(new UserFormFactory()).importable("user", "Users").buildCrud();
		return crudables;
	}

	/**
	 * @return the import and export strategy of users
	 */
	@Bean(name = "user")
	public UserDataStrategy userDataStrategy() {
		return new UserDataStrategy();
	}

	/**
	 * @return the search strategies of the export: "all" finds every user
	 */
	@Bean
	public SearchBeanStrategiesRegistry searchBeanStrategiesRegistry() {
		SearchBeanStrategiesRegistry registry = new SearchBeanStrategiesRegistry();
		// The supplier runs at each export, so it lists the users the DAO holds then, not at
		// startup.
		registry.registerStrategy("all", () -> new ArrayList<Serializable>(userDAO().findAll()));
		return registry;
	}

	/**
	 * @return reads the uploaded files
	 */
	@Bean
	public ImporterData importerData() {
		return new ImporterData();
	}

	/**
	 * @return writes the exported files
	 */
	@Bean
	public ExporterData exporterData() {
		return new ExporterData();
	}

	/**
	 * @return the routes /app/import
	 */
	@Bean
	public ImportEntityController<User> importController() {
		// crudables() returns the same singleton that the other controllers receive as a
		// parameter.
		return new ImportEntityController<User>(crudables());
	}

	/**
	 * @return the route /app/{strategy}/export/{searchStrategy}
	 */
	@Bean
	public ExportEntityController<User> exportController() {
		// The same URL is mapped to a view in addViewControllers, so the redirect always has a
		// page to show.
		return new ExportEntityController<User>(EXPORT_ERROR_URL);
	}

	/**
	 * @return the route /app/{type}/list
	 */
	@Bean
	public ListPersistentEntityController<User> listController(Crudables crudables) {
		return new ListPersistentEntityController<User>(crudables);
	}

	/**
	 * @return the route /app/{type}/view
	 */
	@Bean
	public ViewPersistentEntityController<User> viewController(Crudables crudables) {
		return new ViewPersistentEntityController<User>(crudables);
	}

	/**
	 * @return the route /app/{type}/create
	 */
	@Bean
	public CreationPersistentEntityController<User> creationController(Crudables crudables) {
		return new CreationPersistentEntityController<User>(crudables);
	}

	/**
	 * @return the route /app/{type}/edit
	 */
	@Bean
	public EditionPersistentEntityController<User> editionController(Crudables crudables) {
		return new EditionPersistentEntityController<User>(crudables);
	}

	/**
	 * @return the route /app/{type}/remove
	 */
	@Bean
	public RemovePersistentEntityController<User> removeController(Crudables crudables) {
		return new RemovePersistentEntityController<User>(crudables);
	}

	/**
	 * @return the routes of the logged users and their sessions
	 */
	@Bean
	public UsersAdminController usersAdminController(SessionRegistry sessionRegistry) {
		// The context must define a SessionRegistry bean, or this bean cannot be created.
		return new UsersAdminController(sessionRegistry);
	}

	/**
	 * @return the routes of the memory monitor
	 */
	@Bean
	public MemoryController memoryController() {
		return new MemoryController();
	}

	/**
	 * Hands BeansLocator the running context.
	 */
	@Bean
	public BeansLocator beansLocator() {
		return new BeansLocator();
	}

	/**
	 * @return the messages of messages.properties
	 */
	@Bean
	public MessageSource messageSource() {
		ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
		messageSource.setBasename("messages");
		// Without this the files are read as java.util.ResourceBundle reads them, which can garble
		// non-ASCII text.
		messageSource.setDefaultEncoding("UTF-8");
		return messageSource;
	}

	/**
	 * @return reads the uploaded files of a request
	 */
	@Bean
	public StandardServletMultipartResolver multipartResolver() {
		// DispatcherServlet finds the multipart resolver by the bean name "multipartResolver",
		// which comes from this method's name.
		return new StandardServletMultipartResolver();
	}

	/**
	 * @return the JSP views, /WEB-INF/views/ + name + .jsp
	 */
	@Bean
	public ViewResolver viewResolver() {
		// For example, the view "app/user/list" renders /WEB-INF/views/app/user/list.jsp.
		return new InternalResourceViewResolver("/WEB-INF/views/", ".jsp");
	}

	/**
	 * Form messages such as "{usersignupform.messages.email.notEmpty}" come from messages.properties.
	 */
	@Override
	public Validator getValidator() {
		LocalValidatorFactoryBean validator = new LocalValidatorFactoryBean();
		// Without this, keys in braces would be looked up in the validator's own bundle and not in
		// messages.properties.
		validator.setValidationMessageSource(messageSource());
		return validator;
	}

	/**
	 * The page that a failed export redirects to.
	 */
	@Override
	public void addViewControllers(ViewControllerRegistry registry) {
		// The view renders /WEB-INF/views/app/export/error.jsp.
		registry.addViewController(EXPORT_ERROR_URL).setViewName("app/export/error");
	}

	@Override
	public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
		// Both resolvers share the singleton Crudables, so a type registered there can be resolved
		// from either parameter kind.
		Crudables crudables = crudables();
		resolvers.add(new CrudablesMethodParameterResolver(crudables));
		resolvers.add(new CrudableDefAnnotationMethodParameterResolver(crudables));
	}

}
