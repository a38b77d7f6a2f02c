/*
 * Data holder pairing a department id and name with its ConfigInfo.
 */
package com.jalnelix.sdk.api;

public class DepartmentInfo2 {
    public ConfigInfo configInfo;
    public String depId;
    public String depName;
}
