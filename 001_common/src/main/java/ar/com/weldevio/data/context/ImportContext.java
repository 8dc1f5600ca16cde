package ar.com.weldevio.data.context;

import ar.com.weldevio.data.strategy.ConfigurationFactory;
import ar.com.weldevio.data.util.FileTypeSupportable;

/**
 * How a file is imported: the strategy that turns its rows into beans, the pages (1 based) to
 * read, the file type and whether each page starts with a header row.
 */
public class ImportContext {

	/**
	 * All fields are set once in the constructor; the class has no setters.
	 */
	private ConfigurationFactory configurationFactory;
	private String strategyName;
	private Integer[] pages;
	private FileTypeSupportable fileType;
	private boolean header;

	/**
	 * @param configurationFactory
	 *            finds the strategy
	 * @param strategyName
	 *            the strategy name
	 * @param pages
	 *            the pages to read, 1 based
	 * @param fileType
	 *            the file type
	 * @param header
	 *            true when each page starts with a header row
	 */
	public ImportContext(ConfigurationFactory configurationFactory, String strategyName, Integer[] pages,
			FileTypeSupportable fileType, boolean header) {
		this.configurationFactory = configurationFactory;
		this.strategyName = strategyName;
		// Stored without a copy, so changes to the caller's array also change this context's
		// pages.
		this.pages = pages;
		this.fileType = fileType;
		this.header = header;
	}

	/**
	 * @return finds the strategy
	 */
	public ConfigurationFactory getConfigurationFactory() {
		return configurationFactory;
	}

	/**
	 * @return the strategy name
	 */
	public String getStrategyName() {
		return strategyName;
	}

	/**
	 * @return the pages to read, 1 based
	 */
	public Integer[] getPages() {
		// Returns the same array, so a change made through it changes this context's pages.
		return pages;
	}

	/**
	 * @return the file type
	 */
	public FileTypeSupportable getFileType() {
		return fileType;
	}

	/**
	 * @return true when each page starts with a header row
	 */
	public boolean hasHeader() {
		return header;
	}

}
