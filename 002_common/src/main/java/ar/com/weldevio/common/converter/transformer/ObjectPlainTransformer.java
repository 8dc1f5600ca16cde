package ar.com.weldevio.common.converter.transformer;

import org.apache.commons.collections15.Transformer;

/**
 * Specific object transformer
 *
 */
public interface ObjectPlainTransformer extends ObjectTransformer {

    /**
     * Get target {@link Transformer}
     * 
     * @param clazz
     *            object class
     * @param target
     *            target name
     * @return the target {@link Transformer}
     */
    public Transformer<? extends Object, ? extends Object> getTransformer(Class<?> clazz, String target);
}
