/*
 * Keeps the subscribed topic names in memory and loads them from UserInfoStore on first use. Every
 * subscribe, unsubscribe or setTopics call writes the result back to UserInfoStore and reports the
 * added and removed names to a single TopicListener. Each mutator calls getTopics first so the
 * list is loaded before it is changed. reset drops the cached list and the listener, so the next
 * access reloads from storage.
 */
package com.jalnelix.sdk;

import app.mqtt.TopicListener;

import java.util.ArrayList;
import java.util.List;

public class TopicManager {

    private List<String> topics;
    private TopicListener listener;

    static final class SingletonHolder {
        static final TopicManager instance = new TopicManager();
    }

    public static TopicManager getInstance() {
        return SingletonHolder.instance;
    }

    public TopicManager setListener(TopicListener listener) {
        this.listener = listener;
        return this;
    }

    public String[] getTopics() {
        // An empty cached list is also reloaded, so after the last topic is removed each call
        // reads storage again.
        if (topics == null || topics.isEmpty()) {
            topics = UserInfoStore.getInstance().getTopics();
        }
        return topics.toArray(new String[topics.size()]);
    }

    public boolean isEmpty() {
        String[] arr = getTopics();
        return arr == null || arr.length == 0;
    }

    public void notifyChange(String[] added, String[] removed) {
        TopicListener listener = this.listener;
        if (listener != null) {
            listener.onTopicsChanged(added, removed);
        }
    }

    private TopicManager() {}

    /**
     * 订阅新主题
     */
    public synchronized void subscribe(String topicNew) {
        getTopics();
        if (!topics.contains(topicNew)) {
            topics.add(topicNew);
            UserInfoStore.getInstance().setTopics(topics);
            notifyChange(new String[] { topicNew }, null);
        }
    }

    /**
     * 取消订阅主题
     */
    public synchronized void unsubscribe(String topic) {
        getTopics();
        if (topics.remove(topic)) {
            UserInfoStore.getInstance().setTopics(topics);
            notifyChange(null, new String[] { topic });
        }
    }

    /**
     * Compares by size and membership only, so ["a","a","b"] and ["a","b","b"] count as the same.
     */
    private boolean sameTopics(List<String> list1, List<String> list2) {
        if (list1 == list2) return true;
        if (list1 == null || list2 == null) return false;
        if (list1.size() != list2.size()) return false;
        for (String str : list2) {
            if (!list1.contains(str)) return false;
        }
        return true;
    }

    /**
     * 更新新主题
     */
    public synchronized void setTopics(List<String> newTopics) {
        getTopics();
        if (sameTopics(topics, newTopics)) {
            return;
        }
        String[] removedTopics = diff(topics, newTopics);
        String[] addedTopics = diff(newTopics, topics);
        // The listener runs before the new list is stored and assigned, so getTopics inside
        // onTopicsChanged still returns the old names.
        notifyChange(addedTopics, removedTopics);
        UserInfoStore.getInstance().setTopics(newTopics);
        topics = newTopics;
    }

    /**
     * Keeps the items of the first list that are absent from the second. Example: old [a,b] and
     * new [b,c] give removed [a] and added [c].
     */
    public String[] diff(List<String> newTopics, List<String> topics) {
        if (newTopics == null) {
            return null;
        }
        List<String> list = new ArrayList<>(newTopics);
        if (topics != null) {
            list.removeAll(topics);
        }
        return list.toArray(new String[list.size()]);
    }

    public static void reset() {
        TopicManager manager = getInstance();
        manager.topics = null;
        manager.listener = null;
    }
}
