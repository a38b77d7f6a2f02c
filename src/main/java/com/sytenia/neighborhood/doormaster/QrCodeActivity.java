/*
 * Renders a QR code for the door device id passed in the "deviceId" extra and shows it in an
 * ImageView. It does this once when the screen opens and again each time the generate button is
 * tapped. generateQrCode builds the 16-character content and picks the size; generateQRCode
 * encodes it with ZXing and turns the bit matrix into a bitmap.
 */
package com.sytenia.neighborhood.doormaster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Opaque ARGB colors: white for unset modules and black for set ones.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private String mDeviceId;
    private ImageView mQrcodeIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
    }

    private void initView() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.open_door_qrcode);
        Button generateQrCodeBtn = findViewById(R.id.btn_generate_qrcode);
        mQrcodeIv = findViewById(R.id.iv_qrcode);
        generateQrCodeBtn.setOnClickListener(this);
        generateQrCode();
    }

    private void generateQrCode() {
        // With no id, only a toast is shown and the image is left as it was.
        if (TextUtils.isEmpty(mDeviceId)) {
            ToastUtil.showShortToast(this, "获取门禁设备ID失败");
            return;
        }
        long currentTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // Left-pads with zeros to 16 characters. For id "12345" the builder holds 21 characters
        // and the last 16 are "0000000000012345"; an id longer than 16 keeps only its last 16
        // characters.
        builder.append("0000000000000000").append(mDeviceId);
        String content = builder.toString();
        content = content.substring(content.length() - 16);
        // This value is used as the bitmap side length: 4/5 of the screen width in pixels, so a
        // width of 1080 gives 4320 / 5 = 864.
        int margin = (int) DensityUtil.getWidthInPx(this) * 4 / 5;
        mQrcodeIv.setImageBitmap(generateQRCode(content, margin));
    }

    private Bitmap generateQRCode(String content, int size) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
            // Level H error correction; MAX_SIZE and MIN_SIZE both get size / 10 (86 for 864), and
            // MARGIN 0 leaves no quiet-zone border around the code.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MAX_SIZE, size / 10);
            hints.put(EncodeHintType.MIN_SIZE, size / 10);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major pixel buffer: module (x, y) lands at index y * width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = BLACK;
                    } else {
                        pixels[y * width + x] = WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {

        }
        // Reached only when encoding throws; the null bitmap clears the ImageView.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_generate_qrcode:
                // Rebuilds the code from the same mDeviceId read in onCreate.
                generateQrCode();
                break;
            default:
                break;
        }
    }
}
