/*
 * Holds one key and value, exposing the key as its string form.
 */
package ar.com.weldevio.common.keyValue.impl;

import ar.com.weldevio.common.keyValue.KeyValue;

public class KeyValueImpl implements KeyValue {
    
    private Object key;
    private Object value;

    public KeyValueImpl(Object key, Object value) {
        super();
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        // A null key makes this throw NullPointerException.
        return key.toString();
    }

    @Override
    public Object getValue() {
        return value;
    }
    
    @Override
    public Boolean isForKey(Object compare) {
        // String.equals is used, so a key of 5 matches the string 5 but not the Integer 5.
        return this.getKey().equals(compare);
    }

    @Override
    public String toString() {
        return "'" + this.getKey() + "'='" + this.getValue() + "';";
    }

}
