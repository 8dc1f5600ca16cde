package ar.com.weldevio.common.graph;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Graph whose items are compound items, each holding named values.
 */
public class CompoundGraph extends Graph {

	private static final long serialVersionUID = 3226127261419294443L;
	
	public CompoundGraph() {
		this(null);
	}

	public CompoundGraph(String name) {
		this(name, null);
	}

	public CompoundGraph(String name, String description) {
		super(name, description);
	}

	/**
	 * Adds a new compound item.
	 * @param compoundName
	 * @return the added compound item
	 */
	public CompoundItemGraph addCompoundItemGraph(String compoundName){
		return this.addCompoundItemGraph(compoundName,null);
	}
	
	/**
	 * Adds a new compound item.
	 * @param compoundName
	 * @param compoundDescription
	 * @return the added compound item
	 */
	public CompoundItemGraph addCompoundItemGraph(String compoundName, String compoundDescription){
		CompoundItemGraph compoundItemGraph = new CompoundItemGraph(compoundName, compoundDescription);
		super.addItemGraph(compoundItemGraph);
		return compoundItemGraph;
	}
	
	/**
	 * Get list item names 
	 * @param compoundName
	 * @return
	 */
	public Collection<String> getCompoundItemNames(String compoundName){
		// Returns a new list, so changes to it do not reach the item.
		Collection<String> values = new ArrayList<String>();
		// Throws NullPointerException when no item has this name, because the result is
		// dereferenced directly.
		CompoundItemGraph compoundItemGraph = super.getItemGraph(compoundName);
		values.addAll(compoundItemGraph.getCompoundItemNames());
		return values;
	}
	
	/**
	 * Get list values
	 * @param compoundName
	 * @return
	 */
	public Collection<Float> getCompoundItemValues(String compoundName){
		Collection<Float> values = new ArrayList<Float>();
		CompoundItemGraph compoundItemGraph = super.getItemGraph(compoundName);
		values.addAll(compoundItemGraph.getCompoundItemValues());
		return values;
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getName()+"\n");	
		if (this.hasItemGraphs()) {
			for (ItemGraph item : this.getItemGraphs()) {
				buffer.append(item+"\n");
			}
		}
		return buffer.toString();
	}
	

}
