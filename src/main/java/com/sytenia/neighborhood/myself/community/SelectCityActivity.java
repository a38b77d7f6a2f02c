/*
 * Shows the city list passed in by the caller as a screen that slides down from the top. Tapping a
 * city returns it under the "city" extra with RESULT_CODE and closes the screen. Tapping the
 * header bar or the span view closes it without setting a result. The finish override plays the
 * matching slide-out animation on every close path.
 */
package com.sytenia.neighborhood.myself.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.model.user.CityInfo;
import com.sytenia.neighborhood.myself.adapter.CityListAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 城市列表选择页面
 *
 */
public class SelectCityActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 传递的城市信息
	 */
	private List<CityInfo> citys;
	private CityListAdapter mAdapter;
	/**
	 * Starts as the caller's current city and is replaced by the tapped one before it is returned.
	 */
	private CityInfo city;

	private ListView lv_citys;

	private View top_bar;
	private View span;
	private View rl_status_bar;
	private TextView tv_all_action_bar_title;
	public static final int REQUSET_CODE = 100;
	/**
	 * Set as the result code when a city is picked, so callers check for this value rather than
	 * RESULT_OK.
	 */
	public static final int RESULT_CODE = 101;

	public static void startActivityForResult(Activity activity, List<CityInfo> citys, CityInfo currentcity, int reqcode) {
		Intent intent = new Intent(activity, SelectCityActivity.class);
		// Both casts need the objects to implement Serializable at runtime; otherwise a
		// ClassCastException is thrown here.
		intent.putExtra("citys", (Serializable) citys);
		intent.putExtra("city", (Serializable) currentcity);
		activity.startActivityForResult(intent, reqcode);
		activity.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_stand);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);

		isRight_out = false;

		initView();
		initData();

	}

	private void initData() {
		citys = (List<CityInfo>) getIntent().getSerializableExtra("citys");
		city = (CityInfo) getIntent().getSerializableExtra("city");
		mAdapter = new CityListAdapter(this, city, citys);
		lv_citys.setAdapter(mAdapter);
		lv_citys.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's row id is used as the index into citys.
				city = citys.get((int) id);
				Intent intent = new Intent();
				intent.putExtra("city", (Serializable) city);
				setResult(RESULT_CODE, intent);
				finish();
			}
		});
	}

	private void initView() {
		lv_citys = (ListView) findViewById(R.id.lv_citys);
		top_bar = findViewById(R.id.head_bar);
		top_bar.setBackgroundResource(R.color.transparent_color);
		rl_status_bar = findViewById(R.id.rl_status_bar);
		rl_status_bar.setVisibility(View.INVISIBLE);
		// The head bar is made transparent, with the status-bar area and title hidden, so it
		// serves only as a tap target for closing.
		top_bar.setBackgroundResource(R.color.transparent_color);
		tv_all_action_bar_title = (TextView) findViewById(R.id.tv_all_action_bar_title);
		tv_all_action_bar_title.setVisibility(View.INVISIBLE);
		span = findViewById(R.id.span);
		top_bar.setOnClickListener(this);
		span.setOnClickListener(this);
	}

	@Override
	public void finish() {
		// super.finish runs first, and then the override replaces the exit animation for
		// selection, header and span closes alike.
		super.finish();
		overridePendingTransition(R.anim.slide_stand, R.anim.slide_out_down);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both views dismiss the screen without calling setResult, so the caller receives the
		// default result and no city.
		case R.id.head_bar:
		case R.id.span:
			finish();
			break;
		default:
			break;
		}
	}
}
