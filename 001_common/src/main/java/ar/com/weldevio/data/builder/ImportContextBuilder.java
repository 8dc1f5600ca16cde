package ar.com.weldevio.data.builder;

import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.strategy.ConfigurationFactory;
import ar.com.weldevio.data.util.FileTypeSupportable;

/**
 * Gathers the settings of an import; pages start with a header row unless told otherwise.
 */
public class ImportContextBuilder {

	private ConfigurationFactory configurationFactory;
	private String strategyName;
	private Integer[] pages;
	private FileTypeSupportable fileType;
	/**
	 * Starts as true, so withHeader is only needed to undo an earlier withoutHeader.
	 */
	private boolean header = true;

	/**
	 * @param configurationFactory
	 *            finds the strategy
	 * @return this builder
	 */
	public ImportContextBuilder withConfigurationFactory(ConfigurationFactory configurationFactory) {
		this.configurationFactory = configurationFactory;
		return this;
	}

	/**
	 * @param strategyName
	 *            the name of the strategy that turns rows into beans
	 * @return this builder
	 */
	public ImportContextBuilder withStrategyName(String strategyName) {
		this.strategyName = strategyName;
		return this;
	}

	/**
	 * @param pages
	 *            the pages to read, 1 based
	 * @return this builder
	 */
	public ImportContextBuilder withPages(Integer[] pages) {
		// The array is kept without a copy, and the built context keeps it too. Changing it later
		// changes the pages read.
		this.pages = pages;
		return this;
	}

	/**
	 * @param fileType
	 *            the file type
	 * @return this builder
	 */
	public ImportContextBuilder withFileType(FileTypeSupportable fileType) {
		this.fileType = fileType;
		return this;
	}

	/**
	 * Each page starts with a header row, which is not imported.
	 * 
	 * @return this builder
	 */
	public ImportContextBuilder withHeader() {
		this.header = true;
		return this;
	}

	/**
	 * Every row of each page is imported.
	 * 
	 * @return this builder
	 */
	public ImportContextBuilder withoutHeader() {
		this.header = false;
		return this;
	}

	/**
	 * @return the context of the import
	 */
	public ImportContext buildImportContext() {
		// Nothing is checked, so unset values reach the context as null. Each call builds a new
		// context from the current settings.
		return new ImportContext(configurationFactory, strategyName, pages, fileType, header);
	}

}
