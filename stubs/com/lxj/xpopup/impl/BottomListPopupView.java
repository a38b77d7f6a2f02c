// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A bottom list of texts. Its layout needs a RecyclerView with id "recyclerView" (and may have
 * "tv_title" and "tv_cancel"); the item layout needs a TextView with id "tv_text". Choosing an item
 * reports it and dismisses the popup.
 */
public class BottomListPopupView extends BottomPopupView {
    private final CharSequence mTitle;
    private final String[] mData;
    private final OnSelectListener mListener;
    private final int mLayoutId;
    private final int mItemLayoutId;

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data,
                               OnSelectListener listener, int layoutId, int itemLayoutId) {
        super(context);
        mTitle = title;
        mData = data == null ? new String[0] : data;
        mListener = listener;
        mLayoutId = layoutId;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return mLayoutId;
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView title = findViewById(id("tv_title"));
        if (title != null) {
            title.setText(mTitle);
            title.setVisibility(TextUtils.isEmpty(mTitle) ? GONE : VISIBLE);
        }
        View cancel = findViewById(id("tv_cancel"));
        if (cancel != null) cancel.setOnClickListener(v -> dismiss());
        RecyclerView list = findViewById(id("recyclerView"));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        final int textId = id("tv_text");
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(mItemLayoutId, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView text = holder.itemView.findViewById(textId);
                text.setText(mData[position]);
                holder.itemView.setOnClickListener(v -> {
                    int p = holder.getAdapterPosition();
                    if (mListener != null) mListener.onSelect(p, mData[p]);
                    // This stub always dismisses after a choice. XPopup dismisses here only when
                    // the popup's auto-dismiss setting is on.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return mData.length;
            }
        });
    }
}
