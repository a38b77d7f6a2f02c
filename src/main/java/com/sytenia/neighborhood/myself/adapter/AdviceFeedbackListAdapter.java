/*
 * Feeds a list view with one row per AdviceFeedback, showing only its title. A row view is
 * inflated once and then reused through convertView, with its TextView cached in an inner holder
 * stored as the view's tag.
 */
package com.sytenia.neighborhood.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.advicefeedback.AdviceFeedback;

import java.util.List;

/**
 * 提交投诉建议列表adapter
 */
public class AdviceFeedbackListAdapter extends BaseAdapter {

	/**
	 * The list is held by reference, and count and rows read it directly, so it must not be null.
	 */
	private List<AdviceFeedback> lists;
	private Context ct;

	public AdviceFeedbackListAdapter(Context ct, List<AdviceFeedback> lists) {
		this.lists = lists;
		this.ct = ct;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// On first use a row view gets the layout inflated and its TextView cached in the tag. A
		// recycled view reads back the holder that was set here.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ct, R.layout.item_advice_feedback_list, null);
			holder.name = convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AdviceFeedback contract = lists.get(position);
		holder.name.setText(contract.getTitle());
		return convertView;
	}

	class ViewHolder {
		public TextView name;
	}

}
