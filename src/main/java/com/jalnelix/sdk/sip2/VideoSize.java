/*
 * Maps a Resolution mode to fixed width, height, bitrate and frame rate for local video. The
 * Builder starts from MediaDefaults.defaultResolution, setSizeMode replaces it, and build picks
 * the preset. The public constructor lets callers set any values without a preset.
 */
package com.jalnelix.sdk.sip2;

import com.jalnelix.config.MediaDefaults;
import com.jalnelix.utils.Resolution;

/**
 * 视频编码默认参数
 */
public class VideoSize {

    // Resolution of local video
    public int width;
    public int height;
    public int bitrate;

    @Override
    public String toString() {
        return "VideoSize{" +
                "width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", fps=" + fps +
                ", videoSizeMode=" + videoSizeMode +
                '}';
    }

    // VideoFps
    public int fps;
    /**
     * Records the requested mode even when build fell back to the default preset.
     */
    public Resolution videoSizeMode;

    // 视频尺寸类型
    public static class Builder {
        private Resolution sizeMode = MediaDefaults.defaultResolution;

        public Builder setSizeMode(Resolution sizeMode) {
            this.sizeMode = sizeMode;
            return this;
        }

        public VideoSize build() {
            // Compares by reference, so a null mode reaches the else branch without an exception.
            if (Resolution.QCIF == sizeMode) {
                return new VideoSize(176, 144, 128, 15, sizeMode);
            } else if (Resolution.QVGA == sizeMode) {
                return new VideoSize(320, 240, 256, 15, sizeMode);
            } else if (Resolution.CIF == sizeMode) {
                return new VideoSize(352, 288, 384, 15, sizeMode);
            } else if (Resolution.VGA == sizeMode) {
                return new VideoSize(640, 480, 512, 15, sizeMode);
            } else if (Resolution.HD == sizeMode) {
                // HD is the only preset at 17 fps.
                return new VideoSize(1280, 720, 1024, 17, sizeMode);
            // 其余情况使用 320x240
            } else {
                // A mode not listed, or null, gets QVGA's numbers: 320x240, bitrate 256, 15 fps,
                // while videoSizeMode keeps the passed value.
                return new VideoSize(320, 240, 256, 15, sizeMode);
            }

        }
    }

    public VideoSize(int width, int height, int bitrate, int fps, Resolution videoSizeMode) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.fps = fps;
        this.videoSizeMode = videoSizeMode;
    }
}
