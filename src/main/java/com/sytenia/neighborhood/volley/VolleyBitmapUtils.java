/*
 * Builds BitmapUtils objects; the two-argument form sets one drawable as both the loading and
 * failure placeholder.
 */
package com.sytenia.neighborhood.volley;

import com.android.volley.RequestQueue;

public class VolleyBitmapUtils {

	public static BitmapUtils getBitmapUtils(RequestQueue requestQueue) {
		return new BitmapUtils(requestQueue);
	}

	public static BitmapUtils getBitmapUtils(RequestQueue requestQueue, int res) {
		BitmapUtils bmpUtils = new BitmapUtils(requestQueue);
		bmpUtils.setLoadingResID(res);
		bmpUtils.setLoadFailResID(res);
		return bmpUtils;
	}
}
