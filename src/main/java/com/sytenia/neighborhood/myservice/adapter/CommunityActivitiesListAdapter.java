/*
 * Renders community activity summaries from PropertyActivitiesIntro items: a thumbnail, title,
 * time range, address, sign-up figures, a status label colored by status code, and an optional
 * review note. The list is held by reference and read on every call. Each row's views are found
 * once, cached in a ViewHodler stored as the tag, and reused when the row is recycled. Every
 * view's content or visibility is set on each bind, so values left over from a recycled row are
 * overwritten.
 */
package com.sytenia.neighborhood.myservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntro;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.List;

public class CommunityActivitiesListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<PropertyActivitiesIntro> mList;
	
	public CommunityActivitiesListAdapter(Context mContext, List<PropertyActivitiesIntro> mPropertyList ) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.mList = mPropertyList;		
	}
	
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler hodler;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.community_activities_list_item, null);
			hodler = new ViewHodler();
			hodler.activites_icon = (ImageView)convertView.findViewById(R.id.activites_icon);
			hodler.property_mark = (TextView)convertView.findViewById(R.id.property_mark);
			hodler.activites_title = (TextView)convertView.findViewById(R.id.activites_title);
			hodler.activites_time = (TextView)convertView.findViewById(R.id.activites_time);
			hodler.activites_apply_nu = (TextView)convertView.findViewById(R.id.activites_apply_nu);
			hodler.activites_address = (TextView)convertView.findViewById(R.id.activites_address);
			hodler.activites_status = (TextView)convertView.findViewById(R.id.activites_status);
			hodler.suggest = (TextView)convertView.findViewById(R.id.suggest);
			convertView.setTag(hodler);
		} else {
			hodler = (ViewHodler) convertView.getTag();
		}
		PropertyActivitiesIntro mPropertyActivitiesIntro = mList.get(position);
		
		List<PropertyImageBean> list = mPropertyActivitiesIntro.getThemeFile();
		// Only the first attached image's thumbnail is shown. With no images, the loading drawable
		// is set directly, so a recycled row does not keep another activity's picture.
		if (null != list && list.size()>0) {
			Glide.with(mContext)
			.load(list.get(0).getThumb_1())
			.placeholder(R.drawable.widget_dpic_loading)
			.into(hodler.activites_icon);
		}else {
			hodler.activites_icon.setImageResource(R.drawable.widget_dpic_loading);
		}
		// Address and title are copied as they are; the views show nothing for a null value.
		hodler.activites_address.setText(mPropertyActivitiesIntro.getAddress());
		// The property mark is shown only when the category value is "1"; getCategory and its
		// value must not be null here.
		hodler.property_mark.setVisibility(mPropertyActivitiesIntro.getCategory().getVal().equals("1")?View.VISIBLE:View.GONE);
		hodler.activites_title.setText(mPropertyActivitiesIntro.getTitle());
		// The start and end dates are each passed through DateUtil.fromat with the same pair of
		// patterns, and the results are joined with a hyphen.
		hodler.activites_time.setText(DateUtil.fromat("MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", mPropertyActivitiesIntro.getStartdate())
				+"-"+DateUtil.fromat("MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", mPropertyActivitiesIntro.getEnddate()));
		/*
		 * sum 报名总人数 number 限制人数（=0时没有限制）
		 */
		if (null != mPropertyActivitiesIntro.getNumber() && !mPropertyActivitiesIntro.getNumber().equals("0")) {
			// With sum "12" and number "30" this shows "12/30人"; when number is null or "0", the
			// else branch shows "12人".
			hodler.activites_apply_nu.setText(String.format("%s/%s人", mPropertyActivitiesIntro.getSum() 
					,mPropertyActivitiesIntro.getNumber()));
		}else {
			hodler.activites_apply_nu.setText(String.format("%s人", mPropertyActivitiesIntro.getSum()));
		}
		
		/* 按活动状态设置文字颜色 */
		if (mPropertyActivitiesIntro.getCheckstatus().getVal().equals("6")) {
			hodler.activites_status.setTextColor(mContext.getResources().getColor(R.color.color_999999));
		}else if (mPropertyActivitiesIntro.getCheckstatus().getVal().equals("5")) {
			hodler.activites_status.setTextColor(mContext.getResources().getColor(R.color.xinghe_text_blue));
		}else {
			hodler.activites_status.setTextColor(mContext.getResources().getColor(R.color.xinghe_text_red));
		}
		hodler.activites_status.setText(mPropertyActivitiesIntro.getCheckstatus().getText());	
		
		// TextUtils.isEmpty treats both null and "" as no note, and the note view is then hidden.
		boolean isSuggest = !TextUtils.isEmpty(mPropertyActivitiesIntro.getSuggest());
		hodler.suggest.setVisibility(isSuggest? View.VISIBLE : View.GONE);
		if (isSuggest) {
			// The note is placed into the info_del_suggest string resource, which supplies the
			// surrounding text.
			hodler.suggest.setText(String.format(mContext.getString(R.string.info_del_suggest),
					mPropertyActivitiesIntro.getSuggest()));	
		}
		return convertView;
	}
	
	class ViewHodler{
		ImageView activites_icon;
		TextView property_mark;
		TextView activites_title;
		TextView activites_time;
		TextView activites_apply_nu;
		TextView activites_address;
		TextView activites_status;
		TextView suggest;
	}
}
