/*
 * Shows prepayment fee items as toggleable labels and keeps the chosen ones in selectedList.
 * setList marks every new item as chosen, and clicks toggle an item in or out. The last chosen
 * item cannot be removed. After each change the listener gets a copy of the chosen items, so it
 * cannot change selectedList through that list.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.bill.PreSomeBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 预缴缴纳金额种类适配器
 */
public class PrepayKindAdapter extends BaseQuickAdapter<PreSomeBean.ContentBeanX, BaseViewHolder> implements View.OnClickListener {

    private List<PreSomeBean.ContentBeanX> selectedList;
    private PaySelectedCountListener paySelectedCountListener;

    public PrepayKindAdapter() {
        super(R.layout.item_prepay_kind);
        // A synchronized wrapper; the listener never gets this list itself, only fresh ArrayList
        // copies of it.
        selectedList = Collections.synchronizedList(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSomeBean.ContentBeanX item) {
        TextView view = helper.getView(R.id.text);
        view.setText(item.getFeeItemName());
        // Every bound label is drawn selected, matching setList, which treats every item as
        // chosen.
        view.setSelected(true);
        // The adapter position is stored as the tag so onClick can find the item behind the
        // clicked view.
        helper.itemView.setTag(helper.getAdapterPosition());
        helper.itemView.setOnClickListener(this);
    }

    @Override
    public void setList(@Nullable Collection<? extends PreSomeBean.ContentBeanX> list) {
        super.setList(list);
        selectedList.clear();
        if (list != null) {
            // Items replace selectedList. Entries from earlier calls are removed.
            selectedList.addAll(list);
        }
        // The listener hears about the full new selection; a null list reaches it as an empty one.
        if (paySelectedCountListener != null) {
            paySelectedCountListener.onChanged(new ArrayList<>(selectedList));
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Views without an Integer tag are ignored.
        if (tag != null && tag instanceof Integer) {
            if (selectedList == null) {
                return;
            }
            TextView textView = (TextView) view;
            int position = (int) view.getTag();
            PreSomeBean.ContentBeanX contentBeanX = getData().get(position);
            if (textView.isSelected()) {
                // Refuses to remove the last selected item, so at least one stays chosen once any
                // has been.
                if (selectedList.size() <= 1) {
                    return;
                }
                textView.setSelected(false);
                selectedList.remove(contentBeanX);
                contentBeanX.setChecked(false);
            } else {
                textView.setSelected(true);
                contentBeanX.setChecked(true);
                selectedList.add(contentBeanX);
            }
            if (paySelectedCountListener != null) {
                paySelectedCountListener.onChanged(new ArrayList<>(selectedList));
            }
        }
    }

    /**
     * Does not fire right away; the listener first hears from the next setList or click.
     */
    public void setPaySelectedCountListener(PaySelectedCountListener paySelectedCountListener) {
        this.paySelectedCountListener = paySelectedCountListener;
    }

    public interface PaySelectedCountListener {
        void onChanged(ArrayList<PreSomeBean.ContentBeanX> list);
    }
}
