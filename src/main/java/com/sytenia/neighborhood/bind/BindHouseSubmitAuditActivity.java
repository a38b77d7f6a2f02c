/*
 * Shows the screen that confirms a house-binding request has been submitted, and lets the user
 * share, download or phone from it. The intent extras are read first because initView and
 * initEvent depend on them: type picks one of two layouts, and customerUserId picks which tip text
 * and which button appear. A community phone lookup runs on a JsonThread whose reply reaches
 * MyHandler as a Message. The handler stores communityPhone, labels the phone button with it, and
 * dials if a tap was waiting on mPlayPhone. The close button and the back key both open
 * ApplicationRecordActivity and finish this screen.
 */
package com.sytenia.neighborhood.bind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bind.CommunityInfoBean;
import com.sytenia.neighborhood.utils.ShareUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.myhouse.ui.ApplicationRecordActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import me.goldze.mvvmhabit.base.AppManager;

public class BindHouseSubmitAuditActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private ImageView rl_back_iv;
    private TextView tv_title;

    /**
     * When this is 0, ll_root_1 is shown and the community lookup starts at once; any other value
     * shows ll_root_2 and fetches only when the phone button is tapped.
     */
    private int type;
    private LinearLayout ll_root_1, ll_root_2;
    private TextView bt_weixin, bt_weixin_download;


    private TextView btn_phone;
    private TextView tv_tip;
    private String id;
    private int userId;
    private String roomId;
    private MyHandler mHandler;
    private JsonThread getCommunityInfoThread;
    /**
     * Stays null until MyHandler fills it, and onClick uses its emptiness to choose between
     * fetching the number and dialling it.
     */
    private String communityPhone;
    private int customerUserId;
    /**
     * Set when the phone button is tapped before the number is known, so the handler dials as soon
     * as the lookup succeeds; the handler then clears it.
     */
    private boolean mPlayPhone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_house_submit_audit);
        // A missing extra defaults to 0, so the screen then takes the first layout and fetches the
        // phone number immediately.
        type = getIntent().getIntExtra("type", 0);
        this.id = getIntent().getStringExtra("id");
        this.userId = getIntent().getIntExtra("userId", 0);
        this.roomId = getIntent().getStringExtra("roomId");
        // The id comes as a String (ApplyRoom); a missing or empty one reads as 0 and is treated as having no receiver.
        String customer = getIntent().getStringExtra("customerUserId");
        this.customerUserId = TextUtils.isEmpty(customer) ? 0 : Integer.parseInt(customer);
        // The handler must exist before initData, because getCommunityInfo passes mHandler to the
        // request.
        mHandler = new MyHandler(this);
        // Views are bound first because initEvent and initData both write to them.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        tv_title.setText(R.string.submit_audit_title);

        if (this.type == 0) {
            getCommunityInfo();
        }
    }

    private void initEvent() {
        rl_back.setOnClickListener(this);
        bt_weixin.setOnClickListener(this);
        bt_weixin_download.setOnClickListener(this);
        btn_phone.setOnClickListener(this);

        // The span offsets are fixed, so the submit_audit_4 text must be at least 40 characters
        // long; a shorter string makes setSpan throw IndexOutOfBoundsException.
        if(customerUserId == 0) {//没有接收人
            //设置特定字体
            SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.submit_audit_4));
            //缩小指定位置的字体
            style.setSpan(new RelativeSizeSpan(0.8f), 9, 9+31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);            //设置指定位置字体的前景色为灰色
            // The span covers the 31 characters from index 9 through 39 of submit_audit_4.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#989898")), 9, 9+31,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tip.setText(style);

            bt_weixin.setVisibility(View.GONE);
            bt_weixin_download.setVisibility(View.VISIBLE);
        } else {
            tv_tip.setText(R.string.submit_audit_3);
            bt_weixin.setVisibility(View.VISIBLE);
            bt_weixin_download.setVisibility(View.GONE);
        }
    }

    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back_iv = (ImageView) findViewById(R.id.rl_back_iv);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_root_1 = (LinearLayout) findViewById(R.id.ll_root_1);
        ll_root_2 = (LinearLayout) findViewById(R.id.ll_root_2);
        bt_weixin = (TextView) findViewById(R.id.bt_weixin);
        bt_weixin_download = (TextView) findViewById(R.id.bt_weixin_download);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        btn_phone = (TextView) findViewById(R.id.btn_phone);

        // Any type other than 0 falls into the second layout.
        if (type == 0) {
            ll_root_1.setVisibility(View.VISIBLE);
            ll_root_2.setVisibility(View.GONE);
        } else {
            ll_root_1.setVisibility(View.GONE);
            ll_root_2.setVisibility(View.VISIBLE);
        }

        rl_back_iv.setImageResource(R.drawable.submit_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                goCommunityPostList();
                break;

            case R.id.bt_weixin:
                shareWX();
                break;
            case R.id.bt_weixin_download:
                ShareUtil.shareWX2Download(this);
                break;
            case R.id.btn_phone: {
                // With no number yet, the tap only sets the flag and starts a lookup, and the
                // dialling happens later in MyHandler.
                if (TextUtils.isEmpty(communityPhone)) {
                    mPlayPhone = true;
                    getCommunityInfo();
                } else {
                    playPone();
                }
            }
            break;
        }
    }

    /**
     * onClick calls this only once communityPhone is non-empty, while MyHandler calls it right
     * after storing the number the server returned.
     */
    public void playPone() {
        StaticMethod.dialPhone(this, communityPhone);
    }

    public void shareWX() {

        // The shared link puts the request id after the base URL; a missing id extra is
        // concatenated as the text "null".
        UMWeb web = new UMWeb(HttpConstants.getBaseUrl() + "html/check.html?id=" + id);
        web.setTitle("Hi,我已在“左邻右家”上申请加入你的房屋，请审核。");//标题
        web.setThumb(new UMImage(this, R.drawable.share_icon));  //缩略图
        web.setDescription("审核方法: 下载安装左邻右家>注册>打开APP后即可处理申请");//描述

        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .share();
    }

    /**
     * Delivers lookup replies to the activity; handleMessage returns early when the activity
     * passed in is null.
     */
    private static class MyHandler extends StaticHandler<BindHouseSubmitAuditActivity> {
        public MyHandler(BindHouseSubmitAuditActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, final BindHouseSubmitAuditActivity mActivity) {
            if (mActivity == null) return;
            switch (msg.what) {
                // This is the only message code handled, and any other code is ignored.
                case 1009021: {
                    // Hidden before the result is checked, so every outcome of this message closes
                    // the dialog opened in getCommunityInfo.
                    mActivity.hideProgressDialog();
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        CommunityInfoBean communityInfoBean = (CommunityInfoBean) httpReturnData.getObg();
                        if (communityInfoBean.isResult()) {
                            mActivity.communityPhone = communityInfoBean.getData().getManagementphone();
                            mActivity.btn_phone.setText("拨打电话 " + mActivity.communityPhone);

                            // The number is dialled only when a phone tap started this lookup, and
                            // the flag is cleared so later lookups do not dial again.
                            if(mActivity.mPlayPhone) {
                                mActivity.playPone();
                                mActivity.mPlayPhone = false;
                            }
                        } else {
                            ToastUtil.showShortToast(mActivity, communityInfoBean.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(mActivity, "获取电话号码失败，请稍后再试");
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false after navigating so the default back handling is skipped, since
        // goCommunityPostList already finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goCommunityPostList();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves this screen by opening the application record list rather than returning to the
     * previous activity.
     */
    private void goCommunityPostList() {
        startActivity(new Intent(this, ApplicationRecordActivity.class));
        AppManager.getAppManager().finishActivity(this);
    }

    private void getCommunityInfo() {
        showProgressDialog();
        // Any earlier lookup thread is handed to stopHttpThread before the field is replaced, and
        // mHandler is passed so the result comes back to MyHandler.
        stopHttpThread(getCommunityInfoThread);
        getCommunityInfoThread = JsonThreadFactory.getCommunityInfoFromRoomId(getRequestQueue(), mHandler, roomId);
        startHttpThread(getCommunityInfoThread);
    }
}
