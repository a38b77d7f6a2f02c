// Stand-in for the door SDK's MQTT push broker (mqtt.appsdk.example:1883), test side only: an in-memory
// moquette 0.17 broker on 127.0.0.1, ephemeral port. Point DoorServer.setMqtt("127.0.0.1", broker.port()).
package com.galvivik.xinghe.standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

public class MqttBroker {
    private final Server server = new Server();
    private final java.util.Set<String> subscribed = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public void start() throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        server.startServer(new MemoryConfig(p), java.util.List.of(new io.moquette.interception.AbstractInterceptHandler() {
            @Override
            public String getID() { return "subscriptions"; }

            @Override
            public void onSubscribe(io.moquette.interception.messages.InterceptSubscribeMessage m) { subscribed.add(m.getTopicFilter()); }

            @Override
            public void onSessionLoopError(Throwable error) { }
        }));
        // moquette binds before startServer returns, but records the bound port from a listener that runs later on Netty's
        // event loop; until then getPort() answers 0. Wait for it, so the login reply (DoorServer) names the real port.
        long end = System.currentTimeMillis() + 10_000;
        while (server.getPort() == 0) {
            if (System.currentTimeMillis() > end) throw new IOException("MQTT broker has no bound port");
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); throw new IOException(e); }
        }
    }

    public void stop() { server.stopServer(); }

    public int port() { return server.getPort(); }

    public String baseUrl() { return "tcp://127.0.0.1:" + port(); }

    /** The client ids connected now. */
    public java.util.List<String> clientIds() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (io.moquette.broker.ClientDescriptor c : server.listConnectedClients()) ids.add(c.getClientID());
        return ids;
    }

    /** Whether some client has subscribed to this topic. */
    public boolean subscribed(String topic) { return subscribed.contains(topic); }

    /** Publishes a message as the door server does (QoS 1). */
    public void publish(String topic, String payload) {
        io.netty.handler.codec.mqtt.MqttPublishMessage m = io.netty.handler.codec.mqtt.MqttMessageBuilders.publish()
                .topicName(topic).qos(io.netty.handler.codec.mqtt.MqttQoS.AT_LEAST_ONCE).retained(false).messageId(1)
                .payload(io.netty.buffer.Unpooled.copiedBuffer(payload, java.nio.charset.StandardCharsets.UTF_8)).build();
        server.internalPublish(m, "door-server");
    }
}
