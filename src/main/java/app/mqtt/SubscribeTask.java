/*
 * Runnable posted with a delay after connecting that subscribes the TopicManager default topics.
 */
package app.mqtt;

class SubscribeTask implements Runnable {
    final MqttControl control;
    
    SubscribeTask(MqttControl control) {
        this.control = control;
    }
    
    @Override
    public void run() {
        control.subscribeDefaults();
    }
}
