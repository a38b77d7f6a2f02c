/*
 * Data holder for a total count and DepartmentInfo2 records.
 */
package com.jalnelix.sdk.api;

import java.util.List;

public class DepartmentList {
    public int total;
    public List<DepartmentInfo2> records;
}
