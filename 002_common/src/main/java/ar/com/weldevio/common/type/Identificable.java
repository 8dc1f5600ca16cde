package ar.com.weldevio.common.type;

import java.io.Serializable;

/**
 * Used for unique key identify.
 * 
 */
public interface Identificable extends Serializable, Comparable<Identificable> {
    
    /**
     * Unique key of the object; instances are also ordered through Comparable.
     */
    public String getUid();

}
