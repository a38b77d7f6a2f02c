/*
 * Loads images by URL through a Volley ImageLoader built on the given request queue and the
 * application's combined cache, showing placeholder drawables while loading and on failure. One
 * display overload hands the placeholders to Volley's standard ImageView listener; the other sets
 * them as a View background and reports the bitmap or error to a BitmapLoadCallBack.
 */
package com.sytenia.neighborhood.volley;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;

public class BitmapUtils {

	private RequestQueue requestQueue;
	
	/**
	 * Both placeholders default to the same drawable; the callback overload skips a placeholder
	 * set to 0.
	 */
	private int loadingResID = R.drawable.widget_dpic_loading;
	private int loadFailResID = R.drawable.widget_dpic_loading;

	public BitmapUtils(RequestQueue requestQueue) {
		this.requestQueue = requestQueue;
	}

	public void display(ImageView imageview, String url) {
		ImageLoader mImageLoader = new ImageLoader(requestQueue,NeighborApplication.getInstance().getCombineCache());
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageview,loadingResID, loadFailResID);
		mImageLoader.get(url, listener);
	}

	public void display(final View view, String url, final BitmapLoadCallBack bitmapLoadCallBack) {
		ImageLoader mImageLoader = new ImageLoader(requestQueue,NeighborApplication.getInstance().getCombineCache());
		ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				// Volley calls this at once with a null bitmap when the image is not cached yet,
				// so null means still loading.
				if (response.getBitmap() != null) {
					bitmapLoadCallBack.onLoadCompleted(response.getBitmap());
				} else {
					if (loadingResID != 0) {
						view.setBackgroundResource(loadingResID);
					}
				}
			}
			
			@Override
			public void onErrorResponse(VolleyError error) {
				// With no failure drawable set, onLoadFailed is not called either.
				if (loadFailResID != 0) {
					view.setBackgroundResource(loadFailResID);
					bitmapLoadCallBack.onLoadFailed(error.getMessage());
				}
			}
		};
		// Set before the request, since a cached image reaches onResponse during get.
		view.setBackgroundResource(loadingResID);
		mImageLoader.get(url, listener);
	}

	public int getLoadingResID() {
		return loadingResID;
	}

	public void setLoadingResID(int loadingResID) {
		this.loadingResID = loadingResID;
	}

	public int getLoadFailResID() {
		return loadFailResID;
	}

	public void setLoadFailResID(int loadFailResID) {
		this.loadFailResID = loadFailResID;
	}

}
