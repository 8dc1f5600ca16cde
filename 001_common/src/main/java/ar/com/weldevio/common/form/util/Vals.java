/*
 * Message keys for the multi-file upload form under the uploadfilesform prefix, which differs from
 * the uploadfileform keys in FormConsts, plus one export error key.
 */
package ar.com.weldevio.common.form.util;

/**
 * Values to use in the application as constants. 
 * 
 *
 */
public class Vals {
	/**
	 * Private constructor, so the class only serves as a holder of constants.
	 */
	private Vals() {}
	
	public static final String UPLOAD_FILES_FILES_INVALID_SIZE = "uploadfilesform.messages.files.invalid.size";
	public static final String UPLOAD_FILES_FILE_TYPE_NOT_BLANK = "uploadfilesform.messages.fileType.notBlank";
	public static final String UPLOAD_FILES_IMPORTABLE_NOT_NULL = "uploadfilesform.messages.importable.notNull";
	public static final String UPLOAD_FILES_PAGES_NOT_EMPTY = "uploadfilesform.messages.pages.notEmpty";
	public static final String UPLOAD_FILES_PAGES_NOT_BLANK = "uploadfilesform.messages.pages.notBlank";
	public static final String EXPORT_INTERNAL_ERROR = "export.internal.error";
}
