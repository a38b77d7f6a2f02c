/*
 * Uploads a photo to a face-analysis endpoint and checks the returned JSON against configured
 * limits. postImage reads the image's pixel size into fields, then posts the file with API
 * credentials taken from the stored login info. handleFaceResponse uses those sizes to judge the
 * face box, so it must handle the response of the latest postImage on the same instance. A single
 * face that passes the quality, blur, size and head-pose checks is returned as JSON text; every
 * other outcome is thrown as an exception with a user-facing message.
 */
package com.jalnelix.sdk.core;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.LoginInfoStore;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.ssl.SslFactory;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.utils.Utils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceDetector {
    private static final String LOG_TAG = "JalneLix.FaceDetector";
    private OkHttpClient httpClient;
    /**
     * Pixel size of the image given to the latest postImage, read back by handleFaceResponse for
     * the face-box checks; a second postImage before handling overwrites them.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Limits are kept as text, set only by the constructor and parsed at check time; quality
     * passes 70 and head pose 30 as fallback arguments, while blur and face scale pass 0.
     */
    private String minQuality;
    private String blurThreshold;
    private String maxHeadPoseAngle;
    private String minFaceScale;

    // check the value of text is less than or equal to factor?
    private static boolean isAtMost(String text, String factor) {
        // Example: blurness "12.5" against threshold "10" gives 12.5 <= 10, which is false, so the
        // photo counts as too blurred.
        final double value = Utils.asDouble(text, 0D);
        final double factorValue = Utils.asDouble(factor, 0D);
        return value <= factorValue;
    }

    public FaceDetector(OkHttpClient httpClient, String minQuality, String blurThreshold, String maxHeadPoseAngle, String minFaceScale) {
        this.httpClient = httpClient;
        this.blurThreshold = blurThreshold;
        this.minQuality = minQuality;
        this.maxHeadPoseAngle = maxHeadPoseAngle;
        this.minFaceScale = minFaceScale;
    }

    /**
     * Runs synchronously, since execute() blocks until the server answers or a 30-second timeout
     * passes, so it must not run on the main thread; the Response is meant for handleFaceResponse,
     * which reads its body.
     */
    public Response postImage(String image, String url) throws Exception {
        File file = new File(image);

        // 查询图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image, options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;

        TokenInfoData tokenInfoData = TokenStore.getInstance().getToken();
        LoginInfo loginInfo = LoginInfoStore.getInstance().getLoginInfo();
        // Requires a stored login, because loginInfo is dereferenced without a null check; the
        // id-card API key and secret come from its SDK info.
        LoginInfo.SipInfoData sipInfo = loginInfo.getSdkInfo();
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // return_attributes asks for the facequality, blur and headpose data that
        // handleFaceResponse reads later.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("api_key", sipInfo.getIdCardApiKey())
                .addFormDataPart("api_secret", sipInfo.getIdCardApiSecret())
                .addFormDataPart("image_file", file.getName(), fileBody)
                .addFormDataPart("return_landmark", String.valueOf(2))
                .addFormDataPart("return_attributes", "gender,age,smiling,headpose,facequality,blur,eyestatus,emotion,ethnicity,beauty,mouthstatus,eyegaze,skinstatus")
                .build();
        // Without a stored token the header is sent with an empty value rather than left out.
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("token", tokenInfoData == null ? "" : tokenInfoData.getToken())
                .build();

        // A new client is built for each call, with 30-second connect, read and write timeouts,
        // the SslFactory socket factory and FaceDetectorHostnameVerifier.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(SslFactory.getSocketFactory())
                .hostnameVerifier(new FaceDetectorHostnameVerifier(this))
                .build();
        return okHttpClient.newCall(request).execute();
    }

    public String handleFaceResponse(Response response) throws Exception {
        // On a successful status, face_num decides: only "1" goes on to the checks; any other
        // non-empty value except "0" means several faces; empty or "0" means none. All of the
        // rejections use code 1016.
        if (response != null && response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            JSONObject faceRet = Utils.toJSON(responseBody.string());
            String faceNum = Utils.getString(faceRet, "face_num");
            if ("1".equals(faceNum)) {
                Object faces = Utils.getObject(faceRet, "faces");
                // face_num "1" with a missing or empty faces array is still reported as no face
                // found.
                if (faces instanceof JSONArray && ((JSONArray) faces).length() > 0) {
                    // 人脸信息
                    JSONArray faceList = (JSONArray) faces;
                    JSONObject faceInfo = faceList.getJSONObject(0);
                    JSONObject attributes = Utils.getJSONObject(faceInfo, "attributes");

                    // 人脸质量
                    JSONObject faceQuality = Utils.getJSONObject(attributes, "facequality");
                    // Example: a quality of 65.2 with minQuality "70" is rejected; an unparsable
                    // minQuality uses the 70 passed here.
                    double quality = Utils.asDouble(getValue(faceQuality), 0D);
                    float minQuality = Utils.asFloat(this.minQuality, 70f);
                    if (quality < minQuality) {
                        Log.i(LOG_TAG, "handleFaceResponse: 照片人脸质量低 ");
                        throw new CustomerThrowable(1016, "照片质量过低，请按照示例要求拍照");
                    }

                    // blur
                    JSONObject blur = Utils.getJSONObject(attributes, "blur");
                    // Each of the three blur scores must be at most blurThreshold; a failure
                    // throws a plain Exception, not a CustomerThrowable, so it carries no 1016
                    // code.
                    String blurness = getValue(Utils.getJSONObject(blur, "blurness"));
                    String motionblur = getValue(Utils.getJSONObject(blur, "motionblur"));
                    String gaussianblur = getValue(Utils.getJSONObject(blur, "gaussianblur"));
                    if (!isAtMost(blurness, blurThreshold) || !isAtMost(motionblur, blurThreshold) || !isAtMost(gaussianblur, blurThreshold)) {
                        Log.i(LOG_TAG, "handleFaceResponse: 照片模糊度低 ");
                        throw new Exception("照片质量过低，请按照示例要求拍照");
                    }

                    // 人脸大小和方位
                    JSONObject faceRectangle = Utils.getJSONObject(faceInfo, "face_rectangle");
                    int top = Utils.getInt(faceRectangle, "top");
                    int left = Utils.getInt(faceRectangle, "left");
                    int width = Utils.getInt(faceRectangle, "width");
                    int height = Utils.getInt(faceRectangle, "height");
                    // minFaceScale is a percentage of the image width. Example: scale "20" and
                    // imageWidth 1000 give 0.2*1000+0.5 = 200.5, which is truncated to a minWidth
                    // of 200; Math.min caps it at the width for scales above 100.
                    final double tmpScale = Utils.asDouble(this.minFaceScale, 0) / 100;
                    int minWidth = Math.min((int) (tmpScale * imageWidth + 0.5), imageWidth);
                    Log.i(LOG_TAG, "faceDetect" + "  left: " + left + " top: " + top + " w:" + width + " h:" + height + " iw:" + imageWidth + " ih:" + imageHeight + " scale:" + this.minFaceScale + " minW:" + minWidth);
                    // The box must lie wholly inside the image and be smaller than it. Example,
                    // with imageWidth 1000: left 900 and width 150 reach 1050 > 1000 and are
                    // rejected, as is a width of 150 when minWidth is 200.
                    if (top < 0 || left < 0 || width >= imageWidth || width < minWidth || height >= imageHeight || top + height > imageHeight || left + width > imageWidth) {
                        Log.i(LOG_TAG, "handleFaceResponse: 人脸过小或不完整");
                        throw new Exception("人脸过小或不完整");
                    }

                    // 角度
                    if (!TextUtils.isEmpty(this.maxHeadPoseAngle)) {
                        // Head pose is checked only when a limit is configured; absolute values
                        // treat -35 and 35 alike, so a yaw of -35 against a limit of 30 is
                        // rejected.
                        JSONObject headpose = Utils.getJSONObject(attributes, "headpose");
                        double pitch_angle = Math.abs(Utils.getDouble(headpose, "pitch_angle"));
                        double roll_angle = Math.abs(Utils.getDouble(headpose, "roll_angle"));
                        double yaw_angle = Math.abs(Utils.getDouble(headpose, "yaw_angle"));
                        final double maxHeadPoseAngle = Utils.asDouble(this.maxHeadPoseAngle, 30);
                        if (pitch_angle > maxHeadPoseAngle || roll_angle > maxHeadPoseAngle || yaw_angle > maxHeadPoseAngle) {
                            Log.i(LOG_TAG, "handleFaceResponse: 请平视拍摄正面人脸");
                            throw new Exception("请平视拍摄正面人脸");
                        }
                    }

                    // Returns the whole first face object, including its rectangle and attributes,
                    // as JSON text.
                    return faceInfo.toString();
                } else {
                    throw new CustomerThrowable(1016, "未识别到人脸，请重新拍照");
                }
            } else if (!TextUtils.isEmpty(faceNum) && !"0".equals(faceNum)) {
                Log.i(LOG_TAG, "handleFaceResponse: 识别到多张人脸");
                throw new CustomerThrowable(1016, "识别到多张人脸，请重新拍照");
            } else {
                Log.i(LOG_TAG, "handleFaceResponse: 未识别到人脸");
                throw new CustomerThrowable(1016, "未识别到人脸，请重新拍照");
            }
        } else {
            // On a failing status, a null response gives 1000. Otherwise the body's error_message
            // decides: an AUTHORIZATION_ERROR prefix maps to 1016, and anything else carries the
            // HTTP status, with a fallback message plus the status when error_message is empty.
            if (response == null) {
                throw new CustomerThrowable(1000, "未知错误");
            } else {
                ResponseBody responseBody = response.body();
                JSONObject faceRet = Utils.toJSON(responseBody == null ? null : responseBody.string());
                String error_message = Utils.getString(faceRet, "error_message");
                Log.e(LOG_TAG, "handleFaceResponse error : " + error_message);
                if (error_message != null && error_message.startsWith("AUTHORIZATION_ERROR")) {
                    throw new CustomerThrowable(1016, "识别失败，请联系客服");
                } else {
                    throw new CustomerThrowable(response.code(), TextUtils.isEmpty(error_message) ? "人脸检测错误" + response.code() : error_message);
                }
            }
        }
    }

    /**
     * Reads the "value" entry of a score object such as facequality or blurness.
     */
    private static String getValue(JSONObject value) {
        return Utils.getString(value, "value");
    }
}
