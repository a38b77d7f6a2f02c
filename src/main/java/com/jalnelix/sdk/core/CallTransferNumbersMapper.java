package com.jalnelix.sdk.core;

import com.jalnelix.sdk.api.CallerListInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * The numbers calls are now forwarded to; an empty list when the reply has none.
 */
class CallTransferNumbersMapper implements Function<CallerListInfo, List<String>> {
    final JalnelixAPIManagerV2Impl owner;

    CallTransferNumbersMapper(JalnelixAPIManagerV2Impl owner) {
        this.owner = owner;
    }

    @Override
    public List<String> apply(CallerListInfo info) {
        return info == null || info.callerList == null ? new ArrayList<String>() : info.callerList;
    }
}
