/*
 * Shows payment history as one expandable row per PayHistoryInfoBean: a head with the year and
 * summed amount, and a body with one child view per payment. Each child shows date, time, order
 * type, car id and amount, and may show an invoice action. Tapping the head toggles the body
 * between visible and gone. Each bind rebuilds the body from the bean's list, and an invoice tap
 * opens the item's invoice URL in WebViewActivity.
 */
package com.sytenia.neighborhood.parking.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.parking.model.PayHistoryInfoBean;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    /**
     * Must be an Activity, because the invoice click casts it to one before starting
     * WebViewActivity.
     */
    private Context context;
    private List<PayHistoryInfoBean> data;

    public HistoryAdapter(Context context, List<PayHistoryInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Final so the head's click listener can reach this row's body.
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_history, parent, false);
            viewHolder.mHeadLayout = convertView.findViewById(R.id.head_layout);
            viewHolder.mAddInfoLayout = convertView.findViewById(R.id.add_info_layout);
            viewHolder.mYearTv = convertView.findViewById(R.id.history_year_tv);
            viewHolder.mSumTv = convertView.findViewById(R.id.history_sum_tv);



            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mYearTv.setText(data.get(position).getYear());
        // The sum is turned into a string with String.valueOf and placed in the formatted resource
        // text.
        viewHolder.mSumTv.setText(context.getString(R.string.parking_card_total_pay, String.valueOf(data.get(position).getSum())));
        // Clears first because convertView may be recycled. Without this, children from
        // earlier binds would pile up or show under a year with no list.
        viewHolder.mAddInfoLayout.removeAllViews();
        if (data.get(position).getList() != null) {
            List<PayHistoryInfoBean.ListBean> list = data.get(position).getList();
            for (int i = 0; i < list.size(); i++) {
                final PayHistoryInfoBean.ListBean item = list.get(i);

                // Each child is inflated without a parent and only attached by addView at the end
                // of the loop.
                View childView = LayoutInflater.from(context).inflate(R.layout.pay_history_node_layout, null);
                TextView adapterDataTv = childView.findViewById(R.id.adapter_data_tv);
                TextView timeTv = childView.findViewById(R.id.adapter_time_tv);
                TextView tvTitle = childView.findViewById(R.id.log_item_title);
                TextView logItemTime = childView.findViewById(R.id.log_item_time);
                TextView historyNum = childView.findViewById(R.id.history_num);
                LinearLayout invoice_layout = childView.findViewById(R.id.invoice_layout);
                TextView invoice_tv = childView.findViewById(R.id.invoice_tv);

                adapterDataTv.setText(item.getPayTimeMMdd());
                timeTv.setText(item.getPayTimeHHmm());
                tvTitle.setText(item.getOrderTypeName());
                logItemTime.setText(item.getCarId());
                historyNum.setText(context.getString(R.string.parking_card_single_pay, String.valueOf(item.getPayAmount())));

                // When invoiceCheck is false, the invoice area is hidden entirely and no listener
                // is set.
                if (item.isInvoiceCheck()) {
                    invoice_layout.setVisibility(View.VISIBLE);
                    /*
                    -1、0 显示‘申请开票’；
                    2、3、6、7 显示‘重新开票’；
                    其余不大于 1 的状态显示‘已开票’；
                    其余状态显示‘开票中’且不可点击；
                     */
                    int invoiceState = item.getInvoiceState();
                    // The order of checks matters, because -1 and 0 also satisfy the later check
                    // of at most 1. For example, 0 gives 申请开票, 3 gives 重新开票, 1 or -2 give 已开票, and
                    // 4 or 5 give the disabled grey 开票中.
                    if (invoiceState == -1 || invoiceState == 0) {
                        invoice_tv.setText("申请开票");
                        invoice_tv.setEnabled(true);
                        invoice_tv.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color));

                    } else if (invoiceState == 2 || invoiceState == 3 || invoiceState == 6 || invoiceState == 7) {
                        invoice_tv.setText("重新开票");
                        invoice_tv.setEnabled(true);
                        invoice_tv.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color));
                    } else if (invoiceState <= 1) {
                        invoice_tv.setText("已开票");
                        invoice_tv.setEnabled(true);
                        invoice_tv.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color));
                    } else {
                        invoice_tv.setText("开票中");
                        invoice_tv.setEnabled(false);
                        invoice_tv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    }
                    // Set in every state. In the 开票中 state the view is disabled, so it does not
                    // deliver the click.
                    invoice_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewActivity.start((Activity) context, item.getInvoiceUrl(), "", "0", "", false);
                        }
                    });
                } else {
                    invoice_layout.setVisibility(View.GONE);
                }
                viewHolder.mAddInfoLayout.addView(childView);
            }
        }

        // A new listener replaces the old one on each bind. It only switches between VISIBLE and
        // GONE.
        viewHolder.mHeadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.mAddInfoLayout.getVisibility() == View.VISIBLE) {
                    viewHolder.mAddInfoLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.mAddInfoLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private LinearLayout mHeadLayout;
        private LinearLayout mAddInfoLayout;
        private TextView mYearTv;
        private TextView mSumTv;

    }
}
