package com.sytenia.neighborhood.groupon.cityseletor;

import android.view.View;

/**
 * 选择监听
 *
 */

public interface OnOptionsSelectListener {
    /**
     * 选项选择后的回调
     */
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
