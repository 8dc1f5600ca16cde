package ar.com.weldevio.common.form.constraint;

import ar.com.weldevio.common.form.validator.ValuesSplitNotEmptyValidator;
import ar.com.weldevio.data.util.FieldSeparator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Anotacion que permite validar un String "separado" (con algun separador, por defecto coma)  
 * Si hay string null, vacio o no numericos (segun configuración min, max y Type), se devuelve error.
 */
@Constraint(validatedBy={ValuesSplitNotEmptyValidator.class})
@Target({ ElementType.FIELD, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SplitString {

	String message() default "values.not.empty";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};
	
	FieldSeparator separator() default FieldSeparator.COMMA;
	int min() default 1;
	// A max of -1 is the default and, unlike min, is not a valid count on its own.
	int max() default -1;
	Type type() default Type.NUMERIC;
	
	public static enum Type {
		/**
		 * Each constant decides whether one split piece is valid.
		 */
		NUMERIC { @Override public boolean isValid(final String text) {
			return NumberUtils.isNumber(text);
		}},
		NUMERIC_POSITIVE_ZERO { @Override public boolean isValid(final String text) {
			// Text that isNumber accepts but is not an int, such as "1.5" or a value past the int
			// range, takes the default of toInt and so is not valid.
			if(NumberUtils.isNumber(text) && NumberUtils.toInt(text, -1) >= 0) return true;
			return false;
		}},
		NUMERIC_NEGATIVE_ZERO { @Override public boolean isValid(final String text) {
			if(NumberUtils.isNumber(text) && NumberUtils.toInt(text, 1) <= 0) return true;
			return false;
		}},
		NUMERIC_POSITIVE { @Override public boolean isValid(final String text) {
			if(NumberUtils.isNumber(text) && NumberUtils.toInt(text, 0) > 0) return true;
			return false;
		}},
		NUMERIC_NEGATIVE { @Override public boolean isValid(final String text) {
			if(NumberUtils.isNumber(text) && NumberUtils.toInt(text, 0) < 0) return true;
			return false;
		}},
		STRING_EMPTY { @Override public boolean isValid(final String text) {
			// Accepts an empty or null piece, or one made only of letters.
			if(StringUtils.isEmpty(text) || StringUtils.isAlpha(text)) return true;
			return false;
		}},
		STRING { @Override public boolean isValid(final String text) {
			return StringUtils.isAlpha(text);
		}};
		
		public abstract boolean isValid(final String text);
	}
	
}
