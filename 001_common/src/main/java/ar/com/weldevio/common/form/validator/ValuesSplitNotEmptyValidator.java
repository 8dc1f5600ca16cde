/*
 * Splits a string on the configured separator and accepts it when every piece passes the
 * annotation's type check and the piece count lies between min and max. A null string passes.
 */
package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.form.constraint.SplitString;
import ar.com.weldevio.data.util.FieldSeparator;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class ValuesSplitNotEmptyValidator extends AbstractValidator implements
		ConstraintValidator<SplitString, String> {

	private FieldSeparator separator;
	
	private int min;
	
	private int max;
	
	private SplitString.Type type;
	
	@Override
	public void initialize(SplitString constraintAnnotation) {
		this.separator = constraintAnnotation.separator();
		this.min = constraintAnnotation.min();
		this.max = constraintAnnotation.max();
		this.type = constraintAnnotation.type();
	}

	@Override
	public boolean isValid(final String value, ConstraintValidatorContext context) {
		
		if (value == null){
			return true;
		}
		
		try {
			int quantity = 0;
			// String.split treats the separator value as a regular expression and drops trailing
			// empty pieces.
			final String[] pages = value.split(this.separator.getValue());
			for (final String page : pages) {
			    if (type.isValid(page) == false) {
			    	return false;
			    }else{
			    	quantity++;	
			    }
			}
			// A negative max means no upper limit
			if (this.max > -1 && quantity > this.max || quantity < this.min) {
				// Because && binds tighter than ||, the min check applies even when max is
				// negative. Example: three valid pieces with min 1 and max 2 fail; with max -1
				// they pass.
				return false;
			}	
			return true;
		} catch (Exception ex) {
			throw new RuntimeException("Exception occurred during validation", ex);
		}
	}

}
