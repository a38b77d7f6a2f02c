/*
 * Feeds a list view with one round avatar per image URL in the given list. Each image is loaded
 * through Glide, with a default head image as placeholder.
 */
package com.sytenia.neighborhood.groupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;

import java.util.List;

public class BuyGoodsNeighborAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mData;

    public BuyGoodsNeighborAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed; callers read their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, without reusing convertView, and the holder is
        // not attached to the view.
        ViewHolder holder = new ViewHolder();
        View view = mInflater.inflate(R.layout.item_buy_goods_neighbor, parent, false);
        holder.userIcon = view.findViewById(R.id.goods_buy_user_icon);
        Glide.with(mContext).load(mData.get(position)).placeholder(R.drawable.icon_headimg_user60).circleCrop().into(holder.userIcon);
        return view;
    }

    class ViewHolder {
        ImageView userIcon;
    }
}
