/*
 * Shows the users who signed up for an activity. The list arrives as a serialized extra under
 * activity_user_list, with a total shown from the sum extra. When isOwnCreate is set, the users
 * appear in a ListView where tapping a row calls that user's phone through StaticMethod.callPhone.
 * Otherwise they appear in a GridView that has no tap action. Only one of the two views is made
 * visible and given an adapter.
 */
package com.sytenia.neighborhood.myservice.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.property.PropertyUserBean;
import com.sytenia.neighborhood.myservice.adapter.ActivitiesApplyGridListAdapter;
import com.sytenia.neighborhood.myservice.adapter.ActivitiesApplyListAdapter;

import java.util.List;

/**
 * @ClassName: ActivitiesApplyUserListActivity
 * @Description: 报名人员界面
 */
public class ActivitiesApplyUserListActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView title, apply_nu;
	private ImageView back;
	private View top_bar;
	private ListView apply_list;
	private GridView apply_gridlist;
	private ActivitiesApplyListAdapter mListAdapter;
	private ActivitiesApplyGridListAdapter mGridListAdapter;
	private List<PropertyUserBean> propertyUserBeans;
	private boolean isOwnCreate;
	private String sum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activities_apply_user_list);
		isOwnCreate = getIntent().getBooleanExtra("isOwnCreate", false);
		sum = getIntent().getStringExtra("sum");
		// Unchecked cast of the serialized extra. Both adapters and the phone lookup read this
		// same list.
		propertyUserBeans = (List<PropertyUserBean>) getIntent()
				.getSerializableExtra("activity_user_list");
		initView();
		setListener();
		initData();
	}

	private void initView() {
		top_bar = findViewById(R.id.top_bar);
		title = (TextView) findViewById(R.id.tv_all_action_bar_title);
		back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
		apply_nu = (TextView) findViewById(R.id.apply_nu);
		apply_gridlist = (GridView) findViewById(R.id.apply_gridlist);
		apply_list = (ListView) findViewById(R.id.apply_list);
	}

	private void setListener() {
		back.setOnClickListener(this);
		apply_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});
	}

	private void initData() {
		back.setVisibility(View.VISIBLE);
		title.setText(R.string.activities_apply_list_title);
		// When sum is absent, the header keeps its layout text.
		if (sum != null)
			apply_nu.setText(sum + "人");
		// Only the activity's creator gets the list with tap-to-call. Everyone else sees the grid.
		if (isOwnCreate) {
			initList();
		} else {
			initGridList();
		}
	}

	private void initList() {
		mListAdapter = new ActivitiesApplyListAdapter(this, propertyUserBeans);
		apply_list.setVisibility(View.VISIBLE);
		apply_list.setAdapter(mListAdapter);
		// Replaces the item listener set in setListener, so row taps now call the user.
		apply_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Uses the row id as the list index. This relies on the adapter returning each
				// item's position as its id.
				StaticMethod.callPhone(ActivitiesApplyUserListActivity.this,
						propertyUserBeans.get((int) id).getPhone());
			}
		});
	}

	private void initGridList() {
		mGridListAdapter = new ActivitiesApplyGridListAdapter(this,
				propertyUserBeans);
		apply_gridlist.setVisibility(View.VISIBLE);
		// The grid gets no item listener, so tapping a cell does nothing.
		apply_gridlist.setAdapter(mGridListAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_all_action_bar_back:
			finish();
			break;
		}
	}

}
