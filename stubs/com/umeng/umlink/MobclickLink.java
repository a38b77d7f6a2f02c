// Stand-in for Umeng U-Link (com.umeng.umlink), whose deferred deep links come from Umeng's
// servers: only the members this project calls. A link that opened the app is read locally.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {

    /** Reports the opening link's path and query parameters; a start without a link is an error. */
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null) {
            listener.onError("no link uri");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        listener.onLink(uri.getPath() != null ? uri.getPath() : "", params);
    }
}
