/*
 * Binds form text to a Day through Day.valueOf and stores the result as the editor's value.
 */
package ar.com.weldevio.common.form.editor;

import ar.com.weldevio.common.date.Day;

import java.beans.PropertyEditorSupport;

public class DayPropertyEditor extends PropertyEditorSupport {

	@Override
	public void setAsText(String text) {
		Day day = Day.valueOf(text);
		setValue(day);
	}

}
