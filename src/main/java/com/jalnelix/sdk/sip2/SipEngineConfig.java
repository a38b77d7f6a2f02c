/*
 * Holds start-up settings for a SIP engine: logging, signaling ports, STUN and TURN servers, the
 * RTP port range, MTU, packet timeout, codec lists and audio processing flags. Callers assign the
 * Builder's public fields, which start with defaults, then call build. The constructor copies most
 * values as they are. It takes the STUN port from the text after the colon in stunServer, and
 * turns AudioCodecs and VideoCodecs into comma-separated strings with joinCodecs. So the built
 * object holds only strings, ints, booleans and a LogLevel.
 */
package com.jalnelix.sdk.sip2;

import android.text.TextUtils;

import com.valsaza.voip.sipenginev2.LogLevel;
import com.jalnelix.config.MediaDefaults;

import java.io.Serializable;

/**
 * SipEngine start 初始化内部参数
 * 1. 协议栈配置参数在这个类中
 * 2. STUN/TURN server 在这个类中
 */
public class SipEngineConfig implements Serializable {

    public LogLevel logLevel;
    public boolean logOn;
    public String userAgent;
    public int udpPort;
    public int tcpPort;
    public int tlsPort;
    public int mtu;
    public int rtpPacketTimeoutMs;
    public String stunServer;
    public int stunServerPort;
    public String turnServer;
    public int turnServerPort;
    public String turnUsername;
    public String turnPassword;
    public int rtpPortStart;
    public int rtpPortEnd;

    /**
     * Comma-separated codec names; with the default VideoCodecs the video list is "H264", and it
     * is empty when no codec is enabled.
     */
    public String audioCodecs;
    public String videoCodecs;

    public boolean audioAec;
    public boolean audioAecm;
    public boolean audioAgc;
    public boolean audioNs;

    /**
     * Has no setters: callers assign these public fields directly before build.
     */
    public static class Builder {
        // define Logging Level
        public LogLevel logLevel = MediaDefaults.defaultLogLevel;
        // Enable/Disable Logging
        public boolean logOn = true;
        // UserAgent (Values:String)
        public String userAgent = "Android Client v2.0";
        // UDP SIP Signaling Port
        public int udpPort = 5060;
        // TCP SIP Signaling Port
        public int tcpPort = 5060;
        // TLS SIP Signaling Port
        public int tlsPort = 5061;
        // STUN/TURN server address
        public String stunServer = "203.0.113.10";
        /**
         * The constructor does not read this field; the STUN port comes only from the stunServer
         * text.
         */
        public int stunServerPort = 19302;
        public String turnServer = "";
        public int turnServerPort = 19302;
        public String turnUsername = "";
        public String turnPassword = "";
        // RTP Port Range for Audio/Video
        public int rtpPortStart = 30000;
        public int rtpPortEnd = 65535;
        // MTU
        public int mtu = 1200;
        // RTP Packet Timeout
        public int rtpPacketTimeoutMs = 900;
        // Legacy mode
        public boolean legacyMode = false;

        /**
         * Built once, with defaults, when the Builder is created. joinCodecs runs only at build
         * time, so replacing these fields before build changes the result.
         */
        public AudioCodecs audioCodecs = new AudioCodecs.Builder().build();

        public VideoCodecs videoCodecs = new VideoCodecs.Builder().build();

        // Enable USE Audio AEC
        public boolean audioAec = true;
        // Audio AECM
        public boolean audioAecm = false;
        // Audio AGC
        public boolean audioAgc = true;
        // Audio NS
        public boolean audioNs = true;

        public SipEngineConfig build() {
            return new SipEngineConfig(this);
        }
    }

    @Override
    public String toString() {
        return "SipEngineConfig{" +
                "audio_aec=" + audioAec +
                ", log_level=" + logLevel +
                ", log_on=" + logOn +
                ", user_agent='" + userAgent + '\'' +
                ", udp_port=" + udpPort +
                ", tcp_port=" + tcpPort +
                ", tls_port=" + tlsPort +
                ", mtu=" + mtu +
                ", rtp_packet_timeout_ms=" + rtpPacketTimeoutMs +
                ", stun_server='" + stunServer + '\'' +
                ", stun_server_port=" + stunServerPort +
                ", turn_server='" + turnServer + '\'' +
                ", turn_server_port=" + turnServerPort +
                ", turn_username='" + turnUsername + '\'' +
                ", turn_password='" + turnPassword + '\'' +
                ", rtp_port_start=" + rtpPortStart +
                ", rtp_port_end=" + rtpPortEnd +
                ", audioCodecs='" + audioCodecs + '\'' +
                ", videoCodecs='" + videoCodecs + '\'' +
                ", audio_aecm=" + audioAecm +
                ", audio_agc=" + audioAgc +
                ", audio_ns=" + audioNs +
                '}';
    }

    public SipEngineConfig(Builder builder) {
        this.userAgent = builder.userAgent;
        this.logLevel = builder.logLevel;
        this.logOn = builder.logOn;
        // "host:3478" passes and gives port 3478. A value without a colon, like the default, or
        // with several colons fails and ends in the else branch.
        if (!TextUtils.isEmpty(builder.stunServer) && builder.stunServer.split(":").length == 2) {
            String[] items = builder.stunServer.split(":");
            // Keeps the full "host:port" text, not the host alone.
            this.stunServer = builder.stunServer;
            try {
                // A port text that is not a number, as in "host:abc", leaves the server text set
                // but the port at 0.
                this.stunServerPort = Integer.parseInt(items[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this.stunServerPort = 0;
            }
        } else {
            this.stunServer = "";
            this.stunServerPort = 0;
        }
        this.turnServer = builder.turnServer;
        this.turnUsername = builder.turnUsername;
        this.turnServerPort = builder.turnServerPort;
        this.turnPassword = builder.turnPassword;
        this.udpPort = builder.udpPort;
        this.tcpPort = builder.tcpPort;
        this.rtpPortStart = builder.rtpPortStart;
        this.rtpPortEnd = builder.rtpPortEnd;
        this.tlsPort = builder.tlsPort;
        this.mtu = builder.mtu;
        this.rtpPacketTimeoutMs = builder.rtpPacketTimeoutMs;
        // Both builder codec fields must be non-null here, or joinCodecs throws.
        this.audioCodecs = builder.audioCodecs.joinCodecs();
        this.videoCodecs = builder.videoCodecs.joinCodecs();
        this.audioAec = builder.audioAec;
        this.audioAecm = builder.audioAecm;
        this.audioAgc = builder.audioAgc;
        this.audioNs = builder.audioNs;
    }
}
