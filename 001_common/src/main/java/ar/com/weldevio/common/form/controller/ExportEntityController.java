/*
 * Searches for beans with a strategy chosen by path name, exports them through ExporterData, and
 * writes the result straight to the HTTP response as a file download. createExportContext carries
 * the export strategy, the name and the file type to the exporter. Any failure stores an error
 * message in the flash map and redirects to the error URL given at construction. Streams are
 * closed in finally on both paths.
 */
package ar.com.weldevio.common.form.controller;

import ar.com.weldevio.common.form.crudable.SearchBeanStrategiesRegistry;
import ar.com.weldevio.common.form.crudable.SearchBeanStrategy;
import ar.com.weldevio.common.form.util.ExportConsts;
import ar.com.weldevio.common.form.util.Urls;
import ar.com.weldevio.common.form.util.Vals;
import ar.com.weldevio.common.util.DateUtil;
import ar.com.weldevio.common.util.Message;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.exporter.ExporterData;
import ar.com.weldevio.data.result.ExportResult;
import ar.com.weldevio.data.util.DefaultFileTypes;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;
import org.springframework.web.servlet.support.RequestContextUtils;

@Controller
@Transactional(readOnly = false)
public class ExportEntityController<G extends Serializable> {
	
	private static final Logger LOGGER = Logger.getLogger(ExportEntityController.class);

	@Autowired
	private ExporterData exporterData;
	
	@Autowired
	private SearchBeanStrategiesRegistry strategiesRegistry;
	
	@Autowired
	private MessageSource messageSource;
	
	/**
	 * Relative to the servlet context. The request's context path is prefixed on redirect, so
	 * context "/shop" and errorUrl "/error" redirect to "/shop/error".
	 */
	private String errorUrl;
	
	public ExportEntityController(String errorUrl) {
		this.errorUrl = errorUrl;
	}
	
	@RequestMapping(value = { "/app/{strategy}/export/{searchStrategy}" }, method = RequestMethod.GET)
	@SuppressWarnings("unchecked")
	public <T, H> void export(@PathVariable(ExportConsts.STRATEGY) String exportStrategy, 
			@PathVariable(ExportConsts.SEARCH_STRATEGY) String searchStrategy, 
			@RequestParam(value=ExportConsts.EXPORT_TYPE) String exportType, 
			@RequestParam(value=ExportConsts.NAME) String name, 
			RedirectAttributes redirectAttr, HttpServletRequest request, HttpServletResponse response) {
		LOGGER.info(new StringBuilder("Exporting with strategy [")
				.append(exportStrategy)
				.append("] and search strategy [")
				.append(searchStrategy)
				.append("].")
				.toString());
		// The file type is resolved from the exportType parameter, and the same raw string later
		// becomes the extension of the downloaded file name.
		FileTypeSupportable fileTypeSupportable = DefaultFileTypes
				.getFileTypeSupportable(exportType, DefaultFileTypes.TIPO_EXCEL_97);
		OutputStream outputStream = null;
		InputStream inputStream = null;
		try {
			// The cast is unchecked, so the registry must map searchStrategy to a strategy whose
			// search returns beans of G.
			SearchBeanStrategy<G> searchBeanStrategy = (SearchBeanStrategy<G>) strategiesRegistry
					.getStrategy(searchStrategy);
			Collection<G> beans = searchBeanStrategy.search();
			LOGGER.info(new StringBuilder("Prepare to export [")
					.append(beans.size())
					.append("] beans in format [")
					.append(fileTypeSupportable.getContentType())
					.append("].")
					.toString());
			ExportContext exportContext = createExportContext(exportStrategy, name, fileTypeSupportable);
			ExportResult<T, H> result = exporterData.exportar(exportContext, beans);
			// The length comes from the exported byte array and is set before any body is written,
			// so the header matches what IOUtils.copy sends.
			response.setContentLength(result.getData().length);
			response.setContentType(fileTypeSupportable.getContentType());
			// The download name is the current date in LONG_DATE_FORMAT_UNDERSCORED, then ".",
			// then exportType. The name parameter only reaches the export context and does not
			// affect this file name.
			String fileName = new StringBuilder(DateUtil.formatDate(new Date(), DateUtil.LONG_DATE_FORMAT_UNDERSCORED)).append(".")
					.append(exportType)
					.toString();
			response.setHeader(ExportConsts.CONTENT_DISPOSITION, new StringBuilder(ExportConsts.INLINE_FILENAME)
					.append(fileName)
					.toString());
			response.setHeader(ExportConsts.CONTENT_TYPE, fileTypeSupportable.getContentType());
			inputStream = result.getDataAsInputStream();
			outputStream = response.getOutputStream();
			IOUtils.copy(inputStream,  outputStream);
			response.flushBuffer();
		}
		catch(Throwable e) {
			ModelAndView modelAndView = new ModelAndView();
			modelAndView.setViewName(Urls.redirect(errorUrl));
			Messages messages = new Messages();
			messages.addMessage(Vals.EXPORT_INTERNAL_ERROR, Message.Type.DANGER);
			// The redirect is sent directly on the response, so the flash message is saved here for
			// its target.
			redirectAttr.addFlashAttribute("errorMessage", messages);
			try {
				String urlToRedirect = new StringBuilder(request.getContextPath()).append(errorUrl).toString();
				System.out.println(urlToRedirect);
				// The flash attributes are copied into the output flash map and saved for the
				// target URL before sendRedirect, so the next request to that URL can read the
				// message.
				RequestContextUtils.getOutputFlashMap(request).putAll(redirectAttr.getFlashAttributes());
				RequestContextUtils.saveOutputFlashMap(urlToRedirect, request, response);
				response.sendRedirect(urlToRedirect);
			} catch (IOException e1) {
				// If sending the redirect itself fails, the error is only printed and the method
				// returns with nothing more written.
				e1.printStackTrace();
				return;
			}
		}
		finally {
			// The null checks cover failures raised before either stream was obtained.
			// closeQuietly ignores close errors, so a close failure cannot replace the outcome
			// above.
			if (inputStream != null) {
				IOUtils.closeQuietly(inputStream);
			}
			if(outputStream != null) {
				IOUtils.closeQuietly(outputStream);
			}
		}
	}
	
	/**
	 * Every context gets the same fixed values: 0 for maximoNoProcesado, one page added with 1,
	 * and tieneHeader called. Only the strategy name, the name and the file type vary per request.
	 * The method is protected so subclasses can build a different context.
	 */
	protected ExportContext createExportContext(String exportStrategy, String name, 
			FileTypeSupportable fileTypeSupportable) {
		ExportContext exportContext = new ExportContext();
		exportContext.setMaximoNoProcesado(0L);
		exportContext.setNombre(name);
		exportContext.agregarPagina(1);
		exportContext.tieneHeader();
		exportContext.setNombreEstrategia(exportStrategy);
		exportContext.setTipoArchivo(fileTypeSupportable);
		return exportContext;
	}

}
