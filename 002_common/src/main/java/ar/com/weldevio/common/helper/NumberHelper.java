package ar.com.weldevio.common.helper;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class NumberHelper {
	
	private static Logger logger = Logger.getLogger(NumberHelper.class);  
	/**
	 * Constructor.
	 * 
	 */
	private NumberHelper() {
		
	}
	public static void setLogLevel(Level logLevel) {
		logger.setLevel(logLevel);
	}
	/**
	 * Indica si el número no es par.
	 * 
	 * @param number
	 * @return
	 */
	public static boolean isNotPair(Number number) {
		// Division by 2 leaving a fraction, e.g. 7 gives 3.5 and true; non-integers also give
		// true, e.g. 2.5 gives 1.25.
		return divisionIsWithDecimals(number, Integer.valueOf(2)); 
	}
	/**
	 * Indica si el número es entero.
	 * 
	 * @param number
	 * @return
	 */
	public static boolean isInteger(Number number) {
		long longNumber = number.longValue();
		double doubleNumber = number.doubleValue();
		// Compares the truncated long with the double: 4.0 gives true, 4.5 gives false.
		return longNumber == doubleNumber; 
	}
	/**
	 * Indica si el número está o no en el rango.
	 * 
	 * @param number
	 * @param minNumber
	 * @param maxNumber
	 * @return
	 */
	public static boolean isBetween(Number number, Number minNumber, Number maxNumber) {
		// Inclusive at both ends and truncated to int first, so 5.9 in the range 1 to 5 gives true
		// because its intValue is 5.
		return number.intValue() >= minNumber.intValue() && number.intValue() <= maxNumber.intValue();
	}
	/**
	 * Indica si el número es par.
	 * 
	 * @param number
	 * @return
	 */
	public static boolean isPair(Number number) {
		return !divisionIsWithDecimals(number, Integer.valueOf(2)); 
	}
	/**
	 * Indica si la división del numerador por el denominador posee decimales o no.
	 * 
	 * @param numerador
	 * @param denominador
	 * @return
	 */
	public static boolean divisionIsWithDecimals(int numerador, int denominador) {
		return divisionIsWithDecimals(Integer.valueOf(numerador), Integer.valueOf(denominador));
	}
	/**
	 * Indica si la división del numerador por el denominador posee decimales o no.
	 * 
	 * @param numerador
	 * @param denominador
	 * @return
	 */
	public static boolean divisionIsWithDecimals(Number numerador, Number denominador) {
		// A zero denominator does not throw; the double division yields Infinity or NaN.
		double result = numerador.doubleValue()/denominador.doubleValue();
		return NumberHelper.hasDecimals(result);
	}
	private static boolean hasDecimals(Number number) {
		Number minNumber = null;
		Number maxNumber = null;
		// Positive values are bounded by floor and floor+1; others by truncation-1 and truncation.
		// E.g. -2.5 gives bounds -3 and -2 and has decimals; 0 gives -1 and 0 and has none.
		if(number.doubleValue() > 0) {
			minNumber = number.longValue();
			maxNumber = number.longValue() + 1;
		} else {
			minNumber = number.longValue() -1;
			maxNumber = number.longValue();
		}
		// Has decimals when strictly between the surrounding integers
		return number.doubleValue() > minNumber.doubleValue() && number.doubleValue() < maxNumber.doubleValue();
	}
	/**
	 * Genera un número random de la cantidad de dígitos especificado.
	 * 
	 * @param digits
	 * @return
	 */
	public static Long randomNumber(int digits) {
		// Leading zeros are possible, so the result can have fewer digits, e.g. "0042" gives 42.
		// With digits 0, Long.valueOf gets no digits and throws NumberFormatException; 19 or more
		// digits can exceed the long range and throw as well.
		String number = RandomStringUtils.randomNumeric(digits);
		return Long.valueOf(number);
	}
}
