// Stand-in for the old WebRTC GL renderer (org.webrtc, never published to a registry): only the
// members this project calls. Nothing is drawn into the GL view.
package org.webrtc;

import android.opengl.GLSurfaceView;

public class VideoRendererGui {

    public enum ScalingType { SCALE_ASPECT_FILL }

    /** Takes the view to draw in; onReady runs once the (here: immediately) renderer is ready. */
    public static void setView(GLSurfaceView view, Runnable onReady) {
        if (onReady != null) {
            onReady.run();
        }
    }

    /** A drawing area in percent of the view. */
    public static VideoRenderer.Callbacks create(int x, int y, int width, int height, ScalingType scalingType, boolean mirror) {
        return new VideoRenderer.Callbacks() {
        };
    }

    public static void destroy() {
    }
}
