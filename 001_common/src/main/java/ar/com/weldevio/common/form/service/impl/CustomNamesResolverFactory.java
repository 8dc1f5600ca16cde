/*
 * Inherits every resolver from the default factory but strips a configured pattern from type
 * names; since those resolvers hold this factory, they all see the stripped type.
 */
package ar.com.weldevio.common.form.service.impl;

import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.helper.StringHelper;

public class CustomNamesResolverFactory extends DefaultViewNamesResolverFactory implements ViewNamesResolverFactory {
	
	private String prefixToRemove;

	public CustomNamesResolverFactory(String prefixToRemove) {
		this.prefixToRemove = prefixToRemove;
	}

	public String getPrefixToRemove() {
		return prefixToRemove;
	}
	
	public String resolveType(String type) {
    	if ( !StringHelper.isNull(type) && StringHelper.isNotEmpty(type) ) {
    		// The pattern is a regular expression and every match is removed, not only a leading
    		// one: with "app_", type "app_role" becomes "role".
    		return type.replaceAll(getPrefixToRemove(), "");
    	} else 
    		return type;
    }
}
