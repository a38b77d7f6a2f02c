/*
 * Shows a list of strings as tags in a flow layout, like the general tag adapter. Here each tag is
 * inflated from adapter_item_tag_for_complaint, and its tv_tag TextView holds the item text.
 */
package com.elmemex.mvvm.ui.myself.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class ComplaintFlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public ComplaintFlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        // The complaint tag layout must include a tv_tag TextView, because convert calls setText
        // on this holder without a null check.
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        holder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag_for_complaint;
    }
}
