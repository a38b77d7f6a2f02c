// Stand-in for the door SDK's MQTT push broker (mqtt.appsdk.example:1883), test side only: an in-memory
// moquette 0.17 broker on 127.0.0.1, ephemeral port. Point DoorServer.setMqtt("127.0.0.1", broker.port()).
package com.galvivik.xinghe.standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

public class MqttBroker {
    private final Server server = new Server();

    public void start() throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        server.startServer(new MemoryConfig(p));
    }

    public void stop() { server.stopServer(); }

    public int port() { return server.getPort(); }

    public String baseUrl() { return "tcp://127.0.0.1:" + port(); }
}
