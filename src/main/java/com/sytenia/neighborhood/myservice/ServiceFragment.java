/*
 * Shows the community service tile grid as an activity. Every tile tap goes through onClick, which
 * first requires a logged-in user and a bound community id. It then opens a screen, shows the bind
 * prompt, shows a developing dialog or shares the app. On each resume and on pull-to-refresh,
 * getFengzhushouData starts a JsonThread whose reply reaches MyHandler, and a successful reply is
 * stored in mManchongInfo through updateManchong. Tapping the iv_manchong image opens the stored
 * entry's URL in WebViewActivity, so the image does nothing until an entry has been stored.
 */
package com.sytenia.neighborhood.myservice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.bind.BindHouseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.home.notice.AnnouncementListActivity;
import com.sytenia.neighborhood.home.praise.PropertyPraiseMainActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.ManchongBean;
import com.sytenia.neighborhood.model.property.ManchongInfo;
import com.sytenia.neighborhood.myservice.activitys.CommunityActivitiesActivity;
import com.sytenia.neighborhood.myservice.information.InformationActivity;
import com.sytenia.neighborhood.myservice.questionnaire.QuestionnaireFragmentActivity;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ServiceFragment extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
	private static final String TAG = "CategoryFragment";

	/**
	 * Created in onCreate before any request, because getFengzhushouData passes it to the thread
	 * factory as the target for the reply.
	 */
	private Handler mMyHandler;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private TextView mTitleTv;
	private RelativeLayout rl_back;
	/**
	 * Holds the request in flight, so the next refresh can hand it to stopHttpThread before
	 * starting another.
	 */
	private JsonThread mGetFengzhushouThread;
	private ImageView mIvManchong;
	/**
	 * Written by updateManchong from the latest successful reply; it may hold null or an entry
	 * with an empty URL.
	 */
	private ManchongInfo mManchongInfo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_service);
		mMyHandler = new MyHandler(this);

		initViews();
		initEvents();
	}

	@Override
	public void onResume() {
		// Fetches on every resume, not only the first, so the entry is refreshed each time the
		// user comes back to this screen.
		getFengzhushouData();
		super.onResume();
	}

	private void initViews(){
		mTitleTv = findViewById(R.id.tv_title);
		mTitleTv.setText(getString(R.string.service_service));
		rl_back = findViewById(R.id.rl_back);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mIvManchong = findViewById(R.id.iv_manchong);
		mIvManchong.setOnClickListener(this);
	}

	private void initEvents(){
		findViewById(R.id.tv_service_gonggao).setOnClickListener(this);
		findViewById(R.id.tv_service_dianzan).setOnClickListener(this);
		findViewById(R.id.tv_service_diaocha).setOnClickListener(this);
		findViewById(R.id.tv_service_huodong).setOnClickListener(this);
		findViewById(R.id.tv_service_huangye).setOnClickListener(this);
		findViewById(R.id.tv_service_ruhuo).setOnClickListener(this);
		findViewById(R.id.tv_service_zhuangxiu).setOnClickListener(this);
		findViewById(R.id.tv_service_wupin).setOnClickListener(this);
		findViewById(R.id.tv_service_guohu).setOnClickListener(this);
		findViewById(R.id.tv_service_jiazheng).setOnClickListener(this);
		findViewById(R.id.tv_service_dianqi).setOnClickListener(this);
		findViewById(R.id.tv_service_lishe).setOnClickListener(this);
		findViewById(R.id.tv_share).setOnClickListener(this);
		rl_back.setOnClickListener(this);
	}

	/**
	 * @function    给mManchongInfo赋值
	 * @param       bean 返回的内容
	 */
	public void setManchongData(ManchongInfo bean) {
		// Writes the same field as updateManchong, with no null check.
		this.mManchongInfo = bean;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		// These checks run before the switch, so every tap, including back and share, is stopped
		// with a toast when there is no user or no bound community id.
		if (NeighborApplication.getInstance().getUser_2() == null){
			ToastUtil.showLongToast(this, "请先登陆!");
			return;
		} else if (TextUtils.isEmpty(NeighborApplication.getInstance().getOrgid())) {
			ToastUtil.showLongToast(this, "请先绑定小区!");
			return;
		}
		// Stays null for cases that open nothing or start their own screen; the call after the
		// switch receives it either way.
		Intent intent = null;
		switch (v.getId()){
			case R.id.tv_service_lishe:
				LiSheHelper.startWelfare(this);
				break;
			case R.id.tv_service_dianzan:

				// The praise, notice, questionnaire and activity tiles also require community
				// resident status; users without it get the bind prompt instead.
				if (NeighborApplication.getInstance().isCommunityResident()) {
					//点赞
					UBC.trackUserEvent(this,"community_service_property_click");
					intent = new Intent(this, PropertyPraiseMainActivity.class);
					// The bound community id is passed as the "orgid" extra, which only the praise
					// and notice screens receive.
					intent.putExtra("orgid", NeighborApplication.getInstance().getOrgid());
				} else {
					showBindTip();
				}
				break;
			case R.id.tv_service_gonggao:
				if (NeighborApplication.getInstance().isCommunityResident()) {
					//公告
					UBC.trackUserEvent(this,"community_service_notice_click");
					intent = new Intent(this, AnnouncementListActivity.class);
					intent.putExtra("orgid", NeighborApplication.getInstance().getOrgid());
				} else {
					showBindTip();
				}
				break;
			case R.id.tv_service_diaocha:
				if (NeighborApplication.getInstance().isCommunityResident()) {
					//调查
					UBC.trackUserEvent(this,"community_service_investigation_click");
					intent = new Intent(this, QuestionnaireFragmentActivity.class);
				} else {
					showBindTip();
				}
				break;
			case R.id.tv_service_huodong:
				if (NeighborApplication.getInstance().isCommunityResident()) {
					//活动
					UBC.trackUserEvent(this,"community_service_activity_click");
					intent = new Intent(this, CommunityActivitiesActivity.class);
				} else {
					showBindTip();
				}
				break;
			case R.id.rl_back:
				onBackPressed();
				break;
			case R.id.tv_share:
				shareWX();
				break;
			case R.id.tv_service_huangye:
				//黄页
				UBC.trackUserEvent(this,"community_service_yellow_pages_click");
				intent = new Intent(this, InformationActivity.class);
				break;
			// These six tiles all show the same developing dialog and start nothing.
			case R.id.tv_service_ruhuo:
				showDevelopingDialog();
				break;
			case R.id.tv_service_zhuangxiu:
				showDevelopingDialog();
				break;
			case R.id.tv_service_wupin:
				showDevelopingDialog();
				break;
			case R.id.tv_service_guohu:
				showDevelopingDialog();
				break;
			case R.id.tv_service_jiazheng:
				showDevelopingDialog();
				break;
			case R.id.tv_service_dianqi:
				showDevelopingDialog();
				break;
			case R.id.iv_manchong:
				// This blocks taps made before any entry has been stored. An entry with an empty
				// URL still opens the web view, because only null is checked.
				if (mManchongInfo != null) {
					WebViewActivity.start(this, mManchongInfo.getUrl(), "", "0", mManchongInfo.getTitle(), false);
					//上报ubc点击卡通狗icon
					UBC.trackUserEvent(this,"community_service_manchong_click");
				}
				break;
			default:
				break;
		}
		StaticMethod.startActivity(this, intent);
	}

	//微信分享
	public void shareWX(){
		String url = "http://share-site.example/dl/dl";
		UMWeb web = new UMWeb(url);
		web.setTitle("分享一个应用：左邻右家");
		web.setThumb(new UMImage( this, R.drawable.share_icon));
		web.setDescription("这个应用很不错，给你推荐一下，下载地址：   http://share-site.example/dl/dl");
		// The share panel offers only WeChat chat and Moments and sends a link card with the
		// title, icon and description set above.
		new ShareAction(this)
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
				.withMedia(web)
				.open();
	}

	private void showBindTip(){
		// Both button listeners capture this local dialog, so each call builds a fresh prompt.
		CustomAlertDialog dialog = new CustomAlertDialog(this);
		dialog.setMessage(R.string.bind_community_tip);
		View.OnClickListener onclick_negative = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		};
		View.OnClickListener onclick_positive = view -> {
            // Opens the house binding screen, passing "MainActivity" as its second argument, then
            // closes the prompt.
            BindHouseActivity.goToBindHouseActivity(mContext,"MainActivity");
            dialog.dismiss();
        };
		dialog.setPositiveButton(getString(R.string.apply_bind_community_tip), onclick_positive);
		dialog.setNegativeButton(getString(R.string.dont_bind_community_tip), onclick_negative);
		dialog.setCancelable(true);
		dialog.show();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reuses the same fetch, and MyHandler stops the spinner when the reply
		// arrives.
		getFengzhushouData();
	}

    private static class MyHandler extends StaticHandler<ServiceFragment> {
		public MyHandler(ServiceFragment aty) {
			super(aty);
		}

		@Override
		protected void handleMessage(Message msg, ServiceFragment aty) {
			
			// A null activity means the host is gone, so the message is dropped before any of its
			// views are touched.
			if(aty == null){
				return;
			}

			// The spinner stops for every message, whether the request failed, succeeded or
			// carried an unhandled code.
			aty.mSwipeRefreshLayout.setRefreshing(false);
			
			switch (msg.what) {
			// This is the only code handled. Both the reply's success flag and the bean's own
			// result flag must be true before the entry is replaced; otherwise the previous entry
			// stays.
			case 1011100:
				HttpReturnData hrd17 = (HttpReturnData) msg.obj;
				if (hrd17.isSuccess()) {
					ManchongBean bean = (ManchongBean) hrd17.getObg();
					if (bean.isResult()) {
						aty.updateManchong(bean.getData());
					}
				}
				break;
			default:
				break;
			}
			
		}
    }

	/**
	* @fn 获取数据
	*/
	public void getFengzhushouData() {
		// An empty orgid is passed through unchanged, and the request is sent whatever its value.
		String orgid = NeighborApplication.getInstance().getOrgid();
		// The previous thread goes to stopHttpThread before a new one replaces the field, so
		// repeated resumes and refreshes keep a single reference.
		stopHttpThread(mGetFengzhushouThread);
		mGetFengzhushouThread = JsonThreadFactory.getFengzhushou(
				getRequestQueue(), mMyHandler, orgid);
		startHttpThread(mGetFengzhushouThread);
	}

	private void updateManchong(ManchongInfo info){
		// The value is stored even when it is null or has no URL, and the warning is the only
		// reaction. onClick's null check keeps the image inert only in the null case.
		mManchongInfo = info;
		if (mManchongInfo == null || TextUtils.isEmpty(mManchongInfo.getUrl())) {
			Logger.w(TAG, "updateManchong data error....");
		}
	}
}
