package ar.com.weldevio.common.converter.transformer;

import org.apache.commons.collections15.Transformer;

/**
 * Specific object transformer
 *
 */
public interface ObjectTransformer {

    /**
     * Get target {@link Transformer}
     * 
     * @param clazz
     *            object class
     * @return the target {@link Transformer}
     */
    public Transformer<? extends Object, ? extends Object> getTransformer(Class<?> clazz);
}
