/*
 * A dialog-sized screen for one red packet, passed in the Intent extra "rpItem". Opening the
 * packet goes to a WebViewActivity whose URL includes the stored Alipay user id when there is one.
 * Giving it up sends a cancel request and closes the screen. finish is overridden so every exit
 * uses the fade animation.
 */
package com.sytenia.neighborhood.redpacket;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.NeighborPreferences;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.redpacket.RpItem;
import com.sytenia.neighborhood.utils.DensityUtil;

public class RedPacketActivity extends BaseActivity implements View.OnClickListener {

    private Button abandonBtn;//放弃
    private Button receiveBtn;//拆开
    private TextView titleTv;
    private RpItem mRpItem;
    private NeighborPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet);

        prefs = NeighborApplication.getInstance().getAppConfig();

        // The extra is required; initView reads mRpItem right away.
        mRpItem = (RpItem) getIntent().getSerializableExtra("rpItem");
        initView();
    }

    private void initView() {
        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // A fixed size of 260 by 340 dp, converted to pixels for this screen's density.
            layoutParams.width = DensityUtil.dip2px(this,260);
            layoutParams.height = DensityUtil.dip2px(this,340);
            window.setAttributes(layoutParams);
        }
        titleTv = findViewById(R.id.tv_red_packet_title);
        titleTv.setText(mRpItem.getTypeName());
        receiveBtn = (Button) findViewById(R.id.btn_receive_packet);
        abandonBtn = (Button) findViewById(R.id.btn_abandon_packet);
        receiveBtn.setOnClickListener(this);
        abandonBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_abandon_packet:
                // The cancel request has a null callback and the screen closes at once, so the
                // user gets no result feedback.
                cancelRedPacket();
                finish();
                break;

            case R.id.btn_receive_packet:
                // Gives an empty string when no Alipay user id has been saved.
                String aliUserId = prefs.getString(DetectRedPacketService.ZFB_UID,"");
                receiveRedPacket(aliUserId);
                break;

            default:
                break;
        }
    }

    /**
     * 跳转到拆红包页面
     */
    private void receiveRedPacket(String aliUserId) {
        String url;
        if(TextUtils.isEmpty(aliUserId)){
            // The item URL must already contain a query string, since parameters are appended with
            // "&". For example, "…?id=5" with the user id u1 becomes
            // "…?id=5&platform=android&aliUserId=u1".
            url = mRpItem.getUrl() + "&platform=android";
        }else{
            url = mRpItem.getUrl() + "&platform=android&aliUserId=" + aliUserId;
        }
        Log.v("js","url = " + url);
        WebViewActivity.start(this, url, "", "0", "领取红包", false);
        // Closes this screen after launching the web page, so going back does not return to it.
        finish();
    }

    /**
     * 放弃当前红包
     */
    private void cancelRedPacket() {
        JsonThread jsonThread = JsonThreadFactory.getCancelRedPacketThread(getRequestQueue(), String.valueOf(mRpItem.getId()), null);
        startHttpThread(jsonThread);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish on every close, including both button paths, so they all fade
        // out.
        overridePendingTransition(R.anim.ani_pop_alpha_in, R.anim.ani_pop_alpha_out);
    }


}
