// Stand-in for ImagePicker (com.lzy.imagepicker), which no registry serves: only the members this project calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the device's images (newest first), drawn by the picker's image loader. Tapping images
 * picks them; at the select limit it returns them (result code 1004, extra "extra_result_items").
 * With cropping on, each is cut to the focus width:height ratio around its centre and scaled to the
 * output size, saved as a JPEG in the cache, and that copy's path is returned.
 */
public class ImageGridActivity extends Activity {
    private final List<String> mPaths = new ArrayList<>();
    private final ArrayList<ImageItem> mPicked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadImages();
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ImagePicker picker = ImagePicker.getInstance();
                if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, mPaths.get(position), imageView, size, size);
                }
                return imageView;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> pick(mPaths.get(position)));
        setContentView(grid);
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) mPaths.add(cursor.getString(0));
        } catch (SecurityException e) {
            // no storage permission: the grid stays empty
        }
    }

    private void pick(String path) {
        ImagePicker picker = ImagePicker.getInstance();
        ImageItem item = new ImageItem();
        // Here the crop runs in the background on every pick, with no crop screen. ImagePicker's
        // own grid crops only when it picks a single image, and then it opens its interactive crop
        // activity.
        item.path = picker.isCrop() ? crop(path, picker) : path;
        if (item.path == null) return;
        mPicked.add(item);
        // This stub returns as soon as the number of picks reaches the limit, and a limit below 1
        // counts as 1. ImagePicker's own grid lets the user toggle picks and returns them from a
        // confirm button, so there a tap alone never finishes the activity.
        if (mPicked.size() >= Math.max(1, picker.getSelectLimit())) {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, mPicked);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        }
    }

    private String crop(String path, ImagePicker picker) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / Math.max(1, picker.getOutPutX()),
                options.outHeight / Math.max(1, picker.getOutPutY())));
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) return null;
        float ratio = picker.getFocusWidth() / (float) Math.max(1, picker.getFocusHeight());
        int w = source.getWidth(), h = source.getHeight();
        if (w / (float) h > ratio) w = Math.round(h * ratio);
        else h = Math.round(w / ratio);
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        Bitmap out = Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true);
        File dir = new File(getCacheDir(), "imagepicker");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        ImagePicker picker = ImagePicker.getInstance();
        if (picker.getImageLoader() != null) picker.getImageLoader().clearMemoryCache();
        super.onDestroy();
    }
}
