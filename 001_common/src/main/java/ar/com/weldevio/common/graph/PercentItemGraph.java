/*
 * Value item that knows its owning percent graph, so it can express its value as a share of that
 * graph's total.
 */
package ar.com.weldevio.common.graph;

public class PercentItemGraph extends ValueItemGraph {
	
	private static final long serialVersionUID = 3226127261419294443L;
	
	private PercentGraph percentGraph;

	public PercentItemGraph(PercentGraph percentGraph) {
		this(percentGraph, null);
	}

	public PercentItemGraph(PercentGraph percentGraph, String name) {
		this(percentGraph, name, null);
	}

	public PercentItemGraph(PercentGraph percentGraph, String name, String description) {
		super(name, description);
		this.setPercentGraph(percentGraph);
	}
	
	public PercentGraph getPercentGraph() {
		return percentGraph;
	}
	
	public void setPercentGraph(PercentGraph percentGraph) {
		this.percentGraph = percentGraph;
	}
	
	/**
	 * 
	 * @return the share of this item in the graph total, as a percentage
	 */
	public double getPercent(){
		// The total is summed anew on each call, so the percent follows later changes to any item.
		// Example: values 1 and 3 give a total of 4, and the item with 3 yields 75. A total of
		// zero or less yields 0.
		double total = getPercentGraph().geTotal();
		double percent = 0;
		if (total > 0){
			percent = this.getValue() * 100 / total; 
		}
		return percent;
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Item ["+this.getName()+" - "+this.getValue()+" - "+getPercent()+"% ].");
		return buffer.toString();
	}
}
