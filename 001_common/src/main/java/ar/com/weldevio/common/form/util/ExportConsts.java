/*
 * String keys for export settings plus HTTP header names; INLINE_FILENAME spells out INLINE and
 * FILENAME joined as a Content-Disposition value awaiting a file name.
 */
package ar.com.weldevio.common.form.util;

public interface ExportConsts {

	String STRATEGY = "strategy";
	String SEARCH_STRATEGY = "searchStrategy";
	String NAME = "name";
	String EXPORT_TYPE = "exportType";
	
	String CONTENT_DISPOSITION = "Content-Disposition";
	String CONTENT_TYPE = "Content-Type";
	String INLINE = "inline";
	String FILENAME = "filename";
	
	String INLINE_FILENAME = "inline; filename=";
}
