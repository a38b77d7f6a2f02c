/*
 * Shows yellow-page entries, each with a name, an optional address, a call button and an optional
 * grid of images. Each row's phone button and image grid carry the row's bean in their tags. This
 * lets one shared click listener per kind find the entry that was tapped. Tapping the phone dials
 * the entry's number. Tapping an image opens EditPicListActivity over all of the entry's images,
 * starting at the index the grid reports. For these clicks to work, the adapter's context must be
 * an Activity that is also a BaseActivity.
 */
package com.sytenia.neighborhood.myservice.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.community.adapter.ImageListAdapter;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.property.PropertyYellowPages;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;

import java.util.ArrayList;
import java.util.List;

public class InformationDetailAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context mContext;
	private List<PropertyYellowPages.PropertyYellowPage> mList;

	public InformationDetailAdapter(Context mContext, List<PropertyYellowPages.PropertyYellowPage > mList) {
		this.mContext = mContext;
		this.mList = mList;
		this.inflater = LayoutInflater.from(mContext);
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


	class ViewHolder {
		TextView title;
		TextView address;
		ImageView phone;
		GridView imgGrid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Passing the parent with attachToRoot false applies the row layout's own layout
			// params without adding the row to the list.
			convertView = inflater.inflate(R.layout.item_information_detail, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_info_title);
			holder.phone = (ImageView) convertView
					.findViewById(R.id.iv_phone);
			holder.address = (TextView) convertView
					.findViewById(R.id.tv_info_address);
			holder.imgGrid = (GridView) convertView.findViewById(R.id.info_detail_img_list);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		PropertyYellowPages.PropertyYellowPage bean = mList.get(position);
		holder.title.setText(bean.getName());
		// Visibility is set in both branches, so a recycled row never keeps the previous entry's
		// address state.
		if (TextUtils.isEmpty(bean.getAddress())) {
			holder.address.setVisibility(View.GONE);
		} else {
			holder.address.setVisibility(View.VISIBLE);
			holder.address.setText(bean.getAddress());
		}
		// The bean goes into the tag because one listener instance serves every row.
		holder.phone.setTag(bean);
		holder.phone.setOnClickListener(clickPhoneListener);
		if (TextUtils.isEmpty(bean.getPhone())) {
			holder.phone.setVisibility(View.GONE);
		} else {
			holder.phone.setVisibility(View.VISIBLE);
		}


		List<PropertyImageBean> imgList = bean.getThemeFile();
		if (imgList != null && !imgList.isEmpty()) {
			holder.imgGrid.setVisibility(View.VISIBLE);
			// A recycled row's grid already holds an ImageListAdapter, which is refilled rather
			// than replaced; a fresh row gets a new adapter.
			ImageListAdapter adapter = (ImageListAdapter) holder.imgGrid.getAdapter();
			if (adapter == null) {
				adapter = new ImageListAdapter(mContext, imgList);
			} else {
				adapter.setData(imgList);
				adapter.notifyDataSetChanged();
			}
			holder.imgGrid.setAdapter(adapter);
			// Stored under the my_grid_image key so the item-click handler can read the bean back
			// from the grid that was tapped.
			holder.imgGrid.setTag(R.id.my_grid_image, bean);
			holder.imgGrid.setOnItemClickListener(mImageListOnItemClickListener);
		} else {
			holder.imgGrid.setVisibility(View.GONE);
		}
		return convertView;
	}


	private View.OnClickListener clickPhoneListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			PropertyYellowPages.PropertyYellowPage tp = (PropertyYellowPages.PropertyYellowPage) v.getTag();
			StaticMethod.callPhone((Activity)mContext, tp.getPhone());
		}
	};

	private AdapterView.OnItemClickListener mImageListOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The parent is the grid tagged in getView, and the item id it reports is used as the
			// starting image index.
			performImageClick(parent, id, R.id.my_grid_image);
		}
	};

	private void performImageClick(View v, final long position, final int imgGridId) {
		// Does nothing for a view without a yellow-page bean under the given key; instanceof
		// already rejects null.
		if (v.getTag(imgGridId) != null && v.getTag(imgGridId) instanceof PropertyYellowPages.PropertyYellowPage) {
			PropertyYellowPages.PropertyYellowPage tp = (PropertyYellowPages.PropertyYellowPage) v.getTag(imgGridId);
			List<UserImage> ls = new ArrayList<>();
			// Builds the viewer's list from each image's getUrl value, in themeFile order.
			for (PropertyImageBean bean : tp.getThemeFile()) {
				UserImage _default = new UserImage();
				_default.setPath(bean.getUrl());
				ls.add(_default);
			}

			EditPicListActivity.start((BaseActivity) mContext, (int) position, ls, false);
		}
	}

}
