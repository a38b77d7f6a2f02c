package com.jalnelix.sdk.sip2;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio codecs offered to the engine, joined in a fixed order.
 */
public class AudioCodecs {

    List<String> codecs = new ArrayList<>();

    /**
     * Example: [opus, PCMA] gives "opus,PCMA". An empty list gives "".
     */
    public String joinCodecs() {
        StringBuilder audioCodecs = new StringBuilder();
        for (int i = 0; i < codecs.size(); i++) {
            audioCodecs.append(codecs.get(i));
            if (i < codecs.size() - 1) {
                audioCodecs.append(",");
            }
        }
        return audioCodecs.toString();
    }

    /**
     * No setters exist, so a default build holds opus, PCMA and PCMU.
     */
    public static class Builder {
        private boolean opusEnabled = true;
        private boolean pcmaEnabled = true;
        private boolean pcmuEnabled = true;

        public AudioCodecs build() {
            return new AudioCodecs(this);
        }
    }

    private AudioCodecs(Builder builder) {
        if (builder.opusEnabled) {
            codecs.add("opus");
        }
        if (builder.pcmaEnabled) {
            codecs.add("PCMA");
        }
        if (builder.pcmuEnabled) {
            codecs.add("PCMU");
        }
    }
}
