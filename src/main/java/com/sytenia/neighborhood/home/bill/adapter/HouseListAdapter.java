/*
 * Lists room numbers. The row at the base adapter's selected position is drawn in red text and
 * every other row in black.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.model.property.MyRoomInfo;

/**
 * 房号列表适配器
 */
public class HouseListAdapter extends ArrayListAdapter<MyRoomInfo>{

    public HouseListAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHodler vh;
        if (view == null){
            // Inflated without a parent, so the layout root's layout parameters are not applied by
            // this call.
            view = layoutInflater(R.layout.property_item_bill_house_list, null);
            vh = new ViewHodler();
            vh.house = (TextView) view.findViewById(R.id.house);
            view.setTag(vh);
        }else{
            vh = (ViewHodler) view.getTag();
        }
        // A color is set on every bind, so a recycled row drops the highlight of the position it
        // showed before.
        if (mSelectedPosition == position){
            vh.house.setTextColor(getColor(R.color.xinghe_text_red));
        }else {
            vh.house.setTextColor(getColor(R.color.xinghe_text_black));
        }
        vh.house.setText(getItem(position).getRoomDetailName());
        return view;
    }
    class ViewHodler {
        TextView house; //房号
    }
}
