package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

/**
 * Hard code view names resolver.
 */
public class HardCodeViewNamesResolver extends ViewNamesResolver {
    /**
     * Fixed view name, returned whatever resource is asked for.
     */
    private String viewName;

    /**
     * Unique constructor.
     * @param viewName               View name.
     * @param viewNamesResolverFactory View names resolver factory.
     */
    public HardCodeViewNamesResolver(String viewName, ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
        this.viewName = viewName;
    }

    /**
     * Overload with no resource argument; the resource form below delegates to it so both always
     * give the same name.
     */
    protected String getViewName() {
        return viewName;
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.ViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        return getViewName();
    }
}
