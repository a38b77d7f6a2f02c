/*
 * Lists the user's collected posts, one row each, showing the community name, a type label, the
 * content as title and a formatted creation time. Rows are read straight from the list given to
 * the constructor.
 */
package com.sytenia.neighborhood.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<PropertyNearHelpInfo> mList;

    public MyCollectionAdapter(Context context, List<PropertyNearHelpInfo> list) {
        mContext = context;
        mList = list;
        inflater =  LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PropertyNearHelpInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getInstanceHolder(mContext, convertView, parent, R.layout.item_mycollection, position);
        TextView tvCommunity = holder.getView(R.id.tv_community);//小区名
        TextView tvType = holder.getView(R.id.tv_type);//类型名
        TextView tvTitle = holder.getView(R.id.tv_title);//标题
        TextView tvTime = holder.getView(R.id.tv_time);//时间

        PropertyNearHelpInfo info = mList.get(position);
        // The title view is filled from getContent, not from a separate title field.
        tvTitle.setText(info.getContent());
        // getCreatetime must not be null, because its epoch milliseconds are formatted for
        // display.
        tvTime.setText(DateUtil.convertTimeToFormat(info.getCreatetime().getTime()));
        tvCommunity.setText(info.getOrgname());
        // A missing type shows an empty label instead of throwing. It also replaces any text left
        // from a recycled row.
        tvType.setText(info.getType() != null? info.getType().getText(): "");

        return holder.getConvertView();
    }


}
