/*
 * Builds a payment result from plain strings; every constructor ends in one that wraps a new
 * HardcodedPayerInfo, so hasPayerInfo is true unless setPayerInfo(null) is called later.
 */
package ar.com.weldevio.common.payment.bean.impl;

import ar.com.weldevio.common.payment.bean.PayerInfo;
import ar.com.weldevio.common.payment.bean.PaymentCreationResult;

public class HardcodedPaymentCreationResult implements PaymentCreationResult {

	private String nextUrl;

	private String code;

	private PayerInfo payerInfo;

	/**
	 * Uses an empty next URL and the email as the account id; for example, ("C1", "a@b") gives
	 * nextUrl "", code C1 and account id a@b.
	 */
	public HardcodedPaymentCreationResult(String code, String email) {
		this("", code, email, email);
	}

	/**
	 * Reuses the email as the account id.
	 */
	public HardcodedPaymentCreationResult(String nextUrl, String code, String email) {
		this(nextUrl, code, email, email);
	}

	public HardcodedPaymentCreationResult(String nextUrl, String code, String email, String accountId) {
		this.setNextUrl(nextUrl);
		this.setCode(code);
		this.setPayerInfo(new HardcodedPayerInfo(email, accountId));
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

	/**
	 * Checks only for a non-null PayerInfo, not whether its fields hold values.
	 */
	@Override
	public boolean hasPayerInfo() {
		if (this.getPayerInfo() != null) {
			return true;
		}
		return false;
	}

}
