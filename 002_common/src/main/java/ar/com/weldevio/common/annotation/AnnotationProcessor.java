package ar.com.weldevio.common.annotation;

/**
 * Interface for annotation processors
 *
 */
public interface AnnotationProcessor {

    /**
     * Process annotations
     */
    public Object processAnnotation();
}
