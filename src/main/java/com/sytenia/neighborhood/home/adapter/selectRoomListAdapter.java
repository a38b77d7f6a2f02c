/*
 * Lists rooms to choose from, showing each as a composed building/unit/room-number name and
 * marking the row that matches the room passed to the constructor.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.property.PropertyRoomInfo;
import com.sytenia.neighborhood.utils.StringUtil;

import java.util.List;

public class selectRoomListAdapter extends BaseAdapter {
    private Context context;
    private List<PropertyRoomInfo> list;
    private PropertyRoomInfo room;

    /**
     * room may be null, in which case no row is marked.
     */
    public selectRoomListAdapter(Context context, List<PropertyRoomInfo> list, PropertyRoomInfo room) {
        this.context = context;
        this.list = list;
        this.room = room;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is obtained for the recycled or new row, and the row views are looked up from
        // it by id.
        ViewHolder viewHolder = ViewHolder.getInstanceHolder(context, convertView, parent, R.layout.item_select_repair_room_list, position);
        TextView tvRoom = (TextView) viewHolder.getView(R.id.room_name);
        ImageView ivSelect = (ImageView) viewHolder.getView(R.id.iv_select);
        PropertyRoomInfo item = list.get(position);
        // StringUtil builds the label from the building name, unit name and room number.
        tvRoom.setText(StringUtil.getBuidingName(item.getBuildingname(), item.getUnitname(), item.getRoomno()));
        // A row matches only when building, unit and room ids all equal those of the given room,
        // compared with equals on the given room's values.
        boolean isSelect = room != null && room.getBuiid().equals(item.getBuiid()) && room.getUnitid().equals(item.getUnitid()) && room.getRoomid().equals(item.getRoomid());
        ivSelect.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // Selecting the text lets the layout style the chosen room apart from the others.
        tvRoom.setSelected(isSelect);
        return viewHolder.getConvertView();
    }
}
