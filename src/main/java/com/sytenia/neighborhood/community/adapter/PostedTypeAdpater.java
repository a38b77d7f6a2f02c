/*
 * Binds a list of Customertype entries to checkbox rows that act as a single choice. Only the row
 * whose position equals selected is checked, and selected starts at 0, so the first type shows as
 * chosen until setSelected is called.
 */
package com.sytenia.neighborhood.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.Customertype;

import java.util.List;

public class PostedTypeAdpater extends BaseAdapter{
	private Context mContext;
	private List<Customertype> list;
	private int selected = 0;
	
	public PostedTypeAdpater(Context mContext, List<Customertype> list) {
		super();
		this.mContext = mContext;
		this.list = list;
	}
	

	public int getSelected() {
		return selected;
	}

	/**
	 * Only stores the index; the checkboxes change once the adapter is notified or the rows are
	 * rebound.
	 */
	public void setSelected(int selected) {
		this.selected = selected;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Customertype getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holderItems = ViewHolder.getInstanceHolder(mContext, convertView, parent,
				R.layout.item_nearbyhelp_posted_type, position);
		CheckBox tv_type_name = (CheckBox) holderItems.getView(R.id.tv_type_name);
		// Every row sets both text and checked state, because recycled views keep the values of
		// their last row.
		tv_type_name.setText(list.get(position).getText());
		// With selected = 2, only the third row is checked; an index outside the list leaves every
		// box unchecked.
		tv_type_name.setChecked(selected == position);
		return holderItems.getConvertView();
	}
}
