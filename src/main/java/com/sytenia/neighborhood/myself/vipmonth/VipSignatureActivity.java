/*
 * Collects a handwritten signature and returns it to the caller as the path of a JPEG file. The
 * pad's listener tracks whether anything has been drawn. On save, the signature is placed under a
 * white header holding a notice and a prompt, and written to the app cache. Its absolute path is
 * then returned as the "img" extra of a RESULT_OK intent. Callers open the screen through start,
 * which uses REQUEST_SIGNATURE as the request code.
 */
package com.sytenia.neighborhood.myself.vipmonth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseKActivity;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;

public class VipSignatureActivity extends BaseKActivity {
    /**
     * The request code a caller checks in onActivityResult to pick up the "img" path.
     */
    public static final int REQUEST_SIGNATURE = 4;
    /**
     * Set to true on any stroke and back to false when the pad is cleared.
     */
    private boolean isSigned = false;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VipSignatureActivity.class);
        activity.startActivityForResult(intent, REQUEST_SIGNATURE);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        SignaturePad signaturePad = view.findViewById(R.id.signature_pad);
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                isSigned = true;
            }

            @Override
            public void onSigned() {
                isSigned = true;
            }

            @Override
            public void onClear() {
                isSigned = false;
            }
        });
        View btnKeep = view.findViewById(R.id.btn_keep);
        btnKeep.setOnClickListener(v -> {
            // Blocks saving an empty pad.
            if (!isSigned) {
                Toast.makeText(this, "请手写签名", Toast.LENGTH_SHORT).show();
                return;
            }

            Bitmap newBitmap = signaturePad.getSignatureBitmap();
            // An empty string from keepBitmapToLocal means the write failed.
            String localFile = keepBitmapToLocal(newBitmap);
            if (TextUtils.isEmpty(localFile)) {
                Toast.makeText(this, "保存签名失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra("img", localFile);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }

    private String keepBitmapToLocal(Bitmap bitmap) {
        Bitmap bitmapWithHeader = addSignHeaderInfo(bitmap);

        // The file name is fixed, so each save overwrites the previous sign.jpg.
        String cachePath = getCacheDir().getAbsolutePath() + File.separator + "signature" + File.separator;
        File file = new File(cachePath);
        if (!file.exists()) {
            // mkdir creates only the last folder; the cache directory above it already exists.
            file.mkdir();
        }
        File imageFile = new File(file, "sign.jpg");
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            bitmapWithHeader.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On any write error this returns "", which the caller shows as a retry toast.
            return "";
        }
        return imageFile.getAbsolutePath();
    }

    public Bitmap addSignHeaderInfo(Bitmap signBitmap) {
        int width = signBitmap.getWidth();
        // Adds a 300 px header band above the signature. For example, an 800 px tall signature
        // gives an 1100 px bitmap, with the signature drawn from y = 300.
        int height = 300 + signBitmap.getHeight();
        Bitmap backgroundCopy = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(backgroundCopy);
        canvas.drawColor(Color.parseColor("#ffffff"));
        String tips = "物业服务中心核实此车辆非示例小区业主使用，物业服务中心有权暂停或取消此车免费卡权限。";
        TextPaint contentPaint = new TextPaint();
        contentPaint.setColor(Color.parseColor("#333333"));
        contentPaint.setTextSize(DensityUtil.dip2px(this, 14));
        contentPaint.setAntiAlias(true);
        // The wrap width is the bitmap width minus 40 dp, matching the 20 dp margin on each side.
        StaticLayout staticLayout = new StaticLayout(tips,
                contentPaint,
                width - DensityUtil.dip2px(this, 40),
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                true);
        // save and restore confine the translate to the notice, so later drawing uses unshifted
        // coordinates.
        canvas.save();
        int sMarginStart = DensityUtil.dip2px(this, 20);
        int sMarginTop = DensityUtil.dip2px(this, 30);
        canvas.translate(sMarginStart, sMarginTop);
        staticLayout.draw(canvas);
        int sHeight = staticLayout.getHeight();
        canvas.restore();

        String topTips = "请签字";
        TextPaint topPaint = new TextPaint();
        topPaint.setAntiAlias(true);
        contentPaint.setColor(Color.parseColor("#666666"));
        // The prompt baseline is the notice height plus 1.5 × the 20 dp margin plus the 30 dp top
        // margin. For example, with 20 dp = 40 px, 30 dp = 60 px and a 100 px notice, this is 100
        // + 60 + 60 = 220 px.
        canvas.drawText(topTips, sMarginStart, (float) ((sHeight + sMarginStart * 1.5) + sMarginTop), contentPaint);

        canvas.drawBitmap(signBitmap, 0, 300, new Paint());

        Paint linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStyle(Paint.Style.STROKE); //空心
        linePaint.setStrokeWidth(DensityUtil.dip2px(this, 1));
        // The frame runs from x = 20 dp to width − 20 dp, and from y = 300 down to 20 dp above the
        // bottom edge.
        canvas.drawRect(sMarginStart, 300, width - sMarginStart, backgroundCopy.getHeight() - sMarginStart, linePaint);
        return backgroundCopy;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_vip_signature;
    }

    @Override
    protected int getTitleId() {
        return R.string.text_relation_express;
    }


}
