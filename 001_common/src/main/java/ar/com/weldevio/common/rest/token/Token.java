/*
 * Describes a serializable login token with a value, username, creation time, active check and
 * value comparison.
 */
package ar.com.weldevio.common.rest.token;

import java.io.Serializable;

public interface Token extends Serializable
{
    boolean isActive();

    String getUsername();

    long getCreation();

    String getValue();

    boolean equalsValue(String token);
}
