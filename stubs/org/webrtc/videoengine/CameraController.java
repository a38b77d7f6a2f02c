// Stand-in for the old WebRTC camera helper (org.webrtc.videoengine, never published to a
// registry): only the member this project calls.
package org.webrtc.videoengine;

import android.content.Context;

public class CameraController {

    /** Checks which cameras the device has; the capture stand-in uses none, so there is nothing to record. */
    public static void checkCameraDevice(Context context) {
    }
}
