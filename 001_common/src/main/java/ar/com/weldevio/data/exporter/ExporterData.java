/*
 * Builds an Excel 97 workbook in memory from a collection of beans, using the strategy named in
 * the context to turn each bean into a list of cell values. Every sheet and header row is made
 * before any bean row, so data always lands below the header. Each bean's row is appended to every
 * sheet listed in the pages, and the bean is sorted into the result's processed or left-out
 * collection. The workbook's bytes are set on the result only when the left-out count stays within
 * the context's limit.
 */
package ar.com.weldevio.data.exporter;

import ar.com.weldevio.core.exception.NonBusinessException;
import ar.com.weldevio.core.util.CoreUtil;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.exception.NotFileTypeSupportableException;
import ar.com.weldevio.data.result.ExportResult;
import ar.com.weldevio.data.strategy.DataStrategy;
import ar.com.weldevio.data.util.DefaultFileTypes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;

/**
 * Writes beans as the rows of a file through the export strategy.
 */
public class ExporterData {

	private static final Logger LOGGER = Logger.getLogger(ExporterData.class);

	/**
	 * Writes the beans in each page of the context, after the header row when there is one. A bean
	 * the strategy cannot write is left out; more left out than the context allows fail the export.
	 * 
	 * @param context
	 *            how to export
	 * @param beans
	 *            the beans to export
	 * @return the file
	 */
	@SuppressWarnings("unchecked")
	public <P, N> ExportResult<P, N> exportar(ExportContext context, Collection<? extends Serializable> beans) {
		DataStrategy<Serializable> strategy = (DataStrategy<Serializable>) CoreUtil.CONFIGURATION_FACTORY.getStrategy(context.getNombreEstrategia());
		if (strategy == null) {
			throw new NonBusinessException("Export strategy [" + context.getNombreEstrategia() + "] not found.");
		}
		if (!DefaultFileTypes.TIPO_EXCEL_97.equals(context.getTipoArchivo())) {
			throw new NotFileTypeSupportableException("File type [" + context.getTipoArchivo() + "] not supported.");
		}
		ExportResult<P, N> result = new ExportResult<P, N>();
		try (Workbook workbook = new HSSFWorkbook(); ByteArrayOutputStream output = new ByteArrayOutputStream()) {
			// The highest page number decides how many sheets exist: pages {1, 3} make "Sheet",
			// "Sheet 2" and "Sheet 3", but only sheets 1 and 3 get bean rows. With no pages, no
			// sheet is made.
			int lastPage = context.getPaginas().isEmpty() ? 0 : context.getPaginas().stream().max(Integer::compare).get();
			for (int page = 1; page <= lastPage; page++) {
				String name = context.getNombre() != null ? context.getNombre() : "Sheet";
				// createSafeSheetName alters a name Excel would reject, such as one that is too
				// long or has forbidden characters.
				Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(page == 1 ? name : name + " " + page));
				if (context.hasHeader()) {
					writeRow(sheet, Arrays.<Object>asList((Object[]) strategy.getHeader()));
				}
			}
			for (Serializable bean : beans) {
				try {
					List<Object> cells = strategy.write(bean);
					// Page n is sheet index n - 1.
					for (Integer page : context.getPaginas()) {
						writeRow(workbook.getSheetAt(page - 1), cells);
					}
					result.getFilasProcesadas().add((P) bean);
				} catch (RuntimeException e) {
					LOGGER.warn("Bean [" + bean + "] left out of the export: " + e.getMessage());
					result.getFilasNoProcesadas().add((N) bean);
				}
			}
			// Example: with a limit of 2, three left-out beans throw and no bytes are produced,
			// while exactly two are accepted.
			if (result.getFilasNoProcesadas().size() > context.getMaximoNoProcesado()) {
				throw new NonBusinessException(result.getFilasNoProcesadas().size() + " beans could not be exported, more than "
						+ context.getMaximoNoProcesado() + ".");
			}
			workbook.write(output);
			result.setData(output.toByteArray());
		} catch (IOException e) {
			throw new NonBusinessException("The export cannot be written.", e);
		}
		return result;
	}

	/**
	 * Appends one row below the existing rows; rows here are always created in sequence from 0, so
	 * the count of physical rows is the next free index.
	 */
	private void writeRow(Sheet sheet, List<Object> values) {
		Row row = sheet.createRow(sheet.getPhysicalNumberOfRows());
		for (int column = 0; column < values.size(); column++) {
			Object value = values.get(column);
			// Numbers are stored as doubles, so Integer 3 becomes the numeric cell 3.0.
			if (value instanceof Number) {
				row.createCell(column).setCellValue(((Number) value).doubleValue());
			} else if (value instanceof Boolean) {
				row.createCell(column).setCellValue((Boolean) value);
			} else if (value != null) {
				row.createCell(column).setCellValue(value.toString());
			}
		}
	}

}
