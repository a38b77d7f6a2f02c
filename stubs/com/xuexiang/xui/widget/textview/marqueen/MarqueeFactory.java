// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes the rows of a {@link MarqueeView}, one per data item. */
public abstract class MarqueeFactory<V extends View, E> {
    public interface OnItemClickListener<V, E> {
        void onItemClick(V view, E data);
    }

    protected final Context mContext;
    private final List<V> mViews = new ArrayList<>();
    private OnItemClickListener<V, E> mListener;
    private MarqueeView mMarqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract V generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        mViews.clear();
        if (data != null) {
            for (E item : data) {
                V view = generateMarqueeItemView(item);
                view.setOnClickListener(v -> {
                    if (mListener != null) mListener.onItemClick(view, item);
                });
                mViews.add(view);
            }
        }
        if (mMarqueeView != null) mMarqueeView.setMarqueeFactory(this);
    }

    public void setOnItemClickListener(OnItemClickListener<V, E> listener) {
        mListener = listener;
    }

    List<V> getMarqueeViews() {
        return mViews;
    }

    void attach(MarqueeView view) {
        mMarqueeView = view;
    }
}
