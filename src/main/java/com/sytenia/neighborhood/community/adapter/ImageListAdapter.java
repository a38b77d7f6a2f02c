/*
 * Shows a grid of image cells for a list of PropertyImageBean entries, or a fixed row of three
 * loading placeholders while no list is set. getView decides per cell between an animated GIF
 * loaded from a resource id and a remote image URL loaded with Glide. displaySingleImage serves
 * the one-image case: it resizes the given ImageView and loads the first bean into it with a
 * larger thumbnail.
 */
package com.sytenia.neighborhood.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.utils.DensityUtil;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {
    /**
     * Used both to build row views and as the Glide request context.
     */
    private Context mContext;
    /**
     * May be null; null switches getCount and getView to the placeholder array.
     */
    private List<PropertyImageBean> mList;

    public ImageListAdapter(Context context, List<PropertyImageBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for the cells to redraw.
     */
    public void setData(List<PropertyImageBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // With no list the grid still shows res_Ids.length cells, which is 3 here.
        return mList == null ? res_Ids.length : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Placeholder drawables shown, one per cell, while mList is null; its length sets the cell
     * count in that state.
     */
    private int[] res_Ids = {R.drawable.widget_dpic_loading, R.drawable.widget_dpic_loading, R.drawable.widget_dpic_loading};

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.getInstanceHolder(mContext, convertView, viewGroup, R.layout.image_list_item, i);
        ImageView imageView = (ImageView) holder.getView(R.id.img);

        if (mList == null) {
            // Only reached while mList is null, when i is below res_Ids.length because getCount
            // returned that length.
            imageView.setImageResource(res_Ids[i]);
        } else {
            int size = mList.size();
            // The modulo keeps the index inside the list, e.g. i = 4 with size 3 reads element 1.
            PropertyImageBean bean = mList.get(i % size);
            if (bean.isGif()) {
                // GIF beans carry a local resource id instead of a URL, so they load through
                // asGif.
                Glide.with(mContext).asGif().load(bean.getResourceId()).into(imageView);
            } else {
                String imgUrl = "";
                // The grid prefers the smaller thumb_1 and falls back to the full URL when it is
                // null or empty.
                if (!TextUtils.isEmpty(bean.getThumb_1())) {
                    imgUrl = bean.getThumb_1();
                } else {
                    imgUrl = bean.getUrl();
                }
                Glide.with(mContext).load(imgUrl).placeholder(R.drawable.widget_dpic_loading).into(imageView);
            }


        }
        return holder.getConvertView();
    }

    /**
     * Reads element 0, so the list must be non-null and non-empty before calling this.
     */
    public void displaySingleImage(ImageView imageView) {
        PropertyImageBean bean = mList.get(0);
        if (bean.isGif()) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // A GIF is shown as a 113dp square, converted to pixels for the current screen
            // density.
            layoutParams.width = layoutParams.height = DensityUtil.dip2px(mContext, 113);
            imageView.setLayoutParams(layoutParams);
            Glide.with(mContext).asGif().load(bean.getResourceId()).into(imageView);
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // A still image gets a larger 231dp square.
            layoutParams.width = layoutParams.height = DensityUtil.dip2px(mContext, 231);
            imageView.setLayoutParams(layoutParams);

            String imgUrl = "";
            // The single view uses thumb_2 instead of thumb_1 and falls back to the full URL in
            // the same way.
            if (!TextUtils.isEmpty(bean.getThumb_2())) {
                imgUrl = bean.getThumb_2();
            } else {
                imgUrl = bean.getUrl();
            }
            Glide.with(mContext).load(imgUrl).placeholder(R.drawable.widget_dpic_loading).into(imageView);
        }
    }
}
