/*
 * Payer details filled field by field through setters; a new instance has every field null until
 * it is set, and the getters return the fields unchanged.
 */
package ar.com.weldevio.common.payment.bean.impl;

import ar.com.weldevio.common.payment.bean.PayerInfo;

public class PayPalPayerInfo implements PayerInfo {

	 private String email;
	
	 private String accountId;
	 
	 private String billingAddress;
	 
	 public void setEmail(String email){
		 this.email = email;
	 }
	 
	 public void setAccountId(String accountId){
		 this.accountId = accountId;
	 }
	 
	 /**
	  * Takes the address as text; the PayPal result builder passes the SDK address's toString() or
	  * null.
	  */
	 public void setBillingAddress(String billingAddress){
		 this.billingAddress = billingAddress;
	 }
	
	@Override
	public String getEmail() {
		return this.email;
	}

	@Override
	public String getAccountId() {
		return this.accountId;
	}

	@Override
	public String getBillingAddress() {
		return this.billingAddress;
	}

	
}
