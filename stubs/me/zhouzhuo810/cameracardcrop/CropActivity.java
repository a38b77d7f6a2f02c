// Stand-in for CameraCardCrop (me.zhouzhuo810.cameracardcrop), which no registry serves: only the members this project calls.
package me.zhouzhuo810.cameracardcrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo of a card through the device's camera app (the picture it returns in the result),
 * cuts it to ratio_width:ratio_height around its centre, saves it as a JPEG at the IMAGE_PATH extra
 * and returns RESULT_OK with IMAGE_PATH. Cancelled or failed: RESULT_CANCELED with no data. The
 * frame's look (mask, corner and text colours, hint) belongs to the camera app here.
 */
public class CropActivity extends Activity {
    public static final String IMAGE_PATH = "IMAGE_PATH";
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        String path = getIntent().getStringExtra(IMAGE_PATH);
        if (photo instanceof Bitmap && path != null && save(cut((Bitmap) photo), new File(path))) {
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap cut(Bitmap photo) {
        float ratio = getIntent().getIntExtra("ratio_width", 1) / (float) Math.max(1, getIntent().getIntExtra("ratio_height", 1));
        int w = photo.getWidth(), h = photo.getHeight();
        if (w / (float) h > ratio) w = Math.round(h * ratio);
        else h = Math.round(w / ratio);
        return Bitmap.createBitmap(photo, (photo.getWidth() - w) / 2, (photo.getHeight() - h) / 2, w, h);
    }

    private static boolean save(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
