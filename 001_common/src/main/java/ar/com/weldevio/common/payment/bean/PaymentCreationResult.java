/*
 * Outcome of creating a payment: next URL, result code and optional payer details.
 */
package ar.com.weldevio.common.payment.bean;

public interface PaymentCreationResult {

	String getNextUrl();
	
	String getCode();
	
	PayerInfo getPayerInfo();
	
	boolean hasPayerInfo();
	
}
