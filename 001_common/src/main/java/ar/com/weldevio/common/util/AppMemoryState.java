/*
 * Takes a one-time snapshot of JVM memory figures and the processor count from a Runtime, plus the
 * disk space of each filesystem root, and turns them into percent graphs. The constructor fills
 * every value, so later changes are not seen unless setters are called. Each root becomes a
 * DirMemoryState in a list that can be read by index or drawn as its own free/used graph.
 */
package ar.com.weldevio.common.util;

import ar.com.weldevio.common.graph.Graph;
import ar.com.weldevio.common.graph.PercentGraph;
import ar.com.weldevio.common.graph.factory.GraphFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class AppMemoryState {

	private long freeMemory;
	
	private long totalMemory;

	private long availableProcessors;
	
	private long maxMemory;
	
	private Collection<DirMemoryState> dirStates;
	
	public AppMemoryState(final Runtime runtime){
	
		// The list must exist before the root loop, since addDirMemoryState adds to it directly.
		this.setDirStates(new ArrayList<DirMemoryState>());
		this.setAvailableProcessors(runtime.availableProcessors());
		this.setFreeMemory(runtime.freeMemory());
		this.setMaxMemory(runtime.maxMemory());
		this.setTotalMemory(runtime.totalMemory());
		
		// If listRoots returns no roots, dirStates stays empty, which hasDirStates reports.
		for(File root: File.listRoots()){
			this.addDirMemoryState(root);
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
	
	protected void addDirMemoryState(DirMemoryState dirMemoryState){
		this.getDirStates().add(dirMemoryState);
	}
	
	protected void addDirMemoryState(File dir){
		DirMemoryState dirMemoryState = new DirMemoryState();
		dirMemoryState.setAbsolutePath(dir.getAbsolutePath());
		// File reports space in bytes, and gives 0 when the path does not name a partition.
		dirMemoryState.setTotalSpace(dir.getTotalSpace());
		dirMemoryState.setFreeSpace(dir.getFreeSpace());
		dirMemoryState.setUsableSpace(dir.getUsableSpace());
		this.addDirMemoryState(dirMemoryState);
	}
	
	/**
	 * Holds one directory's path and byte counts as set through the setters; it is an inner class,
	 * so each instance belongs to an AppMemoryState.
	 */
	public class DirMemoryState {
		
		private String absolutePath;
		
		private long totalSpace;
		
		private long freeSpace;
		
		private long usableSpace;
		
		public DirMemoryState(){
			
		}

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
		
		public Graph createMemoryGraph(){
			return new GraphFactory () {

				@Override
				public Graph createGraph() {
					PercentGraph percentGraph = new PercentGraph(getAbsolutePath());
					percentGraph.addPercentItemGraph(getFreeSpace(), "Free Space");
					// Used is total minus free, so the two slices add up to totalSpace: total 100
					// and free 30 give 30 free and 70 used.
					percentGraph.addPercentItemGraph((getTotalSpace()-getFreeSpace()), "Used Space");
					return percentGraph;
				}
				
			}.createGraph();
		}

	}
	
	public Graph createMemoryGraph(){
		
		return new GraphFactory () {

			@Override
			public Graph createGraph() {
				PercentGraph percentGraph = new PercentGraph("Heap Memory");
				percentGraph.addPercentItemGraph(getFreeMemory(), "Free Memory");
				// Used is measured against totalMemory, the heap currently reserved, not
				// maxMemory: total 256 MB and free 56 MB give 56 free and 200 used.
				percentGraph.addPercentItemGraph((getTotalMemory()-getFreeMemory()), "Used Memory");
				return percentGraph;
			}
			
		}.createGraph();
	}
	
	public boolean hasDirStates(){
		return ! this.getDirStates().isEmpty();
	}
	
	public DirMemoryState getDirMemoryStateAt(int index){
		// Copies the collection into a list on each call so any Collection given to setDirStates
		// can be indexed; an index outside 0 to size-1 throws IndexOutOfBoundsException.
		return new ArrayList<DirMemoryState> (this.getDirStates()).get(index);
	}

}
