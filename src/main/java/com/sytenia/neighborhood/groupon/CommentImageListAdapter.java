/*
 * Fills a list of comment images using the shared ViewHolder helper and Glide. When a list is set,
 * each cell loads that image's thumbnail URL, falling back to the full URL. When no list is set,
 * it shows three placeholder drawables. displaySingleImage loads the first image, at a different
 * thumbnail size, into a view the caller supplies.
 */
package com.sytenia.neighborhood.groupon;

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

public class CommentImageListAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        return position;
    }

    private List<PropertyImageBean> mList;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Placeholder cells used only while mList is null. Its length sets the count in that case.
     */
    private int[] res_Ids = {R.drawable.widget_dpic_loading, R.drawable.widget_dpic_loading,R.drawable.widget_dpic_loading};

    public CommentImageListAdapter(Context context, List<PropertyImageBean> l) {
        mContext = context;
        mList = l;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list without notifying the view; the caller must call notifyDataSetChanged for it
     * to redraw.
     */
    public void setData(List<PropertyImageBean> l) {
        mList = l;
    }


    @Override
    public int getCount() {
        // A null list gives 3 placeholder cells; an empty list gives none.
        return (mList == null) ? res_Ids.length : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.getInstanceHolder(mContext,
                convertView, parent, R.layout.comment_image_list_item, position);
        ImageView imageView = (ImageView) viewHolder.getView(R.id.img);

        Logger.d("", "parent.getWidth():" + parent.getWidth());
        if (mList == null) {
            imageView.setImageResource(res_Ids[position]);
        } else {
            // The modulo keeps the index inside the list. For any position below getCount it
            // equals the position.
            PropertyImageBean propertyImageBean = mList.get(position % mList.size());
            // Uses the first thumbnail if present; TextUtils.isEmpty sends both null and "" to the
            // full url.
            String url = TextUtils.isEmpty(propertyImageBean.getThumb_1()) ? propertyImageBean.getUrl() : propertyImageBean.getThumb_1();
            Glide.with(mContext).load(url).placeholder(R.drawable.widget_dpic_loading).into(imageView);
        }
        return viewHolder.getConvertView();
    }

    /**
     * Loads the first image into the given view, preferring the second thumbnail size over the
     * full url. It needs a non-null, non-empty list.
     */
    public void displaySingleImage(ImageView imageView) {
        PropertyImageBean propertyImageBean = mList.get(0);
        String url = TextUtils.isEmpty(propertyImageBean.getThumb_2()) ? propertyImageBean.getUrl() : propertyImageBean.getThumb_2();
        Glide.with(mContext).load(url).placeholder(R.drawable.widget_dpic_loading).into(imageView);
    }

}
