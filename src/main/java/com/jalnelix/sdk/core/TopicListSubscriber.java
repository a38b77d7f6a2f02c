/*
 * Passes the record list of a topic-and-room response to the callback and then caches that
 * response's topics in TopicManager. A null response becomes failure 1009, and errors go to the
 * callback unchanged.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.TopicManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.TopicAndRoomList;

class TopicListSubscriber extends JalnelixAPIManagerV2Impl.TrackedObserver<TopicAndRoomList> {
    final JalnelixAPIManagerV2Impl owner;

    final JalnelixAPICallBack callback;

    TopicListSubscriber(JalnelixAPIManagerV2Impl owner, JalnelixAPICallBack callback) {
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(TopicAndRoomList topicAndRoomList) {
        if (topicAndRoomList != null) {
            // The callback runs before the topic cache is updated, so code in onResponse still
            // sees the previous topics.
            callback.onResponse(topicAndRoomList.getRecords());

            // 缓存topic
            TopicManager.getInstance().setTopics(topicAndRoomList.getTopic());
        } else {
            callback.onFailure(new CustomerThrowable(1009, "未知错误"));
        }
    }

    @Override
    public void onError(CustomerThrowable customerThrowable) {
        callback.onFailure(customerThrowable);
    }
}
