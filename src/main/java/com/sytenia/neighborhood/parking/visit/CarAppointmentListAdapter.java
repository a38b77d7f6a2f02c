/*
 * Binds appointment rows to list items, reusing inflated item views through a ViewHolder kept in
 * each view's tag. Every row shows community, plate, visitor and visit day, and its pay button
 * opens the temporary-parking screen with that row's plate number.
 */
package com.sytenia.neighborhood.parking.visit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.parking.AppointmentInfo;
import com.sytenia.neighborhood.parking.ParkingTempStopActivity;

import java.util.List;

public class CarAppointmentListAdapter extends BaseAdapter {

    private List<AppointmentInfo> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the caller's list reference, so later changes to that list are what getView reads.
     */
    CarAppointmentListAdapter(Context context, List<AppointmentInfo> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final AppointmentInfo item;
        // Inflates the item and looks up the child views only for a new row; recycled views carry
        // their holder in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_car_appointment, viewGroup, false);
            holder.cmty = view.findViewById(R.id.tv_community);
            holder.plate = view.findViewById(R.id.tv_plate);
            holder.visitor = view.findViewById(R.id.tv_visitor);
            holder.visitDay = view.findViewById(R.id.tv_visitday);
            holder.payBtn = view.findViewById(R.id.pay_btn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        item = mList.get(position);
        holder.cmty.setText(item.getOrgName());
        holder.plate.setText(item.getCarNo());
        // Name and phone are joined directly, with no separator between them.
        holder.visitor.setText(item.getName() + item.getPhone());
        holder.visitDay.setText(item.getReserveTime());

        // A new listener is set on every bind, so a recycled view always acts for the row it
        // currently shows. item is final so the anonymous class can capture it.
        holder.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ParkingTempStopActivity.class);
                intent.putExtra("carNumber", item.getCarNo());
                // Casts the context to Activity, so this adapter must be constructed with an
                // Activity context.
                StaticMethod.startActivity((Activity) mContext, intent);
            }
        });

        return view;
    }

    class ViewHolder {
        TextView cmty;
        TextView plate;
        TextView visitor;
        TextView visitDay;
        TextView payBtn;
    }
}
