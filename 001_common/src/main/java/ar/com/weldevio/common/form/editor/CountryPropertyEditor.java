/*
 * Turns form text into a Country by looking it up by name, and stores the result as the editor's
 * bound value.
 */
package ar.com.weldevio.common.form.editor;

import ar.com.weldevio.common.social.bean.Country;

import java.beans.PropertyEditorSupport;

public class CountryPropertyEditor extends PropertyEditorSupport {

	@Override
	public void setAsText(String text) {
		Country country = Country.getByName(text);
		setValue(country);
	}

}
