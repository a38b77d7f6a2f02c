/*
 * Shows a confirmation after an activity is created. The back icon just closes it, while
 * select_all opens MyActivitiesActivity and then closes this screen, so going back from that list
 * does not return here.
 */
package com.sytenia.neighborhood.myservice.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;

/**
 * 创建活动成功
 */

public class CreateActivitiesSuccess extends BaseActivity implements View.OnClickListener{

    private TextView title;
    private ImageView back;
    private TextView select_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_add_success layout with the same title string as the create form.
        setContentView(R.layout.activity_add_success);
        initView();
        setListener();
        initData();
    }

    private void initView(){
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        select_all = (TextView) findViewById(R.id.select_all);
    }

    private void setListener(){
        back.setOnClickListener(this);
        select_all.setOnClickListener(this);
    }

    private void initData(){
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.create_activities_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.select_all:
                StaticMethod.startActivity(this, new Intent(this, MyActivitiesActivity.class));
                // Finishing right after starting the list keeps this confirmation out of the back
                // stack.
                finish();
                break;
            default:
                break;
        }
    }
}
