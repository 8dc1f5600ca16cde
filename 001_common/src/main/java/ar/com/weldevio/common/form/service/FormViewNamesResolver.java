/*
 * Abstract base for resolvers of form steps: on top of ViewNamesResolver it declares separate
 * success and failure view names, which subclasses derive from the form, factory, type and entity.
 */
package ar.com.weldevio.common.form.service;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.core.bean.PersistentEntity;

public abstract class FormViewNamesResolver extends ViewNamesResolver {
	
	public FormViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
		super(viewNamesResolverFactory);
	}
	
	public abstract <T extends PersistentEntity> String getSuccess(
			ItemForm<T> form, ViewNamesResolverFactory viewNamesResolverFactory, String type, T entity);

	public abstract <T extends PersistentEntity> String getFailure(
			ItemForm<T> form, ViewNamesResolverFactory viewNamesResolverFactory, String type, T entity);
}
