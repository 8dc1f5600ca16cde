/*
 * Collects three separate sets of key/value parameters for the return, cancel and error URLs. Each
 * set has single and bulk add methods, and a getter exposes it.
 */
package ar.com.weldevio.common.payment.bean;

import java.util.Map;

public interface TransactionUrlsConfig {

	void addReturnUrlParam(String key, String value);

	void addCancelUrlParam(String key, String value);

	void addErrorUrlParam(String key, String value);

	void addReturnUrlParams(Map<String, String> params);

	void addCancelUrlParams(Map<String, String> params);

	void addErrorUrlParams(Map<String, String> params);

	Map<String, String> getCancelParams();

	Map<String, String> getReturnParams();

	Map<String, String> getErrorParams();

}
