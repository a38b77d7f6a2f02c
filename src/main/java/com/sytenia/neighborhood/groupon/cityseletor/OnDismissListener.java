/*
 * Single callback that receives an untyped Object.
 */
package com.sytenia.neighborhood.groupon.cityseletor;

/**
 * 选择器消失时回调接口
 *
 */

public interface OnDismissListener {

    void onDismiss(Object object);
}
