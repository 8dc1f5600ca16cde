package ar.com.weldevio.common.memory.controller;

import ar.com.weldevio.common.graph.PercentGraph;
import ar.com.weldevio.common.graph.factory.DefaultValueColorItemFactory;
import ar.com.weldevio.common.memory.vo.AppMemoryState;
import ar.com.weldevio.common.util.DateUtil;

import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controlador para el monitoreo de memoria de la aplicacion
 * 
 */
@Controller
public class MemoryController {

	/**
	 * Log4j Logger
	 */
	private Logger LOGGER = Logger.getLogger(MemoryController.class);

	/**
	 * Nombre del atributo del contexto, que contiene la lista
	 * {@link ValueColorItem} del directorio inicial (ROOT)
	 */
	public static final String DIR_MEMORY_GRAPH_DATA = "dirMemoryGraphData";
	/**
	 * Nombre del atributo del contexto, que contiene el mombre del directorio
	 * inicial (ROOT)
	 */
	public static final String DIR_MEMORY_GRAPH_DATA_NAME = "dirMemoryGraphDataName";
	/**
	 * Nombre del atributo del contexto, que contiene la lista
	 * {@link ValueColorItem} de la aplicacion
	 */
	public static final String APP_MEMORY_GRAPH_DATA = "appMemoryGraphData";
	/**
	 * Nombre del atributo del contexto, que contiene el mombre de la aplicacion
	 */
	public static final String APP_MEMORY_GRAPH_DATA_NAME = "appMemoryGraphDataName";
	/**
	 * Nombre del atributo del contexto, que contiene la lista
	 * {@link DirectoryMemoryItem}
	 */
	public static final String MEMORY_ITEMS = "items";
	/**
	 * Path al cual delega el monitoreo de memoria
	 */
	public static final String APP_ADMIN_MEMORY_MONITOR_URL = "/app/admin/memory/monitor";
	/**
	 * Path al cual delega la impresion de la informacio de la memoria a logear.
	 */
	public static final String APP_ADMIN_MEMORY_LOG_URL = "/app/admin/memory/log";
	/**
	 * Valor de la vista para el monitoreo de la aplicacion
	 */
	public static final String APP_MEMORY_MONITOR_VIEW = "app/memory/monitor";

	/**
	 * Nombre de la vista a donde ir al hacer GET el a la URL de monitoreo
	 */
	private String monitorView;

	/**
	 * Constructor. Inicializa la vista del monitoreo
	 */
	public MemoryController(String monitorView) {
		this.monitorView = monitorView;
	}

	/**
	 * Constructor. Inicializa la vista del monitoreo
	 */
	public MemoryController() {
		// Without an argument the view defaults to APP_MEMORY_MONITOR_VIEW.
		this(APP_MEMORY_MONITOR_VIEW);
	}

	/**
	 * Obtiene la vista del monitoreo
	 * 
	 * @return La vista del monitoreo
	 */
	public String getMonitorView() {
		return monitorView;
	}

	/**
	 * Establece la vista del monitoreo
	 * 
	 * @param monitorView
	 *            La vista del monitoreo
	 */
	public void setMonitorView(String monitorView) {
		this.monitorView = monitorView;
	}

	/**
	 * Log de la memoria de la aplicacion
	 */
	@RequestMapping(value = APP_ADMIN_MEMORY_LOG_URL, method = RequestMethod.GET)
	public void memoryLogGet() {
		LOGGER.info("Logging application memory.");
		AppMemoryState state = new AppMemoryState(Runtime.getRuntime());
		// "HH" is the 24-hour clock, so 09:00 and 21:00 log apart.
		String now = DateUtil.formatDate(new Date(), DateUtil.FULL_DATE_TIME_FORMAT);
		LOGGER.info("Memory appplication at [" + now + "] is [" + state + "]");
	}

	/**
	 * Monitoreo de la memoria de la aplicacion
	 * 
	 * @param modelAndView
	 *            El modelo y la vista
	 * @return El modelo y la vista
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = APP_ADMIN_MEMORY_MONITOR_URL, method = RequestMethod.GET)
	public ModelAndView memoryMonitorGet(ModelAndView modelAndView) {
		LOGGER.info("Monitoring application memory.");
		AppMemoryState state = new AppMemoryState(Runtime.getRuntime());

		// The cast only holds if createMemoryGraph returns a PercentGraph.
		PercentGraph appMemoryGraph = (PercentGraph) state.createMemoryGraph();
		// Assumes at least one directory state; the first one is shown as the root graph.
		PercentGraph dirMemoryGraph = (PercentGraph) state.getDirMemoryStateAt(0).createMemoryGraph();

		// A new factory per graph, so colors are picked at random again on each request.
		modelAndView.addObject(DIR_MEMORY_GRAPH_DATA, dirMemoryGraph.createValuesColorList(new DefaultValueColorItemFactory()));
		modelAndView.addObject(DIR_MEMORY_GRAPH_DATA_NAME, dirMemoryGraph.getName());
		modelAndView.addObject(APP_MEMORY_GRAPH_DATA, appMemoryGraph.createValuesColorList(new DefaultValueColorItemFactory()));
		modelAndView.addObject(APP_MEMORY_GRAPH_DATA_NAME, appMemoryGraph.getName());
		modelAndView.addObject(MEMORY_ITEMS, state.getDirStates());
		modelAndView.setViewName(getMonitorView());
		LOGGER.info("Rendering memory monitor to view [" + getMonitorView() + "].");
		return modelAndView;
	}
}
