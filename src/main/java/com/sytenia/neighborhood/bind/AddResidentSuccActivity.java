/*
 * Shows the confirmation page after a resident is added, built from the AddMemberInfo that
 * AddResidentActivity passes under "addMemberInfo". initView picks tips and buttons from two ids
 * in that info, one for the added user and one for the owner user, where 0 means not registered. A
 * click either closes the page, shares a download invitation through ShareUtil, or shares a review
 * link for the application to the WEIXIN platform via the Umeng share library.
 */
package com.sytenia.neighborhood.bind;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.model.usercommunity.AddMemberInfo;
import com.sytenia.neighborhood.utils.ShareUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 添加家庭成员成功页面
 */
public class AddResidentSuccActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private ImageView rl_back_iv;
    private TextView tv_title;
    private TextView tv_tip;
    private TextView info_commit_tip;

    private TextView bt_weixin;
    private TextView bt_owner_download;
    private TextView bt_download_link;
    private TextView btn_phone;
    private LinearLayout ll_root_1;
    private LinearLayout ll_root_2;

    /**
     * Read in onCreate before initView, which dereferences it, so the launching intent must carry
     * this extra.
     */
    private AddMemberInfo memberInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the bind-house submit-audit layout; initView hides its first section and shows
        // the second.
        setContentView(R.layout.activity_bind_house_submit_audit);

        memberInfo = (AddMemberInfo) getIntent().getSerializableExtra("addMemberInfo");

        initView();
        initEvent();
        initData();
    }

    private void initData() {
        tv_title.setText(R.string.submit_audit_title);
    }

    private void initEvent() {
        rl_back.setOnClickListener(this);
        bt_download_link.setOnClickListener(this);
        bt_owner_download.setOnClickListener(this);
        bt_weixin.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
    }

    private void initView() {
        rl_back = findViewById(R.id.rl_back);
        rl_back_iv = findViewById(R.id.rl_back_iv);
        tv_title = findViewById(R.id.tv_title);
        info_commit_tip = findViewById(R.id.textView2);
        ll_root_1 = findViewById(R.id.ll_root_1);
        ll_root_2 = findViewById(R.id.ll_root_2);

        bt_download_link = findViewById(R.id.weixin_download_link);
        bt_owner_download = findViewById(R.id.bt_weixin_download);
        bt_weixin = findViewById(R.id.bt_weixin);
        tv_tip = findViewById(R.id.tv_tip);
        btn_phone = findViewById(R.id.btn_phone);

        ll_root_1.setVisibility(View.GONE);
        ll_root_2.setVisibility(View.VISIBLE);

        // On this page the back button shows a close icon.
        rl_back_iv.setImageResource(R.drawable.submit_close);

        //待添加的用户没注册
        if (memberInfo.getUserId() == 0) {
            info_commit_tip.setText(R.string.submit_audit_7);
            bt_download_link.setVisibility(View.VISIBLE);
        }

        //业主用户没注册
        if (memberInfo.getCustomerUserId() == 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.submit_audit_4));
            // Characters 9 to 40 of submit_audit_4 are shrunk to 80% and greyed, so that text must
            // be at least 40 characters long or setSpan throws.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), 9, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#989898")), 9, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tip.setText(spannableStringBuilder);
            bt_weixin.setVisibility(View.GONE);
            bt_owner_download.setVisibility(View.VISIBLE);
        } else {
            bt_weixin.setVisibility(View.VISIBLE);
            bt_owner_download.setVisibility(View.GONE);
            tv_tip.setText(R.string.submit_audit_3);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                // Runs after finish so the pop-out animation plays as this page leaves.
                overridePendingTransition(R.anim.ani_pop_none, R.anim.ani_pop_out);
                break;

            case R.id.weixin_download_link:
            // Both download buttons share the same invitation.
            case R.id.bt_weixin_download:
                ShareUtil.shareWX2Download(this);
                break;

            case R.id.bt_weixin:
                shareWX();
                break;
            default:
                break;
        }
    }

    public void shareWX() {
        // The link is the base URL plus html/check.html, with the application's id from
        // AddMemberInfo as the id parameter.
        UMWeb web = new UMWeb(HttpConstants.getBaseUrl() + "html/check.html?id=" + memberInfo.getId());
        web.setTitle("Hi,我已在“左邻右家”上申请加入你的房屋，请审核。");//标题
        UMImage umImage = new UMImage(this, R.drawable.share_icon);
        web.setThumb(umImage);  //缩略图
        web.setDescription("审核方法: 下载安装左邻右家>注册>打开APP后即可处理申请");//描述
        // Shares directly to the WEIXIN platform with no share panel, and registers no result
        // callback.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
    }
}
