package ar.com.weldevio.common.graph;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Base item with a name, description and a map of named parameters; to serialize, the parameter
 * values must be serializable too.
 */
public class ItemGraph implements Serializable {
	
	private static final long serialVersionUID = 3226127261419294443L;
	
	private String name;
    private String description;
    
	private Map<String, Object> params;
	
	public ItemGraph() {
		this.setParams(new HashMap<String, Object>());
	}

	public ItemGraph(String name) {
		this();
		this.setName(name);
	}

	public ItemGraph(String name, String description) {
		this(name);
		this.setDescription(description);
	}

	public Map<String, Object> getParams() {
		return params;
	}
	
	protected void setParams(Map<String, Object> params) {
		this.params = params;
	}
	
    public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
    public String getDescription() {
		return description;
	}
    
	public void setDescription(String description) {
		this.description = description;
	}
	
	public boolean hasName(){
		return (this.getName() != null);
	}
	
	public boolean hasDescription(){
		return (this.getDescription() != null);
	}
	
    /**
     * Adds a new parameter to this itemgraph.
     *
     * @param name  the param name
     * @param param the param object
     */
    public void addParam(String name, Object param) {
        getParams().put(name, param);
    }
	
    public void addParam(Object param) {
    	// The parameter's toString() becomes its key; a null param throws and an equal key
    	// replaces the earlier value.
    	getParams().put(param.toString(), param);
    }
    
    /**
     * Returns the named (name) parameter, cast
     * to the type expected by the caller.
     *
     * @param name the name of the parameter to return.
     * @return the named parameter, or null if the parameter
     *         doesn't exist.
     */
    @SuppressWarnings("unchecked")
	public <T> T getParam(String name) {
    	// Unchecked cast; a mismatched type fails with ClassCastException at the caller.
    	return (T) getParams().get(name);
    }
	
    /**
     * Returns the named (name) parameter. Cast
     * to a Integer value
     *
     * @param name the name of the parameter to return.
     * @return the named parameter, or null if the parameter
     *         doesn't exist.
     */
    public Integer getParamInt(String name) {
        // Throws ClassCastException when the stored value is not an Integer, for example a Long.
        return getParam(name);
    }
    
    /**
     * Returns the named (name) parameter. Cast to a
     * string value
     * 
     * @param name the name of the parameter to return.
     * @return the named parameter, or null if the parameter
     *         doesn't exist.
     */
    public String getParamString(String name) {
    	return this.getParam(name);
    }
    
	public boolean hasName(String name){
		// Case-insensitive; an item with no name never matches, and a null argument never matches.
		return (this.getName() != null && this.getName().equalsIgnoreCase(name));
	}
	
	/**
	 * Live view of the map's keys; removing from it removes parameters.
	 */
	public Set<String> getParamNames(){
		return this.params.keySet();
	}
	
	public Iterator<String> getParamNamesIterator(){
		return this.getParamNames().iterator();
	}
	
	public Collection<Object> getParamValues(){
		return this.params.values();
	}
	
	
}
