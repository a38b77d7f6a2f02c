/*
 * Collects video codec names from enabled flags and joins them into a comma-separated string. The
 * Builder offers only build, with just H264 enabled, so new Builder().build() holds ["H264"] and
 * joinCodecs returns "H264".
 */
package com.jalnelix.sdk.sip2;

import java.util.ArrayList;
import java.util.List;

public class VideoCodecs {

    // define Support VideoCodecs
    List<String> codecs = new ArrayList<>();

    /**
     * Example: ["VP8","H264"] gives "VP8,H264"; an empty list gives "".
     */
    public String joinCodecs() {
        StringBuilder videoCodecs = new StringBuilder();
        for (int i = 0; i < codecs.size(); i++) {
            videoCodecs.append(codecs.get(i));
            if (i < codecs.size() - 1) {
                videoCodecs.append(",");
            }
        }
        return videoCodecs.toString();
    }

    public static class Builder {
        private boolean vp8Enabled = false;
        private boolean vp9Enabled = false;
        private boolean h264Enabled = true;
        private boolean redEnabled = false;
        private boolean ulpfecEnabled = false;
        private boolean rtxEnabled = false;

        public VideoCodecs build() {
            return new VideoCodecs(this);
        }
    }

    /**
     * The order of these checks fixes the order of names in the joined string, whatever the order
     * the flags were set in.
     */
    private VideoCodecs(Builder builder) {
        if (builder.vp8Enabled) {
            codecs.add("VP8");
        }
        if (builder.vp9Enabled) {
            codecs.add("VP9");
        }
        if (builder.h264Enabled) {
            codecs.add("H264");
        }
        if (builder.redEnabled) {
            codecs.add("red");
        }
        if (builder.ulpfecEnabled) {
            codecs.add("ulpfec");
        }
        if (builder.rtxEnabled) {
            codecs.add("rtx");
        }
    }
}
