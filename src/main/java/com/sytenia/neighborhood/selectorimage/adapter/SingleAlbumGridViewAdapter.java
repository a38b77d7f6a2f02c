/*
 * Shows UserImage items in a grid and keeps a list of chosen images, capped at a maximum count,
 * that the caller can read back or watch through OnItemClickListener. getView loads each
 * thumbnail, sets the toggle from whether the path is selected, and wires the overlay view to
 * onClick through view tags. onClick flips the toggle, adds or removes the path through
 * addSelectImage or removeSelectImage, which refresh the grid, and then reports the position,
 * selection index, path and checked state to the listener.
 */
package com.sytenia.neighborhood.selectorimage.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.model.user.UserImage;

import java.util.ArrayList;
import java.util.List;

public class SingleAlbumGridViewAdapter extends ArrayListAdapter<UserImage> implements View.OnClickListener{
	
	private List<UserImage> selectImage = null;
	private int max_count = 1;
	private DisplayMetrics dm;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * The list passed in is kept and changed in place, not replaced, so the caller sees each
	 * selection. A null list starts empty, and a maxCount below 1 becomes 1. The context must be
	 * an Activity so the display metrics can be read.
	 */
	public SingleAlbumGridViewAdapter (Context context, List<UserImage> selImg, int maxCount) {
		super(context);
		if(selImg == null) {
			selectImage = new ArrayList<UserImage>();
		}else {
			selectImage = selImg;
		}
		if(maxCount < 1) {
			max_count = 1;
		}else {
			max_count = maxCount;
		}
		dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
	}
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}
	
	public interface OnItemClickListener {
        void onItemClick(int position, int toggleButtonIndex,String path, boolean checked);
    }

	/**
	 * 获取已选择的图片列表
	 * @return
	 */

	public List<UserImage> getSelectedImage() {
		return selectImage;
		
	}
	
	/**
	 * Matching on either path or thumb finds images added here, because addSelectImage sets both
	 * to the same path. Returns the first match's index, or -1.
	 */
	private int isInSelectedDataList(String sourcePath) {
		int result = -1;
		if (selectImage != null) {
			for (int i = 0; i < selectImage.size(); i++) {
				UserImage uploadItem = selectImage.get(i);
				if ((uploadItem.getPath().equals(sourcePath) || (uploadItem.getThumb().equals(sourcePath)))) {
					return i;
				}
			}
		}
		return result;
	}
	
	/**
	 * Rounds to the nearest pixel. At density 1.5, 3 dip gives 4.5 + 0.5 = 5.0, so 5.
	 */
	public int dipToPx(int dip) {
		return (int) (dip * dm.density + 0.5f);
	}
	
	class ViewHolder {
		ImageView imageView;
		ToggleButton toggleButton;
		View view;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.personal_select_imageview, parent, false);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
			holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
			
			holder.view = convertView.findViewById(R.id.view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String path;
		// Positions past the item count fall back to "camera_default". Any path containing
		// "default" gets the loading drawable instead of a Glide load scaled to 300 by 300.
		if (getCount() > position) {
			path = getItem(position).getPath();
		} else {
			path = "camera_default";
		}

		if (path.contains("default")) {
			holder.imageView.setImageResource(R.drawable.widget_dpic_loading);
		} else {
			((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(path).override(300,300))
					.placeholder(R.drawable.widget_dpic_loading)).into(holder.imageView);
		}
		if(isInSelectedDataList(path) >= 0) {
			holder.toggleButton.setChecked(true);
			holder.toggleButton.setBackgroundResource(R.drawable.common_checked);
		}else {
			holder.toggleButton.setChecked(false);
			holder.toggleButton.setBackgroundResource(R.drawable.transparent);
		}
		// Clicks land on the overlay view. Its tag leads to the toggle button, and the button's
		// tag to the position, which onClick reads back.
		holder.view.setOnClickListener(this);
		holder.view.setTag(holder.toggleButton);
		holder.toggleButton.setTag(position);
		return convertView;
	}
	
	

	@Override
	public void onClick(View v) {
		ToggleButton btn = (ToggleButton) v.getTag();
		int position = (int) btn.getTag();
		String path = getItem(position).getPath();
		int toggleButtonIndex = -1;
		if(btn.isChecked()) {
			btn.setChecked(false);
			toggleButtonIndex = removeSelectImage(path);
		}else {
			// With a limit of one, the old choice is cleared first, so a tap replaces it instead
			// of hitting the limit. With a larger limit, a full selection shows a toast and
			// returns without calling the listener.
			if(max_count <= 1) {
				selectImage.clear();
			}
			if(selectImage.size() >= max_count) {
				Toast.makeText(mContext, "只能选择"+max_count+"图片", Toast.LENGTH_SHORT).show();
				return;
			}else {
				btn.setChecked(true);
				toggleButtonIndex = addSelectImage(path);
			}
		}
		if(mList != null && mOnItemClickListener != null) {
			if(position < getCount()) {
				mOnItemClickListener.onItemClick(position,toggleButtonIndex,path, btn.isChecked());
			}
		}
	}
	
	/**
	 * If the path is already selected, returns its existing index. Otherwise it appends the path
	 * and returns the new index, for example 2 when two images were already selected.
	 */
	public int addSelectImage(String path) {
		int toggleButtonIndex = isInSelectedDataList(path);
		if(toggleButtonIndex < 0) {
			if(max_count <= 1) {
				selectImage.clear();
			}
			// The new selection's thumb is its path, as for the album's own items (AlbumController).
			UserImage image = new UserImage();
			image.setPath(path);
			image.setThumb(path);
			selectImage.add(image);
			toggleButtonIndex = selectImage.size()-1;
			notifyDataSetChanged();
		}
		return toggleButtonIndex;
	}
	
	/**
	 * Returns the index the path had before removal, or -1 if it was not selected.
	 */
	public int removeSelectImage(String path) {
		int toggleButtonIndex = isInSelectedDataList(path);
		if(toggleButtonIndex >= 0) {
			selectImage.remove(toggleButtonIndex);
			notifyDataSetChanged();
		}
		return toggleButtonIndex;
	}
	
	/**
	 * 返回第一张图片路径
	 * @return
	 */
	public String getPath() { 
		String path = "";
		if(getSelectImageCount() > 0) {
			return selectImage.get(0).getPath();
		}
		return path;
	}

	/**
	 * 获取已选中图片数量
	 * @return
	 */
	public int getSelectImageCount() { 
		if(selectImage != null) {
			return selectImage.size();
		}
		return 0;
	}
	
	public int getMaxCount() {
		return max_count;
	}

}
