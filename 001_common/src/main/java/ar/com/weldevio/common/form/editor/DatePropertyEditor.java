/*
 * Parses form text into a Date using a configurable SimpleDateFormat pattern, with year-month-day
 * as the default.
 */
package ar.com.weldevio.common.form.editor;

import ar.com.weldevio.core.exception.NonBusinessException;

import java.beans.PropertyEditorSupport;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.hibernate.annotations.common.util.StringHelper;

public class DatePropertyEditor extends PropertyEditorSupport {

	public static final String DEFAULT_DATE_FORMAT_INPUT_DATE = "yyyy-MM-dd";

	private String format;

	public DatePropertyEditor() {
		this(DEFAULT_DATE_FORMAT_INPUT_DATE);
	}

	public DatePropertyEditor(String format) {
		super();
		this.format = format;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	@Override
	public void setAsText(String text) {
		try {
			// Empty or null text clears the value, so a date can be emptied on a form.
			if (StringHelper.isNotEmpty(text)) {
				// A new SimpleDateFormat is built on every call, so no formatter state is shared,
				// and the pattern is read at parse time, so a later setFormat changes later
				// parses.
				Date date = new SimpleDateFormat(getFormat()).parse(text);
				setValue(date);
			} else {
				setValue(null);
			}
		} catch (ParseException e) {
			// A parse failure becomes a NonBusinessException whose message names both the rejected
			// text and the pattern.
			throw new NonBusinessException(
					new StringBuilder("Cannot parse date [").append(text).append("] with format [").append(getFormat())
							.append("].").toString());
		}
	}

}
