/*
 * Value item that also carries a second value item, stored beside its own value.
 */
package ar.com.weldevio.common.graph;

public class FunctionItemGraph extends ValueItemGraph {
	
	private static final long serialVersionUID = 3226127261419294443L;
	
	private ValueItemGraph functionValue;

	public FunctionItemGraph() {
		this(null);
	}

	public FunctionItemGraph(String name) {
		this(name, null);
	}

	public FunctionItemGraph(String name, String description) {
		super(name, description);
	}
	
	public ValueItemGraph getFunctionValue() {
		return functionValue;
	}
	
	public void setFunctionValue(ValueItemGraph functionValue) {
		this.functionValue = functionValue;
	}
	
	public void setFunctionValue(float value){
		setFunctionValue(value,null);
	}
	
	public void setFunctionValue(float value, String name){
		setFunctionValue(value,name, null);
	}
	
	/**
	 * The float overloads build a new ValueItemGraph, with null name and description unless they
	 * are given. They replace any earlier function value rather than changing it.
	 */
	public void setFunctionValue(float value, String name, String description){
		ValueItemGraph itemGraph = new ValueItemGraph(name,description);
		itemGraph.setValue(value);
		this.setFunctionValue(itemGraph);
	}
}
