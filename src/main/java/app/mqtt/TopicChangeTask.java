/*
 * Runnable queued by updateTopics that first unsubscribes the old topics and then subscribes the
 * new ones at QoS 2, skipping either step when its array is null or empty.
 */
package app.mqtt;

class TopicChangeTask implements Runnable {
    final MqttControl control;
    final String[] oldTopics;
    final String[] newTopics;
    
    /**
     * Takes old topics before new ones, the reverse of updateTopics.
     */
    TopicChangeTask(MqttControl control, String[] oldTopics, String[] newTopics) {
        this.control = control;
        this.oldTopics = oldTopics;
        this.newTopics = newTopics;
    }
    
    @Override
    public void run() {
        if(!MqttControl.isEmpty(oldTopics)){
            control.unsubscribe(oldTopics);
        }
        if(!MqttControl.isEmpty(newTopics)){
            control.subscribeTopics(newTopics);
        }
    }
    
    
}
