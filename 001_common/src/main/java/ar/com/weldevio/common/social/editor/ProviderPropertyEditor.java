/*
 * Converts text into a Provider value for bean property binding by looking it up through
 * Provider.getProvider.
 */
package ar.com.weldevio.common.social.editor;

import ar.com.weldevio.common.social.bean.Provider;

import java.beans.PropertyEditorSupport;

public class ProviderPropertyEditor extends PropertyEditorSupport{
	
	
	private boolean allowEmpty;

	public ProviderPropertyEditor(){
		this(true);
	}
	
	public ProviderPropertyEditor(boolean allowEmpty){
		super();
		this.allowEmpty = allowEmpty;
	}

	@Override
	public void setAsText(String text) {
		Provider provider = Provider.getProvider(text);
		// A failed lookup stays null when empty values are allowed, which is the default;
		// otherwise it throws.
		if (provider == null && !allowEmpty){
			throw new RuntimeException(new StringBuilder("Not provider found for [").append(text).append("].").toString());
		}
		setValue(provider);
	}

}
