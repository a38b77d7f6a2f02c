/*
 * Binds a list of pay-history records to list rows, one row per record, and lets each row's owe
 * button open the arrears payment screen. setData must be called before the list asks for its
 * count, since getCount reads the list directly. getView reuses row views through a holder stored
 * in each view's tag. It then picks which status text to show from the record's pay status code,
 * fills the fields shared by all statuses, and wires the button. The context given to the
 * constructor is cast to TemporaryParkingListActivity on click, so the adapter must be built with
 * that activity.
 */
package com.sytenia.neighborhood.parking.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.parking.PayHistoryInfo;
import com.sytenia.neighborhood.parking.TemporaryParkingListActivity;
import com.sytenia.neighborhood.parking.TemporaryParkingOwePayActivity;

import java.util.List;

public class TemporaryParkingListAdapter extends BaseAdapter {
    /**
     * Held by reference as passed to setData, so changes the caller makes to the list show up on
     * the next redraw.
     */
    private List<PayHistoryInfo> lists;

    public void setData(List<PayHistoryInfo> lists) {
        this.lists = lists;
    }

    private Context ct;

    public TemporaryParkingListAdapter(Context ct) {
        super();
        this.ct = ct;
    }

    @Override
    public int getCount() {
        // lists starts null, so this throws if setData has not been called yet.
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the record, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder keeps the looked-up
        // child views so later binds of the same view skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(ct, R.layout.item_temporary_parking_list_item, null);
            holder.paySuccess = convertView.findViewById(R.id.paySuccess);
            holder.paySuccess_NoSynchronous = convertView.findViewById(R.id.paySuccess_NoSynchronous);
            holder.paySuccess_Own = convertView.findViewById(R.id.paySuccess_Own);
            holder.paySuccess_Out = convertView.findViewById(R.id.paySuccess_Out);
            holder.chepai = convertView.findViewById(R.id.chepai);
            holder.money = convertView.findViewById(R.id.money);
            holder.owe_money = convertView.findViewById(R.id.owe_money);
            holder.bt_owe = convertView.findViewById(R.id.bt_owe);
            holder.start_time = convertView.findViewById(R.id.start_time);
            holder.pay_time = convertView.findViewById(R.id.pay_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each status branch sets the visibility of all five status views so a recycled row drops
        // the previous record's layout; for a status code other than 2, 5, 6 or 7 no branch runs
        // and those views keep whatever visibility and text they last had.
        final PayHistoryInfo payInfo = lists.get(position);
        if (payInfo.getPayStatus() == 5) {// 支付成功，未同步临时停车
            holder.paySuccess.setVisibility(View.GONE);
            holder.paySuccess_NoSynchronous.setVisibility(View.VISIBLE);
            holder.paySuccess_Own.setVisibility(View.GONE);
            holder.paySuccess_Out.setVisibility(View.GONE);
            holder.owe_money.setVisibility(View.GONE);
            holder.paySuccess_NoSynchronous.setText(ct.getString(R.string.parking_temp_old_pay_tip3));
        } else if (payInfo.getPayStatus() == 2) {// 离开离场时间
            holder.paySuccess.setVisibility(View.GONE);
            holder.paySuccess_NoSynchronous.setVisibility(View.GONE);
            holder.paySuccess_Own.setVisibility(View.GONE);
            holder.paySuccess_Out.setVisibility(View.VISIBLE);
            holder.owe_money.setVisibility(View.GONE);
            holder.paySuccess_Out.setText(ct.getString(R.string.parking_temp_old_pay_tip4, payInfo.getOutTime()));
        } else if (payInfo.getPayStatus() == 6) {// 离场
            holder.paySuccess.setVisibility(View.VISIBLE);
            holder.paySuccess_NoSynchronous.setVisibility(View.GONE);
            holder.paySuccess_Own.setVisibility(View.GONE);
            holder.paySuccess_Out.setVisibility(View.GONE);
            holder.owe_money.setVisibility(View.GONE);
            holder.paySuccess.setText(ct.getString(R.string.parking_temp_old_pay_tip, payInfo.getEndExitTime()));
        } else if (payInfo.getPayStatus() == 7) {// 未缴费
            holder.paySuccess.setVisibility(View.GONE);
            holder.paySuccess_NoSynchronous.setVisibility(View.GONE);
            holder.paySuccess_Own.setVisibility(View.VISIBLE);
            holder.paySuccess_Out.setVisibility(View.GONE);
            holder.owe_money.setVisibility(View.VISIBLE);
            // The outstanding amount is joined with an empty string to pass it to the format as
            // text.
            holder.owe_money.setText(ct.getString(R.string.parking_temp_old_owe_pay2,
                    payInfo.getOutstandingAmount() + ""));
        }
        // Plate, amount and both times are filled for every row whatever its status.
        holder.chepai.setText(payInfo.getOrderName());
        holder.money.setText(ct.getString(R.string.parking_temp_old_pay2, payInfo.getPayAmount()));
        holder.start_time.setText(payInfo.getPayCreateTime());
        holder.pay_time.setText(payInfo.getPayTime());
        // A new listener is attached on each bind so that it captures this row's record, replacing
        // the one left by the recycled view's earlier record.
        holder.bt_owe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {// 执行欠费支付
                // Passes the record's order name as the plate plus a fromHistory flag, then
                // finishes the list screen; the cast throws if ct is not a
                // TemporaryParkingListActivity.
                Intent intent = new Intent(ct, TemporaryParkingOwePayActivity.class);
                intent.putExtra("str_chepai", payInfo.getOrderName());
                intent.putExtra("fromHistory", true);
                StaticMethod.startActivity((TemporaryParkingListActivity) ct, intent);
                ((TemporaryParkingListActivity) ct).finish();
            }
        });
        return convertView;
    }


    /**
     * Stored as the row view's tag; paySuccess_Own is a LinearLayout rather than text, so only its
     * visibility is ever changed.
     */
    class ViewHolder {
        public TextView paySuccess;
        public TextView paySuccess_NoSynchronous;
        public TextView paySuccess_Out;
        public LinearLayout paySuccess_Own;
        public TextView chepai;
        public TextView money;
        public TextView owe_money;
        public TextView start_time;
        public TextView pay_time;
        public TextView bt_owe;
    }

}
