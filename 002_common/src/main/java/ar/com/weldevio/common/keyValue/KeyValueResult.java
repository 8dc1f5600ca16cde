/*
 * Declares a container of key-value entries that can be queried by key, listed as keys or as
 * values, counted, merged with another container, extended and pruned by key or by entry.
 */
package ar.com.weldevio.common.keyValue;

import java.util.Collection;

/**
 * KeyValue DTO.
 * 
 */
public interface KeyValueResult {
    
    public Object getResultFor(Object key);
    public <T> Collection<T> findAllResults();
    public <T> Collection<T> findAllKeys();
    public Long resultSize();
    public Boolean hasResult();
    public Boolean hasResultSize(Long size);
    public void addKeyValueResult(KeyValueResult keyValueResult);
    public <T extends KeyValue> void addAll(Collection<T> allKeysValues);
    public Boolean containsResultFor(Object key);
    public <T extends KeyValue> void addKeyValue(T keyValue);
    public <T> void addKeyValue(T key, T value);
    
    public <T> Boolean removeKeyValue(T key);
    public <T extends KeyValue> Boolean removeKeyValue(T keyValue);
}
