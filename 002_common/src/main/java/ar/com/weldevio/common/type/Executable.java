/*
 * Declares one no-argument action that implementers run through execute.
 */
package ar.com.weldevio.common.type;

public interface Executable {
    
    public void execute();

}
