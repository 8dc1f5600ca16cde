/*
 * Class-level check over a list of String properties read by reflection. It collects the names
 * whose values are empty and rejects the object when there are more of them than the annotation's
 * atLeast value. It adds one error per empty property.
 */
package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.form.constraint.ValuesNotEmpty;
import ar.com.weldevio.common.helper.ReflectionHelper;
import ar.com.weldevio.common.helper.StringHelper;

import java.util.ArrayList;
import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class ValuesNotEmptyValidator extends AbstractValidator implements
		ConstraintValidator<ValuesNotEmpty, Object> {

	private int atLeast;

	private String[] properties;

	@Override
	public void initialize(ValuesNotEmpty constraintAnnotation) {
		this.atLeast = constraintAnnotation.atLeast();
		this.properties = constraintAnnotation.properties();
	}

	@Override
	public boolean isValid(final Object value, ConstraintValidatorContext context) {
		
		context.disableDefaultConstraintViolation();
		
		try {
			
			final List<String> propertiesEmpty = new ArrayList<String>();
			
			for (final String propertyName : this.properties) {
				final String propertyValue = (String) ReflectionHelper.getFieldValue(value, propertyName);
				if (StringHelper.isEmpty(propertyValue) == true) {
					propertiesEmpty.add(propertyName);
				}	
			}
			
			// Example: with three properties and atLeast 1, two empty values give 2 > 1 and fail
			// with errors on both, while one empty value passes. An atLeast of 0 requires every
			// property to be filled.
			if (propertiesEmpty.size() > this.atLeast) {
				for (final String property : propertiesEmpty) {
					super.addValidationError(property, context);
				}
				return false;
			}
				
			return true;
		} catch (Exception ex) {
			throw new RuntimeException("Exception occurred during validation", ex);
		}
	}

}
