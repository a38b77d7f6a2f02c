package com.jalnelix.sdk.modelv2;

import java.util.List;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class PageList<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
