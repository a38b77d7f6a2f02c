package com.valsaza.util;

import android.hardware.Camera;

/**
 * Camera choice for the video call.
 */
public class UIUtils {

    private UIUtils() {
    }

    /**
     * True when the device has a front camera, which the call then uses; false means the back one.
     */
    public static boolean checkCameraAndChoiceBetter() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }
}
