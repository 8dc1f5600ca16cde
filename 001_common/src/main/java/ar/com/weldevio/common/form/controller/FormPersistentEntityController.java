package ar.com.weldevio.common.form.controller;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.factory.ModelFormFactory;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.form.util.FormMode;
import ar.com.weldevio.common.form.util.Urls;
import ar.com.weldevio.core.bean.PersistentEntity;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.servlet.ModelAndView;

/**
 * Representa el controlador base para {@link Crudable} que maneja {@link PersistentEntity} con esquema de formulario. 
 * Representa una abstracción y por defecto no atiende ninguna validación de operación. Define métodos de integración 
 * para agregar adórnos a las {@code ModelAndView}, asociados a la vista. 
 * 
 *
 * @param <T> representa el tipo de {@code PersistentEntity} a asociar.
 */
public abstract class FormPersistentEntityController<T extends PersistentEntity> extends CrudableController<T> {
	
	private static final Logger LOGGER = Logger.getLogger(FormPersistentEntityController.class);
	
	public static final String FORM_MODE_PARAMETER = "formMode";
	public static final String IS_EDITION_PARAMETER = "isEdition";
	public static final String IS_CREATION_PARAMETER = "isCreation";
	
	/**
	 * Obtiene el modo del formulario de la operación actual. 
	 * @return {@code FormMode}, representando el modo de formulario. 
	 */
	protected abstract FormMode getFormMode();
	
	/**
	 * Constructor principal, que indica la {@link Crudables} asociada al controlador, y el servicio de 
	 * resolución de nombre de vistas para aplicarlo en los chequeos de navegación.
	 * @param crudables {@code Crudables}, no nulo. Representa el {@code Crudables} que indica las {@code Crudable}
	 * válidas.
	 * @param viewNamesService {@code ViewNamesResolverFactory}, no nulo. Representa el servicio de resolución de 
	 * nombre de vistas, usado para verificar navegación y otras operaciones de resolución de nombre de vistas. 
	 */
	public FormPersistentEntityController(Crudables crudables, ViewNamesResolverFactory viewNamesService) {
		super(crudables, viewNamesService);
	}
	
	/**
	 * Constructor principal, que indica la {@link Crudables} asociada al controlador.
	 * @param crudables {@code Crudables}, no nulo. Representa el {@code Crudables} que indica las {@code Crudable}
	 * válidas.
	 */
	public FormPersistentEntityController(Crudables crudables) {
		super(crudables);
	}
	
	/**
	 * Metodo a nivel de operación para obtener la URL global de la operación en base a ámbito <I>app</I>. Será 
	 * útil para acion de formulario. 
	 * @param type {@code String}, no nulo. Representa el tipo de {@link Crudable} asociado al request. 
	 * @param request {@code HttpServletRequest}, no nulo. Representa el request asociado.
	 * @return {@code String} con la URL para la operación de formulario.
	 */
	@ModelAttribute(ACTION_URL_PARAMETER)
	public String actionUrl(@PathVariable("type") String type, HttpServletRequest request) {
		// The action URL is the current request URL, so the form posts back to the same path, e.g.
		// /app/{type}/edit.
		String url = Urls.getUrl(request);
		LOGGER.debug(new StringBuilder("Getting action URL [")
				.append(url)
				.append("] to execute form for type [")
				.append(type)
				.append("].")
				.toString());
		return url;
	}
	
	/**
	 * Actualiza el parámetro de modo de formulario en el {@code ModelAndView}.
	 * @param modelAndView {@code ModelAndView}, no nulo y necesario para actualizar el modo.
	 */
	protected void updateFormModeParameter(ModelAndView modelAndView) {
		modelAndView.addObject(FORM_MODE_PARAMETER, getFormMode());
		// Both booleans are derived from the same mode, so at most one of isEdition and isCreation
		// is true; any other mode leaves both false.
		modelAndView.addObject(IS_EDITION_PARAMETER, getFormMode().equals(FormMode.EDITION));
		modelAndView.addObject(IS_CREATION_PARAMETER, getFormMode().equals(FormMode.CREATION));
	}
	
	@Override
	protected void buildModelForm(Crudable<T> crudable, ItemForm<T> itemForm, ModelAndView modelAndView) {
		// The parent model is built first and the mode flags are then added on top, so these three
		// keys overwrite any parent entries with the same names.
		super.buildModelForm(crudable, itemForm, modelAndView);
		updateFormModeParameter(modelAndView);
	}
	
	/**
	 * Obtiene el item del formulario asociado a un tipo de operación de CRUD. 
	 * @param type {@code String}, no nulo. Representa el tipo de {@link Crudable}.
	 * @return {@code ItemForm}, representando el formulario.
	 */
	@ModelAttribute(ITEM_FORM_PARAMETER)
	@SuppressWarnings("unchecked")
	public ItemForm<T> itemForm(@PathVariable("type") String type) {
		// Runs before every handler of a subclass, giving Spring the empty form it then binds
		// request values into.
		LOGGER.info(new StringBuilder("Getting item form for type [")
				.append(type)
				.append("].")
				.toString());
		ItemForm<T> itemForm = null;
		Crudable<T> crudableService = getCrud(type);
		// An unknown type or a factory without a form yields a null form attribute instead of an
		// exception here.
		if(crudableService!=null) {
			itemForm = crudableService.modelFormFactory().form();
			if(itemForm!=null) {
				// The mode is set on the new form before binding, so validation and processing can
				// depend on whether it is an edition or a creation.
				itemForm.setMode(getFormMode());
			}
			
		}
		LOGGER.info(new StringBuilder("Item form [")
				.append(itemForm)
				.append("] obtained for type [")
				.append(type)
				.append("].")
				.toString());
		return itemForm;
	}
	
	/**
	 * Inicializa el {@code WebDataBinder} para los {@code PropertyEditor} y {@code setAllowFields} a usar. 
	 * @param binder {@code WebDataBinder}, el cual será inicializado con configuraciones para el request 
	 * de ejecución.
	 */
	@InitBinder
	protected void initBinder(@PathVariable("type") String type, WebDataBinder binder) {
		LOGGER.info(new StringBuilder("Initializing binder instance for type [")
				.append(type)
				.append("].")
				.toString());
		Crudable<T> crudable = getCrud(type);
		// As in itemForm(), a null crudable (no crudables injected) leaves the binder as it is.
		ModelFormFactory formFactory = crudable != null ? crudable.modelFormFactory() : null;
		if(formFactory!=null) {
			formFactory.initBinder(binder);
		}
		LOGGER.info(new StringBuilder("Binder initialized for type [")
				.append(type)
				.append("].")
				.toString());
	}

}
