// Stand-in for Umeng push (com.umeng.message.entity): only the members this project calls.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** One push message: title and text from its "body" (or from the top level), string extras from "extra". */
public class UMessage {
    public String title;
    public String text;
    public Map<String, String> extra;
    /** "notification" or "custom" (top level). */
    public String display_type;
    /** What a tap opens: "go_app", "go_activity", "go_url" or "go_custom" (in the body). */
    public String after_open;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        title = body.optString("title", null);
        text = body.optString("text", null);
        after_open = body.optString("after_open", null);
        display_type = json.optString("display_type", null);
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
