/*
 * ToStringBuilder that prints Date field values with a SimpleDateFormat pattern, by default
 * "yyyy-MM-dd HH:mm", and passes other values to the parent unchanged.
 */
package ar.com.weldevio.common.form.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A constructing model's object to string converter adapted for this web application.
 *
 */
public class CustomToStringBuilder extends ToStringBuilder {
	
	private String dateFormatString;
	
	public CustomToStringBuilder(Object object) {
		this(object, "yyyy-MM-dd HH:mm");
	}
	
	public CustomToStringBuilder(Object object, String dateFormatString) {
		super(object);
		this.dateFormatString = dateFormatString;
	}

	@Override
	public ToStringBuilder append(String fieldName, Object value) {
		// Only this append overload formats dates; a new SimpleDateFormat per call means no
		// formatter instance is shared between calls or threads.
		if ( value instanceof Date && value != null ) {
			value = new SimpleDateFormat(dateFormatString).format(value);
		}
		return super.append(fieldName, value);
	}
}
