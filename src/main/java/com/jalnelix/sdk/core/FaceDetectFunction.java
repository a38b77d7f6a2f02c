/*
 * RxJava step that sends the upstream string to the face-detect URL and returns the detector's
 * verdict, using the quality thresholds captured at construction.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;

import io.reactivex.functions.Function;

class FaceDetectFunction implements Function<String, String> {
    final JalnelixAPIManagerV2Impl owner;

    final String imagePath;

    final String blurThreshold;

    final String minQuality;

    final String maxHeadPoseAngle;

    final String minFaceScale;

    FaceDetectFunction(JalnelixAPIManagerV2Impl owner, String imagePath, String blurThreshold,
                       String minQuality, String maxHeadPoseAngle, String minFaceScale) {
        this.owner = owner;
        this.imagePath = imagePath;
        this.blurThreshold = blurThreshold;
        this.minQuality = minQuality;
        this.maxHeadPoseAngle = maxHeadPoseAngle;
        this.minFaceScale = minFaceScale;
    }

    @Override
    public String apply(String result) throws Exception {
        Logger2.info("Jalnelix", "upload face image detector " + this.imagePath);

        // A new FaceDetector is built on each apply; its parameters take minQuality before
        // blurThreshold, the reverse of this constructor's order.
        FaceDetector detector = new FaceDetector(owner.apiService.getOkHttpClient(), minQuality, blurThreshold,
                maxHeadPoseAngle, minFaceScale);

        // The data posted is the upstream result; imagePath is only used in the log line above.
        return detector.handleFaceResponse(detector.postImage(result, owner.apiService.getFaceDetectUrl()));
    }
}
