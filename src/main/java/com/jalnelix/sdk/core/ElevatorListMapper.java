/*
 * RxJava mapper that unwraps the records of a paged elevator result for downstream operators.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.model.ElevatorData;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

class ElevatorListMapper implements Function<PageResult<ElevatorData>, List<ElevatorData>> {
    final JalnelixAPIManagerV2Impl owner;

    ElevatorListMapper(JalnelixAPIManagerV2Impl owner) {
        this.owner = owner;
    }

    @Override
    public List<ElevatorData> apply(PageResult<ElevatorData> pageResult) throws Exception {
        if (pageResult != null && pageResult.records != null) {
            return pageResult.records;
        }
        // A null page or null records yields an immutable empty list instead of null, so
        // downstream never receives null.
        return Collections.emptyList();
    }
}
