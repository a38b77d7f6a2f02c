/*
 * Shows property communities with a selection mark and keeps two id lists. Ids the user already
 * has render gray and cannot be toggled. A temporary selection is toggled by clickComunityItem.
 * The owner reads the selection with getTempSetCommunityIDs and resets it with
 * clearTempSetCommunityIDs. Both lists are matched against each item's getOrgid.
 */
package com.sytenia.neighborhood.myself.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业列表数据适配器
 */
public class PropertyCommunityAdapter extends ArrayListAdapter<PropertyCommunityInfo> {
    private List<String> myCommunityIDs;//已存在小区的id集合
    private List<String> tempSetCommunityIDs = new ArrayList<>();//当前可选择的tempPropertyIDList

    public PropertyCommunityAdapter(Context context) {
        super(context);
    }

    /**
     * This must be called before rendering or clicks, because getView and clickComunityItem call
     * contains on this list. A null argument becomes an empty list.
     */
    public void setMyCommunityIDs(List<String> myCommunityIDs) {
        if (myCommunityIDs == null) {
            this.myCommunityIDs = new ArrayList<>();
        } else {
            this.myCommunityIDs = myCommunityIDs;
        }
    }

    /**
     * Returns the live list, not a copy, so later toggles change what the caller holds.
     */
    public List<String> getTempSetCommunityIDs() {
        return tempSetCommunityIDs;
    }

    public void clearTempSetCommunityIDs() {
        tempSetCommunityIDs.clear();
    }

    public void clickComunityItem(String boundPhone) {
        //如果存在不允许点击
        if (myCommunityIDs.contains(boundPhone)) return;
        // Each call toggles the id; for example, clicking A twice leaves the selection without A.
        if (tempSetCommunityIDs.contains(boundPhone)) {
            tempSetCommunityIDs.remove(boundPhone);
        } else {
            tempSetCommunityIDs.add(boundPhone);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getInstanceHolder(mContext, convertView, parent, R.layout
                .personal_sublist_item, position);
        TextView textview = holder.getView(R.id.textview);
        ImageView icon_select = holder.getView(R.id.icon_select);
        PropertyCommunityInfo info = getItem(position);
        textview.setText(info.getOrgname());
        icon_select.setTag(info);
        // Ids the user already has take priority over the temporary selection when the color and
        // icon are chosen.
        if (myCommunityIDs.contains(info.getOrgid())) {
            //存在小区设置为灰色
            textview.setTextColor(mContext.getResources().getColor(R.color
                    .theme_text_normal_color_gary));
            icon_select.setImageResource(R.drawable.icon_select_gray);
        } else {
            // Black is set explicitly, so a recycled gray row gets its normal color back.
            textview.setTextColor(Color.BLACK);
            icon_select.setImageResource(tempSetCommunityIDs
                    .contains(info.getOrgid()) ? R.drawable
                    .icon_select : R.drawable.icon_select_no);
        }
        return holder.getConvertView();
    }
}
