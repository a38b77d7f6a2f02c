/*
 * Builds preconfigured PictureSelector gallery requests for picking images from a Fragment or an
 * Activity, or one video from an Activity. Each method builds the same style: the title-bar cancel
 * button is hidden and a numbered selection badge uses the same drawable. It attaches the Glide
 * image engine and returns the PictureSelectionModel without starting it, so the caller finishes
 * the chain to launch the picker and receive results. The class holds no state.
 */
package com.elmemex.mvvm.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.util.pictureselector.GlideEngine;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

public final class Utils {

    /**
     * Throws even if reached by reflection; all members are static.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 配置Fragment多图选择器
     */
    public static PictureSelectionModel getPictureSelector(Fragment fragment) {
        // This style setup is repeated in all three methods, so a visual change must be made in
        // each one.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // The same drawable serves as the number badge in the grid and in preview, which keeps
        // both screens consistent.
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector_fa632d);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_default_num_selector_fa632d);
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(true);
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        // Images only, 1 to 9 picks in multiple mode, with a preview and a camera tile in the
        // grid. Results go back to the given Fragment.
        return PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setMaxSelectNum(9)
                .setMinSelectNum(1)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(true);
    }

    /**
     * 配置多图选择器
     */
    public static PictureSelectionModel getPictureSelector(Activity activity) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector_fa632d);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_default_num_selector_fa632d);
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(true);
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        // Same image settings as the Fragment overload, but results go back to the Activity.
        return PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setMaxSelectNum(9)
                .setMinSelectNum(1)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(true);
    }

    /**
     * 配置视频选择器
     */
    public static PictureSelectionModel getVideoSelector(Activity activity) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector_fa632d);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_default_num_selector_fa632d);
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(true);
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        // Single-selection video picker with preview and a camera tile. 1024*1024*200 is
        // 209,715,200 bytes (200 MiB) per file, and recording is capped at 60*2 = 120 seconds.
        // isFilterSizeDuration(true) applies size and duration filtering to the gallery.
        return PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectMaxFileSize(1024 * 1024 * 200)
                .setRecordVideoMaxSecond(60 * 2)
                .isPreviewVideo(true)
                .isFilterSizeDuration(true)
                .isDisplayCamera(true);
    }
}
