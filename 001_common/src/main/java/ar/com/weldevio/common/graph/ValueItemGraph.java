package ar.com.weldevio.common.graph;

/**
 * Clase que implementa un item grafico de nombre y valor, representando apenas
 * un punto de un grafico
 * 
 */
public class ValueItemGraph extends ItemGraph {

	/**
	 * Serialization Verion UID
	 */
	private static final long serialVersionUID = 3226127261419294443L;

	/**
	 * Valor del Item
	 */
	private float value;

	public ValueItemGraph() {
		super();
	}

	public ValueItemGraph(String name) {
		super(name);
	}

	public ValueItemGraph(String name, String description) {
		super(name, description);
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Only name and value are printed; the description is left out.
		buffer.append("Item [" + getName() + " - " + getValue() + "].");
		return buffer.toString();
	}

	public float addValue(float value) {
		// Plain float arithmetic: large totals lose precision and can reach infinity without any
		// error.
		this.value = this.value + value;
		return this.value;
	}
	
	public float subtractValue(float value) {
		this.value = this.value - value;
		return this.value;
	}

}
