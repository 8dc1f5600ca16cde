/*
 * Named graph item holding an ordered list of named float values, used as one group inside a
 * compound graph. Values are found by name, ignoring case, and the first match wins. Merging
 * either adds to an existing value or appends a new one. The name and value getters return
 * parallel lists in insertion order.
 */
package ar.com.weldevio.common.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CompoundItemGraph extends ItemGraph {
	
	private static final long serialVersionUID = 3226127261419294443L;
	
	/**
	 * Every constructor creates this list empty, so accessors do not see it null unless a subclass
	 * replaces it through the setter.
	 */
	private List<ValueItemGraph> compoundValues;

	public CompoundItemGraph() {
		this(null);
	}

	public CompoundItemGraph(String name) {
		this(name, null);
	}

	public CompoundItemGraph(String name, String description) {
		super(name, description);
		this.setCompoundValues(new ArrayList<ValueItemGraph>());
	}

	public List<ValueItemGraph> getCompoundValues() {
		return compoundValues;
	}
	
	protected void setCompoundValues(List<ValueItemGraph> compoundValues) {
		this.compoundValues = compoundValues;
	}
	
	/**
	 * Adds the given valueItemGraph to the compound values
	 * @param valueItemGraph
	 * @return the added valueItemGraph
	 */
	public ValueItemGraph addValueItemGraph(ValueItemGraph valueItemGraph){
		// Duplicates are not checked, so after adding a second value with an existing name,
		// lookups still return the earlier one.
		this.getCompoundValues().add(valueItemGraph);
		return valueItemGraph;
	}
	
	protected boolean hasValueItemGraph(String name){
		return (this.getValueItemGraph(name) != null);
	}
	
	public ValueItemGraph getValueItemGraph(String name){
		for (ValueItemGraph item : getCompoundValues()) {
			// hasName compares ignoring case and never matches a null name.
			if (item.hasName(name)) {
				return item;		
			}
		}
		return null;
	}
	
	public ValueItemGraph mergeValueItemGraph(float value, String name){
		// An existing entry receives the value through addValue. Otherwise a new entry with no
		// description is appended.
		if (this.hasValueItemGraph(name)) {
			ValueItemGraph valueItemGraph = this.getValueItemGraph(name);
			valueItemGraph.addValue(value);
			return valueItemGraph;
		}else{
			return addValueItemGraph(value, name, null);		
		}
	}
	
	public ValueItemGraph addValueItemGraph(float value, String name){
		return addValueItemGraph(value, name, null);
	}
	
	public ValueItemGraph addValueItemGraph(float value, String name, String description){
		ValueItemGraph valueItemGraph = new ValueItemGraph(name,description);
		valueItemGraph.setValue(value);
		return addValueItemGraph(valueItemGraph);
	}
	
	public boolean hasCompoundValues(){
		return (getCompoundValues().isEmpty() == false);
	}
	
	public Collection<Float> getCompoundItemValues(){
		Collection<Float> values = new ArrayList<Float>();
		for (ValueItemGraph item : getCompoundValues()) {
			values.add(item.getValue());		
		}
		return values;
	}
	
	public Collection<String> getCompoundItemNames(){
		Collection<String> names = new ArrayList<String>();
		for (ValueItemGraph item : getCompoundValues()) {
			names.add(item.getName());		
		}
		return names;
	}
	
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		if (this.hasCompoundValues()) {
			for (ValueItemGraph item : getCompoundValues()) {
				// Each line prints the group name, value name and value, for example Sales | North
				// | 3.0.
				buffer.append(this.getName()+" | "+item.getName()+" | "+item.getValue()+".\n");	
			}
		}
		return buffer.toString();
	}
	
}
