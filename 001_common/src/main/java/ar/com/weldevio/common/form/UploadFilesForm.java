/*
 * Holds an upload of 1 to 3 files plus a page list, a header flag and the import target to use.
 * createImportContextBuilder turns these into an ImportContextBuilder for one file. It combines
 * the target's strategy name, the pages parsed from text, the file type found by matching the
 * original filename, and the header setting. Call checkFileTypeSupportable on a file first: the
 * builder passes a null file type when no type matches, while the check throws instead.
 */
package ar.com.weldevio.common.form;

import ar.com.weldevio.common.form.constraint.FilesSize;
import ar.com.weldevio.common.form.constraint.SplitString;
import ar.com.weldevio.common.form.crudable.ImportableBean;
import ar.com.weldevio.common.form.util.FormConsts;
import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.core.util.CoreUtil;
import ar.com.weldevio.data.builder.ImportContextBuilder;
import ar.com.weldevio.data.exception.NotFileTypeSupportableException;
import ar.com.weldevio.data.util.DefaultFileTypes;
import ar.com.weldevio.data.util.FieldSeparator;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.math.NumberUtils;
import org.hibernate.validator.constraints.NotBlank;
import org.springframework.web.multipart.MultipartFile;

/**
 * This class models a form to upload many files.
 */
public class UploadFilesForm extends ActionForm {

	private static final long serialVersionUID = -6340266321341539339L;

	@FilesSize(size = @Size(min = 1, max = 3), message = "{uploadfilesform.messages.files.invalid.size}")
	private List<MultipartFile> files;
	
	@NotBlank(message = "{uploadfilesform.messages.pages.notBlank}")
	@SplitString(type = SplitString.Type.NUMERIC_POSITIVE, message= "{uploadfilesform.messages.pages.notEmpty}")
	private String pages;

	@NotNull(message = "{uploadfilesform.messages.importable.notNull}")
	private ImportableBean<PersistentEntity> importable;
	
	/**
	 * Defaults to true, so the import treats the first row as a header unless the form sets it
	 * false.
	 */
	private boolean hasHeader = true;
	
	public UploadFilesForm() {
		super();
		setFiles(new ArrayList<MultipartFile>());
	}
	
	public boolean isHasHeader() {
		return hasHeader;
	}

	public void setHasHeader(boolean hasHeader) {
		this.hasHeader = hasHeader;
	}

	public String getPages() {
		return pages;
	}

	public ImportableBean<PersistentEntity> getImportable() {
		return importable;
	}

	public void setImportable(ImportableBean<PersistentEntity> importable) {
		this.importable = importable;
	}

	public void setPages(String pages) {
		this.pages = pages;
	}

	public List<MultipartFile> getFiles() {
		return files;
	}

	public void setFiles(List<MultipartFile> files) {
		this.files = files;
	}

	public String getImportableImportStrategyName() {
		return getImportable().getImportStrategyName();
	}
	
	public String getImportableType() {
		return getImportable().getType();
	}
	
	public int getFilesSize() {
		return getFiles().size();
	}
	
	protected FileTypeSupportable getFileTypeSupportable(MultipartFile multipartFile) {
		// Checks DefaultFileTypes in declaration order, and the first type that accepts the
		// filename wins. Null means no type matched.
		FileTypeSupportable[] fileTypes = DefaultFileTypes.values();
		
		for (FileTypeSupportable fileType : fileTypes) {
			if (fileType.supportFile(multipartFile.getOriginalFilename())) {
				return fileType;
			}
		}
		
		return null;
	}
	
	public ImportContextBuilder createImportContextBuilder(MultipartFile multipartFile) {
		ImportContextBuilder builder = new ImportContextBuilder();
		// Each call builds a new builder for the given file; the form's other settings are shared
		// by every file.
		builder
			.withConfigurationFactory(CoreUtil.CONFIGURATION_FACTORY)
			.withStrategyName(getImportableImportStrategyName())
			.withPages(getPagesAsArray())
			.withFileType(getFileTypeSupportable(multipartFile));

		if (isHasHeader()) {
			builder.withHeader();
		} else {
			builder.withoutHeader();
		}
		
		return builder;
	}
	
	private Integer[] getPagesAsArray() {
		List<Integer> list = new ArrayList<Integer>();
		
		// Splits on FieldSeparator.COMMA, which String.split treats as a regular expression. If
		// that value is a comma, "1,3" gives [1, 3].
		for (String page : getPages().split(FieldSeparator.COMMA.getValue())) {
			// NumberUtils.toInt returns 0 for text it cannot parse, so with a comma separator
			// "1,x" gives [1, 0] rather than failing.
			list.add(NumberUtils.toInt(page));
		}
		
		return list.toArray(new Integer[list.size()]);
	}
	
	public void checkFileTypeSupportable(MultipartFile multipartFile) {
		FileTypeSupportable fileTypeSupportable = getFileTypeSupportable(multipartFile);
		
		if (fileTypeSupportable == null) {
			// Turns the null from getFileTypeSupportable into an exception carrying a message
			// constant from FormConsts.
			throw new NotFileTypeSupportableException(FormConsts.UPLOAD_FILE_FORM_FILE_TYPE_NOT_SUPPORTED);
		}
	}
	
}
