package ar.com.weldevio.webapp;

import ar.com.weldevio.common.admin.controller.UsersAdminController;
import ar.com.weldevio.common.form.controller.CreationPersistentEntityController;
import ar.com.weldevio.common.form.controller.EditionPersistentEntityController;
import ar.com.weldevio.common.form.controller.ListPersistentEntityController;
import ar.com.weldevio.common.form.controller.RemovePersistentEntityController;
import ar.com.weldevio.common.form.controller.ViewPersistentEntityController;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.processor.CrudableDefAnnotationMethodParameterResolver;
import ar.com.weldevio.common.form.processor.CrudablesMethodParameterResolver;
import ar.com.weldevio.common.memory.controller.MemoryController;
import ar.com.weldevio.core.bean.impl.User;
import ar.com.weldevio.core.util.BeansLocator;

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

	@Autowired
	private Environment environment;

	/**
	 * @return the users, starting with the one named in webapp.properties
	 */
	@Bean
	public InMemoryUserDAO userDAO() {
		User user = new User();
		user.setEmail(environment.getProperty("webapp.user.email"));
		user.setUsername(user.getEmail());
		user.setName(environment.getProperty("webapp.user.name"));
		user.setPassword(environment.getProperty("webapp.user.password"));
		return new InMemoryUserDAO(user);
	}

	/**
	 * @return the registered types: "user"
	 */
	@Bean
	public Crudables crudables() {
		Crudables crudables = new Crudables();
		crudables.createCrudBuilder(User.class, userDAO()).modelFactory(new UserFormFactory()).buildCrud();
		return crudables;
	}

	@Bean
	public ListPersistentEntityController<User> listController(Crudables crudables) {
		return new ListPersistentEntityController<User>(crudables);
	}

	@Bean
	public ViewPersistentEntityController<User> viewController(Crudables crudables) {
		return new ViewPersistentEntityController<User>(crudables);
	}

	@Bean
	public CreationPersistentEntityController<User> creationController(Crudables crudables) {
		return new CreationPersistentEntityController<User>(crudables);
	}

	@Bean
	public EditionPersistentEntityController<User> editionController(Crudables crudables) {
		return new EditionPersistentEntityController<User>(crudables);
	}

	@Bean
	public RemovePersistentEntityController<User> removeController(Crudables crudables) {
		return new RemovePersistentEntityController<User>(crudables);
	}

	@Bean
	public UsersAdminController usersAdminController(SessionRegistry sessionRegistry) {
		return new UsersAdminController(sessionRegistry);
	}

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

	@Bean
	public MessageSource messageSource() {
		ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
		messageSource.setBasename("messages");
		messageSource.setDefaultEncoding("UTF-8");
		return messageSource;
	}

	@Bean
	public StandardServletMultipartResolver multipartResolver() {
		return new StandardServletMultipartResolver();
	}

	@Bean
	public ViewResolver viewResolver() {
		return new InternalResourceViewResolver("/WEB-INF/views/", ".jsp");
	}

	/**
	 * Form messages such as "{usersignupform.messages.email.notEmpty}" come from messages.properties.
	 */
	@Override
	public Validator getValidator() {
		LocalValidatorFactoryBean validator = new LocalValidatorFactoryBean();
		validator.setValidationMessageSource(messageSource());
		return validator;
	}

	@Override
	public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
		Crudables crudables = crudables();
		resolvers.add(new CrudablesMethodParameterResolver(crudables));
		resolvers.add(new CrudableDefAnnotationMethodParameterResolver(crudables));
	}

}
