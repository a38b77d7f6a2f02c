/*
 * Shows update notes as a numbered list, one row per UpdateComment, each with a 1-based index
 * prefix followed by its content text.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.neighbor.UpdateComment;

import java.util.List;

public class UpdateContentAdapter extends BaseAdapter {

    private List<UpdateComment> lists;
    private final LayoutInflater inflater;
    private Context ct;

    /**
     * The list is stored as given and must be non-null, because getCount calls size() on it.
     */
    public UpdateContentAdapter(Context ct, List<UpdateComment> lists) {
        this.ct = ct;
        this.lists = lists;
        inflater = LayoutInflater.from(ct);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are cached in a holder tag only when there is no
        // recycled view; recycled rows reuse the cached views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.update_dialog_lv_item, null);
            holder.index = (TextView) convertView.findViewById(R.id.index);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UpdateComment item = lists.get(position);
        // Positions start at 0, so the first row reads "1.".
        holder.index.setText((position+1)+".");
        holder.content.setText(item.getContent());
        return convertView;
    }

    class ViewHolder {
        public TextView index;
        public TextView content;
    }
}
