/*
 * Declares one method naming the resource bundle an implementer uses.
 */
package ar.com.weldevio.common.type;

public interface Internationalizable {
    
    public String getResourceBundleName();

}
