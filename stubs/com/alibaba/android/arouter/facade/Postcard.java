// Stand-in for ARouter's arouter-api (com.alibaba.android.arouter): only the members this project calls.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/** One navigation: the path, its group and the extras handed to the destination. */
public final class Postcard {
    private final String path;
    private final String group;
    private final Bundle extras = new Bundle();

    public Postcard(String path, String group) {
        this.path = path;
        this.group = group;
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** Adds every extra of bundle (none when it is null). */
    public Postcard with(Bundle bundle) {
        // Merges the given extras into those already set, whereas ARouter's own with(Bundle)
        // replaces the whole extras bundle with the one passed.
        if (bundle != null) extras.putAll(bundle);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Postcard withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        extras.putParcelableArrayList(key, value);
        return this;
    }

    public Postcard withStringArrayList(String key, ArrayList<String> value) {
        extras.putStringArrayList(key, value);
        return this;
    }

    /** Passed as JSON through the registered SerializationService (as the generated injectors read it). */
    public Postcard withObject(String key, Object value) {
        SerializationService service = ARouter.getInstance().navigation(SerializationService.class);
        if (service == null) throw new IllegalStateException("ARouter::withObject needs a SerializationService");
        extras.putString(key, service.object2Json(value));
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        // No interceptors run here, unlike ARouter, which passes a navigation through its
        // registered interceptors unless it is on the green channel.
        return ARouter.getInstance().navigation(context, this, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }
}
