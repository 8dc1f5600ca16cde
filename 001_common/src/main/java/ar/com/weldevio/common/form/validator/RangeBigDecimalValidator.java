/*
 * Accepts a BigDecimal that lies inclusively between the min and max of the Range nested in the
 * annotation.
 */
package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.form.constraint.RangeBigDecimal;

import java.math.BigDecimal;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.hibernate.validator.constraints.Range;

public class RangeBigDecimalValidator extends AbstractValidator implements ConstraintValidator<RangeBigDecimal, BigDecimal> {

	private RangeBigDecimal constraintAnnotation;

	@Override
	public void initialize(RangeBigDecimal constraintAnnotation) {
		this.constraintAnnotation = constraintAnnotation;
	}

	@Override
	public boolean isValid(BigDecimal value, ConstraintValidatorContext context) {
		// The bounds are whole numbers turned into BigDecimal. compareTo ignores scale, so 5.00
		// counts as equal to a max of 5 and passes.
		Range range = this.constraintAnnotation.range();
		
		// Compares the whole decimal, so 5.9 is above max 5.
		boolean isValid = value.compareTo(BigDecimal.valueOf(range.min())) >= 0 && value.compareTo(BigDecimal.valueOf(range.max())) <= 0;
		if (isValid == false) {
			return isValid;	
		}
		
		return true;
	}

}
