/*
 * RxJava mapper that unwraps the list of open types from a paged result.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.model.OpenTypeData;
import com.jalnelix.sdk.modelv2.PageList;

import io.reactivex.functions.Function;

import java.util.List;

class OpenTypeListMapper implements Function<PageList<OpenTypeData>, List<OpenTypeData>> {
    final JalnelixAPIManagerV2Impl owner;

    OpenTypeListMapper(JalnelixAPIManagerV2Impl owner) {
        this.owner = owner;
    }

    @Override
    public List<OpenTypeData> apply(PageList<OpenTypeData> pageResult) throws Exception {
        // Expects a non-null page; unlike ElevatorListMapper, it has no empty-list fallback.
        return pageResult.getList();
    }
}
