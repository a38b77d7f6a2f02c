/*
 * Callback that reports three option indices together in one call.
 */
package com.sytenia.neighborhood.groupon.cityseletor;

/**
 * 选项滑动改变监听
 *
 */

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
