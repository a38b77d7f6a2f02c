package com.sytenia.neighborhood.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytenia.neighborhood.utils.DensityUtil;

import java.util.List;

/**
 * 下拉刷新、上拉加载的列表。setAdapter 给出适配器和它显示的列表；每次请求结束调用 upData：
 * 成功时下拉刷新用新数据替换列表，上拉加载则追加到末尾；列表为空时在列表尾部显示“暂无数据”或失败提示。
 * The inner ListView keeps the pull-to-refresh list's empty header row ahead of the adapter rows
 * (callers read item positions with that offset, or use the row id).
 */
public class CustomPullRefreshListView extends FrameLayout {

    /** The pull-to-refresh list; also lets callers listen to its scrolling. */
    public static class XListView extends PullToRefreshListView {
        public XListView(Context context) {
            super(context);
        }

        public XListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setOnScrollListener(AbsListView.OnScrollListener listener) {
            getRefreshableView().setOnScrollListener(listener);
        }
    }

    private final XListView mXListView;
    private final TextView mHintView;
    private BaseAdapter mAdapter;
    private List mList;
    private PullToRefreshBase.OnRefreshListener2 mListener;
    private boolean mLoadMore;
    private String mFailHint = "加载失败，下拉刷新重试";
    private String mNoDataHint = "暂无数据";

    public CustomPullRefreshListView(Context context) {
        this(context, null);
    }

    public CustomPullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXListView = new XListView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.topMargin = DensityUtil.dip2px(context, 10);
        addView(mXListView, lp);

        FrameLayout footer = new FrameLayout(context);
        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setTextColor(0xff999999);
        int pad = DensityUtil.dip2px(context, 40);
        mHintView.setPadding(pad / 2, pad, pad / 2, pad);
        mHintView.setVisibility(GONE);
        footer.addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        getListView().addFooterView(footer, null, false);
        getListView().setFooterDividersEnabled(false);

        mXListView.setMode(PullToRefreshBase.Mode.BOTH);
        mXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mLoadMore = false;
                mHintView.setVisibility(GONE);
                if (mListener != null) mListener.onPullDownToRefresh(refreshView);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mLoadMore = true;
                if (mListener != null) mListener.onPullUpToRefresh(refreshView);
            }
        });
    }

    private ListView getListView() {
        return mXListView.getRefreshableView();
    }

    public XListView getmXListView() {
        return mXListView;
    }

    /** The listener may be typed with any view type; it is told the inner pull-to-refresh list. */
    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2 listener) {
        mListener = listener;
    }

    /** adapter shows list; upData fills this same list. */
    public void setAdapter(BaseAdapter adapter, List list) {
        mAdapter = adapter;
        mList = list;
        getListView().setAdapter(adapter);
    }

    /** Shows the refreshing state and asks the listener for the first page, as a pull down does. */
    public void startRefresh() {
        mXListView.setRefreshing();
    }

    /** Whether pulling up loads the next page. */
    public void setPullLoadEnable(boolean enable) {
        mXListView.setMode(enable ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
    }

    public void upData(boolean success) {
        upData(success, true, null);
    }

    public void upData(boolean success, List data) {
        upData(success, true, data);
    }

    /**
     * Ends the running refresh. With updateList, on success the page in data replaces the list
     * (after a pull down; null counts as an empty page) or is appended to it (after a pull up); an
     * empty list then shows the no-data hint, and a failure with an empty list shows the failure
     * hint. updateList false is for screens that fill the adapter and show empty and error pages
     * themselves: the rows are only redrawn.
     */
    @SuppressWarnings("unchecked")
    public void upData(boolean success, boolean updateList, List data) {
        mXListView.onRefreshComplete();
        boolean loadMore = mLoadMore;
        mLoadMore = false;
        if (!updateList) {
            mHintView.setVisibility(GONE);
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
            return;
        }
        if (success && mList != null && data != mList) {
            if (!loadMore) mList.clear();
            if (data != null) mList.addAll(data);
        }
        if (success && mAdapter != null) mAdapter.notifyDataSetChanged();
        boolean empty = mList == null ? mAdapter == null || mAdapter.isEmpty() : mList.isEmpty();
        if (empty) {
            mHintView.setText(success ? mNoDataHint : mFailHint);
            mHintView.setVisibility(VISIBLE);
        } else {
            mHintView.setVisibility(GONE);
        }
    }

    /** Ends the refresh with no rows, keeping the list (and the headers callers added) on screen. */
    public void showHeadViewForNoData() {
        upData(true, true, null);
    }

    public void setGetDataFailHintText(int resId) {
        mFailHint = getResources().getString(resId);
    }

    public void setGetDataFailHintText(String text) {
        mFailHint = text;
    }

    public void setNoDataHintText(int resId) {
        mNoDataHint = getResources().getString(resId);
    }

    public void setListViewBGColor(int color) {
        getListView().setBackgroundColor(color);
    }

    /** Removes the gap above the list. */
    public void cancleMarginTop() {
        LayoutParams lp = (LayoutParams) mXListView.getLayoutParams();
        lp.topMargin = 0;
        mXListView.setLayoutParams(lp);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getListView().setOnItemClickListener(listener);
    }

    public void setDivider(Drawable divider) {
        getListView().setDivider(divider);
    }

    public void setDividerHeight(int height) {
        getListView().setDividerHeight(height);
    }
}
