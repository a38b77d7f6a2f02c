/*
 * Shows the yellow-page category list inside a host AppCompatActivity. onCreateView inflates the
 * layout, finds the views, gives each category label a service-type string as its tag and wires
 * the clicks. onClick logs a tracking event per category and opens InformationDetailActivity with
 * the label's text as "title" and the tag as "servicetype". The district introduction entry
 * instead opens that screen with "isIntroduce" set, and the back icon hands back navigation to the
 * host.
 */
package com.sytenia.neighborhood.myservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseFragment;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.myservice.information.InformationDetailActivity;
import com.sytenia.neighborhood.ubc.UBC;

public class YellowPageFragment extends BaseFragment implements View.OnClickListener {


    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_district_introduct;
    private TextView tv_district_property;
    private TextView tv_food;
    private TextView tv_medical;
    private TextView tv_police_work;
    private TextView tv_life_service;
    private TextView tv_amt;
    private TextView tv_other;
    /**
     * Cast from getActivity() in onCreateView, so the host must be an AppCompatActivity; every
     * click handler uses it as the context.
     */
    private AppCompatActivity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity=(AppCompatActivity)getActivity();
        View view = inflater.inflate(R.layout.activity_information, container, false);
        initView(view);
        // Must run after initView, because it sets visibility, title and tags on the views found
        // there.
        initData();
        setListener();
        return view;
    }

    private void initView(View view) {
        iv_back = (ImageView) view.findViewById(R.id.iv_all_action_bar_back);
        tv_title = (TextView) view.findViewById(R.id.tv_all_action_bar_title);
        tv_district_introduct = (TextView) view.findViewById(R.id.tv_district_introduct);
        tv_food = (TextView) view.findViewById(R.id.tv_food);
        tv_medical = (TextView) view.findViewById(R.id.tv_medical);
        tv_police_work = (TextView) view.findViewById(R.id.tv_police_work);
        tv_life_service = (TextView) view.findViewById(R.id.tv_life_service);
        tv_district_property = (TextView) view.findViewById(R.id.tv_district_property);
        tv_amt = (TextView) view.findViewById(R.id.tv_amt);
        tv_other = (TextView) view.findViewById(R.id.tv_other);
    }

    private void initData() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText(getString(R.string.information_title));
        // Each tag becomes the "servicetype" extra in onClick. tv_district_introduct gets no tag,
        // which is why its click case returns before the shared code reads getTag().
        tv_food.setTag("3");
        tv_medical.setTag("0");
        tv_police_work.setTag("2");
        tv_life_service.setTag("1");
        tv_district_property.setTag("6");
        tv_amt.setTag("5");
        tv_other.setTag("4");
    }



    private void setListener() {
        iv_back.setOnClickListener(this);
        tv_district_introduct.setOnClickListener(this);
        tv_food.setOnClickListener(this);
        tv_medical.setOnClickListener(this);
        tv_police_work.setOnClickListener(this);
        tv_life_service.setOnClickListener(this);
        tv_district_property.setOnClickListener(this);
        tv_amt.setOnClickListener(this);
        tv_other.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                // The back icon navigates back from the host activity.
                activity.onBackPressed();
                // Returns so the detail screen below is not opened.
                return;
            // 每个入口上报不同的统计事件
            case R.id.tv_district_introduct:
                UBC.trackUserEvent(activity,"community_yellow_page_community_info");
                intent = new Intent(activity, InformationDetailActivity.class);
                // This entry sends "isIntroduce" set to true and no "servicetype" extra.
                intent.putExtra("isIntroduce", true);
                intent.putExtra("title", ((TextView) v).getText().toString());
                StaticMethod.startActivity(activity, intent);
                return;
            case R.id.tv_amt:
                UBC.trackUserEvent(activity,"community_yellow_page_community_administrative_unit");
                break;
            case R.id.tv_other:
                UBC.trackUserEvent(activity,"community_yellow_page_community_othre");
                break;
            case R.id.tv_district_property:
                UBC.trackUserEvent(activity,"community_yellow_page_community_wuguan");
                break;
            case R.id.tv_life_service:
                UBC.trackUserEvent(activity,"community_yellow_page_community_life");
                break;
            case R.id.tv_police_work:
                UBC.trackUserEvent(activity,"community_yellow_page_community_guard");
                break;
            case R.id.tv_medical:
                UBC.trackUserEvent(activity,"community_yellow_page_community_treatment");
                break;
            case R.id.tv_food:
                UBC.trackUserEvent(activity,"community_yellow_page_community_restaurant");
                break;
        }
        // The category cases reach this point after logging their event. For example, tapping
        // tv_food sends its label text as "title" and "3" as "servicetype".
        intent = new Intent(activity, InformationDetailActivity.class);
        intent.putExtra("title", ((TextView) v).getText().toString());
        intent.putExtra("servicetype", v.getTag().toString());
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    public String getFragmentName() {
        return null;
    }
}
