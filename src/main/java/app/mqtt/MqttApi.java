/*
 * Contract for the MQTT connection: it inherits publishing and topic-change handling and adds
 * listener registration, delayed reconnect scheduling and teardown, while MqttListener receives
 * the client callbacks.
 */
package app.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface MqttApi extends Publisher2, TopicListener {

    interface MqttListener {
        
        void messageArrived(String topic,MqttMessage msg) throws Exception;

        void deliverComplete(IMqttDeliveryToken iMqttDeliveryToken);

        void connectionLost(Throwable throwable);
    }

	void scheduleReconnect(long event);
    
    void addListener(MqttListener listener);
    void removeListener(MqttListener listener);
    
	void onDestroy();
}
