/*
 * Adapter for goods rows that each hold optional text and an optional image; it hides whichever
 * part is empty and sizes the image to the screen width.
 */
package com.sytenia.neighborhood.groupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.groupon.GoodsTextImage;
import com.sytenia.neighborhood.utils.DensityUtil;

import java.util.List;

public class GoodsTextImageAdapter extends BaseAdapter {

    private List<GoodsTextImage> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Screen width in pixels, read once in the constructor and used as the width of every image.
     */
    private int mScreenWidth;

    public GoodsTextImageAdapter(Context mContext, List<GoodsTextImage> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mInflater = LayoutInflater.from(mContext);
        mScreenWidth = (int) DensityUtil.getWidthInPx(mContext);
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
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
        View view = null;
        ViewHolder holder;
        GoodsTextImage goodsTextImage = mData.get(position);
        // New rows are inflated with a holder stored in the tag; reused rows take their holder
        // back from the convertView tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view= mInflater.inflate(R.layout.item_goods_text_image,parent,false);
            holder.text = (TextView) view.findViewById(com.lihang.R.id.text);
            holder.image = (ImageView) view.findViewById(com.lihang.R.id.image);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        String text = goodsTextImage.getText();
        // Visibility is set in both branches because a reused row may have hidden this part for an
        // earlier item.
        if (TextUtils.isEmpty(text)) {
            holder.text.setVisibility(View.GONE);
        }else {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(text);
        }
        if (TextUtils.isEmpty(goodsTextImage.getImageUrl())) {
            holder.image.setVisibility(View.GONE);
        }else {
            // The image fills the screen width and keeps its own height, capped at five times the
            // width. On a screen 1080 pixels wide the cap is 5400 pixels.
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            params.width = mScreenWidth;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.image.setLayoutParams(params);
            holder.image.setMaxWidth(mScreenWidth);
            holder.image.setMaxHeight(5*mScreenWidth);
            holder.image.setVisibility(View.VISIBLE);
            // A loading picture shows until Glide has loaded the image.
            Glide.with(mContext).load(goodsTextImage.getImageUrl()).placeholder(R.drawable.widget_dpic_loading).into(holder.image);
        }
        return view;
    }

    class ViewHolder{
        TextView text;
        ImageView image;
    }
}
