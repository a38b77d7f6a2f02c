/*
 * Shows one image full screen on black, loaded by Glide from the URL passed as an intent extra and
 * scaled to fit; a tap anywhere finishes the activity.
 */
package com.sytenia.neighborhood.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytenia.neighborhood.base.BaseActivity;

/**
 * Shows a housekeeper's WeChat QR code image full screen; a tap closes it.
 */
public class ShowWXQrCodeActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";

    /**
     * Opening the screen through this method puts the URL under EXTRA_URL, the key onCreate reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ShowWXQrCodeActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(image);
    }
}
