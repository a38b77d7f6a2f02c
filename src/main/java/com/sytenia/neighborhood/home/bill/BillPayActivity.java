/*
 * Shows a room's unpaid property bill, with its month items, footer totals and a styled grand
 * total, and starts paying it. onCreate reads the room and fee beans from the Intent, binds views,
 * wires the click listeners and the list adapter, and then fills the screen from the fee bean. On
 * "go pay" a zero total is settled straight away as a COUPON payment with its own callback. Any
 * other total opens CheckOutActivity. Payment outcomes arrive in onPayResult, which refreshes the
 * bill list, posts a BillOrderPayEvent, records the result and closes this screen.
 */
package com.sytenia.neighborhood.home.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.BillOrderPayEvent;
import com.sytenia.neighborhood.model.bill.FeeDataBean;
import com.sytenia.neighborhood.model.property.MyRoomInfo;
import com.sytenia.neighborhood.pay.OnPayResultListener;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.entity.PropertPayInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.checkout.PaymentScenario;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;
import com.elmemex.mvvm.ui.propertybill.adapter.RecycleViewForActivityKt;
import com.elmemex.mvvm.ui.propertybill.bean.BillPayFooterBean;
import com.elmemex.mvvm.ui.propertybill.bean.BillPayHeadBean;
import com.elmemex.mvvm.ui.propertybill.bean.MonthFeeItem;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillPayActivity extends BaseActivity implements View.OnClickListener, OnPayResultListener {
    private View btn_back;
    private TextView title;
    private BLTextView tvGoPay;
    /**
     * Room chosen by the caller; read from the "roomInfo" extra in onCreate.
     */
    private MyRoomInfo myRoomInfo;
    /**
     * Fee bean from the "feeInfo" extra; initData and the pay click both read it, so it must be
     * present.
     */
    private FeeDataBean mFeeDataBean;
    /**
     * Total to pay, parsed from the fee bean's amount string in initData; the pay click uses it to
     * choose the flow.
     */
    private double mFinalFee;
    private BindingAdapter bindingAdapter;
    private RecyclerView ry;
    private TextView tvPayPrice;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Activity context, MyRoomInfo myRoomInfo, FeeDataBean feeDataBean) {
        Intent intent =new Intent(context,BillPayActivity.class);
        intent.putExtra("roomInfo",myRoomInfo);
        intent.putExtra("feeInfo",feeDataBean);
        StaticMethod.startActivity(context,intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_activity_bill_pay);
        myRoomInfo = (MyRoomInfo) getIntent().getSerializableExtra("roomInfo");
        mFeeDataBean= (FeeDataBean) getIntent().getSerializableExtra("feeInfo");
        // The order matters: initView finds the views that setListener uses, and setListener
        // creates bindingAdapter, which initData fills.
        initView();
        setListener();
        initData();
    }

    @Override
    public void onPayResult(PayWay payway, boolean result, int errorCode, String errorMsg) {
        if (result) {
            BillActivity.notifyDataChange();
            EventBus.getDefault().post(new BillOrderPayEvent());
            StaticMethod.startDetectRPService(BillPayActivity.this, true, "2");
            if (payway == PayWay.WEI_XIN) {
                UBC.trackUserEvent(BillPayActivity.this, "property_bill_wechat_pay", "result", "success");
            } else if (payway == PayWay.ZHI_FU_BAO) {
                UBC.trackUserEvent(BillPayActivity.this, "property_bill_zhifubao_pay", "result", "success");
            }
        } else {
            if (payway == PayWay.WEI_XIN) {
                UBC.trackUserEvent(BillPayActivity.this, "property_bill_wechat_pay", "result", "failure");
            } else if (payway == PayWay.ZHI_FU_BAO) {
                UBC.trackUserEvent(BillPayActivity.this, "property_bill_zhifubao_pay", "result", "failure");
            }
        }
        finish();
    }
    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        title = findViewById(R.id.tv_title);
        title.setText(R.string.property_go_pay);
        ry = findViewById(R.id.ry);
        tvGoPay = findViewById(R.id.tv_go_pay);
        tvPayPrice = findViewById(R.id.tv_pay_price);
        setContactText();
    }

    private void setListener() {
        btn_back.setOnClickListener(this);
        tvGoPay.setOnClickListener(this);
        bindingAdapter =  RecycleViewForActivityKt.getBillPayAdapter(ry);
    }

    private void initData() {
        // Room info is optional here; the house name is set only when it was passed.
        if (myRoomInfo!=null){
            TextView view_right = findViewById(R.id.house_name);
            view_right.setText(myRoomInfo.getRoomDetailName());
        }
        // The footer takes the amount, the late fee, a fixed "-0.00" value and the amount
        // formatted through the community_price string.
        BillPayFooterBean footer=new BillPayFooterBean(mFeeDataBean.getAmount(),mFeeDataBean.getLateFee(),"-0.00",mContext.getString(R.string.community_price,mFeeDataBean.getAmount()));
        bindingAdapter.addHeader(new BillPayHeadBean(),-1,false);
        bindingAdapter.addFooter(footer,-1,false);
        // The copy is a new list, but it holds the same MonthFeeItem objects as the bean, so
        // collapsing them also changes the bean's items.
        List<MonthFeeItem> itemList=new ArrayList<>(mFeeDataBean.getMonths());
        for (MonthFeeItem item:itemList){
            item.setItemExpand(false);
        }
        bindingAdapter.setModels(itemList);
        // Throws NumberFormatException if the amount is not a number. An amount of "0.00" parses
        // to 0.0, which later sends the pay click down the COUPON branch.
        mFinalFee =Double.parseDouble(mFeeDataBean.getAmount());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mContext.getString(R.string.bill_price,mFeeDataBean.getAmount()));
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(14, true);
        AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(24, true);
        ForegroundColorSpan colorSpan333333 = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_333333));
        ForegroundColorSpan colorSpanCE3D29= new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_CE3D29));
        // The span offsets assume the formatted bill_price text has at least 4 characters;
        // otherwise setSpan throws IndexOutOfBoundsException. For a 10-character text, characters
        // 0–3 are 14dp and 4–9 are 24dp.
        spannableStringBuilder.setSpan(smallSizeSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(bigSizeSpan,4, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The color split sits one character before the size split: characters 0–2 get
        // color_333333 and characters 3 to the end get color_CE3D29, so character 3 is small but
        // already in the second color.
        spannableStringBuilder.setSpan(colorSpan333333, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpanCE3D29, 3, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPayPrice.setText(spannableStringBuilder);
    }

    private void setContactText() {
        TextView contactTv = findViewById(R.id.house_info_tips);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mContext.getString(R.string.property_bill_info_tips));
        // Only the last 4 characters of the tips text become tappable. A tap dials the room's
        // management phone, or shows a toast when that number is empty.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(myRoomInfo.getManagementphone())) {
                    StaticMethod.dialPhone(BillPayActivity.this, myRoomInfo.getManagementphone());
                } else {
                    ToastUtil.showShortToast(BillPayActivity.this, R.string.property_no_manage_call);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Super applies the default link styling, including the underline, and the next
                // line then replaces only its color.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_FF7A67));
            }
        }, spannableStringBuilder.length() - 4, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contactTv.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        contactTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.tv_go_pay) {
            // The same pay info object serves both branches, carrying the total, the bill id and
            // an empty string.
            PropertPayInfo propertPayInfo = new PropertPayInfo(mFinalFee, mFeeDataBean.getBillId(), "");
            // The double is compared exactly with 0, so only an amount that parses to exactly zero
            // skips the checkout screen.
            if (mFinalFee ==0) {
                showProgressDialog();
                // The pay info is registered with WXPayEntryActivity before the COUPON payment
                // starts.
                WXPayEntryActivity.setPayResult(this,propertPayInfo);
                propertPayInfo.startPay(this,PayWay.COUPON);
                propertPayInfo.setOnPayResultListener((payway, result, errorCode, errorStr) -> {
                    hideProgressDialog();
                    // Only success closes the screen. On failure the progress dialog is hidden and
                    // the user stays here.
                    if (result) {
                        BillActivity.notifyDataChange();
                        EventBus.getDefault().post(new BillOrderPayEvent());
                        StaticMethod.startDetectRPService(BillPayActivity.this, true, "2");
                        finish();
                    }
                });

            } else {
                // This activity is passed again as the last argument, next to the pay info, the
                // property-fee scenario and the room's org id.
                CheckOutActivity.Companion.start(this,propertPayInfo, PaymentScenario.PAY_PROPERTY_FEES,myRoomInfo.getOrgid(),this);
            }
        }
    }
}
