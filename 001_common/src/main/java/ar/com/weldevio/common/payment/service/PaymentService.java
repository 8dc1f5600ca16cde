package ar.com.weldevio.common.payment.service;

import ar.com.weldevio.common.payment.bean.PaymentCreationResult;
import ar.com.weldevio.common.payment.bean.TransactionUrlsConfig;

import com.paypal.api.payments.Payment;

/**
 * Payment Service to interact with payments system.
 */
public interface PaymentService {

	/**
	 * Send payment to payment system and return the result
	 * @param accessToken access token with configuration of user and current status of transaction
	 * @param monto
	 * @param moneda
	 * @param descripcion
	 * @param config
	 */
	PaymentCreationResult sendPayment(String accessToken, double monto,
			String moneda, String descripcion, TransactionUrlsConfig config);

	/**
	 * Overload without a TransactionUrlsConfig.
	 */
	PaymentCreationResult sendPayment(String accessToken, double monto,
			String moneda, String descripcion);

	/**
	 * Method to confirm the payment to the payment system.
	 * @param accessToken
	 * @param paymentId
	 * @param idPayer
	 */
	Payment confirmPayment(String accessToken, String paymentId, String idPayer);

}
