/*
 * Shows a static about page. start launches it through the shared helper. onCreate inflates the
 * layout, looks up the shared action-bar back button and title, makes the back button visible,
 * sets the title and lets a tap on back close the screen.
 */
package com.sytenia.neighborhood.myself.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;

public class AboutMeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView btn_back;
    private TextView tv_title;

    public static void start(Activity context) {
        StaticMethod.startActivity(context, new Intent(context, AboutMeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_about_me);
        initView();
        // Must follow initView, because it uses the views that call looks up.
        initHeadView();
    }

    private void initView() {
        btn_back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        tv_title = (TextView) findViewById(R.id.tv_all_action_bar_title);
    }

    private void initHeadView() {
        btn_back.setOnClickListener(this);
        btn_back.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.personal_about_me);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id matches no case
        // and does nothing.
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
        }
    }
}
