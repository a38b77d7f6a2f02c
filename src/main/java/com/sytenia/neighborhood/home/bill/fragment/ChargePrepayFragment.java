/*
 * Lets the user prepay one lump sum picked from a grid of fixed amounts plus an extra entry
 * labelled with the other_amount string, then pays by coupon or through checkout. The host
 * activity, cast on attach, supplies the amount list through onGetFixedAmount and an optional
 * discount activity id through onGetActivityId. Every grid pick passes through onSelectChargeItem,
 * which keeps lastAmountAmount and forwards changes of at least 0.01 to the host. onNextClick
 * subtracts the discount from lastAmountAmount and builds a PrePayInfo from the result.
 */
package com.sytenia.neighborhood.home.bill.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.BaseKFragment;
import com.sytenia.neighborhood.home.bill.BillActivity;
import com.sytenia.neighborhood.home.bill.adapter.PreShouldAmountAdapter;
import com.sytenia.neighborhood.model.BillOrderPayEvent;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bill.DiscountInfoBean;
import com.sytenia.neighborhood.model.bill.PreFindFixedAmountBean;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.entity.PrePayInfo;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.NoScrollGridView;
import com.elmemex.mvvm.ui.checkout.PaymentScenario;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;
import com.elmemex.mvvm.util.StringCheckUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChargePrepayFragment extends BaseKFragment {


    private NoScrollGridView gvPrePay;
    private PreShouldAmountAdapter preShouldAmountAdapter;
    /**
     * -1 means no discount activity; it is set by onGetActivityId and passed to PrePayInfo.
     */
    private int _activityId = -1;
    private PrepayInterface.OnCertainFeeNumChanged prepayInterface;
    /**
     * The last amount forwarded to the host; it both suppresses repeat notifications and is the
     * amount paid in onNextClick.
     */
    private double lastAmountAmount = 0.00;
    /**
     * Cached amount list, so onShow can redisplay it without asking the host again.
     */
    private PreFindFixedAmountBean preFindFixedAmountBean;
    private Context mContext;
    private double disCountAmount;
    private String mSelectedVoucherStr;


    public static ChargePrepayFragment getInstance(String roomId) {
        ChargePrepayFragment accountNumFragment = new ChargePrepayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        accountNumFragment.setArguments(bundle);
        return accountNumFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_charge_prepay;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        TextView tvTip = view.findViewById(R.id.tv_tips);
        Context context = mContext;
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(context.getString(R.string.text_prepay_attention));
        // Colours the last 14 characters of the tip, so the string resource must be at least 14
        // characters long.
        spannableBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF7A67)), spannableBuilder.length() - 14, spannableBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableBuilder);
        gvPrePay =  view.findViewById(R.id.gv_pre_pay);
    }

    /**
     * Text that StringCheckUtil.isFloat rejects shows a toast and is treated as "0".
     */
    private void onSelectChargeItem(String amounts) {
        double amount;
        if (!StringCheckUtil.isFloat(amounts)) {
            ToastUtil.showShortToast(getContext(), "预交金额需大于0");
            amounts = "0";
            amount = 0;
        } else amount = Double.parseDouble(amounts);
        // Only a change of at least 0.01 is forwarded: going from 50 to 50.004 is ignored, while
        // 50 to 60 sends "60" to both host callbacks.
        if (Math.abs(lastAmountAmount - amount) >= 0.01) {
            lastAmountAmount = amount;
            if(prepayInterface != null) {
                prepayInterface.onSelectChargeItem(amounts);
                prepayInterface.onTotalPriceChanged(amounts);
            }
        }
    }

    public void onGetFixedAmount(PreFindFixedAmountBean bean) {
        preFindFixedAmountBean = bean;
        if (bean != null && bean.getData() != null && ListUtils.isNotEmpty(bean.getData().getContent())) {
            List<PreFindFixedAmountBean.DataBean.ContentBean> dataList = bean.getData().getContent();
            // Appends one entry labelled with the other_amount string unless the last entry
            // already carries it, so reusing the cached list does not add it twice; the bean's own
            // list is modified.
            if (!mContext.getString(R.string.other_amount).equals(dataList.get(dataList.size() - 1).getAmount())) {
                PreFindFixedAmountBean.DataBean.ContentBean amountOther = new PreFindFixedAmountBean.DataBean.ContentBean();
                amountOther.setAmount(mContext.getString(R.string.other_amount));
                dataList.add(amountOther);
            }
            // Zeroing first forces the first entry's amount to be forwarded even if it equals the
            // previous pick; a first amount of 0 still sends nothing.
            lastAmountAmount = 0;
            onSelectChargeItem(dataList.get(0).getAmount());
            // The adapter is created once; later calls swap its data and select the first cell.
            if (preShouldAmountAdapter == null) {
                preShouldAmountAdapter = new PreShouldAmountAdapter(getActivity(), dataList);
                preShouldAmountAdapter.setCheckedListener(this::onSelectChargeItem);
                gvPrePay.setAdapter(preShouldAmountAdapter);
            } else {
                preShouldAmountAdapter.setDates(dataList);
                preShouldAmountAdapter.clickItem(0);
            }
            gvPrePay.setVisibility(View.VISIBLE);
        } else {
            gvPrePay.setAdapter(null);
            gvPrePay.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the amounts from the host when none are cached, otherwise redisplays the cached
     * list, which also reselects the first entry.
     */
    public void onShow() {
        if(prepayInterface != null){
            if(preFindFixedAmountBean == null) prepayInterface.onGetFindFixedAmount();
            else onGetFixedAmount(preFindFixedAmountBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        prepayInterface = (PrepayInterface.OnCertainFeeNumChanged) getActivity();
    }

    /**
     * Rejects a total of zero or less; otherwise the discounted amount decides between the coupon
     * path and checkout.
     */
    public void onNextClick(String roomId,String payScenario) {
        if (lastAmountAmount <= 0)ToastUtil.showShortToast(getContext(), "预交金额需大于0");
        else {
            if(prepayInterface != null) {
                double prePayAmount = DataUtil.doubleSubtract(lastAmountAmount,disCountAmount);
                // No fee list is sent here (an empty string), but the discount activity id is
                // included.
                PrePayInfo prePayInfo = new PrePayInfo(prePayAmount, disCountAmount,
                        roomId, _activityId, "",mSelectedVoucherStr);
                if (prePayAmount <= 0) {
                    showProgressDialog();
                    WXPayEntryActivity.setPayResult(getActivity(), prePayInfo);
                    prePayInfo.startPay((BaseActivity) getActivity(), PayWay.COUPON);
                    prePayInfo.setOnPayResultListener((payWay, isSuccess, tokenStart, desc) -> {
                        hideProgressDialog();
                        if (isSuccess) {
                            BillActivity.notifyDataChange();
                            EventBus.getDefault().post(new BillOrderPayEvent());
                            getActivity().finish();
                        }
                    });
                } else CheckOutActivity.Companion.start(getActivity(),prePayInfo, PaymentScenario.PAY_ADVANCE,payScenario,prepayInterface.getPayListener());
            }
        }
    }

    @Override
    protected void dispatchHttpMessage(int flag, HttpReturnData returnData) {

    }

    /**
     * A null bean resets the id to -1, meaning no discount activity.
     */
    public void onGetActivityId(DiscountInfoBean discountInfoBean) {
        if(discountInfoBean != null)_activityId = discountInfoBean.getActivityId();
        else _activityId = -1;
    }

}
