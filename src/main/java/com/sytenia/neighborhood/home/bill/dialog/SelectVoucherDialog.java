/*
 * Bottom popup that lists a bill's coupons from an `EstateCouponGroup` under two tabs, usable and
 * unusable. On the usable tab, tapping a coupon toggles it under stacking rules: a non-stacking
 * coupon excludes every other coupon, while a stacking coupon excludes only non-stacking ones. The
 * adapter keeps a running total of the checked coupons and refuses further picks once that total
 * reaches the bill amount. On confirm, an empty selection sends null and an empty list to the
 * listener. When `billId` is positive, the selected ids are posted to the server and the reply
 * comes back through `CodeHandler`, which passes the resulting `UseCouponBean` on and dismisses
 * the popup. Otherwise the ids and beans go to the listener directly for a payment preview.
 */
package com.sytenia.neighborhood.home.bill.dialog;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.BaseResponse;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.estate.EstateCouponBean;
import com.sytenia.neighborhood.model.estate.EstateCouponListBean;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectVoucherDialog extends BottomPopupView {

    /**
     * Supplies the progress dialog, the request queue and the HTTP thread runner used for the bind
     * request.
     */
    private BaseActivity activity;
    private SelectVoucherAdapter mAdapter;
    /**
     * Ceiling checked before another coupon may be added to the selection.
     */
    private double billAmount;
    private View epView;
    private EstateCouponListBean.EstateCouponGroup couponGroup;
    private CheckCouponListener listener;
    private CodeHandler codeHandler;
    /**
     * A positive value means confirming binds the coupons to this bill over the network; any other
     * value means preview mode, which needs no request.
     */
    private int billId;

    private void hideProgressDialog() {
        activity.hideProgressDialog();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public SelectVoucherDialog setUseCouponListener(CheckCouponListener listener) {
        this.listener = listener;
        return this;
    }

    public SelectVoucherDialog(@NonNull BaseActivity activity, EstateCouponListBean.EstateCouponGroup group, int billId, double amount) {
        super(activity);
        this.activity = activity;
        this.billAmount = amount;
        this.billId = billId;
        this.couponGroup = group;
    }

    /**
     * The progress dialog shown here is hidden by CodeHandler when the reply arrives; codeHandler
     * must already exist, which onCreate ensures.
     */
    private void httpBindCouponList(String couponIds) {
        activity.showProgressDialog();
        JsonThread thread = JsonThreadFactory.bindEstateCoupons(activity.getRequestQueue(), codeHandler, billId, couponIds);
        activity.startHttpThread(thread);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Created here so that server replies are dispatched back to this dialog.
        codeHandler = new CodeHandler(this);
    }

    /**
     * Does nothing until initPopupContent has created the adapter.
     */
    public void clearSelected() {
        if (mAdapter != null) {
            mAdapter.clearSelected();
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        epView = findViewById(R.id.v_empty);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        RecyclerView listView = findViewById(R.id.lv_list);
        // The adapter's constructor calls setSelectType(1), which reads epView and the
        // RecyclerView's layout manager, so epView must be assigned first and the list must
        // already have a layout manager.
        listView.setAdapter(mAdapter = new SelectVoucherAdapter(getContext(), listView));
        TabLayout tabLayout = findViewById(R.id.v_tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 maps to USABLE (1) and position 1 maps to UNUSABLE (2).
                mAdapter.setSelectType(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            List<EstateCouponBean> checkedList = mAdapter.getCheckedList();
            // With nothing checked, both listener callbacks are cleared (null and an empty list)
            // and no request is made.
            if (ListUtils.isEmpty(checkedList)) {
                if (listener != null) {
                    listener.checkedCoupon(null);
                    listener.checkedPreCoupon("",new ArrayList<>());
                }
                dismiss();
                return;
            }
            // The checked coupons are joined into a single comma-separated string by
            // DataUtil.listToStr.
            String couponIds = DataUtil.listToStr(checkedList, ",");
            if (billId > 0) {
                httpBindCouponList(couponIds);
            } else {
                if (listener!=null){
                    listener.checkedPreCoupon(couponIds,checkedList);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return DensityUtil.dip2px(getContext(), 450);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bill_select_voucher;
    }

    /**
     * Inner adapter that reads the outer couponGroup, epView and billAmount, and holds the
     * selection state for the visible tab.
     */
    public class SelectVoucherAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * Rows of the current tab only; checkedList and selectedAmount are rebuilt from these rows
         * by calcTotalPrice.
         */
        private final List<EstateCouponBean> lists = new ArrayList<>();
        private final List<EstateCouponBean> checkedList = new ArrayList<>();
        private double selectedAmount = 0;
        private final Context context;
        private int currentType;
        private RecyclerView recyclerView;

        public SelectVoucherAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
            setSelectType(1);
        }

        public List<EstateCouponBean> getCheckedList() {
            return checkedList;
        }

        /**
         * Scrolls to the top, then empties the list and notifies before currentType changes and
         * the new tab's rows are loaded.
         */
        public void setSelectType(int type) {
            Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(0);
            currentType = type;
            lists.clear();
            notifyDataSetChanged();
            if (currentType == BillVoucherType.USABLE) {
                // Copies the list into a new ArrayList, but the coupon beans themselves are
                // shared, so their checked and status flags persist when the tab is switched back.
                lists.addAll(new ArrayList<>(couponGroup.getUsable()));
            } else {
                lists.addAll(new ArrayList<>(couponGroup.getUnusable()));
            }
            notifyDataSetChanged();
            if (ListUtils.isEmpty(lists)) {
                epView.setVisibility(View.VISIBLE);
            } else {
                epView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return currentType;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (currentType == BillVoucherType.USABLE) {
                return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bill_voucher, parent, false));
            } else {
                return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bill_voucher_unusable, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            EstateCouponBean data = lists.get(holder.getAdapterPosition());
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);
            TextView tvAmount = (TextView) holder.getView(R.id.tv_amount);
            tvName.setText(data.getName());
            // Coupons that cannot be combined with others get a suffix after the expiry text.
            String end = data.isSuperPosition() ? "" : "（不可叠加使用）";
            tvTime.setText(DateUtil.dateToStr(data.getEndTime(), DateUtil.DATE_FORMAT, DateUtil.DATE_FORMAT_CHINESE) + "到期" + end);
            tvAmount.setText(context.getString(R.string.money, data.getAmount()));
            if (currentType == BillVoucherType.USABLE) {
                if (TextUtils.isEmpty(data.getErrorInfo())) {
                    tvRemark.setVisibility(View.GONE);
                } else {
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(data.getErrorInfo());
                }
                CheckBox checkBox = (CheckBox) holder.getView(R.id.v_check_box);
                checkBox.setChecked(data.isChecked());
                // The checkbox is enabled only for status 1 coupons that are not locked; the click
                // logic below sets status 3 on coupons that the current choice excludes.
                checkBox.setEnabled(data.getUseStatus() == 1 && !data.isLocked());
                holder.itemView.setOnClickListener(v -> {
                    // Taps on excluded (status 3) or locked coupons are ignored.
                    if (data.getUseStatus() == 3) {
                        return;
                    }
                    if (data.isLocked()) {
                        return;
                    }
                    if (!data.isChecked()) {
                        // New picks are blocked once the total reaches the bill amount: a 100 bill
                        // with 100 already selected shows the toast, but with 80 selected a 50
                        // coupon is still accepted, giving 130.
                        if (selectedAmount >= billAmount) {
                            ToastUtil.showShortToast(context, "所选优惠券金额已经足够抵扣账单金额~");
                            return;
                        }
                        // Checking a stacking coupon unchecks and excludes (status 3) every
                        // non-stacking coupon, while other stacking coupons keep their checked
                        // state and stay selectable.
                        if (data.isSuperPosition()) {
                            for (EstateCouponBean bean : lists) {
                                if (data.equals(bean)) {
                                    bean.setUseStatus(1);
                                    bean.setChecked(true);
                                } else {
                                    if (!bean.isSuperPosition()) {
                                        bean.setChecked(false);
                                        bean.setUseStatus(3);
                                    } else {
                                        bean.setChecked(bean.isChecked());
                                        bean.setUseStatus(1);
                                    }
                                }
                            }
                        } else {
                            // Checking a non-stacking coupon makes it the only checked coupon and
                            // excludes all the others.
                            for (EstateCouponBean bean : lists) {
                                if (data.equals(bean)) {
                                    bean.setUseStatus(1);
                                    bean.setChecked(true);
                                } else {
                                    bean.setUseStatus(3);
                                    bean.setChecked(false);
                                }
                            }
                        }
                        checkBox.setChecked(data.isChecked());
                        // Rebuilds checkedList and selectedAmount from the flags just set, and
                        // redraws the rows.
                        calcTotalPrice();
                    } else {
                        // After a stacking coupon is unchecked, if nothing else stays checked,
                        // every coupon returns to status 1 so non-stacking coupons become
                        // selectable again.
                        if (data.isSuperPosition()) {
                            data.setUseStatus(1);
                            data.setChecked(false);
                            checkBox.setChecked(data.isChecked());
                            calcTotalPrice();
                            if (ListUtils.isEmpty(checkedList)) {
                                for (EstateCouponBean bean : lists) {
                                    bean.setUseStatus(1);
                                    bean.setChecked(false);
                                }
                            }
                        } else {
                            // Unchecking a non-stacking coupon resets every coupon to unchecked
                            // with status 1.
                            for (EstateCouponBean bean : lists) {
                                bean.setUseStatus(1);
                                bean.setChecked(false);
                            }
                            checkBox.setChecked(data.isChecked());
                            calcTotalPrice();
                        }
                    }
                });
            } else {
                tvRemark.setVisibility(View.GONE);
            }
        }

        /**
         * Recomputes the total from scratch over the current tab; each amount is parsed from its
         * string, so a non-numeric amount throws NumberFormatException.
         */
        private void calcTotalPrice() {
            selectedAmount = 0;
            checkedList.clear();
            for (EstateCouponBean bean : lists) {
                if (bean.isChecked()) {
                    selectedAmount = DataUtil.doubleAdd(selectedAmount, Double.parseDouble(bean.getAmount()));
                    checkedList.add(bean);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Unchecks every row of the current tab and zeroes the running total.
         */
        public void clearSelected() {
            selectedAmount = 0;
            checkedList.clear();
            for (EstateCouponBean bean : lists) {
                bean.setChecked(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Both methods have empty default bodies, so callers override only the path they use: binding
     * to a bill or previewing a payment.
     */
    public interface CheckCouponListener {
        /**
         * 账单绑定优惠券
         */
        default void checkedCoupon(EstateCouponBean.UseCouponBean useCoupon) {

        }

        /**
         * 缴费预览绑定优惠券
         */
        default void checkedPreCoupon(String couponIds, List<EstateCouponBean> checkedList){

        }
    }

    /**
     * The values match the tabs one-based: USABLE is the first tab and UNUSABLE the second.
     */
    @IntDef({BillVoucherType.USABLE, BillVoucherType.UNUSABLE})
    public @interface BillVoucherType {
        int USABLE = 1;
        int UNUSABLE = 2;
    }

    /**
     * Receives the reply to the coupon bind request for the dialog it was created with.
     */
    private static class CodeHandler extends StaticHandler<SelectVoucherDialog> {
        CodeHandler(SelectVoucherDialog obj) {
            super(obj);
        }

        @Override
        protected void handleMessage(Message msg, @NonNull SelectVoucherDialog dialog) {
            switch (msg.what) {
                // The progress dialog is hidden first. If the request itself failed, nothing else
                // happens; if the server result is false, its message is shown as a toast and the
                // popup stays open; only on success is the bound coupon data passed on and the
                // popup dismissed.
                case 1070027:
                    dialog.hideProgressDialog();
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        BaseResponse response = (BaseResponse) httpReturnData.getObg();
                        if (response.isResult()) {
                            EstateCouponBean.UseCouponBean useCoupon = response.getObjData(EstateCouponBean.UseCouponBean.class);
                            if (dialog.listener != null) {
                                dialog.listener.checkedCoupon(useCoupon);
                            }
                            dialog.dismiss();
                        } else {
                            ToastUtil.showShortToast(dialog.getContext(), response.getMessage());
                        }
                    }
                    break;
            }
        }
    }
}
