/*
 * Loads one goods item by goods id and group id. It shows the item as a ListView whose header is a
 * GoodsDetailHeadView and whose rows are text-and-image blocks. onCreateView creates the handler,
 * builds the header and immediately requests the detail through the host activity's HTTP helpers.
 * GoodsDetailHandler then either fills the header and the list, or ends the loading view with a
 * failure and hides the activity's buy button. The activity forwards buy clicks and the time-over
 * state to the header through showGoodsBuyDialog and setTimeOver.
 */
package com.sytenia.neighborhood.groupon;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.groupon.widget.GoodsDetailHeadView;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.groupon.GoodsDetailBean;
import com.sytenia.neighborhood.model.groupon.GoodsDetailInfo;
import com.sytenia.neighborhood.model.groupon.GoodsTextImage;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends Fragment {

    /**
     * Assigned in onCreateView, not onCreate, so it is null until the view is created. The header
     * and the HTTP calls depend on it.
     */
    private GoodsDetailActivity activity;
    private GoodsDetailHandler mHandler;
    private LoadingView loading;
    private ListView mGoodsTextImageLv;
    private JsonThread mGetGoodsDetailThread;
    private GoodsTextImageAdapter mGoodsTextImageAdapter;
    private int mGoodsId;
    private int mGoodsGroupId;
    private GoodsDetailHeadView headView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mGoodsId = bundle.getInt(GoodsDetailActivity.GOODS_ID, 0);
        mGoodsGroupId = bundle.getInt(GoodsDetailActivity.GROUP_ID, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        activity = (GoodsDetailActivity) getActivity();
        // Must exist before initData runs, because the detail request is built with this handler.
        mHandler = new GoodsDetailHandler(this);
        initView(parentView);
        initData();
        return parentView;
    }

    private void initView(View parentView) {
        headView = new GoodsDetailHeadView(activity, mGoodsGroupId);
        mGoodsTextImageLv = (ListView) parentView.findViewById(R.id.goods_detail_content_list);
        loading = (LoadingView) parentView.findViewById(R.id.goods_detail_loading);
        // The header is attached before any adapter is set, so it appears above the content rows.
        mGoodsTextImageLv.addHeaderView(headView.getView());
    }

    private void updateDetailInfoView(GoodsDetailInfo detailInfo) {
        headView.updateDetailInfoView(detailInfo);
        // mobileBody is parsed as a JSON array of GoodsTextImage. When it is null, the list gets
        // an adapter with no blocks so the header still shows.
        List<GoodsTextImage> imageList = new ArrayList<>();
        if (detailInfo.getMobileBody() != null) {
            imageList = JSON.parseArray(detailInfo.getMobileBody(), GoodsTextImage.class);
        }
        // Each successful load sets a fresh adapter, replacing the previous one.
        mGoodsTextImageAdapter = new GoodsTextImageAdapter(activity, imageList);
        mGoodsTextImageLv.setAdapter(mGoodsTextImageAdapter);
    }

    private void initData() {
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        activity.stopHttpThread(mGetGoodsDetailThread);
        mGetGoodsDetailThread = JsonThreadFactory
                .getGoodsDetailThread(activity.getRequestQueue(), mHandler, mGoodsId, mGoodsGroupId);
        activity.startHttpThread(mGetGoodsDetailThread);
    }

    /**
     * Needs onCreateView to have run, since headView is created there.
     */
    public void showGoodsBuyDialog() {
        headView.showGoodsBuyDialog();
    }

    /**
     * Same requirement as showGoodsBuyDialog: headView must already exist.
     */
    public void setTimeOver(boolean isTimeOver) {
        headView.setTimeOver(isTimeOver);
    }

    private static class GoodsDetailHandler extends StaticHandler<GoodsDetailFragment> {

        public GoodsDetailHandler(GoodsDetailFragment object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, GoodsDetailFragment reference) {
            switch (msg.what) {
                case 1020100:
                    final HttpReturnData hd = (HttpReturnData) msg.obj;
                    if (hd.isSuccess()) {
                        GoodsDetailBean bean = (GoodsDetailBean) hd.getObg();
                        // Success needs both the result flag and non-null data. A true result with
                        // null data takes the failure branch and shows the reply's message.
                        if (bean.isResult() && bean.getData() != null) {
                            reference.loading.complete(true);
                            reference.mGoodsTextImageLv.setVisibility(View.VISIBLE);
                            reference.updateDetailInfoView(bean.getData());
                        } else {
                            reference.loading.complete(false, bean.getMessage());
                            reference.activity.hideBuyButton();
                        }
                    } else {
                        // The request itself failed: the loading view ends with no message, and
                        // the buy button is hidden.
                        reference.loading.complete(false);
                        reference.activity.hideBuyButton();
                    }
                    break;
            }
        }
    }

}
