/*
 * Shows an array of titles in rows. Each row can also have a left icon, taken from a parallel
 * array of drawable resource ids. The icons can be swapped later through updateRes, which redraws
 * the list. The length of the title array alone sets the row count.
 */
package com.sytenia.neighborhood.myservice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;

public class CommNavigationAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context mContext;
	private String[] mList;

	private Integer[] mRes;
	public CommNavigationAdapter(Context mContext, String[] mList) {
		this.mContext = mContext;
		this.mList = mList;
		this.inflater = LayoutInflater.from(mContext);
	}

	public CommNavigationAdapter(Context mContext,String [] mList,Integer[] mRes){
		this.mContext = mContext;
		this.mList = mList;
		this.mRes = mRes;
		this.inflater = LayoutInflater.from(mContext);
	}
	
	public void updateRes(Integer[] mRes){
		// Only an array of exactly two ids is accepted; any other input is ignored and the current
		// icons stay.
		if(null==mRes || mRes.length != 2)return;
		this.mRes = mRes;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mList.length;
	}

	@Override
	public Object getItem(int position) {
		return mList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	class ViewHolder {
		TextView tv_title;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_navigation, null);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_title.setText(mList[position]);
		try {
			if(null != mRes){
				// mRes is indexed by the same position as mList, so it needs at least as many
				// entries as there are titles. For a missing entry, the exception is caught below
				// and no icon is set for that row.
				Drawable drawable = mContext.getResources().getDrawable(mRes[position]);
				// setCompoundDrawables draws nothing without bounds, so the drawable is first
				// sized to its own minimum width and height.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
				holder.tv_title.setPadding(20, 0, 20, 0);
				holder.tv_title.setCompoundDrawablePadding(20);
				holder.tv_title.setCompoundDrawables(drawable, null, null, null);
			}			
		} catch (Exception e) {
		}
		return convertView;
	}
}
