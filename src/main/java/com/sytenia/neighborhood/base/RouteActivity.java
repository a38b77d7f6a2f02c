/*
 * Acts as a pass-through screen for incoming link intents: it turns the link's path and query
 * parameters into a call to RouteHelper.openAppPage, then closes itself.
 */
package com.sytenia.neighborhood.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Set;

public class RouteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent();
        // finish runs after handleIntent even when the intent carries no data, so this screen
        // closes right away.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void handleIntent(){
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null){
            return;
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        Set<String> set = uri.getQueryParameterNames();

        HashMap<String, Object> paramMap = new HashMap<>();
        for (String key : set) {
            paramMap.put(key, uri.getQueryParameter(key) != null ? uri.getQueryParameter(key) : "");
        }
        RouteHelper.openAppPage(this, path, paramMap);
    }


}
