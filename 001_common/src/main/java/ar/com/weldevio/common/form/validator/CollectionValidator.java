/*
 * Validates a collection in two stages. First, its size must fall within the annotation's size
 * bounds. Then each element is checked by a fresh instance of the validator class named in the
 * annotation. A null collection counts as size zero and passes when zero is allowed.
 */
package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.form.constraint.CollectionValidation;
import ar.com.weldevio.common.helper.ReflectionHelper;

import java.lang.annotation.Annotation;
import java.util.Collection;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.constraints.Size;

public class CollectionValidator extends AbstractValidator implements
		ConstraintValidator<CollectionValidation, Collection<?>> {

	private CollectionValidation constraintAnnotation;

	@Override
	public void initialize(CollectionValidation constraintAnnotation) {
		this.constraintAnnotation = constraintAnnotation;
	}

	@Override
	public boolean isValid(Collection<?> collection,
			ConstraintValidatorContext context) {

		boolean isValid = false;
		Size size = this.constraintAnnotation.size();
		Class<? extends ConstraintValidator<Annotation, Object>> itemValidatorBy = this.constraintAnnotation
				.itemValidatorBy();

		int collectionSize = collection != null ? collection.size() : 0;
		isValid = collectionSize >= size.min() && collectionSize <= size.max();

		if (isValid == false) {
			return isValid;
		}

		if (collection == null) {
			return true;
		}

		// Each element gets its own validator, created by reflection and initialized with this
		// constraint's annotation before use. The loop stops at the first element that fails.
		// Example: with bounds 1 to 3, two elements pass the size check, and a failing second
		// element then returns false.
		for (Object object : collection) {
			ConstraintValidator<Annotation, Object> validator;
			validator = (ConstraintValidator<Annotation, Object>) ReflectionHelper.createObject(itemValidatorBy);
			validator.initialize(this.constraintAnnotation); // Make sure to
																// run
																// initialize
			isValid = validator.isValid(object, context);
			if (isValid == false) {
				return isValid;
			}
		}

		return true;
	}

}
