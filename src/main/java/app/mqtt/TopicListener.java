/*
 * Callback for a change of topic set, receiving the new topics before the old ones.
 */
package app.mqtt;

public interface TopicListener {
    void onTopicsChanged(String[] newTopics, String[] oldTopics);
}
