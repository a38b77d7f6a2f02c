/*
 * Minimal read-only key/value lookup, implemented here by BuildPropSource.
 */
package com.jalnelix.sdk.systemrom;

public interface PropertySource  {

    boolean containsKey(String key);

    String getValue(String key);

}
