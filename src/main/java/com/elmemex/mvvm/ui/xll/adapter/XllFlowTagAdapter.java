/*
 * Shows a list of strings as tags in an XUI flow layout. Each item uses the
 * adapter_item_tag_for_xll layout, its tv_tag TextView serves as the view holder, and convert()
 * writes the item string into that TextView unchanged.
 */
package com.elmemex.mvvm.ui.xll.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class XllFlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public XllFlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        // The item view must contain a view with id tv_tag; otherwise findViewById returns null
        // and setText in convert() throws.
        return  view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView textView, String s, int position) {
        textView.setText(s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag_for_xll;
    }
}
