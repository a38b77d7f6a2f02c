/*
 * Shows a read-only view of a month card passed in the "info" extra: user name, park, plate and
 * vehicle model. It also maps the card's status code to one label that is shown on both auth rows.
 * startActivity is the entry point that packs the card into the intent, and the back row only
 * closes the screen.
 */
package com.sytenia.neighborhood.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.parking.MonthCardInfo;

/**
 * 车辆信息
 */
public class ParkingCarInfoActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mBackRl;

    private TextView mTitleTv;

    private TextView mUserNameTv;

    private TextView mParkTv;

    private TextView mCarNumTv;

    private TextView mCarModeTv;

    private TextView mAuthTravelTv;

    private TextView mAuthDriveTv;

    /**
     * Kept from the intent and read only by initData.
     */
    private MonthCardInfo monthCardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info_parking);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mBackRl = (RelativeLayout) findViewById(R.id.rl_back);
        mTitleTv = (TextView) findViewById(R.id.tv_title);

        mUserNameTv = (TextView) findViewById(R.id.car_info_user_name);
        mParkTv = (TextView) findViewById(R.id.car_info_park_tv);
        mCarNumTv = (TextView) findViewById(R.id.car_info_car_num_tv);
        mCarModeTv = (TextView) findViewById(R.id.car_info_car_mode_tv);

        mAuthTravelTv = (TextView) findViewById(R.id.auth_travel_tv);
        mAuthDriveTv = (TextView) findViewById(R.id.auth_drive_tv);
    }

    private void initData() {
        mTitleTv.setText(R.string.parking_card_car_info);
        MonthCardInfo monthCardInfo = (MonthCardInfo) getIntent().getSerializableExtra("info");
        this.monthCardInfo = monthCardInfo;
        // Without the extra, every text keeps its layout default and only the title is set.
        if (monthCardInfo != null) {
            mUserNameTv.setText(monthCardInfo.getAppName());
            mParkTv.setText(monthCardInfo.getOrginName());
            mCarNumTv.setText(monthCardInfo.getCarid());
            mCarModeTv.setText(monthCardInfo.getMotorcycle());
            // The same label goes on both rows. Codes 2 and 6 show the same text. Codes not
            // listed, such as 3 or 5, leave both rows unchanged.
            switch (monthCardInfo.getCardStatus()) {
                case 0:/*未认证*/
                    mAuthTravelTv.setText(R.string.parking_card_reth);
                    mAuthDriveTv.setText(R.string.parking_card_reth);
                    break;
                case 1:/*审核中*/
                    mAuthTravelTv.setText(R.string.parking_card_apply);
                    mAuthDriveTv.setText(R.string.parking_card_apply);
                    break;
                case 2://已认证
                    mAuthTravelTv.setText(R.string.parking_card_yet_reth);
                    mAuthDriveTv.setText(R.string.parking_card_yet_reth);
                    break;
                case 4:/*审核失败*/
                    mAuthTravelTv.setText(R.string.parking_card_post);
                    mAuthDriveTv.setText(R.string.parking_card_post);
                    break;
                case 6:/*审核通过*/
                    mAuthTravelTv.setText(R.string.parking_card_yet_reth);
                    mAuthDriveTv.setText(R.string.parking_card_yet_reth);
                    break;
                default:break;
            }
        }
    }

    private void initEvent() {
        mBackRl.setOnClickListener(this);
    }

    /**
     * Stores the card under "info", the key initData reads, so the two must stay in step.
     */
    public static void startActivity(Activity context, MonthCardInfo monthCardInfo){
        Intent intent = new Intent(context, ParkingCarInfoActivity.class);
        intent.putExtra("info", monthCardInfo);
        StaticMethod.startActivity(context, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:break;
        }
    }

}
