/*
 * Receives the outcome of a bitmap load: the bitmap on success, a message on failure.
 */
package com.sytenia.neighborhood.volley;

import android.graphics.Bitmap;

public interface BitmapLoadCallBack {

	/**
	 * 加载完成
	 */
	void onLoadCompleted(Bitmap bitmap);

	/**
	 * 加载失败
	 */
	void onLoadFailed(String errorMsg);

}
