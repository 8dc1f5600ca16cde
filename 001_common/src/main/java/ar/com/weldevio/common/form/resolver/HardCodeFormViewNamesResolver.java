package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

/**
 * Hard code form view names resolver.
 */
public class HardCodeFormViewNamesResolver extends HardCodeViewFormViewNamesResolver {
    /**
     * Fixed view name, returned whatever resource is asked for.
     */
    private String viewName;

    /**
     * Unique constructor.
     * @param viewName           View name.
     * @param successViewName    Success view name.
     * @param failureViewName    Failure view name.
     * @param viewNamesResolverFactory View names resolver factory.
     */
    public HardCodeFormViewNamesResolver(
            String viewName,
            String successViewName,
            String failureViewName,
            ViewNamesResolverFactory viewNamesResolverFactory
    ) {
        // Success and failure names are kept by the parent; this class adds only the main view
        // name.
        super(successViewName, failureViewName, viewNamesResolverFactory);
        this.viewName = viewName;
    }

    public String getViewName() {
        return viewName;
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.resolver.HardCodeViewFormViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        // Replaces the parent's version, which throws, so getResolvedView works on this subclass.
        return getViewName();
    }
}
