/*
 * Two fixed policies: ALLOW_RESOLVE_VIEW permits resolution and inherits the null redirect below,
 * while NOT_ALLOW_RESOLVE_VIEW forbids it and redirects to the type's list view.
 */
package ar.com.weldevio.common.form.util;

import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

public enum ViewsResolveAllower implements ViewNamesResolveAllower{

	ALLOW_RESOLVE_VIEW("ALLOW_RESOLVE_VIEW") {
		@Override
		public boolean allowResolveViewName() {
			return true;
		}
	}, NOT_ALLOW_RESOLVE_VIEW("NOT_ALLOW_RESOLVE_VIEW") {
		@Override
		public boolean allowResolveViewName() {
			return false;
		}

		@Override
		public String redirectToViewName(String type, ViewNamesResolverFactory namesResolverFactory) {
			// The null entity is cast to Object to fix the generic type; the result is whatever
			// redirect the factory's list resolver builds.
			return namesResolverFactory.getListViewNamesResolver().redirectToView(type, (Object) null);
		}
	};
	
	private String value;
	
	private ViewsResolveAllower(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String redirectToViewName(String type, ViewNamesResolverFactory namesResolverFactory) {
		return null;
	}
}
