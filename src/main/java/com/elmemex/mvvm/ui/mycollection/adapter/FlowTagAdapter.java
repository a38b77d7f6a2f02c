/*
 * Shows a list of strings as tags in a flow layout. Each tag is inflated from adapter_item_tag,
 * its tv_tag TextView is the holder, and convert writes the item text into it.
 */
package com.elmemex.mvvm.ui.mycollection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class FlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public FlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        // The tag layout must contain a view with id tv_tag. Otherwise the holder is null and
        // setText in convert throws.
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        holder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag;
    }
}
