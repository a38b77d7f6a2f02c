/*
 * Supplies image cells to an AdapterView. When mList is null it shows the three drawables in
 * res_Ids. Otherwise it loads each path in mList with Glide and shows the loading drawable until
 * the image arrives. Cells are reused through ViewHolder.getInstanceHolder with the
 * image_list_item layout.
 */
package com.elmemex.mvvm.ui.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;

import java.util.List;

public class ImageListForComplaintAdapter extends BaseAdapter {

    private List<String> mList;
    private int[] res_Ids = {
            R.drawable.widget_dpic_loading,
            R.drawable.widget_dpic_loading,
            R.drawable.widget_dpic_loading

    };

    private Context mContext;

    public ImageListForComplaintAdapter(Context context, List<String> mList){
        this.mContext=context;
        this.mList=mList;
    }

    public void setData(List<String> list){
        // The list is only replaced here. Callers must call notifyDataSetChanged themselves before
        // the view shows the new rows.
        this.mList=list;
    }

    @Override
    public int getCount() {
        // A null list gives three placeholder rows, while an empty list gives zero rows, so
        // getView is never called in that case.
        return mList!=null?mList.size():res_Ids.length;
    }

    @Override
    public Object getItem(int position) {
        // This reads mList with no null check, so it only returns data once a list is set.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getInstanceHolder(mContext, convertView, parent, R.layout.image_list_item, position);
        ImageView img = (ImageView) holder.getView(R.id.img);
        if (mList == null){
            // position indexes res_Ids directly. That holds because getCount returns
            // res_Ids.length in this mode.
            img.setImageResource(res_Ids[position]);
        }
        else{
            // The modulo keeps the index inside the list, so position 4 with 3 paths reads index
            // 1. Since getCount equals the list size, this normally leaves position unchanged.
            position = position % mList.size();
            String imgPath = mList.get(position);
            Glide.with(mContext)
                    .load(imgPath)
                    .placeholder(R.drawable.widget_dpic_loading)
                    .into(img);
        }
        return holder.getConvertView();
    }

}
