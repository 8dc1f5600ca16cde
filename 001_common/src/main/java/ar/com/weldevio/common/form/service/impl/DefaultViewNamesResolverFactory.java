/*
 * Default factory: each getter builds a new resolver on every call and hands it this factory, so
 * resolvers share no state with one another but all resolve types through this instance. Because
 * this is passed rather than a fixed mapping, a subclass that overrides resolveType, such as
 * CustomNamesResolverFactory, changes type mapping for every resolver without overriding any
 * getter.
 */
package ar.com.weldevio.common.form.service.impl;

import ar.com.weldevio.common.form.resolver.ConfirmImportViewNamesResolver;
import ar.com.weldevio.common.form.resolver.CreationFormViewNamesResolver;
import ar.com.weldevio.common.form.resolver.EditionFormViewNamesResolver;
import ar.com.weldevio.common.form.resolver.FinishImportViewNamesResolver;
import ar.com.weldevio.common.form.resolver.ImportFormViewNamesResolver;
import ar.com.weldevio.common.form.resolver.ImportViewNamesResolver;
import ar.com.weldevio.common.form.resolver.ListViewNamesResolver;
import ar.com.weldevio.common.form.resolver.PrepareCreationViewNamesResolver;
import ar.com.weldevio.common.form.resolver.PrepareEditionViewNamesResolver;
import ar.com.weldevio.common.form.resolver.RemoveFormViewNamesResolver;
import ar.com.weldevio.common.form.resolver.SelectImportViewNamesResolver;
import ar.com.weldevio.common.form.resolver.ViewViewNamesResolver;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

public class DefaultViewNamesResolverFactory implements ViewNamesResolverFactory {
	
	@Override
	public FormViewNamesResolver getEditionViewNamesResolver() {
		// A fresh resolver per call; holding one returned instance does not affect later calls.
		return new EditionFormViewNamesResolver(this);
	}

	@Override
	public FormViewNamesResolver getPrepareEditionViewNamesResolver() {
		return new PrepareEditionViewNamesResolver(this);
	}

	@Override
	public FormViewNamesResolver getPrepareCreationViewNamesResolver() {
		return new PrepareCreationViewNamesResolver(this);
	}

	@Override
	public FormViewNamesResolver getCreationViewNamesResolver() {
		return new CreationFormViewNamesResolver(this);
	}

	@Override
	public FormViewNamesResolver getRemoveViewNamesResolver() {
		return new RemoveFormViewNamesResolver(this);
	}

	@Override
	public ViewNamesResolver getViewViewNamesResolver() {
		return new ViewViewNamesResolver(this);
	}

	@Override
	public ViewNamesResolver getListViewNamesResolver() {
		return new ListViewNamesResolver(this);
	}

	/**
	 * The import getters return the concrete resolver classes, as the factory interface declares,
	 * so callers receive those class types rather than the base ones.
	 */
	@Override
	public ImportViewNamesResolver getImportViewNamesResolver() {
		return new ImportViewNamesResolver(this);
	}

	@Override
	public SelectImportViewNamesResolver getSelectImportViewNamesResolver() {
		return new SelectImportViewNamesResolver(this);
	}

	@Override
	public ConfirmImportViewNamesResolver getConfirmImportViewNamesResolver() {
		return new ConfirmImportViewNamesResolver(this);
	}

	@Override
	public ImportFormViewNamesResolver getImportFormViewNamesResolver() {
		return new ImportFormViewNamesResolver(this);
	}

	/**
	 * Identity mapping: type names reach the resolvers unchanged, e.g. "role" stays "role".
	 * Overriding this alone renames types for every resolver built here.
	 */
	@Override
    public String resolveType(String type) {
    	return type;
    }
	
	@Override
	public FinishImportViewNamesResolver getFinishImportViewNamesResolver() {
		return new FinishImportViewNamesResolver(this);
	}
}
