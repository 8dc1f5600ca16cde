/*
 * Maps a PayPal SDK Payment onto a PaymentCreationResult through two factories. createSuccess
 * copies the payment id, the potential payer details and the approval link. createError carries
 * only the error URL as the next URL.
 */
package ar.com.weldevio.common.payment.bean.impl;

import ar.com.weldevio.common.payment.bean.PayerInfo;
import ar.com.weldevio.common.payment.bean.PaymentCreationResult;

import com.paypal.api.payments.Links;
import com.paypal.api.payments.Payment;
import com.paypal.api.payments.PotentialPayerInfo;

import java.util.List;

public class PayPalPaymentCreationResult implements PaymentCreationResult {
	
	private String nextUrl;

	private String code;

	private PayerInfo payerInfo;
	
	/**
	 * Leaves the code and payer info null, so hasPayerInfo returns false for an error result.
	 */
	public static PayPalPaymentCreationResult createError(String errorUrl){
		PayPalPaymentCreationResult result = new PayPalPaymentCreationResult();
		result.setNextUrl(errorUrl);
		return result;
	}
	
	public static PayPalPaymentCreationResult createSuccess(Payment createdPayment) {
		PayPalPaymentCreationResult result = new PayPalPaymentCreationResult();
		// Created even without potential payer info, so a success result reports hasPayerInfo true
		// even when its fields are null.
		PayPalPayerInfo payerInfo = new PayPalPayerInfo();
		
		//PaymentId
		result.setCode(createdPayment.getId());
		
		//PayerInfo
		PotentialPayerInfo potentialPayerInfo = createdPayment.getPotentialPayerInfo();
		if(potentialPayerInfo != null){
			payerInfo.setAccountId(potentialPayerInfo.getAccountNumber());
			payerInfo.setEmail(potentialPayerInfo.getEmail());
			// The SDK address object is stored through its toString(); a missing address stays
			// null.
			payerInfo.setBillingAddress(potentialPayerInfo.getBillingAddress() != null ? potentialPayerInfo.getBillingAddress().toString() : null);
		}
		result.setPayerInfo(payerInfo);
		// Stays empty if no link has rel approval_url; if several links match, the last one wins.
		String approvalUrl = "";
		List<Links> links = createdPayment.getLinks();
		for (Links link : links) {
			// Rel is compared ignoring case, so APPROVAL_URL matches too.
			if ("approval_url".equalsIgnoreCase(link.getRel())) {
				approvalUrl = link.getHref();
			}
		}
		//NextUrl
		result.setNextUrl(approvalUrl);
		return result;
	}

	
	
	@Override
	public String getNextUrl() {
		return nextUrl;
	}

	public void setNextUrl(String nextUrl) {
		this.nextUrl = nextUrl;
	}

	@Override
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public PayerInfo getPayerInfo() {
		return payerInfo;
	}

	public void setPayerInfo(PayerInfo payerInfo) {
		this.payerInfo = payerInfo;
	}

	@Override
	public boolean hasPayerInfo() {
		if(this.getPayerInfo() != null){
			return true;
		}
		return false;
	}



}
