/*
 * Sets do-not-disturb for one room inside a flatMap: the room id and the two ints stored as page
 * and pageSize go to setRoomDisturb on the service's delegate for each upstream item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.RoomDisturbData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 房间勿扰接口{@link ApiService#setRoomDisturb(String, int, int)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class RoomDisturbFunction implements Function<Object, ObservableSource<HttpResponse<RoomDisturbData>>> {

    final ApiServiceImpl service;

    final String roomId;

    final int page;

    final int pageSize;

    RoomDisturbFunction
            (ApiServiceImpl service, String roomId, int page, int pageSize) {
        this.service = service;
        this.roomId = roomId;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * The ints are passed in constructor order as the second and third arguments; the upstream
     * item is ignored.
     */
    @Override
    public ObservableSource<HttpResponse<RoomDisturbData>> apply(Object o) throws Exception {
        return service.delegate.setRoomDisturb(roomId, page, pageSize);
    }
}
