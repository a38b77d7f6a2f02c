/*
 * Argument-free wrapper whose apply ignores its input and returns the delegate's getCategoryTree
 * source of CategoryTreeData; each invocation issues a new request instead of reusing a result.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.CategoryTreeData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CategoryTreeCall implements Function<Object, ObservableSource<HttpResponse<CategoryTreeData>>> {
    final ApiServiceImpl api;
    CategoryTreeCall(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public ObservableSource<HttpResponse<CategoryTreeData>> apply(Object o) throws Exception {
        return api.delegate.getCategoryTree();
    }
}
