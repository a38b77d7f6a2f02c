/*
 * Shows an array of province short names in the row layout given to the constructor. Each text
 * view is tagged with its province and wired to one shared click listener set by the caller, which
 * can read the tapped province from the view's tag.
 */
package com.sytenia.neighborhood.parking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;

public class LicensePickerAdapter extends ArrayAdapter<String> {

    private LayoutInflater mInfalter;
    private Context mContext;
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

    /**
     * Rows bound before this call keep the listener they were given, so it should be set before
     * the list is shown.
     */
    public void setOnProvinceSelectListener(View.OnClickListener mProvinceSelectListener) {
        this.mProvinceSelectListener = mProvinceSelectListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String province = getItem(position);
        // A new row is inflated on every call and convertView is not reused, so each bind gets
        // fresh views.
        convertView = mInfalter.inflate(mResource, parent, false);
        TextView tvProvince = (TextView) convertView.findViewById(R.id.tv_province_short);
        tvProvince.setText(province);
        // The tag is what lets the single shared listener tell which province was tapped.
        tvProvince.setTag(province);
        tvProvince.setOnClickListener(mProvinceSelectListener);

        return convertView;
    }
}
