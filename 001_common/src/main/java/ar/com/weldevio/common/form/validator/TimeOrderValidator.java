/*
 * Class-level check that one Date property of an object comes strictly before another. Both dates
 * are read through the base class using the property names from the annotation. On failure the
 * error is attached to the start property.
 */
package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.form.constraint.TimeOrder;

import java.util.Date;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class TimeOrderValidator extends AbstractValidator implements
		ConstraintValidator<TimeOrder, Object> {

	private String startTimeProperty;

	private String endTimeProperty;

	@Override
	public void initialize(final TimeOrder constraintAnnotation) {
		startTimeProperty = constraintAnnotation.startTimeProperty();
		endTimeProperty = constraintAnnotation.endTimeProperty();
	}

	@Override
	public boolean isValid(final Object value, final ConstraintValidatorContext context) {
		boolean isValid = false;
		// The default violation is disabled so that only the error added on the start property is
		// reported.
		context.disableDefaultConstraintViolation();
		try {
			final Date startTime = (Date) super.getFieldValue(value, startTimeProperty);
			final Date endTime = (Date) super.getFieldValue(value, endTimeProperty);
			if (startTime == null || endTime == null){
				return true;
			}
			// before is strict, so equal start and end times fail.
			isValid = startTime.before(endTime);
			if (isValid == false) {
				super.addValidationError(startTimeProperty, context);
			}
		} catch (Exception ex) {
			throw new RuntimeException("Exception occurred during validation", ex);
		}
		return isValid;
	}

}
