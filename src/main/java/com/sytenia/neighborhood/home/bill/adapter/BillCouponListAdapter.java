/*
 * Shows coupons in a ListView. Each row gets the coupon name, an expiry line built from a format
 * string, and a checked or unchecked icon taken from the item's selected flag. Views are inflated
 * once per new row and cached in a ViewHolder kept as the row's tag.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.bill.CouponItem;

import java.util.List;

/**
 * Describe:优惠券列表
 */
public class BillCouponListAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's context, so getView does not look it up for each row.
     */
    private LayoutInflater mInflater;
    private List<CouponItem> mList;
    private Context mContext;

    public BillCouponListAdapter(Context mContext, List<CouponItem> list) {
        this.mContext = mContext;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return null == mList ? 0 : mList.size();
    }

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
        ViewHolder holder;
        CouponItem item = mList.get(position);
        // Only a fresh row is inflated and has its child views looked up; a recycled row reuses
        // the holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_coupon_list, parent, false);
            holder.name = convertView.findViewById(R.id.tv_coupon_item_name);
            holder.expires = convertView.findViewById(R.id.tv_coupon_item_expires);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_coupon_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(item.getName());
        // The expiry value is passed as the format argument of the coupon_end_date string
        // resource.
        holder.expires.setText(mContext.getString(R.string.coupon_end_date, item.getExpire()));
        // Both branches set the icon, so a recycled row does not keep the previous coupon's icon.
        if (item.isSelected()) {
            holder.icon.setImageResource(R.drawable.icon_select);
        } else {
            holder.icon.setImageResource(R.drawable.icon_select_no);
        }
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView expires;
        ImageView icon;
    }
}
