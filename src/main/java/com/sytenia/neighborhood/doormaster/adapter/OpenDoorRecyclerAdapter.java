/*
 * Shows door entries in a RecyclerView and turns a tap on a row's icon area into a Handler message
 * instead of acting itself. The mode flag fixed at construction picks the icon and the message: QR
 * mode sends what 2 with the device id, otherwise what 1 with the whole entry. The list is held by
 * reference, so reorders its owner makes to it show up here.
 */
package com.sytenia.neighborhood.doormaster.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo;

import java.util.ArrayList;

public class OpenDoorRecyclerAdapter extends RecyclerView.Adapter<OpenDoorRecyclerAdapter.OpenDoorViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Receives every tap message and must handle both what codes, 1 and 2.
     */
    private Handler mHandler;
    private ArrayList<OpenDoorInfo> mList;
    private boolean mQrCodeOpen;

    public OpenDoorRecyclerAdapter(Context context, Handler handler, ArrayList<OpenDoorInfo> list, boolean qrCodeOpen) {
        mInflater = LayoutInflater.from(context);
        mHandler = handler;
        mList = list;
        mQrCodeOpen = qrCodeOpen;
    }

    @Override
    public OpenDoorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_open_door_remote, parent, false);
        OpenDoorViewHolder viewHolder = new OpenDoorViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OpenDoorViewHolder holder, int position) {
        final int pos = position;
        // The entry is captured when the row is bound, so the click sends the entry that was shown
        // at bind time.
        final OpenDoorInfo info = mList.get(pos);
        if (info.getDoorName() != null) {
            holder.doorName.setText(info.getDoorName());
        }
        if (mQrCodeOpen) {
            holder.doorIcon.setImageResource(R.drawable.ic_qrcode);
        } else {
            holder.doorIcon.setImageResource(R.drawable.open_graydoor);
        }

        // Only the icon area is clickable; taps elsewhere on the row send nothing.
        holder.doorIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQrCodeOpen) {
                    // 2: show the QR code for this device
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = info.getDeviceId();
                    mHandler.sendMessage(msg);
                } else {
                    // 1: open this door
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = info;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    class OpenDoorViewHolder extends RecyclerView.ViewHolder {

        private TextView doorName;
        private LinearLayout doorIconLayout;
        private ImageView doorIcon;

        public OpenDoorViewHolder(View itemView) {
            super(itemView);
            doorName = (TextView) itemView.findViewById(R.id.item_remote_door_name);
            doorIconLayout = (LinearLayout) itemView.findViewById(R.id.item_remote_door_icon);
            doorIcon = itemView.findViewById(R.id.iv_door_icon);
        }
    }

}
