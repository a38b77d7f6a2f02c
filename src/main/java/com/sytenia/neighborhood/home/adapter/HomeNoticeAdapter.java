/*
 * Feeds a list view with at most one announcement row: getCount is 1 when an AnnounceInfo is held
 * and 0 otherwise. getView inflates the item layout once per recycled view and keeps its child
 * views in a ViewHolder stored as the view's tag. On every call it makes the second tag block
 * visible.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.notic.AnnounceInfo;

public class HomeNoticeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private AnnounceInfo mAnnounceInfo;

    public HomeNoticeAdapter(Context ctx, AnnounceInfo model) {
        this.inflater = LayoutInflater.from(ctx);
        mAnnounceInfo = model;

    }

    /**
     * Only swaps the reference; the list view updates once the caller calls notifyDataSetChanged.
     */
    public void setData(AnnounceInfo model) {
        mAnnounceInfo = model;
    }

    @Override
    public int getCount() {
        return mAnnounceInfo == null ? 0 : 1;
    }

    /**
     * Returns no item, and id 0 for every position, so callers keep their own reference to the
     * announcement.
     */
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_home_notice, parent, false);

            holder.time1 = (TextView) convertView.findViewById(R.id.tv_time1);
            holder.time2 = (TextView) convertView.findViewById(R.id.tv_time2);
            holder.title1 = (TextView) convertView.findViewById(R.id.tv_notice_title1);
            holder.title2 = (TextView) convertView.findViewById(R.id.tv_notice_title2);

            holder.ll_tag2 = convertView.findViewById(R.id.ll_tag2);
            convertView.setTag(holder);
        } else {
            // A reused row brings back its holder through the tag set when the row was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ll_tag2.setVisibility(View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView time1, time2, title1, title2;
        View ll_tag2;
    }

}
