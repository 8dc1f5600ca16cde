/*
 * Extends Messages with a string key-value map of parameters, filled by addParam and read through
 * getParams or entriesSet.
 */
package ar.com.weldevio.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ParamMessages extends Messages {
	private static final long serialVersionUID = -2545267916942954544L;
	private Map<String, String> params = new HashMap<String, String>();
	
	public ParamMessages(){
		
	}
	
	public ParamMessages(String title){
		super(title);
	}

	public Map<String, String> getParams() {
		return params;
	}

	
	public void addParam(String key, String value){
		// Reusing a key replaces its earlier value, as HashMap.put does.
		getParams().put(key, value);
	}
	
	public Set<Map.Entry<String,String>> entriesSet(){
		return getParams().entrySet();
	}

}
