/*
 * Supplies one resolver per form, view, list and import step, plus the type mapping they all
 * apply. Form steps return FormViewNamesResolver, which adds success and failure views; view and
 * list steps return a plain ViewNamesResolver.
 */
package ar.com.weldevio.common.form.service;

import ar.com.weldevio.common.form.resolver.ConfirmImportViewNamesResolver;
import ar.com.weldevio.common.form.resolver.FinishImportViewNamesResolver;
import ar.com.weldevio.common.form.resolver.ImportFormViewNamesResolver;
import ar.com.weldevio.common.form.resolver.ImportViewNamesResolver;
import ar.com.weldevio.common.form.resolver.SelectImportViewNamesResolver;

public interface ViewNamesResolverFactory {
		
	FormViewNamesResolver getPrepareEditionViewNamesResolver();
	
	FormViewNamesResolver getPrepareCreationViewNamesResolver();
	
	FormViewNamesResolver getEditionViewNamesResolver();
	
	FormViewNamesResolver getCreationViewNamesResolver();
	
	FormViewNamesResolver getRemoveViewNamesResolver();
	
	ViewNamesResolver getViewViewNamesResolver();
	
	ViewNamesResolver getListViewNamesResolver();
	
	ImportViewNamesResolver getImportViewNamesResolver();
	
	SelectImportViewNamesResolver getSelectImportViewNamesResolver();
	
	ConfirmImportViewNamesResolver getConfirmImportViewNamesResolver();
	
	FinishImportViewNamesResolver getFinishImportViewNamesResolver();
	
	ImportFormViewNamesResolver getImportFormViewNamesResolver();
	
	/**
	 * Maps an incoming type name before any view lookup; ViewNamesResolver.getResolvedView calls
	 * it on every resolution.
	 */
	String resolveType(String type);	
}
