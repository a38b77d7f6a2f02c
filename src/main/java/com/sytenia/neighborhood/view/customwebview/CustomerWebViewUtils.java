/*
 * Takes an image URL from a web view, shows an options dialog, and adds a "识别图中二维码" entry to it
 * once a QR code is found in the image. All state is static and shared, so checkQRAndShowDialog
 * must run first to set the context and URL that the later calls read. Glide hands the loaded
 * bitmap to the shared target, which writes a temporary JPEG and posts message 1. That message
 * starts MyAsyncTask to decode the bitmap, and its onPostExecute posts message 0 to update the
 * dialog. goIntent opens the decoded text, saveImageToGallery reloads the URL into a separate
 * file, and deletTempPic removes the temporary file.
 */
package com.sytenia.neighborhood.view.customwebview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.utils.ImageUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.utils.zxing.DecodeImage;
import com.sytenia.neighborhood.volley.cache.BaseImageCache;
import com.elmemex.mvvm.util.FileUtil;
import com.google.zxing.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 类描述： 自定义webview 工具类
 */

public class CustomerWebViewUtils {
    /**
     * Hands the bitmap from the Glide target to decodeImage, which clears it after decoding, so
     * each loaded bitmap is decoded at most once.
     */
    private static Bitmap mTempBitmap;
    private static Context context;
    private static CustomerWebViewDialogFragment dialogFragment;
    private static boolean isQR;
    private static Result result;
    private static String fileNameForWebViewImage;
    private static File fileForWebViewImage;
    private static String imgUrl;
    /**
     * The no-argument Handler binds to the Looper of the thread that initializes this class.
     * Message 1 means the bitmap has been saved, and message 0 means a QR code was decoded.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (isQR) {
                    dialogFragment.addData("识别图中二维码");
                }
            } else if (msg.what == 1) {
                // A new task is created for each message because an AsyncTask instance can execute
                // only once.
                new MyAsyncTask().execute();
            }
        }
    };

    /**
     * The context must be a BaseActivity because showDialog casts it. The dialog is shown before
     * the asynchronous load finishes, so the QR entry can be added later.
     */
    public static void checkQRAndShowDialog(Context context, String imgUrl) {
        CustomerWebViewUtils.context =context;
        CustomerWebViewUtils.imgUrl = imgUrl;
        getTempBitmapForUrl(imgUrl);
        showDialog();
    }

    private static void showDialog() {
        dialogFragment = new CustomerWebViewDialogFragment();
        dialogFragment.show(((BaseActivity) context).getFragmentManager(),
                "webviewdialogfragment");
    }


    /**
     * Every load goes into this one target, so with Glide a new request on it replaces any pending
     * one and only the latest URL gets decoded.
     */
    private static final CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            mTempBitmap = resource;

            // Large images are halved in each dimension before clip is called. For example,
            // 3000×1200 becomes 1500×600, and clip then receives 0, 300, 1500 and 300.
            if (resource.getWidth()  > 2000 ||
                    resource.getHeight()  > 2000) {
                mTempBitmap = ImageUtils.scale(resource,
                        resource.getWidth()  / 2, resource.getHeight()  / 2);
                mTempBitmap = ImageUtils.clip(mTempBitmap, 0, mTempBitmap.getHeight()  / 2,
                        mTempBitmap.getWidth(), mTempBitmap.getHeight()  / 2);
            }
            saveBitmapForWebView(mTempBitmap);
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }

    };


    public static void getTempBitmapForUrl(String url) {
        Glide.with(context).asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(target);
    }


    /**
     * Each call gets a fresh file name from init and overwrites fileForWebViewImage. A null bitmap
     * still leaves an empty file, and write errors are only printed.
     */
    public static void saveBitmapForWebView(Bitmap bitmap) {
        init();//初始化文件夹和文件名
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(fileForWebViewImage);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);// 把数据写入文件
            }
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void init() {
        // The timestamp keeps names unique from call to call, and the hash turns the key into the
        // file name.
        fileNameForWebViewImage = BaseImageCache.hashKeyForDisk("temp_qr_iv_" +
                System.currentTimeMillis()) + ".jpg";
        // Uses the app image directory, creating it if missing, when external storage is mounted.
        // Otherwise it uses the internal files directory of the stored context, which must already
        // be set.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = new File(FileUtil.Companion.getInstance().
                    getImageDirPath(NeighborApplication.getInstance()));
            if (!path.exists()) {
                path.mkdirs();
            }
            fileForWebViewImage = new File(FileUtil.Companion.getInstance()
                    .getImageDirPath(NeighborApplication.getInstance()),
                    fileNameForWebViewImage);
        } else {
            fileForWebViewImage = new File(context.getFilesDir(), fileNameForWebViewImage);

        }
    }

    /**
     * Deletes only the most recently recorded file, and only when the caller passes true.
     */
    public static void deletTempPic(boolean isQr) {
        if (fileForWebViewImage != null && fileForWebViewImage.exists() && isQr) {
            fileForWebViewImage.delete();
        }
    }

    public static void saveImageToGallery(Context context) {
        Glide.with(context).asBitmap()
                .load(imgUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // saveBitmapForWebView replaces the shared file field. Restoring it
                        // afterwards keeps deletTempPic aimed at the QR temp file rather than the
                        // gallery copy.
                        File tempFile = fileForWebViewImage;
                        saveBitmapForWebView(resource);
                        File savedFile = fileForWebViewImage;
                        fileForWebViewImage = tempFile;
                        try {
                            // Since saveBitmapForWebView swallows its exceptions, a missing or
                            // zero-length file is the only sign that the write failed.
                            if (savedFile == null || savedFile.length() == 0) {
                                throw new IOException("image not written");
                            }
                            // 最后通知图库更新
                            context.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                    .fromFile(savedFile))
                            );
                            ToastUtil.showShortToast(context, "图片已保存");
                        } catch (Exception e) {
                            ToastUtil.showShortToast(context, "图片保存失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ToastUtil.showShortToast(context, "图片保存失败");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    public static void goIntent(Context context) {
        // Needs a successful decode first. The decoded text from ZXing's Result is parsed as a URI
        // and opened with ACTION_VIEW.
        Uri uri = Uri.parse(result.toString());
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static class MyAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // This runs on the main thread, so the dialog update is routed through the handler as
            // message 0.
            if (CustomerWebViewUtils.isQR) {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Decoding runs on a background thread. The isQR value written here is read afterwards
            // in onPostExecute.
            CustomerWebViewUtils.isQR = decodeImage();
            return null;
        }

        public boolean decodeImage() {
            boolean check = false;
            if (mTempBitmap == null) {
                return check;
            }
            // The result is overwritten on every decode, including with null when no code is
            // found, so goIntent only ever sees the latest image.
            result = DecodeImage.handleQRCodeFormBitmap(mTempBitmap);
            if (result != null) {
                check=true;
            }
            // Cleared only after an actual decode attempt, because the null check above returns
            // early.
            mTempBitmap =null;
            return check;
        }
    }
}
