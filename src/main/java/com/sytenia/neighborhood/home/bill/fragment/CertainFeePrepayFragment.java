/*
 * Lets the user prepay chosen fee items for a chosen number of months, then pays either by coupon
 * or through the checkout screen. The host activity is cast to
 * PrepayInterface.OnCertainFeeNumChanged when the fragment attaches. The host supplies fee data
 * through showPreShouldGridView and receives total-price and selection updates back. Each change
 * to the checked fee items rebuilds the month grid from the per-month sums of those items. Picking
 * a grid cell stores selectedMonth and selectedAmount. onNextClick builds one post entry per
 * checked item for that month, serialises them to JSON and wraps them in a PrePayInfo.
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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.BaseKFragment;
import com.sytenia.neighborhood.home.bill.BillActivity;
import com.sytenia.neighborhood.home.bill.adapter.PrepayKindAdapter;
import com.sytenia.neighborhood.home.bill.adapter.SomeItemPreAmountAdapter;
import com.sytenia.neighborhood.model.BillOrderPayEvent;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bill.PreSomeBean;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.entity.PrePayInfo;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.NoScrollGridView;
import com.elmemex.mvvm.ui.checkout.PaymentScenario;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CertainFeePrepayFragment extends BaseKFragment {


    private NoScrollGridView gvPrePay;
    private PrepayKindAdapter prepayKindAdapter;

    /**
     * The host activity, used as the callback target; every use is guarded by a null check.
     */
    private PrepayInterface.OnCertainFeeNumChanged prepayInterface;

    /**
     * Month value of the picked grid cell; 0 means nothing is picked, and onNextClick rejects
     * that.
     */
    private int selectedMonth = 0;
    /**
     * Last fee data passed in by the host, cached so onShow and selection changes can rebuild the
     * grid without asking again.
     */
    private PreSomeBean preShouldAmountBean;
    /**
     * Summed amount of the picked month cell; it is reset to 0 when the cell is cleared.
     */
    private double selectedAmount;
    /**
     * Subtracted from selectedAmount in onNextClick to get the amount actually due.
     */
    private double disCountAmount;
    private String mSelectedVoucherStr;
    private Context mContext;

    /**
     * Stores the room id in the arguments bundle under the key "roomId"; onNextClick receives its
     * room id as a parameter.
     */
    public static CertainFeePrepayFragment getInstance(String roomId) {
        CertainFeePrepayFragment accountNumFragment = new CertainFeePrepayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        accountNumFragment.setArguments(bundle);
        return accountNumFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_certain_fee_prepay;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // OnCertainFeeNumChanged.
        prepayInterface = (PrepayInterface.OnCertainFeeNumChanged) getActivity();
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        TextView tvTip = view.findViewById(R.id.tv_tips);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(mContext.getString(R.string.text_prepay_attention_));
        // Colours the last 15 characters of the tip, so the string resource must be at least 15
        // characters long or setSpan throws.
        spannableBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FF7A67)), spannableBuilder.length() - 15, spannableBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableBuilder);
        RecyclerView lvPrepayList = view.findViewById(R.id.lv_prepay_list);
        gvPrePay = view.findViewById(R.id.gv_pre_pay);
        // Forces left-to-right layout on the kind list, so the flex rows start from the left even
        // under a right-to-left locale.
        ViewCompat.setLayoutDirection(lvPrepayList, ViewCompat.LAYOUT_DIRECTION_LTR);
        // A wrapping row flexbox lets the fee-kind entries flow onto as many lines as needed, each
        // line aligned to the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.FLEX_START);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        lvPrepayList.setLayoutManager(layoutManager);
        prepayKindAdapter = new PrepayKindAdapter();
        // Each change to the checked set goes to setSelectedPrepayCount, which notifies the host
        // and rebuilds the month grid.
        prepayKindAdapter.setPaySelectedCountListener(this::setSelectedPrepayCount);
        lvPrepayList.setAdapter(prepayKindAdapter);
        // Reports a zero total to the host before any fee data has arrived.
        onTotalPriceChanged(0.00);
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the host to load the fee data for this fragment.
        if(prepayInterface != null) prepayInterface.onGetCertainFee();

    }

    /**
     * Without cached data, zeroes the shown total and requests the data again; with cached data,
     * only rebuilds the grid from it.
     */
    public void onShow() {
        if (prepayInterface != null) {
            if (preShouldAmountBean == null) {
                onTotalPriceChanged(0.00);
                prepayInterface.onGetCertainFee();
            } else setMonthsPrice(preShouldAmountBean);
        }else onTotalPriceChanged(0.00);
    }

    /**
     * The host hears about the new selection first; the grid is then rebuilt so its per-month sums
     * follow the checked flags on preShouldAmountBean's items.
     */
    private void setSelectedPrepayCount(ArrayList<PreSomeBean.ContentBeanX> selectedArray) {
        if (prepayInterface != null) {
            prepayInterface.onSelectedChanged(selectedArray);
            setMonthsPrice(preShouldAmountBean);
        }
    }

    /**
     * Checks in order: missing data, no month picked, then a total of zero or less; a PrePayInfo
     * is built only when all three pass.
     */
    public void onNextClick(String roomId, String payScenario) {
        if (preShouldAmountBean != null) {
            if (selectedMonth <= 0) {
                ToastUtil.showShortToast(getContext(), "请先选择预交费用类型~");
                return;
            }
            List<PreSomeBean.PreSomePostWrapBean> preSomePostWrapBeans = new ArrayList<>();
            // Each checked fee item adds one entry; an item with no option for the selected month
            // keeps amount "" and month 0.
            for (PreSomeBean.ContentBeanX mContentBean : preShouldAmountBean.getContent()) {
                if (mContentBean.isChecked()) {
                    String amount = "";
                    int feeItem = mContentBean.getFeeItemId();
                    int month = 0;
                    for (PreSomeBean.ContentBeanX.ContentBean contentBean : mContentBean.getContent()) {
                        // Matches on the month value: with selectedMonth 3, only the option whose
                        // month val is 3 is taken, and the first match wins.
                        if (selectedMonth == contentBean.getMonth().getVal()) {
                            month = contentBean.getMonth().getVal();
                            amount = contentBean.getAmount();
                            break;
                        }
                    }
                    preSomePostWrapBeans.add(new PreSomeBean.PreSomePostWrapBean(feeItem, amount, month));
                }
            }
            if (selectedAmount <= 0) {
                ToastUtil.showShortToast(getContext(), "预交金额需大于0~");
            } else {
                // The entries become a JSON array string, which is passed to PrePayInfo as the fee
                // list.
                Gson gson = new GsonBuilder().create();
                String mFees = gson.toJson(preSomePostWrapBeans);
                // Nothing is paid when no item is checked, since the entry list is then empty.
                if(prepayInterface != null && ListUtils.isNotEmpty(preSomePostWrapBeans)) {
                    // The amount due after the discount; for example, 300.00 selected with a
                    // 300.00 discount gives 0, which takes the coupon path instead of checkout.
                    double prePayAmount = DataUtil.doubleSubtract(selectedAmount,disCountAmount);
                    PrePayInfo prePayInfo = new PrePayInfo(prePayAmount,disCountAmount,
                            roomId, 0, mFees,mSelectedVoucherStr);
                    // An amount due of zero or less is settled with PayWay.COUPON and never opens
                    // the checkout screen. On success, the bill screen is told to refresh, a
                    // BillOrderPayEvent is posted and the host activity closes.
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
        } else ToastUtil.showShortToast(getContext(), getString(R.string.text_data_error));
    }

    /**
     * The kind list is filled only when there are items, but the bean is stored even when null or
     * empty, so setMonthsPrice then hides the grid.
     */
    public void showPreShouldGridView(PreSomeBean preShouldAmountBean) {
        if (preShouldAmountBean != null && ListUtils.isNotEmpty(preShouldAmountBean.getContent()))prepayKindAdapter.setList(preShouldAmountBean.getContent());
        this.preShouldAmountBean = preShouldAmountBean;
        setMonthsPrice(preShouldAmountBean);
    }

    /**
     * The total goes out as a String, so 125.5 becomes "125.5" and 0.00 becomes "0.0".
     */
    private void onTotalPriceChanged(double totalPrice) {
        if(prepayInterface != null) prepayInterface.onTotalPriceChanged(String.valueOf(totalPrice));
    }

    /**
     * Each call builds a fresh adapter over the per-month sums; with no data or no items, the grid
     * is cleared and hidden.
     */
    private void setMonthsPrice(PreSomeBean periodDTOList) {
        if (periodDTOList != null && ListUtils.isNotEmpty(periodDTOList.getContent())) {
            List<PreSomeBean.PreSomeWrapBean> listData = mapShouldAmountList(periodDTOList);
            SomeItemPreAmountAdapter preItemPreAmountAdapter = new SomeItemPreAmountAdapter(getActivity(),gvPrePay, listData);
            // A picked cell stores its month and summed amount and reports that amount; a null
            // pick means deselection and resets both to 0.
            preItemPreAmountAdapter.setCheckedListener(amountDTO -> {
                if (amountDTO != null) {
                    selectedMonth = amountDTO.getMonth();
                    selectedAmount = amountDTO.getAmount().doubleValue();
                    onTotalPriceChanged(amountDTO.getAmount().doubleValue());
                } else {
                    selectedMonth = 0;
                    selectedAmount = new BigDecimal(0).doubleValue();
                    onTotalPriceChanged(0.0);
                }
            });
            gvPrePay.setAdapter(preItemPreAmountAdapter);
            gvPrePay.setVisibility(View.VISIBLE);

        } else {
            gvPrePay.setAdapter(null);
            gvPrePay.setVisibility(View.GONE);
        }
    }

    // Sums the amounts of all checked fee items per prepay month
    private List<PreSomeBean.PreSomeWrapBean> mapShouldAmountList(PreSomeBean shouldAmountResponse) {
        // Keyed by month value; for example, two checked items that each offer 100 for month 1 and
        // 300 for month 3 give {1: 200, 3: 600}.
        Map<Integer, BigDecimal> mMapAmount = new HashMap<>();
        for (PreSomeBean.ContentBeanX mContentBean : shouldAmountResponse.getContent()) {
            if (mContentBean.isChecked()) {
                for (PreSomeBean.ContentBeanX.ContentBean contentBean : mContentBean.getContent()) {
                    int month = contentBean.getMonth().getVal();
                    // new BigDecimal(String) throws NumberFormatException if an amount string is
                    // not a number.
                    BigDecimal tmpBig = new BigDecimal(contentBean.getAmount());
                    BigDecimal preAmount = mMapAmount.get(month);
                    // A stored sum of zero or less is replaced by the new amount rather than added
                    // to, so -10 followed by 50 stores 50.
                    if (preAmount != null && preAmount.doubleValue() > 0) {
                        tmpBig = preAmount.add(tmpBig);
                    }
                    mMapAmount.put(month, tmpBig);
                }
            }
        }
        List<PreSomeBean.PreSomeWrapBean> result = new ArrayList<>();
        Set<Map.Entry<Integer, BigDecimal>> entries = mMapAmount.entrySet();
        // The result follows HashMap iteration order, which Java does not guarantee to be
        // ascending by month.
        for (Map.Entry<Integer, BigDecimal> entry : entries) {
            int month = entry.getKey();
            BigDecimal money = entry.getValue();
            result.add(new PreSomeBean.PreSomeWrapBean(month, money));
        }
        return result;
    }


    /**
     * Left empty: fee data reaches this fragment through showPreShouldGridView rather than through
     * HTTP dispatch.
     */
    @Override
    protected void dispatchHttpMessage(int flag, HttpReturnData returnData) {

    }
}
