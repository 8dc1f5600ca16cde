package ar.com.weldevio.common.graph;

import ar.com.weldevio.common.graph.factory.ValueColorItemFactory;
import ar.com.weldevio.common.graph.util.ValueColorItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Esta modelo representa un circulo o grafico de torta
 */
public class PercentGraph extends Graph {
	
	private static final long serialVersionUID = 3226127261419294443L;

	public PercentGraph(){
		this(null);
	}
	
	public PercentGraph(String name){
		this(name, null);
	}
	
	public PercentGraph(String name, String description){
		super(name, description);
	}
	
	/**
	 * Gets the total of all item values
	 * @return the total
	 */
	public double geTotal(){
		double total = 0;
		Iterator<ItemGraph> iterator = super.getItemGraphsIterator();
		while (iterator.hasNext()) {
			ValueItemGraph itemGraph = (ValueItemGraph) iterator.next();
			total += itemGraph.getValue();
		}
		return total;
	}

	public PercentItemGraph addPercentItemGraph(String value, String name){
		return addPercentItemGraph(value, name,null);
	}
	
	public PercentItemGraph addPercentItemGraph(String value, String name, String description){
		// Throws NumberFormatException for text that is not a float, and NullPointerException for
		// null.
		float floatValue = Float.valueOf(value);
		return addPercentItemGraph(floatValue, name, description);
	}
	
	public PercentItemGraph addPercentItemGraph(float value, String name, String description){
		// Each item keeps a reference to this graph so it can compute its share of the total.
		PercentItemGraph valueItemGraph = new PercentItemGraph(this, name, description);
		valueItemGraph.setValue(value);
		super.addItemGraph(valueItemGraph);
		return valueItemGraph;
	}
	
	public PercentItemGraph addPercentItemGraph(float value, String name){
		return addPercentItemGraph(value, name, null);
	}
	
	/**
	 * Sets the value of the item with this name, or adds the item when there is none.
	 */
	public PercentItemGraph updatePercentItemGraph(float value, String name){
		if (this.hasItemGraph(name)) {
			PercentItemGraph percentItemGraph = super.getItemGraph(name);
			percentItemGraph.setValue(value);
			return percentItemGraph;
		}
		return addPercentItemGraph(value, name, null);
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Graph ["+this.getName()+"] ");
		for (ItemGraph item : this.getItemGraphs()) {
			buffer.append("Item ["+item+"]");
		}
		return buffer.toString();
	}
	
	/**
	 * Merge value on item, if not exist will be create
	 * @param valueString
	 * @param name
	 * @return
	 */
	public PercentItemGraph mergePercentItemGraph(String valueString, String name){
		float value = Float.valueOf(valueString);
		return this.mergePercentItemGraph(value, name);	
	}
	
	/**
	 * Merge value on item, if not exist will be create
	 * @param value
	 * @param name
	 * @return
	 */
	public PercentItemGraph mergePercentItemGraph(float value, String name){
		// The lookup ignores case, so "A" adds into an existing "a".
		if (this.hasItemGraph(name)) {
			PercentItemGraph percentItemGraph = super.getItemGraph(name);
			percentItemGraph.addValue(value);
			return percentItemGraph;
		}else{
			return addPercentItemGraph(value, name);		
		}
	}
	
	/**
	 * Return collection of <T extends ValueColorItem> 
	 * @param itemFactory
	 * @return
	 */
	public <T extends ValueColorItem> List<T> createValuesColorList(ValueColorItemFactory itemFactory){
		List<ValueColorItem> valueColorList = new ArrayList<ValueColorItem>();
		int index = 0;
		for (ItemGraph itemGraph : getItemGraphs()) {
			PercentItemGraph percentItemGraph = (PercentItemGraph) itemGraph;
			valueColorList.add(itemFactory.createValueColorItem(percentItemGraph,index));
			index++;
		}
		return (List<T>) valueColorList;
	}
}
