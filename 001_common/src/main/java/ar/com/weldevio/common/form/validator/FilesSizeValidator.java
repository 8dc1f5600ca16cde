/*
 * Counts uploaded files that are present and non-empty, and accepts the collection when that count
 * lies within the annotation's size bounds.
 */
package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.form.constraint.FilesSize;

import java.util.Collection;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.springframework.web.multipart.MultipartFile;

public class FilesSizeValidator extends AbstractValidator
		implements
			ConstraintValidator<FilesSize,Collection<MultipartFile>> {
	
	private int min;
	private int max;
	
	@Override
	public void initialize(FilesSize constraintAnnotation) {
		this.min = constraintAnnotation.size().min();
		this.max = constraintAnnotation.size().max();
	}

	@Override
	public boolean isValid(Collection<MultipartFile> files, ConstraintValidatorContext context) {

		boolean isValid = false;
		int notEmptyFiles = 0;
		
		// Null entries and files whose isEmpty is true are not counted. Example: three entries,
		// one null and one empty, give a count of 1, which passes bounds 1 to 2.
		for(MultipartFile multipartFile : files) {
			if (multipartFile != null && multipartFile.isEmpty() == false) {
				notEmptyFiles++;
			}
		}
		
		if (notEmptyFiles >= this.min && notEmptyFiles <= this.max) {
			isValid = true;
		}
		
		return isValid;
	}

}
