/*
 * Shows a list of UserImage entries as square images, each a quarter of the screen width on a
 * side. getView reuses recycled cells through a ViewHolder kept as the view's tag. Glide loads
 * each image from the local path when there is one, and from the URL otherwise.
 */
package com.sytenia.neighborhood.groupon.orderevaluate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.user.UserImage;

import java.util.List;

/**
 * 评价的图片列表
 */

public class OrderEvaluteinfoAdaoter extends BaseAdapter {
    private List<UserImage> data ;
    private Context context ;
    private LayoutInflater inflater ;
    private int screenW ;

    public OrderEvaluteinfoAdaoter(Context context, List<UserImage> data) {
        this.context = context ;
        this.data = data ;
        inflater = LayoutInflater.from(context) ;
        DisplayMetrics dm = context.getResources().getDisplayMetrics() ;
        // A quarter of the display width in pixels, used as both the width and the height of every
        // image so each cell is square; for example 1080 / 4 gives 270 x 270.
        screenW = dm.widthPixels / 4 ;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null, because its size is read directly
        // here.
        return data.size();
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
        ViewHolder holder = null ;
        if(convertView == null) {
            holder = new ViewHolder() ;
            convertView = inflater.inflate(R.layout.order_evalute_infi_adapter, parent, false) ;
            holder.evaluteAdapterImg = (ImageView) convertView.findViewById(R.id.evalute_adapter_img) ;
            // The square size is set only when a cell is first inflated; recycled cells keep the
            // params they already have.
            holder.evaluteAdapterImg.setLayoutParams(new LinearLayout.LayoutParams(screenW, screenW));
            convertView.setTag(holder) ;
        } else {
            holder = (ViewHolder) convertView.getTag() ;
        }


        UserImage userImage = data.get(position) ;
        // The local path wins whenever it is non-empty; the URL is loaded only when the path is
        // null or "".
        if(TextUtils.isEmpty(userImage.getPath())) {
            Glide.with(context).load(userImage.getUrl()).into(holder.evaluteAdapterImg) ;
        }else {
            Glide.with(context).load(userImage.getPath()).into(holder.evaluteAdapterImg) ;
        }
        return convertView ;
    }

    class ViewHolder {
        private ImageView evaluteAdapterImg ;
    }
}
