/*
 * Paged result; toPageList copies only total and records into a PageList and drops limit and page.
 */
package com.jalnelix.sdk.api;

import com.jalnelix.sdk.modelv2.PageList;

import java.util.List;

public class PageResult<Entry> {
    public int total;
    public int limit;
    public int page;
    public List<Entry> records;

    public PageList<Entry> toPageList() {
        PageList<Entry> data = new PageList<>();
        data.setTotal(total);
        data.setList(records);
        return data;
    }
}
