/*
 * Lets the user state their relation to a room shown by its address, then opens
 * BindHouseIdentityVerifyActivity with that choice and the roomId. Each of the three option rows
 * sets a type code, enables submit and shows only its own check image. The page closes itself when
 * a BindHouseFinishBus event is posted, so it registers with EventBus in onCreate and unregisters
 * in onDestroy.
 */
package com.sytenia.neighborhood.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.elmemex.mvvm.ui.myhouse.bus.BindHouseFinishBus;

import me.goldze.mvvmhabit.base.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindHouseChooseInfoActivity extends BaseActivity implements View.OnClickListener{
	private RelativeLayout rl_back;
	private Button submit;
	private TextView tv_title;
	private TextView tv_address;
	private String address;
	/**
	 * Relation code sent to identity verification: 0 for ll_yezhu, 1 for ll_zhuke, 2 for
	 * ll_yezhuchengyuan. It stays 0 until an option is tapped.
	 */
	private int type;
	private LinearLayout ll_yezhu;
	private ImageView iv_yezhu;
	private LinearLayout ll_yezhuchengyuan;
	private ImageView iv_yezhuchengyuan;
	private LinearLayout ll_zhuke;
	private ImageView iv_zhuke;
	private String roomId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_house_choose_info);
        EventBus.getDefault().register(this);
		address = getIntent().getStringExtra("address");
		roomId = getIntent().getStringExtra("roomId");
		initView();
		initEvent();
		initData();
	}

	@Override
	protected void onDestroy() {
        EventBus.getDefault().unregister(this);
		super.onDestroy();
	}


	private void initData() {
		tv_title.setText(R.string.bind_house_choose_info);
		tv_address.setText(address);
	}

	private void initEvent() {
		rl_back.setOnClickListener(this);
		// The title is given this listener, but onClick has no case for its id, so taps on it do
		// nothing.
		tv_title.setOnClickListener(this);
		ll_yezhu.setOnClickListener(this);
		ll_yezhuchengyuan.setOnClickListener(this);
		ll_zhuke.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	private void initView() {
		rl_back = (RelativeLayout) this.findViewById(R.id.rl_back);
		tv_title = (TextView) this.findViewById(R.id.tv_title);
		tv_address = (TextView) this.findViewById(R.id.address);
		ll_yezhu = (LinearLayout) this.findViewById(R.id.ll_yezhu);
		iv_yezhu = (ImageView) this.findViewById(R.id.iv_yezhu);
		ll_yezhuchengyuan = (LinearLayout) this.findViewById(R.id.ll_yezhuchengyuan);
		iv_yezhuchengyuan = (ImageView) this.findViewById(R.id.iv_yezhuchengyuan);
		ll_zhuke = (LinearLayout) this.findViewById(R.id.ll_zhuke);
		iv_zhuke = (ImageView) this.findViewById(R.id.iv_zhuke);
		submit = (Button) this.findViewById(R.id.submit);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.ll_yezhu:
			// Each option branch sets the code, enables submit and makes its own check image the
			// only visible one, so at most one choice appears selected.
			type = 0;
			submit.setEnabled(true);
			iv_yezhu.setVisibility(View.VISIBLE);
			iv_yezhuchengyuan.setVisibility(View.GONE);
			iv_zhuke.setVisibility(View.GONE);
			break;
		case R.id.ll_zhuke:
			type = 1;
			submit.setEnabled(true);
			iv_yezhu.setVisibility(View.GONE);
			iv_yezhuchengyuan.setVisibility(View.GONE);
			iv_zhuke.setVisibility(View.VISIBLE);

			break;
		case R.id.ll_yezhuchengyuan:
			type = 2;
			submit.setEnabled(true);
			iv_yezhu.setVisibility(View.GONE);
			iv_yezhuchengyuan.setVisibility(View.VISIBLE);
			iv_zhuke.setVisibility(View.GONE);
			break;
		// Forwards whichever code was set last, together with the roomId received from the
		// previous page.
		case R.id.submit:
			Intent intent = new Intent(this,BindHouseIdentityVerifyActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("roomId", roomId);
			StaticMethod.startActivity(this,intent);
			break;
		}
	}

    /**
     * 房屋绑定完成后关闭本页面
     */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void helloBus(BindHouseFinishBus bus) {
	    // Finishing through AppManager on the main thread closes this page once the whole binding
	    // flow has completed.
	    if (bus != null) {
            AppManager.getAppManager().finishActivity(this);
        }
	}

}
