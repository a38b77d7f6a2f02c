/*
 * Entry screen listing information sections, each a text view that opens
 * InformationDetailActivity. onCreate looks up the views, then sets the title and a service-type
 * tag on each section, then registers this activity as the single click listener. On a tap,
 * onClick passes a section-specific event name to UBC.trackUserEvent and starts the detail screen
 * with the tapped text as title and the tag as "servicetype". The district-introduction entry
 * instead opens the detail screen in introduction mode.
 */
package com.sytenia.neighborhood.myservice.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.ubc.UBC;

/**
 * 信息总界面
 */
public class InformationActivity extends BaseActivity implements android.view.View.OnClickListener {

	private ImageView iv_back;
	private TextView tv_title;
	/**
	 * Has no tag because its click branch opens introduction mode and returns before any tag is
	 * read.
	 */
	private TextView tv_district_introduct;
    private TextView tv_life_service;
    private TextView tv_police_work;
	 private TextView tv_food;
	 private TextView tv_medical;
	 private TextView tv_other;
	 //地区管委会 5
	 private TextView tv_amt;
	 //地区物业 6
	 private TextView tv_district_property;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: initData and setListener use the fields that initView assigns, so
		// calling them earlier would fail on null views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		initView();
		initData();
		setListener();
	}

	

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
		tv_title = (TextView) findViewById(R.id.tv_all_action_bar_title);
		tv_district_introduct = (TextView) findViewById(R.id.tv_district_introduct);
		this.tv_food = (TextView) this.findViewById(R.id.tv_food);
		this.tv_medical = (TextView) this.findViewById(R.id.tv_medical);
		this.tv_police_work = (TextView) this.findViewById(R.id.tv_police_work);
		this.tv_life_service = (TextView) this.findViewById(R.id.tv_life_service);
		this.tv_district_property = (TextView) this.findViewById(R.id.tv_district_property);
		this.tv_amt = (TextView) this.findViewById(R.id.tv_amt);
		this.tv_other = (TextView) this.findViewById(R.id.tv_other);
	}

	private void initData() {
		iv_back.setVisibility(View.VISIBLE);
		tv_title.setText(getString(R.string.information_title));
		// Tags are the service-type strings sent to the detail screen and on to its list request,
		// e.g. tapping the food entry sends "3".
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
		// Each view registered in setListener either returns early below or got a tag in initData,
		// so v.getTag() after the switch is never null.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.iv_all_action_bar_back:
			onBackPressed();
			return;
		case R.id.tv_district_introduct:
			UBC.trackUserEvent(this, "community_yellow_page_community_info");
			intent = new Intent(this, InformationDetailActivity.class);
			// Makes the detail screen use the introduction layout and fetch district information
			// on resume instead of loading a list.
			intent.putExtra("isIntroduce", true);
			intent.putExtra("title", ((TextView)v).getText().toString());
			StaticMethod.startActivity(this, intent);
			return;
		case R.id.tv_food:
			UBC.trackUserEvent(this, "community_yellow_page_community_restaurant");
			break;
		case R.id.tv_medical:
			UBC.trackUserEvent(this, "community_yellow_page_community_treatment");
			break;
		case R.id.tv_police_work:
			UBC.trackUserEvent(this, "community_yellow_page_community_guard");
			break;
		case R.id.tv_life_service:
			UBC.trackUserEvent(this, "community_yellow_page_community_life");
			break;
		case R.id.tv_district_property:
			UBC.trackUserEvent(this, "community_yellow_page_community_wuguan");
			break;
		case R.id.tv_amt:
			UBC.trackUserEvent(this, "community_yellow_page_community_administrative_unit");
			break;
		case R.id.tv_other:
			UBC.trackUserEvent(this, "community_yellow_page_community_othre");
			break;
		}
		// Every tagged section falls through to here after its tracking call, so they share one
		// launch path.
		intent = new Intent(this, InformationDetailActivity.class);
		intent.putExtra("title",((TextView)v).getText().toString());
		intent.putExtra("servicetype", v.getTag().toString());
		StaticMethod.startActivity(this, intent);
	}
	
	

}
