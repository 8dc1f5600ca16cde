/*
 * Keeps key-value entries in a list that each add appends to, and answers key queries by a linear
 * scan over it. Lookups, containment and removal by key all go through getResultFor or isForKey,
 * so the first entry whose key matches wins and later duplicates are shadowed. Adding never checks
 * for an existing key, so duplicate keys can coexist.
 */
package ar.com.weldevio.common.keyValue.impl;

import ar.com.weldevio.common.helper.StringHelper;
import ar.com.weldevio.common.keyValue.KeyValue;
import ar.com.weldevio.common.keyValue.KeyValueResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class KeyValueResultImpl implements KeyValueResult {
    
    private Collection<KeyValue> keyValues;
    
    public KeyValueResultImpl() {
        this.setKeyValues(new ArrayList<KeyValue>());
    }
    
    /**
     * Entries follow the map's keySet iteration order; a null map throws NullPointerException.
     */
    public KeyValueResultImpl(Map<String, String> properties) {
        this.setKeyValues(new ArrayList<KeyValue>());
        for (String key : properties.keySet()) {
            this.addKeyValue(key, properties.get(key));
        }
    }
    
    @Override
    public <T extends KeyValue> void addAll(Collection<T> keysValues) {
        // The entries are appended as given, with no key check, so a key already present gets a
        // second entry.
        this.getKeyValues().addAll(keysValues);
    }

    @Override
    public void addKeyValueResult(KeyValueResult keyValueResult) {
        // Each copied value comes from getResultFor, so if the other result holds a key twice,
        // both copies get the first entry's value.
        Collection<Object> keys = keyValueResult.findAllKeys();
        for (Object key : keys) {
            Object value = keyValueResult.getResultFor(key);
            this.addKeyValue(new KeyValueImpl(key, value));
        }
    }

    @Override
    public Boolean containsResultFor(Object key) {
        // An entry whose value is null counts as absent, since getResultFor also returns null when
        // nothing matches.
        return this.getResultFor(key) != null;
    }

    @Override
    public <T> Collection<T> findAllKeys() {
        Collection<T> keys = new ArrayList<>();
        for (KeyValue keyValue : keyValues) {
            // The cast is unchecked; a mismatch with T only surfaces when the caller reads an
            // element.
            keys.add((T) keyValue.getKey());
        }
        return keys;
    }

    @Override
    public <T> Collection<T> findAllResults() {
        Collection<T> results = new ArrayList<>();
        for (KeyValue keyValue : keyValues) {
            results.add((T) keyValue.getValue());
        }
        return results;
    }

    @Override
    public Object getResultFor(Object key) {
        for (KeyValue keyValue : keyValues) {
            if (keyValue.isForKey(key)) {
                return keyValue.getValue();
            }
        }
        return null;
    }

    @Override
    public Boolean hasResult() {
        return keyValues.size() > 0;
    }

    @Override
    public Boolean hasResultSize(Long resultSize) {
        // An empty result never matches, so hasResultSize(0L) is false; the Long is unboxed for
        // the comparison, so null throws NullPointerException when there are entries.
        return this.hasResult() && keyValues.size() == resultSize;
    }

    @Override
    public Long resultSize() {
        return new Long(keyValues.size());
    }

    protected Collection<KeyValue> getKeyValues() {
        return keyValues;
    }

    protected void setKeyValues(Collection<KeyValue> keyValues) {
        this.keyValues = keyValues;
    }

    @Override
    public <T extends KeyValue> void addKeyValue(T keyValue) {
        keyValues.add(keyValue);
    }

    @Override
    public <T> void addKeyValue(T key, T value) {
        this.addKeyValue(new KeyValueImpl(key, value));
    }
    
    @Override
    public <T> Boolean removeKeyValue(T key) {
        // Going through containsResultFor first means a key whose value is null is reported as not
        // removed and stays in the list.
        if (this.containsResultFor(key)) {
            KeyValue keyValueFound = null;
            
            for (KeyValue keyValue : keyValues) {
                if (keyValue.isForKey(key)) {
                    keyValueFound = keyValue;
                    break;
                }
            }
            
            if (keyValueFound != null) {
                // Only the first matching entry is removed; a duplicate key keeps its later
                // entries.
                return keyValues.remove(keyValueFound);
            }
        }
        
        return Boolean.FALSE;
    }
    @Override
    public <T extends KeyValue> Boolean removeKeyValue(T key) {
        // This only confirms that some entry has the same key; the removal below then matches by
        // the given object's equals.
        if (key != null && this.containsResultFor(key.getKey())) {
            boolean found = false;
            for (KeyValue keyValue : keyValues) {
                if (keyValue.isForKey(key.getKey())) {
                    found = true;
                    break;
                }
            }
            if (found) {
                // For KeyValueImpl, which does not override equals, only the very same instance is
                // removed, so a new entry with the same key and value returns false.
                return keyValues.remove(key);
            }
        }
        
        return Boolean.FALSE;
    }

    @Override
    public String toString() {
        return StringHelper.convertToPlainString(this.getKeyValues());
    }

}
