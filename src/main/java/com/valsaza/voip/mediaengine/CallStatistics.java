package com.valsaza.voip.mediaengine;

/**
 * RTP statistics of one channel of a call, as the engine reports them (the native side fills the
 * object it returns).
 */
public class CallStatistics {
}
