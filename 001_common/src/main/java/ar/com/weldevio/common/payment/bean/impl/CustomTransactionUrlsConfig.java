/*
 * Holds the return, cancel and error parameter maps as HashMaps created by the constructor, so the
 * add methods can write to them at once. Each add method goes through its getter, so a map put in
 * place by a setter receives all later additions.
 */
package ar.com.weldevio.common.payment.bean.impl;

import ar.com.weldevio.common.payment.bean.TransactionUrlsConfig;

import java.util.HashMap;
import java.util.Map;

public class CustomTransactionUrlsConfig implements TransactionUrlsConfig{

	private Map<String, String> returnParams; 
	
	private Map<String, String> cancelParams;
	
	private Map<String, String> errorParams;
	
	/**
	 * Starts each map empty; without this, the add methods would meet null fields on a fresh
	 * instance.
	 */
	public CustomTransactionUrlsConfig() {
		this.setCancelParams(new HashMap<String, String>());
		this.setReturnParams(new HashMap<String, String>());
		this.setErrorParams(new HashMap<String, String>());
	}
	
	@Override
	public Map<String, String> getReturnParams() {
		return returnParams;
	}

	/**
	 * Replaces the map outright, and later additions go into the passed map; passing null makes
	 * the add methods throw NullPointerException.
	 */
	public void setReturnParams(Map<String, String> returnParams) {
		this.returnParams = returnParams;
	}

	@Override
	public Map<String, String> getCancelParams() {
		return cancelParams;
	}

	public void setCancelParams(Map<String, String> cancelParams) {
		this.cancelParams = cancelParams;
	}

	@Override
	public Map<String, String> getErrorParams() {
		return errorParams;
	}

	public void setErrorParams(Map<String, String> errorParams) {
		this.errorParams = errorParams;
	}

	@Override
	public void addReturnUrlParams(Map<String, String> params) {
		// putAll overwrites existing keys; for example, adding {a=2} to {a=1} leaves {a=2}.
		this.getReturnParams().putAll(params);
	}

	@Override
	public void addCancelUrlParams(Map<String, String> params) {
		this.getCancelParams().putAll(params);
	}

	@Override
	public void addErrorUrlParams(Map<String, String> params) {
		this.getErrorParams().putAll(params);
	}

	@Override
	public void addReturnUrlParam(String key, String value) {
		this.getReturnParams().put(key, value);
	}

	@Override
	public void addCancelUrlParam(String key, String value) {
		this.getCancelParams().put(key, value);
	}

	@Override
	public void addErrorUrlParam(String key, String value) {
		this.getErrorParams().put(key, value);
	}

	
}
