/*
 * Shows the current user's community name and property-management phone, both read from the
 * application's user record, and handles three taps: close the screen, open the property praise
 * list for the current org id, or dial the shown number. onCreate must call initView before
 * setListener, because the listeners are attached to the view fields that initView fills in.
 */
package com.sytenia.neighborhood.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.home.praise.PropertyPraiseListActivity;
import com.sytenia.neighborhood.model.user.UserCmtyInfo;

public class CommunityInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView close;
    private TextView community_name;
    private TextView community_phone;
    private TextView prasie;

    /**
     * Static entry point so callers need not build the Intent themselves; the launch itself goes
     * through StaticMethod.startActivity.
     */
    public static void start(Activity context){
        Intent intent = new Intent(context, CommunityInfoActivity.class);
        StaticMethod.startActivity(context, intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_info);
        initView();
        setListener();
    }

    private void setListener(){
        close.setOnClickListener(this);
        prasie.setOnClickListener(this);
        community_phone.setOnClickListener(this);
    }

    private void initView(){
        close  = (ImageView) findViewById(R.id.iv_close);
        community_name = (TextView) findViewById(R.id.community_name);
        community_phone = (TextView) findViewById(R.id.community_phone);
        prasie = (TextView) findViewById(R.id.community_prasie);

        // No null check is made here, so a user with community info is expected to be loaded
        // before this screen opens.
        UserCmtyInfo userCmtyInfo = NeighborApplication.getInstance().getUser_2().getUserCmtyInfo();
        community_name.setText(userCmtyInfo.getCommunityName());
        community_phone.setClickable(false);
        // The number text is only set when it is non-empty, so an empty or null phone leaves the
        // layout's default text in place.
        if (!TextUtils.isEmpty(userCmtyInfo.getManagementphone())) {
            community_phone.setText(userCmtyInfo.getManagementphone());
            community_phone.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
            case R.id.community_prasie:
                Intent intent = new Intent(this, PropertyPraiseListActivity.class);
                // The praise list gets the application's current org id under the key "orgid".
                intent.putExtra("orgid", NeighborApplication.getInstance().getOrgid());
                StaticMethod.startActivity(this, intent);
                break;
            case R.id.community_phone:
                // Dials whatever text the phone view currently shows, which is the stored number
                // when one was present.
                StaticMethod.callPhone(this,community_phone.getText().toString());
                break;
        }
    }
}
