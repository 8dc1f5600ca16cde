/*
 * Builds PayPal SDK Payment objects locally and checks how PayPalPaymentCreationResult maps them
 * into a code, a next URL and payer information.
 */
package ar.com.weldevio.common.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.payment.bean.PaymentCreationResult;
import ar.com.weldevio.common.payment.bean.impl.PayPalPaymentCreationResult;

import com.paypal.api.payments.Address;
import com.paypal.api.payments.Links;
import com.paypal.api.payments.Payment;
import com.paypal.api.payments.PotentialPayerInfo;

import java.util.Arrays;

import org.junit.Test;

/**
 * The result of a created PayPal payment, from a payment built here (no call to PayPal).
 */
public class PaymentTest {

	/**
	 * The approval link comes second, so the result must choose it by its relation, not by its
	 * position.
	 */
	private static Payment payment(PotentialPayerInfo payerInfo) {
		return new Payment().setId("PAY-1").setPotentialPayerInfo(payerInfo).setLinks(
				Arrays.asList(new Links("https://paypal.test/self", "self"), new Links("https://paypal.test/approve", "APPROVAL_URL")));
	}

	@Test
	public void resultTakesTheApprovalUrlAndThePayer() {
		Address address = new Address();
		address.setLine1("Main St 1");
		PaymentCreationResult result = PayPalPaymentCreationResult.createSuccess(payment(
				new PotentialPayerInfo().setEmail("ana@example.com").setAccountNumber("AC-9").setBillingAddress(address)));
		// The code is the payment id, the account number becomes the account id, and the billing
		// address becomes text containing its first line.
		assertEquals("PAY-1", result.getCode());
		assertEquals("https://paypal.test/approve", result.getNextUrl());
		assertEquals("ana@example.com", result.getPayerInfo().getEmail());
		assertEquals("AC-9", result.getPayerInfo().getAccountId());
		assertTrue(result.getPayerInfo().getBillingAddress().contains("Main St 1"));
	}

	@Test
	public void aPayerWithoutBillingAddressIsKept() {
		PaymentCreationResult result = PayPalPaymentCreationResult.createSuccess(payment(new PotentialPayerInfo().setEmail("bo@example.com")));
		assertEquals("bo@example.com", result.getPayerInfo().getEmail());
		// A payer without a billing address yields null, and createError uses the given URL as the
		// next URL.
		assertNull(result.getPayerInfo().getBillingAddress());
		assertEquals("/error", PayPalPaymentCreationResult.createError("/error").getNextUrl());
	}

}
