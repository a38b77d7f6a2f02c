/*
 * Fills contact-card rows from UserCardInfo items: avatar, name, profession, QQ/WeChat handle,
 * phone number, profile text and a call button. Item storage, the inflater and the context come
 * from the ArrayListAdapter base, which getView reaches through getItem, mInflater and mContext.
 * Each row is inflated once, and its children are cached in a ViewHolder tag for reuse.
 */
package com.sytenia.neighborhood.myservice.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.user.UserCardInfo;

public class CardListAdapter extends ArrayListAdapter<UserCardInfo> {

	public CardListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.personal_item_cards_list,
					null);
			holder = new ViewHolder();
			holder.user_image = (ImageView) convertView
					.findViewById(R.id.user_image);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_occupation = (TextView) convertView
					.findViewById(R.id.tv_occupation);
			holder.tv_qq_vchat = (TextView) convertView
					.findViewById(R.id.tv_qq_vchat);
			holder.tv_phone_num = (TextView) convertView
					.findViewById(R.id.tv_phone_num);
			holder.tv_resume = (TextView) convertView
					.findViewById(R.id.tv_resume);
			holder.iv_docall = (ImageView) convertView
					.findViewById(R.id.iv_docall);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the click listener below can capture it. The listener is replaced on
		// every bind, so a recycled row dials the card it now shows, not an earlier one.
		final UserCardInfo card = getItem(position);
		
		Glide.with(mContext)
		.load(card.getHeadimgurl())
		.placeholder(R.drawable.icon_headimg_user60)
		.circleCrop()
		.into(holder.user_image);
		
		holder.tv_name.setText(card.getUname());
		// The profession text is resolved through the context rather than read as a stored string.
		holder.tv_occupation.setText(card.getProfession_text(mContext));
		// The label comes from the QQ_weichcat string resource and is joined to the handle with a
		// colon.
		holder.tv_qq_vchat.setText(mContext.getString(R.string.QQ_weichcat)
				+ ":" + card.getQqwechat());
		holder.tv_phone_num.setText(card.getPhone());
		holder.tv_resume.setText(card.getProfile());
		holder.iv_docall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The adapter's context must be an Activity, or this cast fails when the button is
				// tapped.
				StaticMethod.callPhone((Activity) mContext, card.getPhone());
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView user_image;
		TextView tv_name;
		TextView tv_occupation;
		TextView tv_qq_vchat;
		TextView tv_phone_num;
		TextView tv_resume;
		ImageView iv_docall;
	}
}
