/*
 * Lists the area names of MonthInfoBean items as a checkable list, showing the icon only on the
 * row whose name equals the name set through setAreaName. The first and last rows get their own
 * backgrounds. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.sytenia.neighborhood.parking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.parking.model.MonthInfoBean;

import java.util.List;

public class CarAreaSelectAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<MonthInfoBean> beans;
    /**
     * Compared with each bean's area name; while it is null no row is marked, since equals(null)
     * is false.
     */
    private String areaName;

    public CarAreaSelectAdapter(Context context, List<MonthInfoBean> beans) {
        this.mInflater = LayoutInflater.from(context);
        this.beans = beans;
    }


    /**
     * Does not refresh the list itself, so the caller must notify the adapter for the mark to
     * move.
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public int getCount() {
        return beans.size();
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
        ViewHolder mHolder;
        MonthInfoBean bean = this.beans.get(position);

        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_common_check, parent, false);
            mHolder.name = (TextView) convertView.findViewById(R.id.item_common_name);
            mHolder.icon = (ImageView) convertView.findViewById(R.id.item_common_icon);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.name.setText(bean.getAreaName());
        if (bean.getAreaName().equals(areaName)) {
            mHolder.icon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the names stay aligned whether
            // marked or not.
            mHolder.icon.setVisibility(View.INVISIBLE);
        }
        // The background is set on every bind because a recycled row may carry another position's.
        // With a single row, position 0 is matched first and it gets the first-row background.
        if (position == 0)
            convertView.setBackgroundResource(R.drawable.bg_item_white_gray_repair_add_type_teyue);
        else if (position == getCount() - 1)
            convertView.setBackgroundResource(R.drawable.bg_item_white_gray_repair_add_type_tsjy);
        else
            convertView.setBackgroundResource(R.drawable.bg_item_white_gray);

        return convertView;
    }

    class ViewHolder {
        public TextView name;
        public ImageView icon;
    }
}
