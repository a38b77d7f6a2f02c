/*
 * Screen that inflates its layout and offers start helpers for a plain launch and for a launch for
 * result; a finish-button click shows a toast saying it goes to the main screen.
 */
package com.sytenia.neighborhood.myself.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;

public class SelectOrgActivity extends BaseActivity implements View.OnClickListener {

    JsonThread mUserNicknameThread;

    public static void start(Activity activity) {
        StaticMethod.startActivity(activity, new Intent(activity, SelectOrgActivity.class));
    }

    /**
     * Lets the caller get a result back under its own request code.
     */
    public static void start(Activity activity, int requestCode) {
        StaticMethod.startActivityForResult(activity, new Intent(activity, SelectOrgActivity.class),
                requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_select_org);
        initView();
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        // Only the finish button's id is acted on, and it only shows a toast without navigating.
        if (v.getId() == R.id.btn_finsh) {
            Toast.makeText(this, "跳转到主界面", Toast.LENGTH_SHORT).show();
        }
    }
}
