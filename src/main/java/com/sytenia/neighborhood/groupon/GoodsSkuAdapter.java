/*
 * Adapter that shows each GoodsItem spec as a checkable text row; the check mark and text color
 * follow the item's checked, storage and selectable values.
 */
package com.sytenia.neighborhood.groupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.groupon.GoodsItem;

import java.util.List;

public class GoodsSkuAdapter extends BaseAdapter {

    private List<GoodsItem> data;
    private LayoutInflater mInflater;
    private Context mContext;

    public GoodsSkuAdapter(Context context, List<GoodsItem> skuBeans) {
        this.data = skuBeans;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        GoodsItem skuBean = data.get(position);
        // A new row is inflated only when there is no view to reuse; reused rows hold their holder
        // in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.goods_sku, parent, false);
            holder.name = (CheckedTextView) convertView.findViewById(R.id.sku_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(skuBean.getSpecName());
        // Check state is set on every bind so a reused row never keeps the previous item's mark.
        holder.name.setChecked(skuBean.isChecked());
        // Color is picked on every bind because rows are reused. Zero storage or not selectable
        // gives grey even when checked; otherwise checked gives white and unchecked the 666666
        // color. Example: storage 5, selectable and checked shows white.
        if (skuBean.getStorage() == 0 || !skuBean.isSelectable()) {
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
        } else {
            if (skuBean.isChecked()) {
                holder.name.setTextColor(ContextCompat.getColor(mContext, com.just.agentweb.R.color.white));
            } else {
                holder.name.setTextColor(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.color_666666));
            }
        }
        return convertView;
    }

    class ViewHolder {
        CheckedTextView name;
    }
}
