/*
 * Fills the province grid of the picker dialog: one cell per abbreviation, each a TextView
 * carrying its abbreviation as both text and tag.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;

public class LicensePickerAdapter extends ArrayAdapter<String> {

    private Context mContext;

    private LayoutInflater mInfalter;

    private int mResource;

    private String mSelectedProvince;

    private View.OnClickListener mProvinceSelectListener;

    public LicensePickerAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        mContext = context;
        mInfalter = LayoutInflater.from(context);
        mResource = resource;
    }

    public void setSelectedProvince(String selectedProvince) {
        mSelectedProvince = selectedProvince;
    }

    public void setOnProvinceSelectListener(View.OnClickListener listener) {
        mProvinceSelectListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String province = getItem(position);
        View view = mInfalter.inflate(mResource, parent, false);
        TextView tv = view.findViewById(R.id.tv_province_short);
        tv.setText(province);
        tv.setTag(province);
        tv.setOnClickListener(mProvinceSelectListener);
        return view;
    }
}
