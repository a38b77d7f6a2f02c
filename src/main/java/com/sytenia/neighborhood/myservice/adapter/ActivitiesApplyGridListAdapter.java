/*
 * Binds a list of PropertyUserBean entries to grid cells that show a round avatar, a nickname and
 * a sign-up count. The list is held by reference, so getCount and getView read its current
 * contents on every call. getView inflates a cell only once, caches the cell's child views in a
 * ViewHolder stored as the view's tag, and rebinds those cached views whenever the grid recycles
 * the cell.
 */
package com.sytenia.neighborhood.myservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.property.PropertyUserBean;

import java.util.List;

public class ActivitiesApplyGridListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<PropertyUserBean> mProList;
	
	public ActivitiesApplyGridListAdapter(Context mContext, List<PropertyUserBean> mPropertyList){
		this.mContext = mContext;
		this.mProList = mPropertyList;
		this.inflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		return mProList.size();
	}

	@Override
	public Object getItem(int position) {
		return mProList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.activities_apply_gridlist_item, null);
			viewHolder = new ViewHolder();
			viewHolder.user_icon = (ImageView)convertView.findViewById(R.id.user_icon);
			viewHolder.user_name = (TextView)convertView.findViewById(R.id.user_name);
			viewHolder.apply_nu = (TextView)convertView.findViewById(R.id.apply_nu);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		//item数据
		PropertyUserBean mPropertyUserBean = mProList.get(position);
		// %d only accepts integral arguments, so getApply_nu must return an integer type; a count
		// of 3 renders as "报名:3".
		viewHolder.apply_nu.setText(String.format("报名:%d", mPropertyUserBean.getApply_nu()));		
		
		// Glide shows the placeholder until the avatar loads, and circleCrop clips the loaded
		// image to a circle.
		Glide.with(mContext)
		.load(mPropertyUserBean.getIcon())
		.placeholder(R.drawable.icon_headimg_user60)
		.circleCrop()
		.into(viewHolder.user_icon);
		
		viewHolder.user_name.setText(mPropertyUserBean.getNickname());
		
		return convertView;
	}
	
	/**
	 * Holds the holder of the cell bound most recently; getView reassigns it on every call before
	 * using it.
	 */
	private ViewHolder viewHolder;
	public class ViewHolder {
		ImageView user_icon;
		TextView user_name;
		TextView apply_nu;
	}

}
