package app.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * publish a message to mqtt server
 *
 */
public interface Publisher2 {

    boolean publish(String topic, MqttMessage msg);
}
