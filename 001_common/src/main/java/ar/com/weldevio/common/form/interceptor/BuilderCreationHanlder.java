/*
 * Spring MVC interceptor that runs after a handler method and, for each BuilderCreation annotation
 * on that method, builds a bean from named model entries and adds it to the model. A
 * BuilderCreation placed directly on the method is handled first, then each one grouped in
 * BuildersCreation, in the order they are declared. Every build uses a new BuilderProcessor, wired
 * to the three shared static factories: the context factory hands the expression resolver factory
 * to each context, and the configurator factory supplies an annotation-driven configurator.
 */
package ar.com.weldevio.common.form.interceptor;

import ar.com.weldevio.builder.BuilderProcessor;
import ar.com.weldevio.builder.configurator.BuilderConfigurator;
import ar.com.weldevio.builder.configurator.impl.annotated.AnnotatedBuilderConfigurator;
import ar.com.weldevio.builder.expression.ExpressionResolver;
import ar.com.weldevio.builder.factory.BuilderConfiguratorFactory;
import ar.com.weldevio.builder.factory.BuilderContextFactory;
import ar.com.weldevio.builder.factory.ExpressionResolverFactory;
import ar.com.weldevio.builder.util.BuilderContext;
import ar.com.weldevio.common.form.annotation.BuilderCreation;
import ar.com.weldevio.common.form.annotation.BuildersCreation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class BuilderCreationHanlder extends HandlerInterceptorAdapter {
    
    private static final Logger LOGGER = Logger.getLogger(BuilderCreationHanlder.class);

    /**
     * Creates a new ExpressionResolver on every call; it is public so code outside this
     * interceptor can share the same factory.
     */
    public static final ExpressionResolverFactory EXPRESSION_RESOLVE_FACTORY = new ExpressionResolverFactory() {

        public ExpressionResolver createExpressionResolver() {
            return new ExpressionResolver();
        }
        
    };
    
    /**
     * Each BuilderContext it creates gets the shared EXPRESSION_RESOLVE_FACTORY, so every build
     * resolves expressions the same way.
     */
    public static final BuilderContextFactory BUILDER_CONTEXT_FACTORY = new BuilderContextFactory() {

        public BuilderContext createBuilderContext() {
            return new BuilderContext(EXPRESSION_RESOLVE_FACTORY);
        }
        
    };
    
    /**
     * Private, so only this interceptor uses it; each call returns a new
     * AnnotatedBuilderConfigurator.
     */
    private static final BuilderConfiguratorFactory DEFAULT_BUILDER_CONFIGURATOR_FACTORY = new BuilderConfiguratorFactory() {

        public BuilderConfigurator createBuilderConfigurator() {
            return new AnnotatedBuilderConfigurator();
        }
        
    };
    
    /* (non-Javadoc)
     * @see org.springframework.web.servlet.handler.HandlerInterceptorAdapter#postHandle(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, java.lang.Object, org.springframework.web.servlet.ModelAndView)
     */
    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
            ModelAndView modelAndView) throws Exception {
        // The handler must be a HandlerMethod, because the cast throws ClassCastException for any
        // other handler type.
        HandlerMethod handlerMethod = (HandlerMethod) handler;
        BuilderCreation builderCreation = handlerMethod.getMethodAnnotation(BuilderCreation.class);
        if (builderCreation != null) {
            processBuilderCreation(modelAndView, builderCreation);
        }
        // Checked whether or not the single annotation was present, so a method can carry both and
        // all of them are processed.
        BuildersCreation buildersCreation = handlerMethod.getMethodAnnotation(BuildersCreation.class);
        if (buildersCreation != null) {
            for (BuilderCreation builder : buildersCreation.values()) {
                processBuilderCreation(modelAndView, builder);
            }
        }
    }

    /**
     * @param modelAndView
     * @param builderCreation
     */
    protected void processBuilderCreation(ModelAndView modelAndView, BuilderCreation builderCreation) {
        LOGGER.debug(new StringBuilder("Processing builder [").append(builderCreation).append("] with view [")
                .append(modelAndView).append("].").toString());
        String name = builderCreation.builder();
        // Values are collected in the order of modelNames and passed by position, and a name
        // missing from the model adds null; for example, names {"a","b"} with only "a" in the
        // model give [valueOfA, null].
        List<Object> modelValues = new ArrayList<Object>();
        for (String modelName : builderCreation.modelNames()) {
            modelValues.add(modelAndView.getModelMap().get(modelName));
        }
        BuilderProcessor builderProcessor = new BuilderProcessor(DEFAULT_BUILDER_CONFIGURATOR_FACTORY, 
                BUILDER_CONTEXT_FACTORY);
        LOGGER.debug(new StringBuilder("Building bean [").append(name).append("].").toString());
        // The collected values become the varargs array for the builder named by builder().
        Object builderBean = builderProcessor.buildWith(name, modelValues.toArray());
        // Replaces any model entry already stored under beanName, including one added by an
        // earlier annotation in the same request.
        modelAndView.addObject(builderCreation.beanName(), builderBean);
        // Sources are removed only after the bean is built and added; if beanName equals one of
        // modelNames, this loop also removes the bean just added.
        if (builderCreation.removeSource()) {
            for (String modelName : builderCreation.modelNames()) {
                LOGGER.info(new StringBuilder("Removing model param [").append(modelName).append("].").toString());
                modelAndView.getModelMap().remove(modelName);
            }
        }
    }
    
}
