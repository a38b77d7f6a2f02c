package com.valsaza.voip.mediaengine;

/**
 * Last reported video rates and received frame size of the current call.
 */
public class VideoFrameInfo {
    public int rx_bitrate;
    public int rx_framerate;
    public int tx_bitrate;
    public int tx_framerate;
    public int rx_video_width;
    public int rx_video_height;
}
