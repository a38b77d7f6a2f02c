/*
 * Holds one lazily created shared instance that owns a Volley request queue made from the
 * application context, and tracks started JsonThread objects so each can be told to stop returning
 * data, singly or all at once.
 */
package com.sytenia.neighborhood.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.sytenia.neighborhood.jsonthread.JsonThread;

import java.util.ArrayList;
import java.util.List;

public class HttpManager {

	private static HttpManager instance;
	private RequestQueue mRequest;
	private List<JsonThread> threadList;

	private HttpManager(Context context) {
		// The application context keeps the long-lived queue from holding a shorter-lived context.
		mRequest = Volley.newRequestQueue(context.getApplicationContext());
	}

	public static HttpManager getInstance(Context context) {
		// The context is used only on the first call; later calls ignore it.
		if (instance == null) {
			instance = new HttpManager(context);
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		return mRequest;
	}

	public void startHttpThread(JsonThread thread) {
		if (threadList == null) {
			threadList = new ArrayList<JsonThread>();
		}
		thread.start();
		threadList.add(thread);
	}

	public void stopHttpThread(JsonThread thread) {
		if (thread != null) {
			thread.cancleReturnData();
			if (threadList != null) {
				threadList.remove(thread);
			}
		}
	}

	public void clearAllThread() {
		if (threadList != null) {
			for (JsonThread thread : threadList) {
				thread.cancleReturnData();
			}
			// The list is reset to null; startHttpThread creates a new one.
			threadList.clear();
			threadList = null;
		}
	}

}
