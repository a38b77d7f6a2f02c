// Stand-in for the old WebRTC video renderer (org.webrtc, a libjingle-era jar + native .so never
// published to a registry): only the members this project calls. It renders nothing.
package org.webrtc;

public class VideoRenderer {
    /** Handle of the native renderer; 0, as there is no native engine here. */
    public long nativeVideoRenderer;

    /** Where frames are drawn. */
    public interface Callbacks {
    }

    public VideoRenderer(Callbacks callbacks) {
    }

    public void dispose() {
        nativeVideoRenderer = 0;
    }
}
