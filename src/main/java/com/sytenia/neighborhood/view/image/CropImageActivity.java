/*
 * Lets the user pick a square region of a local image and returns it as a JPEG file. onCreate
 * decodes the image, downsampled and turned upright by EXIF, and hands it to CropView. CropView
 * keeps one Matrix from bitmap pixels to the screen; drags and pinches edit it, and fit() after
 * each change keeps the image covering the centred square frame. On confirm, crop() inverts the
 * matrix to locate the frame in bitmap pixels, and save() writes that square to the cache dir and
 * returns its path under the same key used for the input.
 */
package com.sytenia.neighborhood.view.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：显示 path 指向的图片和一个正方形裁剪框，拖动、双指缩放图片选好区域后点“确定”，
 * 把框内部分（最大 OUTPUT_SIZE 像素见方）存成 JPEG，以 RESULT_OK 和 extra "path"（新文件路径）返回；
 * “取消”或返回键以 RESULT_CANCELED 返回。
 */
public class CropImageActivity extends Activity {
    /**
     * Key for the input image path in the launching intent and also for the output file path in
     * the result.
     */
    public static final String IMAGE_PATH = "path";
    /**
     * Longest side in pixels of the saved square: larger crops are scaled down to exactly this
     * size, smaller ones are kept as they are.
     */
    private static final int OUTPUT_SIZE = 640;

    private CropView mCropView;

    /**
     * The caller receives the outcome in onActivityResult with this requestCode and reads the new
     * file path under IMAGE_PATH when the result is RESULT_OK.
     */
    public static void start(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra(IMAGE_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(IMAGE_PATH);
        Bitmap bitmap = path == null ? null : decode(path);
        // A missing extra or an undecodable file ends the activity at once with RESULT_CANCELED,
        // so CropView never gets a null bitmap.
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mCropView = new CropView(this, bitmap);
        root.addView(mCropView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Bottom bar of two equal-width buttons (width 0, weight 1) laid over the lower edge of
        // the crop view.
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        setContentView(root);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels, e.g. 48 px at density 3.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        return button;
    }

    /** Decodes path no larger than about twice the screen, turned upright by its EXIF orientation. */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the size; outWidth and outHeight stay non-positive when the
        // file can't be read as an image.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int max = 2 * Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= max) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        int degrees = 0;
        try {
            // Only the three pure rotations are handled; any other orientation value leaves
            // degrees at 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
        } catch (IOException ignored) {
            // No EXIF: keep the image as decoded.
        }
        if (degrees == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // Returns a rotated copy; at 90 or 270 degrees width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private void save() {
        Bitmap cropped = mCropView.crop(OUTPUT_SIZE);
        // Uses the external cache dir when it is available and the internal cache dir otherwise.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // Nothing more to do.
                }
            }
        }
        Intent data = new Intent();
        data.putExtra(IMAGE_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    /** The image under a square frame; the image moves and zooms but always covers the frame. */
    static class CropView extends View {
        private final Bitmap mBitmap;
        /**
         * Bitmap-to-view mapping built only from scales and translations, so the image stays
         * axis-aligned and the frame maps back to a square in crop().
         */
        private final Matrix mMatrix = new Matrix();
        private final RectF mFrame = new RectF();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final Path mMask = new Path();
        private final ScaleGestureDetector mScaleDetector;
        /**
         * Last pointer position of a one-finger drag; each move translates the image by the
         * difference.
         */
        private float mLastX;
        private float mLastY;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            mBitmap = bitmap;
            mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Zooms about the fingers' focal point, then fit() undoes any zoom-out below
                    // frame size and any gap at an edge.
                    mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    fit();
                    return true;
                }
            });
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The frame side is 80% of the shorter view side, centred: a 1080x1920 view gives side
            // 864 and a frame of (108, 528, 972, 1392).
            float side = Math.min(w, h) * 0.8f;
            mFrame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
            // The larger ratio makes the image's shorter side equal the frame side: a 4000x3000
            // bitmap gets max(0.216, 0.288) = 0.288 and is shown at 1152x864, centred in the view.
            float scale = Math.max(side / mBitmap.getWidth(), side / mBitmap.getHeight());
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate((w - mBitmap.getWidth() * scale) / 2f, (h - mBitmap.getHeight() * scale) / 2f);
            fit();
        }

        /** Scales up and moves the image as needed so it covers the frame. */
        private void fit() {
            RectF r = imageRect();
            // Scales about the frame centre just enough to make the short side match the frame,
            // then recomputes the bounds before the edge check.
            if (r.width() < mFrame.width() || r.height() < mFrame.height()) {
                float s = Math.max(mFrame.width() / r.width(), mFrame.height() / r.height());
                mMatrix.postScale(s, s, mFrame.centerX(), mFrame.centerY());
                r = imageRect();
            }
            // Pulls an edge that has moved inside the frame back to the frame edge; the image is
            // at least frame-sized, so only one edge per axis can be inside. E.g. image left 150
            // and frame left 108 give dx = -42.
            float dx = r.left > mFrame.left ? mFrame.left - r.left : r.right < mFrame.right ? mFrame.right - r.right : 0;
            float dy = r.top > mFrame.top ? mFrame.top - r.top : r.bottom < mFrame.bottom ? mFrame.bottom - r.bottom : 0;
            mMatrix.postTranslate(dx, dy);
            invalidate();
        }

        private RectF imageRect() {
            RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(r);
            return r;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(mBitmap, mMatrix, mPaint);
            mMask.reset();
            // Even-odd filling of the view rectangle plus the frame rectangle shades only the area
            // outside the frame.
            mMask.setFillType(Path.FillType.EVEN_ODD);
            mMask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mMask.addRect(mFrame, Path.Direction.CW);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x99000000);
            canvas.drawPath(mMask, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            mPaint.setColor(Color.WHITE);
            canvas.drawRect(mFrame, mPaint);
            // The paint is shared with drawBitmap and the next frame, so the fill style is
            // restored.
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The scale detector sees every event so it can track pinches; the code below handles
            // only drags.
            mScaleDetector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP
                    || action == MotionEvent.ACTION_POINTER_DOWN) {
                // When the first pointer lifts, the anchor moves to the pointer that stays (index
                // 1 in this event); otherwise pointer 0 is used. Re-anchoring on each down and
                // pointer change keeps the next move from jumping.
                int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
            } else if (action == MotionEvent.ACTION_MOVE && !mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                mLastX = event.getX();
                mLastY = event.getY();
                fit();
            }
            // Consumes every event so the rest of the gesture keeps arriving here.
            return true;
        }

        /** The part of the image inside the frame, at most maxSize pixels square. */
        Bitmap crop(int maxSize) {
            Matrix inverse = new Matrix();
            mMatrix.invert(inverse);
            RectF src = new RectF(mFrame);
            // Maps the frame back into bitmap pixels: at scale 0.288 the 864-pixel frame covers
            // 3000 bitmap pixels.
            inverse.mapRect(src);
            int left = Math.max(0, Math.round(src.left));
            int top = Math.max(0, Math.round(src.top));
            int size = Math.min(Math.round(src.width()), Math.min(mBitmap.getWidth() - left, mBitmap.getHeight() - top));
            // Origin is clamped to the bitmap and size to the room left from it, with at least 1
            // pixel so createBitmap gets a valid square.
            size = Math.max(1, size);
            Bitmap square = Bitmap.createBitmap(mBitmap, left, top, size, size);
            if (size <= maxSize) return square;
            return Bitmap.createScaledBitmap(square, maxSize, maxSize, true);
        }
    }
}
