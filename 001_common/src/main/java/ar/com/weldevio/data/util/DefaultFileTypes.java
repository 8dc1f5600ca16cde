package ar.com.weldevio.data.util;

/**
 * The file types that the importer reads and the exporter writes.
 */
public enum DefaultFileTypes implements FileTypeSupportable {
	/**
	 * Excel 97 workbooks, read and written through Apache POI's HSSF.
	 */
	TIPO_EXCEL_97("xls", "application/vnd.ms-excel");

	private String extension;
	private String contentType;

	DefaultFileTypes(String extension, String contentType) {
		this.extension = extension;
		this.contentType = contentType;
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public boolean supportFile(String originalFilename) {
		// Only the file name is lowercased. "a.XLS" matches, but a name that is just "xls", with
		// no dot, does not.
		return originalFilename != null && originalFilename.toLowerCase().endsWith("." + extension);
	}

	/**
	 * @param extension
	 *            an extension, with or without the dot, in any case
	 * @param orDefault
	 *            the type given when no type has the extension
	 * @return the type with the extension, or orDefault
	 */
	public static FileTypeSupportable getFileTypeSupportable(String extension, FileTypeSupportable orDefault) {
		for (DefaultFileTypes fileType : values()) {
			// The added dot accepts "xls" and ".xls" alike: ".xls" and "..xls" both end with
			// ".xls".
			if (fileType.supportFile("." + extension)) {
				return fileType;
			}
		}
		return orDefault;
	}
}
