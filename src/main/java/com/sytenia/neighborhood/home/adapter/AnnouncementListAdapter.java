/*
 * Lists property announcements, marking pinned ones and styling read and unread rows differently.
 * getView binds each row through the shared ViewHolder helper and tags the row layout with its
 * announcement. The single click listener reads that tag and opens AnnouncementInfoActivity with
 * the announcement as the propertyNoticInfo extra. It then sets isread to 0 and calls
 * notifyDataSetChanged, so the row redraws in its read style.
 */
package com.sytenia.neighborhood.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.home.notice.AnnouncementInfoActivity;
import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean;

import java.util.List;

public class AnnouncementListAdapter extends BaseAdapter {

	private Context mContext;
	private List<PropertyNoticInfosBean.PropertyNoticInfo> mList;


	private Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			//根据id从资源文件中获取图片对象
			Drawable d = ContextCompat.getDrawable(mContext, R.drawable.icon_pic);
			d.setBounds(30, -10, d.getIntrinsicWidth()+30, d.getIntrinsicHeight()-10);//设置图片边界
			return d;
		}
	};
	
	public AnnouncementListAdapter(Context context, List<PropertyNoticInfosBean.PropertyNoticInfo> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return mList == null ? 0 : mList.size();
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
		ViewHolder holder = new ViewHolder(mContext, convertView, parent,
				R.layout.announcement_list_item, position);
		View layout = holder.getView(R.id.list_item_layout);
		ImageView topMark = (ImageView)holder.getView(R.id.top_mark);
		ImageView readIcon = (ImageView)holder.getView(R.id.announce_read_icon);
		TextView title = (TextView) holder.getView(R.id.announcement_title);
		TextView date = (TextView) holder.getView(com.lihang.R.id.time);
		
		PropertyNoticInfosBean.PropertyNoticInfo announcement = mList
				.get(position);
		// The pin mark shows only when istop is present and its value is the string 0; a missing
		// istop hides it.
		topMark.setVisibility(announcement.getIstop()!=null&&announcement.getIstop().getVal().equals("0")?View.VISIBLE:View.GONE);
		title.setText(announcement.getTitle());
		date.setText(announcement.getCreatetime());

		// An isread of 1 picks the unread background, dark title and unread icon. Any other value,
		// including the 0 set after a click, picks the read style with a grey title.
		if(announcement.getIsread() == 1) {
			layout.setBackgroundResource(R.drawable.bg_item_notice_unread);
			title.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
			readIcon.setImageResource(R.drawable.announcement_icon_unread);
		} else {
			layout.setBackgroundResource(R.drawable.bg_item_notice_read);
			title.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
			readIcon.setImageResource(R.drawable.announcement_icon_read);
		}
		// The tag carries the announcement to the shared click listener, which has no position of
		// its own.
		layout.setTag(announcement);
		layout.setOnClickListener(itemClickListener);
		return holder.getConvertView();
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			PropertyNoticInfosBean.PropertyNoticInfo item = (PropertyNoticInfosBean.PropertyNoticInfo) v.getTag();
			Intent intent = new Intent(mContext, AnnouncementInfoActivity.class);
			intent.putExtra("propertyNoticInfo", item);
			// The context must be an Activity for this cast. The flag changes after the start
			// call, and notifyDataSetChanged then redraws the row as read.
			StaticMethod.startActivity((Activity)mContext, intent);
			item.setIsread(0);
			notifyDataSetChanged();
		}
	};

}
