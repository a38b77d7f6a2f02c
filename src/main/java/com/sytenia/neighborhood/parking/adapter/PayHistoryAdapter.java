/*
 * Shows one month card's details followed by its payment history in a single list. The caller
 * supplies the payment list, the card, and the pay-count and total strings through the setters.
 * Position 0 is then drawn as a header built from the card and those strings, and every later
 * position as one payment row. getItemViewType tells the two layouts apart, so the list recycles
 * header and payment views separately.
 */
package com.sytenia.neighborhood.parking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.parking.MonthCardInfo;
import com.sytenia.neighborhood.model.parking.PayHistoryInfo;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.List;

public class PayHistoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<PayHistoryInfo> mOrderList;
    private LayoutInflater mInflater;

    private MonthCardInfo monthCardInfo;
    private String mPayTimesStr;
    private String mTotalFeeStr;

    /**
     * View type values; ListView requires them to lie from 0 to ITEM_TYPE_COUNT minus one.
     */
    private final static int ITEM_TYPE_HEADER = 0;
    private final static int ITEM_TYPE_PAY_HISTORY = 1;
    private final static int ITEM_TYPE_COUNT = 2;

    public PayHistoryAdapter(Context ct) {
        mContext = ct;
        mInflater = LayoutInflater.from(ct);
    }

    /**
     * Stores the list by reference; its size is also the row count, and position 0 of that count
     * is taken by the header.
     */
    public void setPayHistoryData(List<PayHistoryInfo> list) {
        mOrderList = list;
    }

    public void setMonthCardInfo(MonthCardInfo info) {
        this.monthCardInfo = info;
    }

    /**
     * Both strings are shown in the header exactly as given; nothing here formats them.
     */
    public void setPayTimesAndTotalFee(String payTimes, String totalFee) {
        mPayTimesStr = payTimes;
        mTotalFeeStr = totalFee;
    }

    @Override
    public int getCount() {
        // With no list set, the count is zero, so even the header stays hidden until
        // setPayHistoryData is called.
        return mOrderList == null ? 0 : mOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so the first entry of mOrderList is never drawn as a
        // payment row. For example, a list of three entries shows the header, then the payments at
        // positions 1 and 2.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_PAY_HISTORY;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayHistoryInfo info = mOrderList.get(position);
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            HeadViewHolder holder;
            if (convertView == null) {
                holder = new HeadViewHolder();
                convertView = mInflater.inflate(R.layout.monthcard_detail_header, parent, false);
                holder.warningLayout = convertView.findViewById(R.id.monthcard_detail_warnning_layout);
                holder.cardNumber = (TextView) convertView.findViewById(R.id.monthcard_detail_cardno);
                holder.cardState = (TextView) convertView.findViewById(R.id.monthcard_detail_card_state);
                holder.plateNumber = (TextView) convertView.findViewById(R.id.monthcard_detail_car_number);
                holder.carModel = (TextView) convertView.findViewById(R.id.monthcard_detail_car_model);
                holder.orgName = (TextView) convertView.findViewById(R.id.monthcard_detail_orgname);
                holder.limitLayout = convertView.findViewById(R.id.monthcard_limit_time_layout);
                holder.limitTime = (TextView) convertView.findViewById(R.id.monthcard_detail_limit_time);
                holder.runImage = (ImageView) convertView.findViewById(R.id.monthcard_detail_run_image);
                holder.driveImage = (ImageView) convertView.findViewById(R.id.monthcard_detail_drive_image);
                holder.payTimes = (TextView) convertView.findViewById(R.id.pay_times_value);
                holder.totalFee = (TextView) convertView.findViewById(R.id.total_fee_value);
                convertView.setTag(holder);
            } else {
                holder = (HeadViewHolder) convertView.getTag();
            }
            // monthCardInfo is read without a null check, so setMonthCardInfo must be called
            // before the header is drawn. Status 4 shows the warning block, and status 6 hides the
            // limit date block.
            if (monthCardInfo.getCardStatus() == 4) {
                holder.warningLayout.setVisibility(View.VISIBLE);
            } else {
                holder.warningLayout.setVisibility(View.GONE);
            }
            if (monthCardInfo.getCardStatus() == 6) {
                holder.limitLayout.setVisibility(View.GONE);
            } else {
                holder.limitLayout.setVisibility(View.VISIBLE);
            }
            holder.cardNumber.setText(mContext.getString(R.string.monthcard_info_cardno,
                    monthCardInfo.getCardNumber()));
            holder.cardState.setText(monthCardInfo.getCardStatusTextId());
            holder.plateNumber.setText(monthCardInfo.getCarid());
            holder.carModel.setText(monthCardInfo.getMotorcycle());
            holder.orgName.setText(monthCardInfo.getOrginName());
            // With no CardResult, no limit date text is set here.
            if (monthCardInfo.getCardResult() != null) {
                holder.limitTime.setText(DateUtil.convertLimitTimeFormat(monthCardInfo.getCardResult().getLimitEnd()));
            }
            // Glide shows the card1 drawable while each licence image loads from its URL into the
            // header.
            Glide.with(mContext).load(monthCardInfo.getRunUrl()).placeholder(R.drawable.card1)
                    .into(holder.runImage);
            Glide.with(mContext).load(monthCardInfo.getDriveUrl()).placeholder(R.drawable.card1)
                    .into(holder.driveImage);
            holder.payTimes.setText(mPayTimesStr);
            holder.totalFee.setText(mTotalFeeStr);
        } else {
            PayListViewHolder holder;
            if (convertView == null) {
                holder = new PayListViewHolder();
                convertView = mInflater.inflate(R.layout.item_pay_history, parent, false);
                holder.start = (TextView) convertView.findViewById(R.id.history_head_start);
                holder.end = (TextView) convertView.findViewById(R.id.history_head_end);
                holder.total = (TextView) convertView.findViewById(R.id.history_head_total);
                holder.status = (TextView) convertView.findViewById(R.id.history_head_status);
                convertView.setTag(holder);
            } else {
                holder = (PayListViewHolder) convertView.getTag();
            }
            holder.start.setText(info.getPayTime());
            // The end text view holds the payment's number, turned into a string.
            holder.end.setText(String.valueOf(info.getNumber()));
            // String.valueOf gives the amount's default text form before it is placed into the
            // money format string.
            holder.total.setText(mContext.getString(R.string.money_string_with_flag,
                    String.valueOf(info.getPayAmount())));
            holder.status.setText(info.getPayStatusName());
        }
        return convertView;
    }

    class PayListViewHolder {
        TextView start;
        TextView end;
        TextView total;
        TextView status;
    }

    class HeadViewHolder {
        View warningLayout;
        TextView cardNumber;
        TextView cardState;
        TextView plateNumber;
        TextView carModel;
        TextView orgName;
        View limitLayout;
        TextView limitTime;
        ImageView runImage;
        ImageView driveImage;
        TextView payTimes;
        TextView totalFee;
    }

}
