/*
 * Shows property images in an adapter view, loading each one with Glide. Until a list is given,
 * the view shows three loading placeholders from res_Ids. Once a list exists, each cell loads its
 * thumb_1 image, or the full url when no thumbnail is set. displaySingleImage loads the first
 * image's thumb_2, or its url, into a view the caller supplies.
 */
package com.sytenia.neighborhood.bind.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.utils.Logger;

import java.util.List;

public class BindImageListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<PropertyImageBean> mList;

    /**
     * Its length of three sets how many placeholder cells appear while mList is null.
     */
    private int[] res_Ids = {R.drawable.widget_dpic_loading, R.drawable.widget_dpic_loading, R.drawable.widget_dpic_loading};

    public BindImageListAdapter(Context context, List<PropertyImageBean> images) {
        this.mContext = context;
        this.mList = images;
        this.inflater = LayoutInflater.from(mContext);
    }
    
    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the view to redraw
     * with the new list.
     */
    public void setData(List<PropertyImageBean> images) {
		mList = images;
    }

    @Override
    public int getCount() {
        // A null list yields 3 placeholder cells, while an empty list yields 0 cells.
        return mList == null? res_Ids.length: mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads mList directly, so it needs a non-null list even though getCount allows null.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getInstanceHolder(mContext, convertView, parent, R.layout.image_list_item_bind, position);
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        Logger.d("", "parent.getWidth():"+parent.getWidth());

		if(mList == null) {
			imageView.setImageResource(res_Ids[position]);
        } else {
        	// Since position is below size here, the modulo leaves the index unchanged; for
        	// example, with 3 images and position 2 the index is 2. An empty list never reaches
        	// this line because getCount returns 0.
        	PropertyImageBean bean = mList.get(position % mList.size());
            // TextUtils.isEmpty treats null and "" alike, so either case falls back to the full
            // url.
            String url = TextUtils.isEmpty(bean.getThumb_1()) ? bean.getUrl() : bean.getThumb_1();
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.widget_dpic_loading)    // 占位图
                    .into(imageView);
        }

        return holder.getConvertView();
    }
    
    /**
     * Requires mList to hold at least one image, because index 0 is read without a check.
     */
    public void displaySingleImage(ImageView imageView) {
        PropertyImageBean bean = mList.get(0);
        // Prefers thumb_2 here, whereas grid cells prefer thumb_1, and it falls back to the url in
        // the same way.
        String url = TextUtils.isEmpty(bean.getThumb_2()) ? bean.getUrl() : bean.getThumb_2();
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.widget_dpic_loading)    // 占位图
                .into(imageView);
    }
}
