/*
 * Takes a one-time snapshot of JVM heap figures from a Runtime and of the space on every
 * file-system root, and turns them into percentage graphs. The constructor reads the Runtime
 * values, then walks File.listRoots(). For each root it builds a DirMemoryState through
 * addDirMemoryState(File), which logs it and appends it to dirStates. Nothing is refreshed
 * afterwards, so every number describes the moment of construction. Graphs are built on demand: by
 * createMemoryGraph on the outer object for the heap, and on each DirMemoryState for its root.
 */
package ar.com.weldevio.common.memory.vo;

import ar.com.weldevio.common.graph.Graph;
import ar.com.weldevio.common.graph.PercentGraph;
import ar.com.weldevio.common.graph.factory.GraphFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.log4j.Logger;

public class AppMemoryState {
	
	private static final Logger LOGGER = Logger.getLogger(AppMemoryState.class);
	
	private long freeMemory;
	private long totalMemory;
	private long availableProcessors;
	private long maxMemory;
	/**
	 * Filled in root order by the constructor; getDirMemoryStateAt indexes it in that same
	 * iteration order.
	 */
	private Collection<DirMemoryState> dirStates;
	
	public AppMemoryState(Runtime runtime) {
		// The list must exist before the loop below appends roots to it.
		this.setDirStates(new ArrayList<AppMemoryState.DirMemoryState>());
		this.setAvailableProcessors(runtime.availableProcessors());
		this.setFreeMemory(runtime.freeMemory());
		this.setMaxMemory(runtime.maxMemory());
		this.setTotalMemory(runtime.totalMemory());
		
		for (File file : File.listRoots()) {
			this.addDirMemoryState(file);
		}
	}
	
	public Collection<DirMemoryState> getDirStates() {
		return dirStates;
	}
	
	public void setDirStates(Collection<DirMemoryState> dirStates) {
		this.dirStates = dirStates;
	}
	
	public long getFreeMemory() {
		return freeMemory;
	}
	
	public void setFreeMemory(long freeMemory) {
		this.freeMemory = freeMemory;
	}
	
	public long getTotalMemory() {
		return totalMemory;
	}
	
	public void setTotalMemory(long totalMemory) {
		this.totalMemory = totalMemory;
	}
	
	public long getAvailableProcessors() {
		return availableProcessors;
	}
	
	public void setAvailableProcessors(long availableProcessors) {
		this.availableProcessors = availableProcessors;
	}
	
	public long getMaxMemory() {
		return maxMemory;
	}
	
	public void setMaxMemory(long maxMemory) {
		this.maxMemory = maxMemory;
	}
	
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
	
	protected void addDirMemoryState(DirMemoryState dirMemoryState) {
		this.getDirStates().add(dirMemoryState);
	}
	
	/**
	 * Reads the four values from the File at call time; File reports 0 for each space figure when
	 * the path names no partition.
	 */
	protected void addDirMemoryState(File dir) {
		DirMemoryState dirMemoryState = new DirMemoryState();
		dirMemoryState.setAbsolutePath(dir.getAbsolutePath());
		dirMemoryState.setTotalSpace(dir.getTotalSpace());
		dirMemoryState.setFreeSpace(dir.getFreeSpace());
		dirMemoryState.setUsableSpace(dir.getUsableSpace());
		LOGGER.info(new StringBuilder("Adding directory memory state [").append(dirMemoryState).append("].").toString());
		this.addDirMemoryState(dirMemoryState);
	}
	
	/**
	 * Non-static inner class, so each instance needs an enclosing AppMemoryState to be created.
	 */
	public class DirMemoryState {
		
		private String absolutePath;
		private long totalSpace;
		private long freeSpace;
		private long usableSpace;
		
		public String getAbsolutePath() {
			return absolutePath;
		}
		
		public void setAbsolutePath(String absolutePath) {
			this.absolutePath = absolutePath;
		}
		
		public long getTotalSpace() {
			return totalSpace;
		}
		
		public void setTotalSpace(long totalSpace) {
			this.totalSpace = totalSpace;
		}
		
		public long getFreeSpace() {
			return freeSpace;
		}
		
		public void setFreeSpace(long freeSpace) {
			this.freeSpace = freeSpace;
		}
		
		public long getUsableSpace() {
			return usableSpace;
		}
		
		public void setUsableSpace(long usableSpace) {
			this.usableSpace = usableSpace;
		}
		
		/**
		 * The slices are free space and the rest of total space; usable space is not shown.
		 */
		public Graph createMemoryGraph() {
			return new GraphFactory() {
				
				@Override
				public Graph createGraph() {
					PercentGraph graph = new PercentGraph(getAbsolutePath());
					graph.addPercentItemGraph(getFreeSpace(), "Free Space");
					// The second slice is total minus free, e.g. total 500, free 200 gives 300.
					graph.addPercentItemGraph(getTotalSpace() - getFreeSpace(), "Used Space");
					return graph;
				}
			}.createGraph();
		}
		
		@Override
		public String toString() {
			return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
		}
		
	}
	
	/**
	 * Heap slices come from totalMemory, the heap currently reserved, not maxMemory: with total
	 * 256 and free 100 the slices are 100 free and 156 used.
	 */
	public Graph createMemoryGraph() {
		return new GraphFactory() {
			
			@Override
			public Graph createGraph() {
				PercentGraph graph = new PercentGraph("Heap Memory");
				graph.addPercentItemGraph(getFreeMemory(), "Free Memory");
				graph.addPercentItemGraph(getTotalMemory() - getFreeMemory(), "Used Memory");
				return graph;
			}
		}.createGraph();
	}
	
	public boolean hasDirStates() {
		return !this.getDirStates().isEmpty();
	}
	
	/**
	 * Copies dirStates into a new list on every call so it can be indexed; an index outside 0 to
	 * size-1 throws IndexOutOfBoundsException.
	 */
	public DirMemoryState getDirMemoryStateAt(int index) {
		return new ArrayList<DirMemoryState>(this.getDirStates()).get(index);
	}
	
}
