/*
 * Handler that holds its target only through a WeakReference, so pending messages don't keep it
 * alive. Once the target is collected, messages are logged and dropped; otherwise they go to the
 * two-argument hook that subclasses override.
 */
package com.sytenia.neighborhood.base;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public class StaticHandler<T> extends Handler {

	protected WeakReference<T> ref;
	private static final String TAG = "StaticHandler";

	public StaticHandler(T activity) {
		super();
		ref = new WeakReference<T>(activity);
	}
	@Override
	public void handleMessage(Message msg) {
		T object = ref.get();
		if(object == null) {
			Log.w(TAG, "ref.get is null");
			return;
		}
		handleMessage(msg, object);
		super.handleMessage(msg);
	}
	protected void handleMessage(Message msg, T object) {}
}
