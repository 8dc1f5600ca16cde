package ar.com.weldevio.data.strategy;

import java.io.Serializable;
import java.util.List;

/**
 * Turns the rows of a file into beans, and beans into rows. An application declares one as a
 * Spring bean whose name is the strategy name.
 *
 * @param <T>
 *            the bean type
 */
public interface DataStrategy<T extends Serializable> {

	/**
	 * @return the titles of the columns, written as the header row of an export
	 */
	String[] getHeader();

	/**
	 * @param cells
	 *            the text of the cells of one row, in column order
	 * @return the bean the row holds; a row that is not a bean throws, and the importer then
	 *         rejects the whole file as not valid
	 */
	T read(List<String> cells);

	/**
	 * @param bean
	 *            a bean to export
	 * @return the values of its cells, in column order
	 */
	List<Object> write(T bean);

}
