/*
 * Checks the percent arithmetic of PercentGraph, case-insensitive merging in CompoundGraph, and
 * the graphs that AppMemoryState builds for heap and disk.
 */
package ar.com.weldevio.common.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.graph.factory.DefaultValueColorItemFactory;
import ar.com.weldevio.common.graph.util.ValueColorItem;
import ar.com.weldevio.common.util.AppMemoryState;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Percent and compound graphs, their colors, and the graphs of a memory snapshot.
 */
public class GraphTest {

	@Test
	public void percentGraphSharesTheTotal() {
		PercentGraph graph = new PercentGraph("Disk");
		// Free is 2; Used is 5, and merging "used" adds 1 to make 6, since names match ignoring
		// case; the total is 8, so Free is 25%.
		graph.addPercentItemGraph("2", "Free");
		graph.mergePercentItemGraph(5, "Used");
		graph.mergePercentItemGraph("1", "used");
		PercentItemGraph free = graph.getItemGraph("Free");
		assertEquals(25d, free.getPercent(), 0.001);
		// The update replaces Free's value with 4 and adds no item, so Free is 4 of 10 = 40%. The
		// object read earlier shows the new share.
		graph.updatePercentItemGraph(4, "Free");
		assertEquals(2, graph.getItemGraphs().size());
		assertEquals(40d, free.getPercent(), 0.001);
		// Updating a name that does not exist adds it: 4 + 6 + 8 = 18.
		graph.updatePercentItemGraph(8, "Lost");
		assertEquals(18d, graph.geTotal(), 0.001);
		// Colors follow item order, and the first color is the factory's base color; Free's share
		// is 400/18, about 22.2%.
		List<ValueColorItem> colors = graph.createValuesColorList(new DefaultValueColorItemFactory(new Color(255, 128, 0)));
		assertEquals(3, colors.size());
		assertEquals("#ff8000", colors.get(0).getHexColor());
		assertEquals("Free", colors.get(0).getName());
		assertEquals(400d / 18, colors.get(0).getPercent(), 0.001);
	}

	@Test
	public void memoryGraphsNameWhatIsUsed() {
		AppMemoryState state = new AppMemoryState(Runtime.getRuntime());
		PercentGraph heap = (PercentGraph) state.createMemoryGraph();
		assertEquals("Heap Memory", heap.getName());
		assertTrue(heap.hasItemGraph("Free Memory") && heap.hasItemGraph("Used Memory"));
		// Reads the first directory state, which assumes the snapshot holds at least one.
		PercentGraph disk = (PercentGraph) state.getDirMemoryStateAt(0).createMemoryGraph();
		assertTrue(disk.hasItemGraph("Free Space") && disk.hasItemGraph("Used Space"));
	}

	@Test
	public void compoundGraphKeepsNamedValues() {
		CompoundGraph graph = new CompoundGraph("Bugs");
		CompoundItemGraph january = graph.addCompoundItemGraph("January");
		// A merge adds to the item matched ignoring case and keeps the first spelling, so "open"
		// becomes 3. Compound names are also matched ignoring case.
		january.mergeValueItemGraph(2, "open");
		january.mergeValueItemGraph(1, "OPEN");
		january.addValueItemGraph(5, "closed");
		assertEquals(Arrays.asList("open", "closed"), graph.getCompoundItemNames("january"));
		assertEquals(Arrays.asList(3f, 5f), graph.getCompoundItemValues("January"));
		assertTrue(graph.toString().startsWith("Bugs\nJanuary | open | 3.0.\n"));
	}

}
