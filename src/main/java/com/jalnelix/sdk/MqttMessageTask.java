/*
 * Runnable that carries one MQTT message and its payload string, and passes both to the service's
 * handleMqttMessage on whichever thread runs it.
 */
package com.jalnelix.sdk;

import org.eclipse.paho.client.mqttv3.MqttMessage;

class MqttMessageTask implements Runnable {
    final JalneLixPhoneService service;
    final MqttMessage message;
    final String payload;

    MqttMessageTask(JalneLixPhoneService service, MqttMessage message, String payload) {
        this.service = service;
        this.message = message;
        this.payload = payload;
    }

    @Override
    public void run() {
        service.handleMqttMessage(message, payload);
    }
}
