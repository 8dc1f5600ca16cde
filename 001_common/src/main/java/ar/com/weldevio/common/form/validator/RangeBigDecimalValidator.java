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
		Range range = this.constraintAnnotation.range();
		
		// Compares only the integer part: 5.9 becomes 5, so with max 5 it passes.
		boolean isValid = value.longValue() >= range.min() && value.longValue() <= range.max();
		if (isValid == false) {
			return isValid;	
		}
		
		return true;
	}

}
