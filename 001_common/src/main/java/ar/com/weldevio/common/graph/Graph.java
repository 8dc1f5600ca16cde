/*
 * Named item holding a list of child items. Lookups by name compare ignoring case and return the
 * first match. Subclasses add typed items through addItemGraph and read them back with
 * getItemGraph.
 */
package ar.com.weldevio.common.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Graph extends ItemGraph {
	
	private static final long serialVersionUID = 3226127261419294443L;
	
	private Collection<ItemGraph> itemGraphs;

	/**
	 * The no-argument ItemGraph constructor runs implicitly first, so the params map exists before
	 * the item list is created.
	 */
	public Graph() {
		itemGraphs = new ArrayList<ItemGraph>();
	}

	public Graph(String name) {
		this();
		this.setName(name);
	}

	public Graph(String name, String description) {
		this(name);
		this.setDescription(description);
	}

	public Collection<ItemGraph> getItemGraphs() {
		return itemGraphs;
	}
	
	protected Iterator<ItemGraph> getItemGraphsIterator(){
		return itemGraphs.iterator();
	}
	
	public void addItemGraph(ItemGraph itemGraph){
		this.getItemGraphs().add(itemGraph);
	}
	
	public <T extends ItemGraph> T getItemGraph(String name){
		for (ItemGraph item : getItemGraphs()) {
			if (item.hasName(name)) {
				// Unchecked cast: the caller's expected type is not verified here, so a wrong type
				// fails with ClassCastException where the result is assigned.
				return (T) item;	
			}
		}
		return null;
	}
	
	 /**
     * Returns list of itemgraph names.
     *
     * @return List list of itemgraph names
     */
    public Collection<String> getItemNames(){
    	Collection<String> names = new ArrayList<String>();
    	for (ItemGraph item : getItemGraphs()) {
    		names.add(item.getName());
    	}
    	return names;
    }
	
    public boolean hasItemGraph(String name){
    	return this.getItemGraph(name) != null;
    }
	
	public boolean hasItemGraphs(){
		return (getItemGraphs().isEmpty() == false);
	}
	
}
