/*
 * Binds each RpItem of the caller's list to an item_my_red_packet row, reusing recycled rows
 * through a ViewHolder. The adapter keeps a reference to the list, not a copy, so getCount follows
 * changes made to that list by its owner.
 */
package com.sytenia.neighborhood.redpacket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.redpacket.RpItem;

import java.util.List;

public class MyRedPacketAdapter extends BaseAdapter {

    private Context mContext;
    private List<RpItem> mList;

    public MyRedPacketAdapter(Context context, List<RpItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads mList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are inflated and looked up only when there is no recycled view; after that the
        // holder is read back from the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing false inflates with the parent's layout params but leaves attaching to the
            // ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_red_packet, parent, false);
            viewHolder.mRedPacketTitleTv = convertView.findViewById(R.id.tv_rp_list_title);
            viewHolder.mRedPacketMoneyTv = convertView.findViewById(R.id.tv_rp_list_money);
            viewHolder.mRedPacketTypeTv = convertView.findViewById(R.id.tv_rp_list_type);
            viewHolder.mRedPacketTimeTv = convertView.findViewById(R.id.tv_rp_list_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RpItem rpItem = mList.get(position);
        viewHolder.mRedPacketTitleTv.setText(rpItem.getTitle());
        viewHolder.mRedPacketTimeTv.setText(rpItem.getReceiveTime());//TODO:解析时间
        // The amount is turned into text first, because setText with a bare int would be read as a
        // string resource id.
        viewHolder.mRedPacketMoneyTv.setText(String.valueOf(rpItem.getMoney()));
        viewHolder.mRedPacketTypeTv.setText(rpItem.getTypeName());
        return convertView;
    }

    class ViewHolder {
        private TextView mRedPacketTitleTv;//类型
        private TextView mRedPacketMoneyTv;//金额
        private TextView mRedPacketTypeTv;//红包名称
        private TextView mRedPacketTimeTv;//领取时间
    }
}
