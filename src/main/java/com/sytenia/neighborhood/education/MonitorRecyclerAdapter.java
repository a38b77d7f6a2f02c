/*
 * Binds a list of MonitorDeviceInfo items to rows inflated from item_monitor_device, showing each
 * device name in a TextView and sending taps on the row's icon area to an optional
 * DeviceClickListner. The list is kept by reference from the constructor, so the caller changes it
 * and then tells the adapter through RecyclerView's notify methods. The listener may be set or
 * replaced at any time, because it is read only when a tap happens.
 */
package com.sytenia.neighborhood.education;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.education.model.MonitorDeviceInfo;

import java.util.ArrayList;

public class MonitorRecyclerAdapter extends RecyclerView.Adapter<MonitorRecyclerAdapter.DeviceViewHolder> {
    private LayoutInflater mInflater;

    private ArrayList<MonitorDeviceInfo> mList;

    private DeviceClickListner deviceClickListner;
    public MonitorRecyclerAdapter(Context context,ArrayList<MonitorDeviceInfo> list){
        mInflater = LayoutInflater.from(context);
        mList =list;
    }
    public DeviceClickListner getDeviceClickListner() {
        return deviceClickListner;
    }

    public void setDeviceClickListner(DeviceClickListner deviceClickListner) {
        this.deviceClickListner = deviceClickListner;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's parameters are applied.
        View itemView = mInflater.inflate(R.layout.item_monitor_device, viewGroup, false);
        DeviceViewHolder deviceViewHolder = new DeviceViewHolder(itemView);
        return deviceViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder deviceViewHolder, int position) {
        final MonitorDeviceInfo info = mList.get(position);
        if (info.getAddress()!=null){
            deviceViewHolder.doorName.setText(info.getName());
        }
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled row reports the item it now shows.
        deviceViewHolder.doorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (deviceClickListner!=null){
                  deviceClickListner.onDeviceClick(info);
              }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return mList == null?0:mList.size();
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {

        private TextView  doorName;
        private LinearLayout doorIcon;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            doorName = (TextView) itemView.findViewById(R.id.item_device_name);
            doorIcon = (LinearLayout) itemView.findViewById(R.id.item_location_icon);
        }
    }

    public interface DeviceClickListner{
        void onDeviceClick(MonitorDeviceInfo info);
    }
}
