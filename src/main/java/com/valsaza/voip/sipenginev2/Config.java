/*
 * Engine settings held as plain public fields; a subclass binds them to the engine by implementing
 * Save, and toString renders a subset of them for logging.
 */
package com.valsaza.voip.sipenginev2;

/**
 * Engine settings. Callers change the fields, then Save writes them to the engine.
 */
public abstract class Config {
    public String user_agent;
    public boolean log_on;
    public LogLevel log_level;
    public int udp_port;
    public int tcp_port;
    public int tls_port;
    public String stun_server;
    public int stun_server_port;
    public String turn_server;
    public int turn_server_port;
    public String turn_username;
    public String turn_password;
    public boolean use_turn_for_callee;
    public int rtp_port_start;
    public int rtp_port_end;
    public int rtp_packet_timeout_ms;
    public String audio_codecs;
    public String video_codecs;

    public abstract void Save();

    @Override
    public String toString() {
        // The summary leaves out the TURN username and password, the UDP, TCP and TLS ports,
        // use_turn_for_callee and the RTP timeout; servers print as host:port, and string fields
        // never set print as null.
        return "Config{user_agent='" + user_agent + "', log_on=" + log_on + ", log_level=" + log_level
                + ", stun_server='" + stun_server + ":" + stun_server_port + "', turn_server='" + turn_server
                + ":" + turn_server_port + "', rtp_ports=" + rtp_port_start + "-" + rtp_port_end
                + ", audio_codecs='" + audio_codecs + "', video_codecs='" + video_codecs + "'}";
    }
}
