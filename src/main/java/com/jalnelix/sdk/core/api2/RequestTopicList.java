/*
 * Defers the argument-free getTopicAndRooms call on the delegate, returning a TopicAndRoomList
 * response observable each time apply is invoked, regardless of the value passed.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.TopicAndRoomList;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestTopicList implements Function<Object, ObservableSource<HttpResponse<TopicAndRoomList>>> {
    final ApiServiceImpl api;

    RequestTopicList(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public ObservableSource<HttpResponse<TopicAndRoomList>> apply(Object t) throws Exception {
        return this.api.delegate.getTopicAndRooms();
    }
}
