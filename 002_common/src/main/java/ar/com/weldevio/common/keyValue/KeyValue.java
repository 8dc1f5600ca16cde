/*
 * Declares an entry pairing a key with a value, matchable by key.
 */
package ar.com.weldevio.common.keyValue;

public interface KeyValue {
    
    public Object getKey();
    public Object getValue();
    public Boolean isForKey(Object compare);
    
    

}
