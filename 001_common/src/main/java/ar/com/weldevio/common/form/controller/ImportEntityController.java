/*
 * Runs an import of entities from uploaded files in four steps: a form, an upload, a confirmation
 * and a finish. The upload parses each file into rows that wait for confirmation. The confirm step
 * validates and persists the rows the user selected, and the finish step clears the stored state.
 * Between steps, the rows to confirm, the failed rows and the chosen importable bean stay in the
 * HTTP session through @SessionAttributes, so confirm depends on an earlier upload and finish is
 * what clears them. One configurable row limit sets the binder's collection growth and is also the
 * largest row count an upload may produce.
 */
package ar.com.weldevio.common.form.controller;

import ar.com.weldevio.common.form.SelectableRowsForm;
import ar.com.weldevio.common.form.UploadFilesForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.crudable.ImportableBean;
import ar.com.weldevio.common.form.resolver.ConfirmImportViewNamesResolver;
import ar.com.weldevio.common.form.resolver.FinishImportViewNamesResolver;
import ar.com.weldevio.common.form.resolver.ImportFormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.form.util.FormConsts;
import ar.com.weldevio.common.form.util.ImportError;
import ar.com.weldevio.common.form.util.SelectableBean;
import ar.com.weldevio.common.form.util.SelectableBeanList;
import ar.com.weldevio.common.form.util.Urls;
import ar.com.weldevio.common.helper.StringHelper;
import ar.com.weldevio.common.util.Message;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.data.builder.ImportContextBuilder;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.exception.ImportStrategyNotFoundException;
import ar.com.weldevio.data.exception.ImporterDataInvalidFileException;
import ar.com.weldevio.data.exception.InvalidPageNumberException;
import ar.com.weldevio.data.exception.NotFileTypeSupportableException;
import ar.com.weldevio.data.importer.ImporterData;
import ar.com.weldevio.data.result.ImportResult;

import java.beans.PropertyEditorSupport;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Transformer;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.SessionAttributes;
import org.springframework.web.bind.support.SessionStatus;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * Generic over the entity type being imported. Each handler resolves its crudable from a type
 * string, taken from the request or from the importable bean held in the session.
 */
@Controller
@SessionAttributes({ ImportEntityController.ITEMS_TO_CONFIRM, ImportEntityController.ITEMS_NO_OK, ImportEntityController.IMPORTABLE_BEAN })
@Transactional(readOnly = false)
public class ImportEntityController<T extends PersistentEntity> extends CrudableController<T> {

	// Default for maxCollectionSizeLimit, used until setMaxCollectionSizeLimit changes it.
	public static final int DEFAULT_COLLECTION_SIZE = 500;
	// Model attribute names. ITEMS_TO_CONFIRM, ITEMS_NO_OK and IMPORTABLE_BEAN are listed in
	// @SessionAttributes and so persist across requests; CONFIRM_FORM only lives in the model of
	// the upload response.
	public static final String ITEMS_TO_CONFIRM = "itemsToConfirm";
	public static final String ITEMS_NO_OK = "itemsNoOk";
	public static final String CONFIRM_FORM = "confirmForm";
	public static final String IMPORTABLE_BEAN = "importableBean";

	private static final Logger LOGGER = Logger.getLogger(ImportEntityController.class);

	@Autowired
	private ImporterData importerData;
	@Autowired
	private MessageSource messageSource;

	// Read on every request by initBinder and by each upload, so a change takes effect on the next
	// request.
	private int maxCollectionSizeLimit = DEFAULT_COLLECTION_SIZE;

	public ImportEntityController(Crudables crudables, ViewNamesResolverFactory viewNamesService) {
		super(crudables, viewNamesService);
	}

	public ImportEntityController(Crudables crudables) {
		super(crudables);
	}

	// Adds the current request URL to the model of every handler in this controller, so forms post
	// back to the URL they were rendered from.
	@ModelAttribute(ACTION_URL_PARAMETER)
	public String actionUrl(HttpServletRequest request) {
		String url = Urls.getUrl(request);
		LOGGER.debug(new StringBuilder("Getting action URL [").append(url).append("] in import process.").toString());
		return url;
	}

	public int getMaxCollectionSizeLimit() {
		return maxCollectionSizeLimit;
	}

	public void setMaxCollectionSizeLimit(int maxCollectionSizeLimit) {
		this.maxCollectionSizeLimit = maxCollectionSizeLimit;
	}

	@InitBinder
	protected void initBinder(final WebDataBinder binder) {

		// Caps how far indexed properties may auto-grow when binding, using the same limit the
		// upload enforces on its row count.
		binder.setAutoGrowCollectionLimit(getMaxCollectionSizeLimit());

		// Lets a request parameter holding a type string bind straight to an ImportableBean: the
		// text is looked up as a crudable and its data object becomes the bound value.
		binder.registerCustomEditor(ImportableBean.class, new PropertyEditorSupport() {
			@Override
			public void setAsText(final String text) {
				Crudable<T> crudable = getCrud(text);
				ImportableBean<T> importableBean = crudable.getData();
				setValue(importableBean);
			}
		});
	}

	// When the parent lookup yields null, falls back to the importable crudable at index 0, so a
	// missing or unmatched type on the import pages still selects a default importer.
	@Override
	@SuppressWarnings("unchecked")
	protected Crudable<T> getCrud(String type, boolean notFoundSafe) {
		Crudable<T> crudableService = super.getCrud(type, notFoundSafe);

		if (crudableService == null) {
			crudableService = (Crudable<T>)crudables().getCrudableImportableAt(0);
		}

		return crudableService;
	}

	@RequestMapping(value = "/app/import", method = RequestMethod.GET)
	public ModelAndView createGet(@RequestParam(value = TYPE_PARAMETER, required = false) String type, ModelAndView modelAndView) {
		Crudable<T> crudable = getCrud(type, true);
		ViewNamesResolverFactory viewNamesResolverFactory = super.getViewNamesResolverFactory(crudable);
		ImportFormViewNamesResolver importFormViewNamesResolver = viewNamesResolverFactory.getImportFormViewNamesResolver();
		String viewName = null;

		if (crudable == null) {
			viewName = importFormViewNamesResolver.getResolvedView(type);
		}
		else {
			ImportableBean<T> importable = crudable.getData();
			// Resolves the view from the importable's own type rather than the request parameter,
			// so a request without a type still gets the default importer's view.
			viewName = importFormViewNamesResolver.getResolvedView(importable.getType());
		}

		modelAndView.setViewName(viewName);
		// Supplies the list of importable data the form offers to choose from.
		modelAndView.addObject("strategyNames", crudables().getImportableData());

		return modelAndView;
	}

	@RequestMapping(value = "/app/import/finish", method = RequestMethod.GET)
	public String postFinish(HttpSession httpSession, @ModelAttribute(value = IMPORTABLE_BEAN) ImportableBean<T> importableBean,
			@ModelAttribute(value = ITEMS_TO_CONFIRM) SelectableBeanList itemsToConfirm, @ModelAttribute(value = ITEMS_NO_OK) SelectableBeanList itemsNoOk,
			SessionStatus sessionStatus) {

		httpSession.removeAttribute(ITEMS_TO_CONFIRM);
		httpSession.removeAttribute(ITEMS_NO_OK);
		httpSession.removeAttribute(IMPORTABLE_BEAN);
		// Otherwise the session attributes of the model are stored again after this handler.
		sessionStatus.setComplete();

		return "redirect:/app/import";
	}

	@SuppressWarnings({
			"unchecked", "rawtypes"
	})
	@RequestMapping(value = "/app/import/confirm", method = RequestMethod.POST)
	public ModelAndView postConfirm(@Valid @ModelAttribute(value = CONFIRM_FORM) SelectableRowsForm selectableRowsForm,
			BindingResult bindingResult, @ModelAttribute(value = IMPORTABLE_BEAN) ImportableBean<T> importableBean,
			@ModelAttribute(value = ITEMS_TO_CONFIRM) SelectableBeanList itemsToConfirm, @ModelAttribute(value = ITEMS_NO_OK) SelectableBeanList itemsNoOk) {

		// The type comes from the importable bean stored in the session by the upload, not from
		// the request.
		String type = importableBean.getType();
		Crudable<T> crudable = getCrud(type);

		Collection<SelectableBean> allBeans = itemsToConfirm.getSelectables();
		// Picks the rows whose indices the confirm form submitted.
		Collection<SelectableBean> selectedBean = itemsToConfirm.getSelectablesAt(selectableRowsForm.getSelectedIndex());
		Locale locale = LocaleContextHolder.getLocale();

		// Se quitan de la lista los elementos no seleccionados.
		Collection<SelectableBean> notSelectedBean = CollectionUtils.disjunction(allBeans, selectedBean);
		// Because the selected rows are a subset of all rows, the disjunction is exactly the
		// unselected ones: with all = {a, b, c} and selected = {a, c}, the disjunction is {b},
		// which is then removed.
		itemsToConfirm.getSelectables().removeAll(notSelectedBean);

		for (SelectableBean selectableBean : selectedBean) {

			try {
				// A fresh Messages per row keeps one row's validation errors from being attributed
				// to the next.
				Messages messages = new Messages();
				crudable.getData().validate(messages, (T)selectableBean.getBean());

				if (!messages.hasMessages()) {
					crudable.service().persist((T)selectableBean.getBean());
				}
				else {
					// Resolves each validation message in the request locale and joins them with a
					// newline after each, giving one error text per failed row.
					String errorMessage = "";
					List<Message> errors = messages.getMessages();

					for (Message objectError : errors) {
						errorMessage = new StringBuilder(errorMessage).append(messageSource.getMessage(objectError.getMessage(), objectError.getArgs(), locale)).append("\n").toString();
					}

					itemsToConfirm.getSelectables().remove(selectableBean);
					String beanRendered = crudable.getData().getRenderable().render((T)selectableBean.getBean());

					itemsNoOk.add(new ImportError(beanRendered, errorMessage));
				}
			}
			catch (Throwable t) {
				itemsToConfirm.getSelectables().remove(selectableBean);
				String beanRendered = crudable.getData().getRenderable().render((T)selectableBean.getBean());
				String reason = t.getMessage();
				itemsNoOk.add(new ImportError(beanRendered, reason));
			}
		}

		ModelAndView modelAndView = new ModelAndView();
		ViewNamesResolverFactory viewNamesResolverFactory = super.getViewNamesResolverFactory(crudable);
		FinishImportViewNamesResolver finishFormViewNamesResolver = viewNamesResolverFactory.getFinishImportViewNamesResolver();
		// The finish view is resolved from the same type as the importable bean.
		String viewName = finishFormViewNamesResolver.getResolvedView(type);
		modelAndView.setViewName(viewName);

		return modelAndView;
	}

	@SuppressWarnings({
			"unchecked", "rawtypes"
	})
	@RequestMapping(value = "/app/import", method = RequestMethod.POST)
	public ModelAndView createPost(@Valid @ModelAttribute(value = ITEM_FORM_PARAMETER) UploadFilesForm itemForm, BindingResult bindingResult,
			ModelAndView modelAndView) {

		// Para este método se obtiene el 'type' desde el importableType
		String type = itemForm.getImportable() != null ? itemForm.getImportableType() : null;
		Crudable<T> crudable = getCrud(type, true);

		// Form validation errors redisplay the import form with the strategy list before any file
		// is read.
		if (bindingResult.hasErrors()) {
			buildModelForm(crudable, null, modelAndView);
			modelAndView.addObject("strategyNames", crudables().getImportableData());
			ViewNamesResolverFactory viewNamesResolverFactory = super.getViewNamesResolverFactory(crudable);
			ImportFormViewNamesResolver importFormViewNamesResolver = viewNamesResolverFactory.getImportFormViewNamesResolver();
			String viewName = importFormViewNamesResolver.getFailure(null, viewNamesResolverFactory, type, null);

			modelAndView.setViewName(viewName);

			return modelAndView;
		}

		List<MultipartFile> files = itemForm.getFiles();
		// The rows of every file are gathered for the confirmation.
		SelectableRowsForm confirmForm = new SelectableRowsForm();
		SelectableBeanList allItemsToConfirm = new SelectableBeanList();
		SelectableBeanList allItemsNoOk = new SelectableBeanList();

		// Null or empty uploads are skipped without an error.
		for (MultipartFile multipartFile : files) {

			if (multipartFile != null && !multipartFile.isEmpty()) {

				boolean wasAnException = false;

				try {
					// Rejects a file whose type isn't supported by throwing
					// NotFileTypeSupportableException, before any parsing starts.
					itemForm.checkFileTypeSupportable(multipartFile);
					ImportContextBuilder importContextBuilder = itemForm.createImportContextBuilder(multipartFile);
					ImportContext importContext = importContextBuilder.buildImportContext();
					// The import context, built from the form's settings for this file, tells the
					// importer how to read the stream.
					ImportResult<Serializable, Serializable> result = importerData.importar(multipartFile.getInputStream(), importContext);
					// Rendered versions of the processed rows, for display in the confirm form.
					Collection<Serializable> procesadas = CollectionUtils.collect(result.getFilasProcesadas(), new Transformer<Serializable, Serializable>() {
						public Serializable transform(Serializable input) {
							return crudable.getData().getRenderable().render((T)input);
						};
					});

					// Unprocessed rows are stored only in rendered form, since they are shown as
					// failures and never persisted.
					Collection<Serializable> noProcesadas = CollectionUtils.collect(result.getFilasNoProcesadas(), new Transformer<Serializable, Serializable>() {
						public Serializable transform(Serializable input) {
							return crudable.getData().getRenderable().render((T)input);
						};
					});

					// These model objects are added again on every file, but they are the same
					// accumulating instances, so after the last file they hold the rows of all
					// files.
					modelAndView.addObject(IMPORTABLE_BEAN, itemForm.getImportable());
					confirmForm.getSelectableBeanList().add(procesadas);
					// The raw processed rows, not their rendered text, go into the list held for
					// confirmation, because postConfirm validates and persists these objects.
					allItemsToConfirm.add(result.getFilasProcesadas());
					allItemsNoOk.add(noProcesadas);
					modelAndView.addObject(CONFIRM_FORM, confirmForm);
					modelAndView.addObject(ITEMS_TO_CONFIRM, allItemsToConfirm);
					modelAndView.addObject(ITEMS_NO_OK, allItemsNoOk);

					ViewNamesResolverFactory viewNamesResolverFactory = super.getViewNamesResolverFactory(crudable);
					ConfirmImportViewNamesResolver confirmImportViewNamesResolver = viewNamesResolverFactory.getConfirmImportViewNamesResolver();
					String viewName = confirmImportViewNamesResolver.getResolvedView(type);
					modelAndView.setViewName(viewName);

					// Counts good and failed rows across all files read so far. With a limit of
					// 500, 300 processed rows plus 250 unprocessed give 550, which is rejected
					// with the arguments {500, 550}.
					int total = allItemsNoOk.size() + allItemsToConfirm.size();

					if (total > getMaxCollectionSizeLimit()) {
						Object[] params = {
								getMaxCollectionSizeLimit(), total
						};
						bindingResult.reject(FormConsts.UPLOAD_FILE_FORM_MAX_ROW_LIMIT, params, FormConsts.UPLOAD_FILE_FORM_MAX_ROW_LIMIT);
						wasAnException = true;
					}

					LOGGER.info(new StringBuilder("Import result [").append(result).append("].").toString());
				}
				catch (IOException e) {
					Object[] params = {
						multipartFile.getOriginalFilename()
					};
					bindingResult.reject(FormConsts.UPLOAD_FILE_FORM_UNEXPECTED_ERROR, params, FormConsts.UPLOAD_FILE_FORM_UNEXPECTED_ERROR);
					LOGGER.error(new StringBuilder("Error on import: ").append(e.getMessage()).toString(), e);
					wasAnException = true;
				}
				catch (ImporterDataInvalidFileException e) {
					Object[] params = {
						multipartFile.getOriginalFilename()
					};
					bindingResult.reject(FormConsts.UPLOAD_FILE_FORM_INVALID_FILE, params, FormConsts.UPLOAD_FILE_FORM_INVALID_FILE);
					LOGGER.error(new StringBuilder("Error on import: ").append(e.getMessage()).toString(), e);
					wasAnException = true;
				}
				catch (NotFileTypeSupportableException e) {
					Object[] params = {
						multipartFile.getOriginalFilename()
					};
					bindingResult.reject(FormConsts.UPLOAD_FILE_FORM_FILE_TYPE_NOT_SUPPORTED, params, FormConsts.UPLOAD_FILE_FORM_FILE_TYPE_NOT_SUPPORTED);
					LOGGER.error(new StringBuilder("Error on import: ").append(e.getMessage()).toString(), e);
					wasAnException = true;
				}
				catch (ImportStrategyNotFoundException e) {
					// For a missing strategy, the message arguments are the selected strategy name
					// followed by the file name.
					Object[] params = {
						itemForm.getImportableImportStrategyName(), multipartFile.getOriginalFilename()
					};
					bindingResult.reject(FormConsts.UPLOAD_FILE_FORM_STRATEGY_NOT_FOUND, params, FormConsts.UPLOAD_FILE_FORM_STRATEGY_NOT_FOUND);
					LOGGER.error(new StringBuilder("Error on import: ").append(e.getMessage()).toString(), e);
					wasAnException = true;
				}
				catch (InvalidPageNumberException e) {
					// For an invalid page number, the message arguments are the pages requested in
					// the form followed by the file name.
					Object[] params = {
						itemForm.getPages(), multipartFile.getOriginalFilename()
					};
					bindingResult.reject(FormConsts.UPLOAD_FILE_FORM_INVALID_PAGE_NUMBER, params, FormConsts.UPLOAD_FILE_FORM_INVALID_PAGE_NUMBER);
					LOGGER.error(new StringBuilder("Error on import: ").append(e.getMessage()).toString(), e);
					wasAnException = true;
				}

				// On the first failing file the remaining files are not read, and the import
				// form's failure view is shown together with the strategy list.
				if (wasAnException) {
					ViewNamesResolverFactory viewNamesResolverFactory = super.getViewNamesResolverFactory(crudable);
					ImportFormViewNamesResolver importFormViewNamesResolver = viewNamesResolverFactory.getImportFormViewNamesResolver();
					String viewName = importFormViewNamesResolver.getFailure(null, viewNamesResolverFactory, type, null);

					modelAndView.addObject("strategyNames", crudables().getImportableData());
					modelAndView.setViewName(viewName);

					return modelAndView;
				}
			}
		}

		// If no file had content, no view name was set on this path.
		return modelAndView;
	}

	@ModelAttribute(ITEM_FORM_PARAMETER)
	public UploadFilesForm itemForm(@RequestParam(value = TYPE_PARAMETER, required = false) String type) {
		UploadFilesForm uploadFilesForm = new UploadFilesForm();
		ImportableBean<T> importable = getImportable(type);
		uploadFilesForm.setImportable((ImportableBean)importable);

		return uploadFilesForm;
	}

	protected ImportableBean<T> getImportable(String type) {

		// An empty type selects the first importable data entry.
		if (StringHelper.isEmpty(type)) {
			return crudables().getImportableDataAt(0);
		}

		// Calls the parent lookup directly, bypassing this class's fallback, so an unknown type
		// yields a null importable instead of the default one.
		Crudable<T> crudable = super.getCrud(type, true);
		return crudable != null ? crudable.getData() : null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected <H extends ViewNamesResolver> H getViewNamesResolver(ViewNamesResolverFactory namesResolverFactory) {
		return (H)namesResolverFactory.getImportViewNamesResolver();
	}

}
