/*
 * Read-only view of a payer: email, account identifier and billing address.
 */
package ar.com.weldevio.common.payment.bean;

public interface PayerInfo {

	String getEmail();

	String getAccountId();

	String getBillingAddress();

}
