/*
 * Single-method callback that implementers use to react to each countdown refresh.
 */
package com.sytenia.neighborhood.view;

public interface OnOrderTimerInfaterce {
    /**
     * 倒计时刷新时回调
     */
    void onTimeUpdate();
}
