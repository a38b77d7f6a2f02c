/*
 * Shows a paged, pull-to-refresh list of goods for the current org, with a header that holds a
 * main title and a subtitle. Pulling down or the loading view's onLoading callback asks for page
 * 1, and pulling up asks for the page after mCurPage. Each request goes through JsonThreadFactory
 * with MyHandler as its reply target, and the reply reaches updatePage. updatePage either replaces
 * mGoodsInfos or appends to it, then turns pull-up on or off by the reply size. GoodsAdapter and
 * onItemClick both read items straight from mGoodsInfos, so that wrapper is the one shared list
 * state.
 */
package com.sytenia.neighborhood.groupon;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.groupon.BaseGoodsInfo;
import com.sytenia.neighborhood.model.groupon.GoodsListInfoWrapper;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 所有商品列表
 */
public class GoodsListActivity extends BaseFragmentActivity implements View.OnClickListener,
        LoadingView.OnLoadingListener, AdapterView.OnItemClickListener {

    private static final String TAG = "GoodsListActivity";

    private PullToRefreshListView mGoodsXListView;
    private TextView mMainTitleTv;
    private TextView mSubTitleTv;
    private View mHeadView;

    private GoodsListInfoWrapper mGoodsInfos;
    private GoodsAdapter mGoodsAdapter;

    /**
     * Number of the last page merged into the list. Any reply not taken in pull-up mode resets it
     * to 1, and it rises by one only when a pull-up reply holds items.
     */
    private int mCurPage = 1;
    /**
     * Items asked for per request; a reply shorter than this is treated as the last page.
     */
    private int mPageSize = 20;
    private Handler mMyHandler;
    private LoadingView mLoadingView;
    /**
     * The request in flight, kept so getGoodsList can stop it before starting the next one.
     */
    private JsonThread mGetGoodsListThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_list_activity);
        // The handler is created before initView because every request made from the views passes
        // it as the reply target.
        mMyHandler = new MyHandler(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Applies one list reply. A null argument means the request or its result failed, so the
     * refresh ends and the loading view's failure state is shown.
     */
    private void updatePage(GoodsListInfoWrapper goodsListInfoWrapper) {
        if (goodsListInfoWrapper == null) {
            Logger.w(TAG, "initData cant be null ");
            mGoodsXListView.onRefreshComplete();
            mLoadingView.complete(false);
            return;
        }
        mLoadingView.complete(true);
        mGoodsXListView.onRefreshComplete();
        if (mHeadView == null) {
            // The header is inflated and added only once, on the first successful reply. This
            // happens before the adapter is first set, since older ListView versions reject
            // addHeaderView after setAdapter.
            mHeadView = LayoutInflater.from(this).inflate(R.layout.goodslist_header_layout, mGoodsXListView, false); //add Head to ListView
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mHeadView.setLayoutParams(params);
            mGoodsXListView.getRefreshableView().addHeaderView(mHeadView);
            mMainTitleTv = mHeadView.findViewById(R.id.tv_main_title);
            mSubTitleTv = mHeadView.findViewById(R.id.tv_subtitle);
        }
        int size = goodsListInfoWrapper.getData().getItems().size();
        // Only a reply that arrives while the list is in pull-from-end mode is appended; any other
        // reply replaces the whole list. Example: with 20 items shown at page 1, a pull-up reply
        // of 20 raises mCurPage to 2 and leaves 40 items. An empty pull-up reply changes neither.
        if (mGoodsXListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            if (size > 0) {
                mCurPage++;
                mGoodsInfos.getData().getItems().addAll(goodsListInfoWrapper.getData().getItems());
                mGoodsInfos.getData().setMainTitle(goodsListInfoWrapper.getData().getMainTitle());
                mGoodsInfos.getData().setSubTitle(goodsListInfoWrapper.getData().getSubTitle());
            }
        } else {
            mCurPage = 1;
            mGoodsInfos = goodsListInfoWrapper;
        }
        // Titles come from the latest reply in both branches, so an empty pull-up reply still
        // overwrites them.
        mMainTitleTv.setText(goodsListInfoWrapper.getData().getMainTitle());
        mSubTitleTv.setText(goodsListInfoWrapper.getData().getSubTitle());

        // The adapter is made on the first successful reply, after mGoodsInfos is set, because its
        // methods read that field without a null check.
        if (mGoodsAdapter == null) {
            mGoodsAdapter = new GoodsAdapter();
            mGoodsXListView.setAdapter(mGoodsAdapter);
        } else {
            mGoodsAdapter.notifyDataSetChanged();
        }

        // A short page turns off pull-up, leaving only pull-down refresh. With page size 20, a
        // reply of 13 items ends paging. A full page turns pull-up back on.
        if (size < mPageSize) {
            mGoodsXListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            mGoodsXListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_all_action_bar_title)).setText(R.string.goods_list_title);
        View leftReturn = findViewById(R.id.iv_all_action_bar_back);
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setClickable(true);
        leftReturn.setOnClickListener(this);

        mGoodsXListView = findViewById(R.id.xlv_goodslist);
        // Both pull directions start enabled; updatePage narrows this to pull-down only after a
        // short page.
        mGoodsXListView.setMode(PullToRefreshBase.Mode.BOTH);
        ColorDrawable colorDrawable = new ColorDrawable(0xffffffff);
        mGoodsXListView.setDivider(colorDrawable);
        // A white divider 40 pixels high spaces the goods rows.
        mGoodsXListView.setDividerHeight(40);
        mGoodsXListView.setOnItemClickListener(this);
        mGoodsXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getGoodsList(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the page after the last one merged; mCurPage itself only moves when the
                // reply arrives with items.
                getGoodsList(mCurPage + 1);
            }
        });
        mLoadingView = findViewById(R.id.loading);
        mLoadingView.setOnLoadingListener(this);
        mLoadingView.loading();
    }

    public void getGoodsList(int curpage) {
        String orgid = NeighborApplication.getInstance().getOrgid();
        // The previous request is stopped before the field is replaced, so only one list request
        // is kept at a time.
        stopHttpThread(mGetGoodsListThread);
        mGetGoodsListThread = JsonThreadFactory.getGoodsList(getRequestQueue(), mMyHandler, orgid, curpage, mPageSize);
        startHttpThread(mGetGoodsListThread);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoading() {
        getGoodsList(1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 1 is taken as the header added in updatePage and ignored. Goods start at
        // position 2, so position 2 opens item 0 and position 5 opens item 3.
        if (position == 1) {
            return;
        }
        BaseGoodsInfo goodsInfo = mGoodsInfos.getData().getItems().get(position - 2);
        // The click is logged with the goods id, then the detail screen opens with that id and the
        // group goods common id.
        UBC.trackUserEvent(this, "mall_sale_goods_click", "goods", String.valueOf(goodsInfo.getId()));
        GoodsDetailActivity.start(this, goodsInfo.getId(), goodsInfo.getGroupGoodsCommonId());
    }


    private static class MyHandler extends StaticHandler<GoodsListActivity> {

        public MyHandler(GoodsListActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, GoodsListActivity activity) {
            // Replies that arrive with no activity are dropped.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Only messages with this what value are handled. A failed request, or a
                // successful one whose wrapper reports no result, reaches updatePage as null so
                // the failure state shows.
                case 1020002:
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        GoodsListInfoWrapper goodsListInfoWrapper = (GoodsListInfoWrapper) httpReturnData.getObg();
                        if (goodsListInfoWrapper.isResult()) {
                            activity.updatePage(goodsListInfoWrapper);
                        } else {
                            activity.updatePage(null);
                        }
                    } else {
                        activity.updatePage(null);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Reads mGoodsInfos directly, so it shows the current merged list; updatePage calls
     * notifyDataSetChanged after each later reply.
     */
    private class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGoodsInfos.getData().getItems().size();
        }

        @Override
        public Object getItem(int position) {
            return mGoodsInfos.getData().getItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            BaseGoodsInfo item = mGoodsInfos.getData().getItems().get(position);
            // Row ids are the goods ids rather than positions.
            return item.getId();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Row views are recycled through the shared ViewHolder helper and refilled from the
            // item at this position.
            ViewHolder holder = ViewHolder.getInstanceHolder(mContext, view, parent, R.layout.goodslist_goods_layout, position);
            fillItems(holder, mGoodsInfos.getData().getItems().get(position));
            return holder.getConvertView();
        }

    }

    private void fillItems(ViewHolder holder, BaseGoodsInfo info) {
        ImageView goodsIv = (ImageView) holder.getView(R.id.iv_goods);
        TextView goodsDescTv = (TextView) holder.getView(R.id.tv_goods_desc);
        TextView goodsPriceTv = (TextView) holder.getView(R.id.tv_goods_price);
        TextView goodsSaleTv = (TextView) holder.getView(R.id.tv_goods_salse);
        // Glide loads the goods image into the row's ImageView.
        Glide.with(this).load(info.getImageUrl()).into(goodsIv);
        goodsDescTv.setText(info.getName());
        // The price gets a yuan sign in front, so a price of 12.5 shows as ¥12.5. The sale count
        // is turned into a string before it is formatted into the goods_saled resource.
        goodsPriceTv.setText("¥" + info.getPrice());
        goodsSaleTv.setText(getString(R.string.goods_saled, "" + info.getSaleNum()));
    }
}
