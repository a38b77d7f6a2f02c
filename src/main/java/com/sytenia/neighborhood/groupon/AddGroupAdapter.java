/*
 * Binds AddGroupBean rows to list rows, showing each user's round head image, username and buy
 * time.
 */
package com.sytenia.neighborhood.groupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.groupon.bean.AddGroupBean;

import java.util.List;

public class AddGroupAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and not copied; getCount and getView read it directly, so it must not be
     * null.
     */
    private List<AddGroupBean> data;
    public AddGroupAdapter(Context context,List<AddGroupBean> data){
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.data=data;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    class ViewHolder {
        ImageView addGroupImg;
        TextView addGroupName;
        TextView addGroupTime;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to recycle, so a row is inflated and its three child
        // views are cached in a ViewHolder stored as the tag. Otherwise the holder from the
        // earlier inflation is reused, which skips findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_add_group, viewGroup, false);
            holder.addGroupImg= (ImageView) view.findViewById(R.id.add_group_img);
            holder.addGroupName = (TextView) view.findViewById(R.id.add_group_name);
            holder.addGroupTime = (TextView) view.findViewById(R.id.add_group_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Glide shows the placeholder until the head image loads, then crops it to a circle. Every
        // bind starts a new load into the same ImageView, so a recycled row gets this row's image.
        Glide.with(context).load(data.get(i).getHeadImg())
                .placeholder(R.drawable.icon_headimg_user60)
                .circleCrop()
                .into(holder.addGroupImg);
        holder.addGroupName.setText(data.get(i).getUsername());
        // The label is the order_time string with the buy time appended directly, with no
        // separator added.
        holder.addGroupTime.setText(context.getResources().getString(R.string.order_time)+data.get(i).getBuyTime());
        return view;
    }
}
