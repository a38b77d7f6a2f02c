/*
 * Shows each reply's nickname and content in a row that is squared on its first draw. A one-time
 * pre-draw listener sets the row height equal to its measured width. Context, list access and
 * getItem come from WiterBaseAdapter.
 */
package com.sytenia.neighborhood.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.base.WiterBaseAdapter;
import com.sytenia.neighborhood.model.neighbor.NearbyhelpReply;

import java.util.List;

public class ReplySimpleAdapter extends WiterBaseAdapter<NearbyhelpReply> {
	public ReplySimpleAdapter(Context mContext, List<NearbyhelpReply> mList) {
		super(mContext, mList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holderItems = ViewHolder.getInstanceHolder(mContext, convertView, parent,
				R.layout.item_nearbyhelp_reply_simple, position);
		NearbyhelpReply item = getItem(position);

		((TextView) holderItems.getView(R.id.tv_name)).setText(item.getNickname());
		((TextView) holderItems.getView(R.id.tv_reply_content)).setText(item.getContent());

		// The width is only known after layout, so the resize waits for the pre-draw pass. Each
		// bind registers a new listener.
		holderItems.getConvertView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			boolean hasMeasured;
			@Override
			public boolean onPreDraw() {
				// hasMeasured makes sure the height is set only once per listener, e.g. a
				// 300px-wide row gets a height of 300px.
				if(!hasMeasured) {
					hasMeasured = true;
					ViewGroup.LayoutParams layoutParams = holderItems.getConvertView().getLayoutParams();
					layoutParams.height = holderItems.getConvertView().getWidth();
					holderItems.getConvertView().setLayoutParams(layoutParams);
				}
				// The listener removes itself after its first pass; returning true lets that frame
				// draw.
				holderItems.getConvertView().getViewTreeObserver().removeOnPreDrawListener(this);
				return true;
			}
		});

		return holderItems.getConvertView();
	}
}
