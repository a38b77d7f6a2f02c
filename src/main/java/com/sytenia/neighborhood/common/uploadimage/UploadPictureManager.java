/*
 * Uploads the images of a BatchUploadImagesBean from a background thread, starting one request per
 * image, and reports the batch outcome to a Handler: message 125 when every image has an id, 126
 * on failure. All state is static, so only one batch is tracked at a time. uploadingImages first
 * cancels the previous loop and the requests it started, then resets isReturnData. Each request's
 * callback writes the returned id and url into its UserImage, and the bean's stop flag limits the
 * success report to one. cancleReturnData turns off failure messages until the next batch starts.
 */
package com.sytenia.neighborhood.common.uploadimage;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.ICallBack;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.property.PropertyFileUploads;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class UploadPictureManager {
    private static final String TAG = "UploadPictureManager";
    /**
     * Static, so it applies to whichever batch is running; only onFail reads it.
     */
    private static boolean isReturnData = true;
    /**
     * Requests started by the current batch, kept so a cancel can stop their results; always
     * changed under the class lock.
     */
    private static List<JsonThread> list;
    private static UploadingPicsThread mThread;

    /**
     * An image counts as uploaded once its id is non-empty; an empty list has nothing missing and
     * returns true.
     */
    private static boolean isAllSuccess(List<UserImage> imageList) {
        for (UserImage image : imageList) {
            if (TextUtils.isEmpty(image.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Class-level lock, the same one the upload loop takes before adding a request, so a cancel
     * cannot fall between the loop's stop check and its add. Marks the running loop stopped, drops
     * it, and tells each started request not to deliver its data.
     */
    public static synchronized void cancleLoadPictureTask() {
        if (mThread != null) {
            mThread.isStop = true;
            mThread = null;
        }
        if (list != null && !list.isEmpty()) {
            for (JsonThread t : list) {
                t.cancleReturnData();
            }
            list.clear();
        }
    }

    public static void uploadingImages(final RequestQueue mQueue, final Handler handler, final BatchUploadImagesBean imagesBean) {
        cancleLoadPictureTask();
        // Set after the cancel so failure messages are on again for the new batch.
        isReturnData = true;
        mThread = new UploadingPicsThread() {
            @Override
            public void run() {
                List<UserImage> pictures = imagesBean.getImageList();
                for (final UserImage image : pictures) {
                    // Images that already have an id are skipped, so resubmitting only sends the
                    // ones not yet uploaded.
                    if (!TextUtils.isEmpty(image.getId())) {
                        continue;
                    }
                    // The only form field is the platform; the file itself goes in the "file"
                    // part, read from the image's path.
                    List<Bean> paramsList = new ArrayList<Bean>();
                    paramsList.add(new Bean("platform", "Android"));
                    JsonThread thread = new JsonThread(mQueue, paramsList,
                            PropertyParams.getPropertyHeaderParamsList(),
                            new ICallBack<PropertyFileUploads>() {
                                @Override
                                public void onSuccess(PropertyFileUploads t) {
                                    System.out.println("图片上传完成");
                                    // Success needs the result flag and at least one returned
                                    // item; the first item's id and url go onto the same UserImage
                                    // the bean holds, which isAllSuccess then checks.
                                    if (t.isResult() && (t.getData().size()) > 0) {
                                        PropertyImageBean imageBean = t.getData().get(0);
                                        image.setId(imageBean.getId());
                                        image.setUrl(imageBean.getUrl());
                                        // Several callbacks may each find the batch complete; the
                                        // stop flag lets only the first send 125, and once a
                                        // failure has set it no 125 follows.
                                        if (!imagesBean.isStopUpload() && isAllSuccess(imagesBean.getImageList())) {
                                            imagesBean.setStopUpload(true);
                                            handler.sendMessage(handler.obtainMessage(125));
                                        }
                                    } else {
                                        if (!imagesBean.isStopUpload()) {
                                            imagesBean.setStopUpload(true);
                                            handler.sendMessage(handler.obtainMessage(126));
                                        }
                                    }
                                }

                                @Override
                                public void onFail() {
                                    Logger.e(TAG, "图片上传失败");
                                    // isReturnData is static. It is set back to true when a new
                                    // batch starts, so once cleared it silences failure messages
                                    // until then.
                                    if (isReturnData && handler != null) {
                                        handler.sendEmptyMessage(126);
                                    }
                                    // Unlike onSuccess, failure messages are gated by
                                    // isReturnData, not the stop flag; setting the flag here stops
                                    // a later success from reporting 125.
                                    if (!imagesBean.isStopUpload()) {
                                        imagesBean.setStopUpload(true);
                                    }
                                }
                            }, HttpConstants.HttpInterfaceType.FLAG_UPLOADIMAGE, "file", image.getPath());
                    thread.start();
                    synchronized (UploadPictureManager.class) {
                        // isStop is set by cancleLoadPictureTask under this same lock, so a
                        // cancelled loop stops adding requests and exits.
                        if (isStop) {
                            break;
                        } else {
                            if (list == null) {
                                list = new ArrayList<JsonThread>();
                            }
                            list.add(thread);
                        }
                    }
                }
            }
        };
        mThread.start();
        // Covers a batch in which every image already had an id: the loop sends nothing, so
        // completion is reported here at once.
        if (isAllSuccess(imagesBean.getImageList())) {
            imagesBean.setStopUpload(true);
            handler.sendMessage(handler.obtainMessage(125));
        }
    }

    public static void cancleReturnData() {
        isReturnData = false;
    }


}
