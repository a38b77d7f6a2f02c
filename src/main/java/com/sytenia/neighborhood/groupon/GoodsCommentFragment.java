/*
 * Shows the comment tab of the goods detail pager as a paged pull-to-refresh list. Page curPage is
 * requested through the host GoodsDetailActivity's HTTP thread helpers. GoodsCommentHandler
 * receives the reply and hands it to CustomPullRefreshListView. Pull-down resets to page 1 and
 * pull-up moves to the next page. A failed load steps the page back, so the next pull-up asks for
 * the same page again. The host must be a GoodsDetailActivity, and the arguments must carry
 * GOODS_ID.
 */
package com.sytenia.neighborhood.groupon;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.groupon.CommentItem;
import com.sytenia.neighborhood.model.groupon.GoodsCommentBean;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentFragment extends Fragment {

    private GoodsDetailActivity mActivity;
    private GoodsCommentHandler mHandler;
    private CustomPullRefreshListView mListView;
    private JsonThread mGetCommentListThread;
    private int mGoodsCommonId;
    private GoodsCommentAdapter mAdapter;
    /**
     * The same list object is passed to both the adapter and the list view in initView.
     */
    private List<CommentItem> list = new ArrayList<>();
    /**
     * One-based page number sent with each request. It changes before the request goes out and is
     * rolled back when the load fails.
     */
    private int curPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails if another activity hosts this fragment. The arguments come from
        // GoodsDetailFragmentAdapter, which always sets them.
        mActivity = (GoodsDetailActivity) getActivity();
        mHandler = new GoodsCommentHandler(this);
        mGoodsCommonId = getArguments().getInt(GoodsDetailActivity.GOODS_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_goods_comment, container, false);
        initView(parentView);
        // setListener runs before initData so the refresh listener is in place when the first
        // refresh starts.
        setListener();
        initData();
        return parentView;
    }

    private void initView(View parentView) {
        mListView = (CustomPullRefreshListView) parentView.findViewById(R.id.goods_comment_list);
        mAdapter = new GoodsCommentAdapter(mActivity);
        mAdapter.setData(list);
        mListView.setAdapter(mAdapter, list);
    }

    private void initData() {
        mListView.startRefresh();
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                curPage = 1;
                getGoodsCommentListForPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                curPage += 1;
                getGoodsCommentListForPage();
            }
        });
    }

    private void getGoodsCommentListForPage() {
        // Stops this fragment's previous comment request thread before starting the one for
        // curPage.
        mActivity.stopHttpThread(mGetCommentListThread);
        mGetCommentListThread = JsonThreadFactory.getGoodsCommentListThread(mActivity.getRequestQueue(), mHandler, mGoodsCommonId, curPage);
        mActivity.startHttpThread(mGetCommentListThread);
    }

    private static class GoodsCommentHandler extends StaticHandler<GoodsCommentFragment> {

        public GoodsCommentHandler(GoodsCommentFragment object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, GoodsCommentFragment reference) {
            switch (msg.what) {
                case 1020013:
                    HttpReturnData hd = (HttpReturnData) msg.obj;
                    if (hd.isSuccess()) {
                        GoodsCommentBean bean = (GoodsCommentBean) hd.getObg();
                        if (bean.isResult()) {
                            reference.mListView.setNoDataHintText(R.string.no_comment);
                            List<CommentItem> data = bean.getData();
                            reference.mListView.upData(true, data);
                            // Load-more stays enabled only when the page returned at least 10
                            // items. For example, a page of 7 items, or null data, disables
                            // pull-up.
                            reference.mListView.setPullLoadEnable(data != null && data.size() >= 10);
                        } else {
                            // Undoes the pull-up increment: a failed page 3 sets curPage back to
                            // 2, while page 1 stays at 1.
                            if (reference.curPage > 1) {
                                reference.curPage--;
                            }
                            reference.mListView.setGetDataFailHintText(R.string.no_comment);
                            reference.mListView.upData(false);
                        }
                    } else {
                        // Same rollback as the result-false branch, here for a request that did
                        // not succeed at all.
                        if (reference.curPage > 1) {
                            reference.curPage--;
                        }
                        reference.mListView.setGetDataFailHintText(R.string.no_comment);
                        reference.mListView.upData(false);
                    }
                    break;
            }
        }
    }

}
