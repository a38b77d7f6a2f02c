/*
 * Opens the front camera once the preview surface exists and picks preview and picture sizes whose
 * aspect ratio is nearest to the on-screen surface. A tap on the shoot button captures a JPEG,
 * rotates it, writes it as face.jpg in the image directory and returns its path to the caller
 * through the activity result. The surface callbacks own the camera: surfaceCreated opens it and
 * starts the preview, and surfaceDestroyed stops and releases it. The safeToTakePicture flag is
 * shared by the preview helpers and takePicture, and it keeps a capture from starting while the
 * preview is off or another capture is pending.
 */
package com.sytenia.neighborhood.face;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.utils.PhotoUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraViewActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {
    public static final int CODE_TAKE_PICTURE = 23;

    private Camera mCamera;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT; // 使用前摄像头,默认使用后摄像头

    /**
     * Set when the preview starts, and cleared when a capture begins or the camera is released.
     */
    private boolean safeToTakePicture = false;
    /**
     * Surface size fixed in initView, kept for size selection once the surface is created later.
     */
    private int useWidth,useHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_view);
        initView();
    }

    private void initView() {
        mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
        ImageView shootIv = (ImageView) findViewById(R.id.btn_shoot);

        shootIv.setOnClickListener(this);

        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The cast assumes the SurfaceView sits in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();
        params.width = screenWidth;
        // Height is the width times 16/9 in integer math, multiplied first so precision is kept: a
        // 1080 px wide screen gives 1080 * 128 / 72 = 1920.
        params.height = screenWidth * 128 / 72;

        useWidth = screenWidth;
        useHeight = params.height;

        mSurfaceView.setLayoutParams(params);
    }

    /**
     * The camera is opened and released by the surface callbacks, not by these lifecycle methods.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
            safeToTakePicture = true;
        }
    }

    /**
     * Releases the camera as well as stopping the preview, so afterwards startPreview and
     * takePicture do nothing until surfaceCreated opens it again.
     */
    private void stopPreview(){
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            safeToTakePicture = false;
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Any failure in opening or configuring is printed and swallowed; startPreview below still
        // runs and does nothing if the camera was never opened.
        try {
            mCamera = Camera.open(mCameraId);
            // Rotates only the on-screen preview for portrait use; the saved picture is turned
            // separately in takePicture.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceHolder);

            // Sizes are set before startPreview, since the preview size may not be changed while a
            // preview runs.
            setPreviewSize(mCamera,useWidth,useHeight);
            setPictureSize(mCamera, useWidth, useHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        startPreview();
    }

    /**
     * Size and format changes are ignored; the preview keeps what surfaceCreated chose.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreview();
    }

    private void setPictureSize(Camera camera, int screenWidth, int screenHeight) {
        Camera.Parameters parameters = camera.getParameters();

        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        // Passing true makes getPreviewSize swap the surface sides to match the camera's landscape
        // size list.
        Camera.Size appropriateSize = getPreviewSize(true, screenWidth, screenHeight, pictureSizes);

        parameters.setPictureSize(appropriateSize.width, appropriateSize.height);
        camera.setParameters(parameters);
    }
    private Camera.Size setPreviewSize(Camera camera, int screenWidth, int screenHeight) {
        Camera.Parameters parameters = camera.getParameters();

        List<Camera.Size> pictureSizes = parameters.getSupportedPreviewSizes();
        Camera.Size appropriateSize = getPreviewSize(true, screenWidth, screenHeight, pictureSizes);

        parameters.setPreviewSize(appropriateSize.width, appropriateSize.height);
        camera.setParameters(parameters);
        return appropriateSize;
    }

    /**
     * Looks for an exact match of the swapped sides first, then falls back to the nearest ratio.
     * Example: a 1080x1920 portrait surface asks for 1920x1080; with no such entry, 1280x720
     * (ratio 1.778, delta 0) beats 640x480 (ratio 1.333). The strict < keeps the earliest size on
     * ties, and an empty list returns null.
     */
    public Camera.Size getPreviewSize(boolean isPortrait, int surfaceWidth, int surfaceHeight, List<Camera.Size> preSizeList) {
        int reqTmpWidth;
        int reqTmpHeight;
        // 当屏幕为垂直的时候需要把宽高值进行调换，保证宽大于高
        if (isPortrait) {
            reqTmpWidth = surfaceHeight;
            reqTmpHeight = surfaceWidth;
        } else {
            reqTmpWidth = surfaceWidth;
            reqTmpHeight = surfaceHeight;
        }
        //先查找preview中是否存在与surfaceview相同宽高的尺寸
        for(Camera.Size size : preSizeList){
            if((size.width == reqTmpWidth) && (size.height == reqTmpHeight)){
                return size;
            }
        }

        // 得到与传入的宽高比最接近的size
        float reqRatio = ((float) reqTmpWidth) / reqTmpHeight;
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : preSizeList) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        return retSize;
    }

    /**
     * Groups a size with earlier sizes of exactly the same float ratio, using the first entry of
     * each group as its key; 1280x720 and 1920x1080 share the 16/9 group, while 640x480 starts a
     * new one.
     */
    private static void addRatioList(List<List<Camera.Size>> ratioList, Camera.Size size) {
        boolean finded = false;
        float ratio = ((float) size.width) / size.height;

        for(List<Camera.Size> sizeList : ratioList){
            float r = ((float) sizeList.get(0).width) / sizeList.get(0).height;
            if(ratio == r){
                finded = true;
                sizeList.add(size);
                break;
            }
        }

        if(!finded){
            List<Camera.Size> sizeList = new ArrayList<>();
            sizeList.add(size);
            ratioList.add(sizeList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shoot:
                takePicture();
                break;
        }
    }

    private void takePicture() {
        if (mCamera != null && safeToTakePicture) {
            // Cleared before the call, so a second tap is ignored until this capture ends.
            safeToTakePicture = false;
            mCamera.takePicture(null, null, (data, camera) -> {
                String dir = FileUtil.Companion.getInstance().getImageDirPath(CameraViewActivity.this) + File.separator + "images" + File.separator;
                File dirFile = new File(dir);
                if (!dirFile.exists()) {//如果不存在，那就建立这个文件夹
                    dirFile.mkdirs();
                }
                // Any earlier face.jpg is deleted, so each capture replaces the last one.
                File file = new File(dir + "face.jpg");
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream outputStream = null;

                Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                // An undecodable buffer produces no file and no result; the flag is reset so the
                // button responds again.
                if (bm == null) {
                    safeToTakePicture = true;
                    return;
                }
                // Uses the same 90 degrees given to setDisplayOrientation.
                bm = PhotoUtil.rotateBitmap2(bm, 90);

                try {
                    outputStream = new FileOutputStream(file);
                    boolean written = bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    // A failed write (storage full) makes compress return false rather than throw.
                    if (!written) {
                        throw new java.io.IOException("face.jpg not written");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // takePicture stopped the preview, so it is started again before the next shot.
                    startPreview();
                    return;
                }
                // Reached only after a complete write; the caller gets RESULT_OK and reads the
                // absolute file path from the path extra.
                safeToTakePicture = true;
                ToastUtil.showShortToast(this, "拍照成功");

                Intent it = new Intent();
                it.putExtra("path", file.getAbsolutePath());
                setResult(RESULT_OK, it);
                finish();
            });
        }
    }
}
