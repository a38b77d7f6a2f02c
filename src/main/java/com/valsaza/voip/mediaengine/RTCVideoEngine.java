package com.valsaza.voip.mediaengine;

/**
 * Camera facts the video engine knows.
 */
public interface RTCVideoEngine {
    /**
     * Mounting angle of that camera in degrees (0, 90, 180 or 270).
     */
    int GetCameraOrientation(int cameraIndex);
}
