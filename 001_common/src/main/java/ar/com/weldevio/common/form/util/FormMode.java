/*
 * Form modes keyed by their upper-case names; lookup ignores case, and the two-argument get falls
 * back to a given default.
 */
package ar.com.weldevio.common.form.util;

public enum FormMode {

	EDITION("EDITION"), CREATION("CREATION");
	
	private String value;
	
	private FormMode(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}

	public static FormMode get(String value, FormMode defaultFormMode) {
		FormMode formMode = get(value);
		return formMode != null ? formMode : defaultFormMode;
	}
	
	/**
	 * Returns null when nothing matches, including a null value; e.g. "edition" gives EDITION.
	 */
	public static FormMode get(String value) {
		for ( FormMode mode : values() ) {
			if ( mode.hasValue(value) ) return mode;
		}
		return null;
	}
	
	public boolean hasValue(String value) {
		return getValue().equalsIgnoreCase(value);
	}
}
