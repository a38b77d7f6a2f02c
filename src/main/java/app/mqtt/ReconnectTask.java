/*
 * Runnable posted on the MQTT handler that runs one MqttControl connection attempt.
 */
package app.mqtt;

class ReconnectTask implements Runnable {
    final MqttControl control;
    
    ReconnectTask(MqttControl control) {
        this.control = control;
    }
    
    @Override
    public void run() {
        control.connect();
    }
}
