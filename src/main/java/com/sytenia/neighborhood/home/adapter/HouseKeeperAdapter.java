/*
 * Lists housekeepers in a list view, showing each one's nickname and mesh introduction, plus a
 * check mark when isDisplay is true. Rows are recycled through a ViewHolder kept in the view's
 * tag, so each child view is looked up only once per row view.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.home.HouseKeeper;

import java.util.List;

public class HouseKeeperAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getCount treats null as an empty list.
     */
    private List<HouseKeeper> houseKeeperList;

    public HouseKeeperAdapter(Context ctx, List<HouseKeeper> list) {
        inflater = LayoutInflater.from(ctx);
        houseKeeperList = list;
    }

    @Override
    public int getCount() {
        return houseKeeperList == null ? 0 : houseKeeperList.size();
    }

    /**
     * getItem gives null and getItemId gives 0 for every row, so click handlers read the
     * housekeeper from their own list by position.
     */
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
        HouseKeeper data = houseKeeperList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_house_keeper_list, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_hk_name);
            holder.building = (TextView) convertView.findViewById(R.id.tv_item_hk_building);
            holder.checkIv = (ImageView) convertView.findViewById(R.id.iv_item_hk_checked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(data.getNickName());
        holder.building.setText(data.getMeshIntroduction());
        // Both branches set visibility because a recycled row may still show the previous row's
        // check mark.
        if (data.isDisplay()) {
            holder.checkIv.setVisibility(View.VISIBLE);
        } else {
            holder.checkIv.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView building;
        ImageView checkIv;
    }

}
