/*
 * Declares a single no-argument callback that implementers receive when notified.
 */
package com.sytenia.neighborhood.listener;

/**
 * 房产信息发生改变的监听
 */
public interface OnPropertyInfoChangeListener {
    public void onPropertyInfoChange();
}
