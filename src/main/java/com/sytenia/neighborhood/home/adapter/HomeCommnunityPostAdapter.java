/*
 * Shows community posts on the home screen, one row per PropertyNearHelpInfo, with the poster's
 * head image, name, post time, source type, title, content and an optional image grid. Rows are
 * bound through the shared ViewHolder helper. initInfoDetailImageList attaches an image adapter
 * and tags the grid with its post. A single item listener uses that tag to open all of the post's
 * images in EditPicListActivity, starting at the tapped one.
 */
package com.sytenia.neighborhood.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.community.adapter.ImageListAdapter;
import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeCommnunityPostAdapter extends BaseAdapter {
	private Activity mContext;
	/**
	 * Held by reference; getCount calls size on it, so it must not be null.
	 */
	private List<PropertyNearHelpInfo> mList;

	public HomeCommnunityPostAdapter(Activity context, List<PropertyNearHelpInfo> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public PropertyNearHelpInfo getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = ViewHolder.getInstanceHolder(mContext, convertView, viewGroup,
				R.layout.item_home_post_list, i);
		
		PropertyNearHelpInfo poi = mList.get(i);
	    ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
		// Clearing first cancels any Glide load still pending for this recycled view. The default
		// head image is then set, so a post with no head image URL does not keep the previous
		// poster's picture.
		Glide.with(mContext).clear(iv_head);
		iv_head.setImageResource(R.drawable.icon_headimg_user60);
		// Only a non-empty URL is loaded. The image is cropped to a circle, and the default image
		// shows until it arrives.
		if(!TextUtils.isEmpty(poi.getHeadimgurl())){
			Glide.with(mContext)
					.load(poi.getHeadimgurl())
					.placeholder(R.drawable.icon_headimg_user60)
					.circleCrop()
					.into(iv_head);
	      }

		((TextView)holder.getView(R.id.tv_name)).setText(poi.getNickname());
		
		((TextView)holder.getView(R.id.tv_time)).setText(DateUtil.convertTimeToFormat(poi.getCreatetime().getTime()));
				
        // When the post has no type, the label is set to an empty string, which also clears text
        // left over on a recycled row.
        TextView textView = (TextView)holder.getView(R.id.tv_from_type);
		if(poi.getType() != null ) {
		    textView.setText(poi.getType() != null ? poi.getType().getText() :"");
	    } else {
		    textView.setText("");
	    }

		((TextView)holder.getView(R.id.tv_title)).setText(poi.getTitle());
		((TextView)holder.getView(R.id.tv_content)).setText(poi.getContent());
		
    
		GridView info_detail_img_list = (GridView) holder.getView(R.id.info_detail_img_list);
		initInfoDetailImageList(info_detail_img_list, poi);
		
		return holder.getConvertView();
	}

	private void initInfoDetailImageList(GridView gv, PropertyNearHelpInfo info){
		List<PropertyImageBean> imgs = info.getThemeFile();

		// The grid shows only when the post has theme files. The post is stored in the grid's tag
		// so the shared listener can rebuild its image list.
		if (imgs != null && !imgs.isEmpty()) {
			gv.setVisibility(View.VISIBLE);
			gv.setAdapter(new ImageListAdapter(mContext, imgs));
			gv.setTag(info);
			gv.setOnItemClickListener(mImageListOnItemClickListener);
		} else {
			gv.setVisibility(View.GONE);
		}
	}

	private AdapterView.OnItemClickListener mImageListOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			if((adapterView.getTag() != null) && (adapterView.getTag() instanceof PropertyNearHelpInfo)) {
				PropertyNearHelpInfo item = (PropertyNearHelpInfo) adapterView.getTag();

				List<UserImage> imgs = new ArrayList<>();
				// Every theme file URL becomes a UserImage path, so the viewer can page through
				// the whole post. The grid item id l is used as the start index.
				for (PropertyImageBean imgBean : item.getThemeFile()) {
					UserImage userImage = new UserImage();
					userImage.setPath(imgBean.getUrl());
					imgs.add(userImage);
				}
				EditPicListActivity.start(mContext,(int) l, imgs, false);

			}
		}
	};
}
