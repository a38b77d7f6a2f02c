package com.jalnelix.sdk.modelv2;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class PageList<T> {
    private List<Entry> list;
    private int total;

    public List<Entry> getList() {
        return list;
    }

    public void setList(List<Entry> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
