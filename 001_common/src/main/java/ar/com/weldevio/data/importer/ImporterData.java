package ar.com.weldevio.data.importer;

import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.exception.ImportStrategyNotFoundException;
import ar.com.weldevio.data.exception.ImporterDataInvalidFileException;
import ar.com.weldevio.data.exception.InvalidPageNumberException;
import ar.com.weldevio.data.exception.NotFileTypeSupportableException;
import ar.com.weldevio.data.result.ImportResult;
import ar.com.weldevio.data.strategy.DataStrategy;
import ar.com.weldevio.data.util.DefaultFileTypes;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Reads the rows of a file and turns them into beans through the import strategy.
 */
public class ImporterData {

	private static final Logger LOGGER = Logger.getLogger(ImporterData.class);

	/**
	 * Reads the context's pages, skipping their header row when there is one, and turns each row
	 * that is not blank into a bean. A row the strategy cannot turn into a bean makes the file
	 * invalid.
	 * 
	 * @param inputStream
	 *            the file
	 * @param context
	 *            how to import it
	 * @return the beans
	 * @throws ImporterDataInvalidFileException
	 *             when the file cannot be read, or the strategy cannot read one of its rows
	 */
	@SuppressWarnings("unchecked")
	public <P extends Serializable, N extends Serializable> ImportResult<P, N> importar(InputStream inputStream, ImportContext context) {
		// Unlike the exporter, the strategy comes from the context's own factory.
		DataStrategy<P> strategy = (DataStrategy<P>) context.getConfigurationFactory().getStrategy(context.getStrategyName());
		if (strategy == null) {
			throw new ImportStrategyNotFoundException("Import strategy [" + context.getStrategyName() + "] not found.");
		}
		if (!DefaultFileTypes.TIPO_EXCEL_97.equals(context.getFileType())) {
			throw new NotFileTypeSupportableException("File type [" + context.getFileType() + "] not supported.");
		}
		ImportResult<P, N> result = new ImportResult<P, N>();
		// try-with-resources closes the workbook even when a page or a row fails.
		try (Workbook workbook = openWorkbook(inputStream)) {
			DataFormatter formatter = new DataFormatter();
			for (Integer page : context.getPages()) {
				// Pages are 1-based and each is checked when its turn comes, so earlier pages are
				// already read when a later page is rejected. A page listed twice is read twice.
				if (page == null || page < 1 || page > workbook.getNumberOfSheets()) {
					throw new InvalidPageNumberException("Page [" + page + "] is not in the file.");
				}
				Sheet sheet = workbook.getSheetAt(page - 1);
				for (Row row : sheet) {
					// The header is the sheet's first existing row, which is not row 0 when the
					// leading rows are empty.
					if (context.hasHeader() && row.getRowNum() == sheet.getFirstRowNum()) {
						continue;
					}
					List<String> cells = new ArrayList<String>();
					boolean blank = true;
					// getLastCellNum is one past the last cell, and -1 for a row with no cells.
					// Such a row adds no cells, stays blank and is skipped.
					for (int column = 0; column < row.getLastCellNum(); column++) {
						Cell cell = row.getCell(column);
						// Missing cells become empty strings, so each position keeps its column.
						// DataFormatter gives the text as the cell displays it.
						String text = cell != null ? formatter.formatCellValue(cell) : "";
						blank = blank && text.trim().isEmpty();
						cells.add(text);
					}
					if (!blank) {
						// The row number is 1-based for the message: POI row 0 is reported as row
						// 1.
						readRow(strategy, page, row.getRowNum() + 1, cells, result.getFilasProcesadas());
					}
				}
			}
		} catch (IOException e) {
			throw new ImporterDataInvalidFileException("The file cannot be read.", e);
		}
		LOGGER.info("Imported with strategy [" + context.getStrategyName() + "]: " + result + ".");
		return result;
	}

	private Workbook openWorkbook(InputStream inputStream) throws IOException {
		// Runtime failures while parsing become ImporterDataInvalidFileException. An IOException
		// goes up to importar, which wraps it in the same exception.
		try {
			return new HSSFWorkbook(inputStream);
		} catch (RuntimeException e) {
			throw new ImporterDataInvalidFileException("The file is not an Excel 97 workbook.", e);
		}
	}

	private <P extends Serializable> void readRow(DataStrategy<P> strategy, int page, int rowNumber, List<String> cells,
			Collection<P> beans) {
		try {
			// The first row the strategy rejects stops the whole import and no result is returned.
			// filasNoProcesadas is never filled by the importer.
			beans.add(strategy.read(cells));
		} catch (RuntimeException e) {
			throw new ImporterDataInvalidFileException("Page " + page + ", row " + rowNumber + " " + cells + ": " + e.getMessage(), e);
		}
	}

}
