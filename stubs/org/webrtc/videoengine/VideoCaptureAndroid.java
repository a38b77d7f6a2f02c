// Stand-in for the old WebRTC camera capture (org.webrtc.videoengine, never published to a
// registry): only the members this project calls. No camera is opened and no preview is drawn.
package org.webrtc.videoengine;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class VideoCaptureAndroid {

    public static void setLocalPreview(SurfaceView view) {
    }

    public static void setLocalPreview(SurfaceHolder holder) {
    }
}
