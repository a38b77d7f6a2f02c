/*
 * Runs the prepayment screen for one room. start() packs the balance, the agreement URL and the
 * room id, name and org id into the intent, and initView and initData read them back to show the
 * room and balance. Fee lists, fixed amounts and discount info are fetched through JsonThread
 * requests whose replies arrive at PayInHandler, which hides the progress dialog and forwards each
 * result to a fragment or a price label. The fragments call back through PrepayInterface for fee
 * requests, selection changes and totals. The charge button hands the room and org ids to
 * CertainFeePrepayFragment once the agreement box is checked, and onPayResult closes the screen.
 */
package com.sytenia.neighborhood.home.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseKActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.home.bill.fragment.CertainFeePrepayFragment;
import com.sytenia.neighborhood.home.bill.fragment.ChargePrepayFragment;
import com.sytenia.neighborhood.home.bill.fragment.PrepayInterface;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.BaseResponse;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bill.DiscountInfoBean;
import com.sytenia.neighborhood.model.bill.PreFindFixedAmountBean;
import com.sytenia.neighborhood.model.bill.PreSomeBean;
import com.sytenia.neighborhood.model.property.MyRoomInfo;
import com.sytenia.neighborhood.pay.OnPayResultListener;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.SpanUtils;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.util.StringCheckUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class PrepayMainActivity extends BaseKActivity implements PrepayInterface.OnCertainFeeNumChanged, OnPayResultListener {

    /**
     * These intent keys are shared by start() and by the reads in initView and initData, so both
     * sides must stay in step.
     */
    private static final String EXTRA_BALANCE = "extra_balance";
    private static final String EXTRA_AGREEMENT_URL = "extra_agreement_url";
    private static final String EXTRA_ROOM_ID = "extra_room_id";
    private static final String EXTRA_ROOM_NAME = "extra_room_name";
    private static final String EXTRA_ORG_ID = "extra_org_id";

    /**
     * Receives fixed-amount and discount results only when set; switchTab creates and shows only
     * certainFeePrepayFragment.
     */
    private ChargePrepayFragment chargePrepayFragment;         //收费预存Fragment
    private JsonThread getFixedAmountThread;                        //获取固定金额线程
    private String mAgreementUrl;
    private JsonThread preShouldAmountThread;
    /**
     * Holds the last total from onTotalPriceChanged, after negatives are raised to zero.
     * onGetActivityId falls back to it when the discount reply has no actual amount.
     */
    private String nowPayPrice;
    private TextView tv_money;
    private TextView tvAccountPrice;
    private JsonThread getDiscountInfoThread;
    private CertainFeePrepayFragment certainFeePrepayFragment;
    private TextView tv_house_address;
    private TextView tv_balance;
    private String mOrgId;
    private CheckBox v_check_box;
    private ScrollView sc_view;

    private String mRoomId;
    private int currentTab;
    private TextView tv_fee_kind_count;


    /**
     * A single handler serves all three request kinds; msg.what tells the replies apart.
     */
    private final PayInHandler handler = new PayInHandler(this);

    /**
     * On success this refreshes the bill list and starts the detection service before logging.
     * Both outcomes log an event only for the WeChat and Alipay pay ways, and the screen closes
     * either way.
     */
    @Override
    public void onPayResult(PayWay payWay, boolean isSuccess, int orderType, String orderCode) {
        if (isSuccess) {
            BillActivity.notifyDataChange();
            StaticMethod.startDetectRPService(this, true, "2");
            if (payWay == PayWay.WEI_XIN) {
                UBC.trackUserEvent(this, "property_bill_wechat_pay", "result", "success");
            } else if (payWay == PayWay.ZHI_FU_BAO) {
                UBC.trackUserEvent(this, "property_bill_zhifubao_pay", "result", "success");
            }
        } else {
            if (payWay == PayWay.WEI_XIN) {
                UBC.trackUserEvent(this, "property_bill_wechat_pay", "result", "failure");
            } else if (payWay == PayWay.ZHI_FU_BAO) {
                UBC.trackUserEvent(this, "property_bill_zhifubao_pay", "result", "failure");
            }
        }
        finish();
    }

    /**
     * myRoomInfo must be non-null because its getters are called here to fill the room extras.
     */
    public static void start(Activity context, double balance, String agreementUrl, MyRoomInfo myRoomInfo) {
        Intent intent = new Intent(context, PrepayMainActivity.class);
        intent.putExtra(EXTRA_BALANCE, balance);
        intent.putExtra(EXTRA_AGREEMENT_URL, agreementUrl);
        intent.putExtra(EXTRA_ROOM_ID, myRoomInfo.getRoomid());
        intent.putExtra(EXTRA_ROOM_NAME, myRoomInfo.getRoomDetailName());
        intent.putExtra(EXTRA_ORG_ID, myRoomInfo.getOrgid());
        context.startActivity(intent);
    }

    @Override
    public void onGetFindFixedAmount() {
        getFixedAmountThread();
    }

    /**
     * Shows the progress dialog, then stops the request held in the field before replacing it with
     * a new one. PayInHandler hides the dialog when any reply arrives.
     */
    private void getFixedAmountThread() {
        showProgressDialog();
        stopHttpThread(getFixedAmountThread);
        getFixedAmountThread = JsonThreadFactory.getFixedAmount(getRequestQueue(), handler, mOrgId);
        startHttpThread(getFixedAmountThread);
    }

    @Override
    public void onSelectChargeItem(String itemId) {
        // No progress dialog is shown for this request, yet PayInHandler still hides the dialog
        // when the reply comes.
        stopHttpThread(getDiscountInfoThread);
        getDiscountInfoThread = JsonThreadFactory.getDiscountInfo(this.getRequestQueue(), handler, mOrgId, itemId);
        startHttpThread(getDiscountInfoThread);
    }

    private void onGetActivityId(DiscountInfoBean discountInfoBean) {
        if (chargePrepayFragment != null) {
            chargePrepayFragment.onGetActivityId(discountInfoBean);
        }
        // Takes the discount's actual amount when present, otherwise the last total, otherwise an
        // empty string. A null bean from a failed request therefore shows nowPayPrice, and an
        // empty result leaves the label unchanged.
        String price = discountInfoBean != null && !TextUtils.isEmpty(discountInfoBean.getActualAmount()) ? discountInfoBean.getActualAmount() : !TextUtils.isEmpty(nowPayPrice) ? nowPayPrice : "";
        if (!TextUtils.isEmpty(price)) {
            String totalMoney = mContext.getString(R.string.account_price, StringUtil.trimZero(price));
            SpannableStringBuilder spannableString = new SpannableStringBuilder(totalMoney);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_CE3D29));
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
            // The red color and the 16dp size run from character index 5 to the end, so the first
            // five characters of the formatted text keep the default style. For example, a
            // 12-character text styles indices 5 to 11.
            spannableString.setSpan(redSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(absoluteSizeSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAccountPrice.setText(spannableString);
        }
    }

    private void onGetFixedAmount(PreFindFixedAmountBean preFindFixedAmountBean) {
        if (preFindFixedAmountBean != null) {
            if (chargePrepayFragment != null) {
                chargePrepayFragment.onGetFixedAmount(preFindFixedAmountBean);
            }
        }
    }

    @Override
    public void onGetCertainFee() {
        findPreShouldAmountList();
    }

    private void findPreShouldAmountList() {
        stopHttpThread(preShouldAmountThread);
        showProgressDialog();
        preShouldAmountThread = JsonThreadFactory.getPreShouldAmountList(getRequestQueue(), handler, mRoomId);
        startHttpThread(preShouldAmountThread);
    }

    private void showPreShouldGridView(PreSomeBean data) {
        if (data != null) {
            if (certainFeePrepayFragment != null) {
                certainFeePrepayFragment.showPreShouldGridView(data);
            }
        }
    }

    @Override
    public void onSelectedChanged(ArrayList<PreSomeBean.ContentBeanX> mChecked) {
        // Builds a "已选 N 项" line with the count in a highlight color and the words around it in
        // grey; an empty selection shows 0.
        int size = mChecked.size();
        SpannableStringBuilder spanBuilder = new SpanUtils()
                .append("已选 ")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                .append(String.valueOf(size))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_FF5E33))
                .append(" 项")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                .create();
        tv_fee_kind_count.setText(spanBuilder);
    }

    /**
     * Every message carries an HttpReturnData in obj. The dialog is hidden before the switch, so
     * any reply, successful or not, clears it.
     */
    private static class PayInHandler extends StaticHandler<PrepayMainActivity> {

        PayInHandler(PrepayMainActivity context) {
            super(context);
        }

        @Override
        protected void handleMessage(Message msg, PrepayMainActivity context) {
            super.handleMessage(msg, context);
            HttpReturnData returnData = (HttpReturnData) msg.obj;
            context.hideProgressDialog();
            switch (msg.what) {
                // A successful reply is unpacked from a BaseResponse into a PreSomeBean for the
                // certain-fee fragment; a failed reply only hides the dialog.
                case 1070022:
                    //暂充、预存项目
                    if (returnData.isSuccess()) {
                        BaseResponse result = (BaseResponse) returnData.getObg();
                        PreSomeBean data = result.getObjData(PreSomeBean.class);
                        context.showPreShouldGridView(data);
                    }
                    break;
                case 1070023:
                    //获取固定充值金额
                    if (returnData.isSuccess()) {
                        // This payload is already a PreFindFixedAmountBean and is cast directly,
                        // while the other two cases read it out of a BaseResponse.
                        PreFindFixedAmountBean preFindFixedAmountBean = (PreFindFixedAmountBean) returnData.getObg();
                        context.onGetFixedAmount(preFindFixedAmountBean);
                    }
                    break;
                case 1070024:
                    //获取中台选中的优惠ID
                    if (returnData.isSuccess()) {
                        BaseResponse result = (BaseResponse) returnData.getObg();
                        DiscountInfoBean data = result.getObjData(DiscountInfoBean.class);
                        context.onGetActivityId(data);
                    } else {
                        context.onGetActivityId(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The balance defaults to 0 when the extra is missing and is shown through String.valueOf.
        // For example, 12.5 shows "12.5" and 100 shows "100.0".
        double mBalance = getIntent().getDoubleExtra(EXTRA_BALANCE, 0);
        String mRoomName = getIntent().getStringExtra(EXTRA_ROOM_NAME);
        mAgreementUrl = getIntent().getStringExtra(EXTRA_AGREEMENT_URL);
        mOrgId = getIntent().getStringExtra(EXTRA_ORG_ID);
        tv_house_address.setText(mRoomName);
        tv_balance.setText(getString(R.string.money, String.valueOf(mBalance)));
        // The first fixed-amount request starts here at startup; later ones come through
        // onGetFindFixedAmount.
        getFixedAmountThread();
    }

    /**
     * The body is empty, so the base class's restore step is not called from here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_prepay_main;
    }

    @Override
    protected void initView(View itemView, Bundle savedInstanceState) {
        super.initView(itemView, savedInstanceState);
        // finish() does not return from this method, so the rest of the setup still runs on an
        // empty room id before the screen closes.
        mRoomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
        if (TextUtils.isEmpty(mRoomId)) {
            ToastUtil.showShortToast(this, "roomId为空,数据有误~");
            finish();
        }
        tv_money = itemView.findViewById(R.id.tv_pay_price);
        tvAccountPrice = itemView.findViewById(R.id.tv_account_price);
        sc_view = itemView.findViewById(R.id.sc_view);
        tv_house_address = itemView.findViewById(R.id.tv_house_address);
        tv_balance = itemView.findViewById(R.id.tv_balance);
        TabLayout tabLayout = itemView.findViewById(R.id.v_tab_layout);
        v_check_box = itemView.findViewById(R.id.v_check_box);
        tv_fee_kind_count = itemView.findViewById(R.id.tv_fee_kind_count);
        tabLayout.removeAllTabs();
        // The listener is registered before the tab is added. TabLayout selects and reports the
        // first tab added to an empty layout, and that report makes the first switchTab call,
        // which creates the fee fragment.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                switchTab(currentTab);
                tv_fee_kind_count.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mContext.getString(R.string.agree_pre));
        ClickableSpan moneyCal = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!TextUtils.isEmpty(mAgreementUrl)) {
                    WebViewActivity.start(PrepayMainActivity.this, mAgreementUrl, "", "0",
                            getString(R.string.text_prepay_argreement), false);
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉超链接样式
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        };
        // Only the text from index 2 to the end acts as the agreement link; the first two
        // characters stay plain and tapping them toggles the box.
        spannableStringBuilder.setSpan(moneyCal, 2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        v_check_box.setText(spannableStringBuilder);
        v_check_box.setMovementMethod(LinkMovementMethod.getInstance());
        // Without this listener, tapping the link would also toggle the CheckBox, because both see
        // the same touch.
        v_check_box.setOnTouchListener((v, event) -> {
            // 链接点击后取消事件，避免同时切换勾选状态
            if (v instanceof TextView) {
                TextView widget = (TextView) v;
                MovementMethod movementMethod = widget.getMovementMethod();
                if (movementMethod == null) {
                    return false;
                }
                CharSequence text = widget.getText();
                if (text instanceof Spannable) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // onTouchEvent returns true when the movement method handled a tap on the
                        // link. Turning that UP into CANCEL stops the CheckBox from toggling, and
                        // returning false still lets the cancelled event reach the view.
                        if (movementMethod.onTouchEvent(widget, (Spannable) widget.getText(), event)) {
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                    }
                }
            }
            return false;
        });

        View chargeTabView = LayoutInflater.from(this).inflate(R.layout.layout_prepay_custom_tab, tabLayout, false);
        TextView tv_name = chargeTabView.findViewById(R.id.tv_name);
        tv_name.setText(R.string.text_charge_pre_condition);
        tabLayout.addTab(tabLayout.newTab().setCustomView(chargeTabView));
        setListeners();
    }


    @Override
    public void onTotalPriceChanged(String nowPayPrice) {
        // Only float strings are normalized, and negatives become zero. For example, "-3.5"
        // becomes "0.0" and "12.50" becomes "12.5", while anything else is stored and shown as
        // given.
        if (StringCheckUtil.isFloat(nowPayPrice)) {
            float mFloat = Float.parseFloat(nowPayPrice);
            if (mFloat < 0) {
                mFloat = 0;
            }
            nowPayPrice = String.valueOf(mFloat);
        }
        // The parameter shadows the field, so the this. prefix is what stores the new value.
        this.nowPayPrice = nowPayPrice;
        String totalMoney = mContext.getString(R.string.pay_price, StringUtil.trimZero(nowPayPrice));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(totalMoney);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_CE3D29));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        // The same index-5 styling as the account price applies, leaving the first five characters
        // plain.
        spannableString.setSpan(redSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_money.setText(spannableString);
    }

    private void setListeners() {
        findViewById(R.id.tv_charge).setOnClickListener(v -> {
            onNextStep();
        });
    }

    private void onNextStep() {
        if (!v_check_box.isChecked()) {
            // The scroll is posted so it runs after pending layout; the page moves to its bottom
            // while the toast asks for agreement.
            sc_view.post(() -> sc_view.fullScroll(View.FOCUS_DOWN));
            ToastUtil.showShortToast(PrepayMainActivity.this, getString(R.string.warn_need_agree_prepayment));
            return;
        }
        // certainFeePrepayFragment is created in switchTab, which the first tab selection triggers
        // during initView.
        certainFeePrepayFragment.onNextClick(mRoomId, mOrgId);
    }

    /**
     * Each call hides both fragments first. The first call adds the fee fragment to the container,
     * and later calls show it again and call onShow; the account price label is hidden in both
     * cases.
     */
    private void switchTab(int selectTabPosition) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (certainFeePrepayFragment == null) {
            certainFeePrepayFragment = CertainFeePrepayFragment.getInstance(mRoomId);
            fragmentTransaction.add(R.id.fl_container, certainFeePrepayFragment);
        } else {
            fragmentTransaction.show(certainFeePrepayFragment);
            certainFeePrepayFragment.onShow();
        }
        tvAccountPrice.setVisibility(View.GONE);
        // commitAllowingStateLoss commits even after the activity's state has been saved, where a
        // plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (chargePrepayFragment != null) {
            fragmentTransaction.hide(chargePrepayFragment);
        }
        if (certainFeePrepayFragment != null) {
            fragmentTransaction.hide(certainFeePrepayFragment);
        }
    }

    /**
     * The body is empty, so nothing, including the base class's state, is written to outState
     * here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected int getTitleId() {
        return R.string.text_charge_pre1;
    }

    /**
     * Returning this routes payment results to onPayResult on this activity.
     */
    @Override
    public OnPayResultListener getPayListener() {
        return this;
    }
}
