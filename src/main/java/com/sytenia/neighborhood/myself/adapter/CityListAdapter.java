/*
 * Shows cities in a list, one name per row, and marks as selected each row whose name equals the
 * name of the city passed in. The match is by name only, so every row carrying that name is
 * marked.
 */
package com.sytenia.neighborhood.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.user.CityInfo;

import java.util.List;

/**
 * 城市列表数据设配器
 */
public class CityListAdapter extends BaseAdapter {

    private List<CityInfo> list;
    private Context context;
    /**
     * This is the current city, and only its name is used, to pick the selected row.
     */
    private CityInfo city;

    public CityListAdapter(Context context, CityInfo city, List<CityInfo> list) {
        this.context = context;
        this.city = city;
        this.list = list;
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

        ViewHolder holder = ViewHolder.getInstanceHolder(context, convertView, parent, R.layout.item_city_list, position);
        TextView tv_city_name = holder.getView(R.id.tv_city_name);

        CityInfo info = list.get(position);
        tv_city_name.setText(info.getCityname());
        // setSelected is called on every row with true or false, so a recycled view does not keep
        // the highlight of an earlier row.
        tv_city_name.setSelected(info.getCityname().equals(city.getCityname()));

        return holder.getConvertView();
    }
}
