/*
 * Shows one animated image per entry of an int array of drawable resource ids. Each position gets
 * its own inflated image cell, and Glide loads that position's id into it as a GIF.
 */
package com.sytenia.neighborhood.community.emotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;

/**
 * 表情GridView适配器
 */
public class EmotionGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Drawable resource ids, one per grid cell; the length of this array is the number of cells.
     */
    private int[] emotionIds;

    public EmotionGridAdapter(Context context, int[] emotionIds) {
        inflater = LayoutInflater.from(context);
        this.emotionIds = emotionIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return emotionIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call, whether or not a recycled view is passed in.
        convertView = inflater.inflate(R.layout.item_emotion, parent, false);
        // The cast requires the root of item_emotion to be an ImageView, otherwise it throws
        // ClassCastException.
        ImageView imageView = (ImageView) convertView;
        Glide.with(context)
                .asGif()
                .load(emotionIds[position])
                .into(imageView);
        return convertView;
    }
}
