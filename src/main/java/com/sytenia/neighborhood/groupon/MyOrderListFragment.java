/*
 * Shows one page of the user's orders for the state given by its "classid" argument. Requests are
 * built by JsonThreadFactory and run through the hosting MyOrderListActivity. The same Handler
 * goes to each request and to the adapter. Its messages fill the pull-to-refresh list, and after a
 * successful delete, cancel or confirm the list is reloaded. Loading is triggered by pull-down,
 * pull-up, each OrderListPos event and the first TimeOutOrder event, and a refresh is started on
 * every resume. EventBus registration lasts from onCreate to onDestroy.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragment;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.groupon.bean.OrderListBean;
import com.sytenia.neighborhood.groupon.bean.OrderListPos;
import com.sytenia.neighborhood.groupon.bean.OrderLists;
import com.sytenia.neighborhood.groupon.bean.TimeOutOrder;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderListFragment extends BaseFragment {

    /**
     * 订单列表标签
     */
    private String TAG = "MyOrderListFragment";
    /**
     * Created in initData and given both to the adapter and to each list request.
     */
    private Handler handler;
    /**
     * 上拉刷新view
     */
    private CustomPullRefreshListView customXListView;

    /**
     * 宿主Activity
     */
    private Activity mActivity;
    /**
     * 订单列表适配器
     */
    private MyOrderListAdapter mAdapter;
    /**
     * 订单列表list
     */
    private List<OrderListBean> mGoodsList;
    /**
     * 请求订单列表json线程
     */
    private JsonThread orderJsonThread;
    /**
     * 当前页码
     */
    private int page = 1;
    /**
     * 每页请求的数据量
     */
    private int pageSize = 10;

    /**
     * Set from the "classid" argument, 0 to 4 when built by the activity, and sent with every list
     * request.
     */
    private int state = -1;//订单状态


    /**
     * Counts TimeOutOrder refreshes; capped at one until onDestroy resets it.
     */
    private int timeCount=0;//超时刷新次数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_property_xlist, container, false);
        this.mActivity = getActivity();
        //初始化view
        initView(v);
        setListeners();
        initData();
        return v;
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }


    private void initData() {
        // The arguments must carry "classid". The activity sets it for every page, and a fragment
        // created without arguments would fail here.
        state=getArguments().getInt("classid");
        handler = new OrderHandler(this);

        mGoodsList = new ArrayList<>();
        mAdapter = new MyOrderListAdapter(mActivity, mGoodsList,handler);
        // The same list instance backs the adapter and the list view. Loading more stays off until
        // a full page arrives.
        customXListView.setAdapter(mAdapter, mGoodsList);
        customXListView.setPullLoadEnable(false);
    }

    private void setListeners() {
        customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down goes back to the first page before requesting.
                page = 1;
                getOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up moves to the next page; the response handler then replaces mGoodsList
                // with that page's content.
                page++;
                getOrderList();
            }
        });
    }


    private void initView(View v) {
        customXListView = (CustomPullRefreshListView) v.findViewById(R.id.customXListView);
        //设置xlistview的divider不显示
        customXListView.setDividerHeight(0);
    }

    @Override
    public void onResume() {
        super.onResume();
          // A refresh is started each time the fragment resumes, not only on first display.
          customXListView.startRefresh();
    }

    /**
     * Posted by the activity on each page change. Every fragment still registered reloads, not
     * only the selected page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderList(OrderListPos listPos){
        getOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeOutOrderList(TimeOutOrder order){
        // Only the first TimeOutOrder is acted on; once timeCount reaches 1, later events return
        // before requesting.
        if(timeCount>=1)return;
        getOrderList();
        timeCount++;
    }

    /**
     * 请求网络订单列表信息
     */
    private void getOrderList() {
        Logger.i("js",""+state);

        // Requests run only when the host is MyOrderListActivity, whose request queue and thread
        // control are used. With any other host the call does nothing.
        if (mActivity instanceof MyOrderListActivity) {
            ((MyOrderListActivity) mActivity).stopHttpThread(orderJsonThread);
            // The request carries the state, the page as a String and a page size of 10.
            orderJsonThread = JsonThreadFactory.getOrderList(((MyOrderListActivity) mActivity).getRequestQueue(), handler,state,String.valueOf(page),pageSize);
            ((MyOrderListActivity) mActivity).startHttpThread(orderJsonThread);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        timeCount=0;
        super.onDestroy();
    }

    /**
     * 订单请求结果Handler，位于主线程
     */
    private static class OrderHandler extends StaticHandler<MyOrderListFragment> {

        public OrderHandler(MyOrderListFragment reference) {
            super(reference);
        }

        /**
         * For each message, what selects the request it answers and obj holds an HttpReturnData.
         * isSuccess is checked before the payload is cast, and then the payload's isResult decides
         * between success and the server's message.
         */
        @Override
        public void handleMessage(Message msg, MyOrderListFragment reference) {
            HttpReturnData data;
            switch (msg.what) {
                case 1020000://订单列表
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        OrderLists orderLists = (OrderLists) data.getObg();
                        if (orderLists.isResult()) {
                            // The received content replaces mGoodsList rather than being appended
                            // to it, and is then passed to upData.
                            reference.mGoodsList = orderLists.getData().getContent();
                            reference.customXListView.upData(true, reference.mGoodsList);
                            // Loading more is enabled only when this response holds at least 10
                            // orders, the page size. For example, 10 orders enable pull-up, while
                            // 7 or a null list disable it.
                            reference.customXListView.setPullLoadEnable(reference.mGoodsList != null&&reference.mGoodsList.size()>=10);
                        } else {
                            reference.customXListView.setGetDataFailHintText(R.string.property_no_data);
                            reference.customXListView.upData(false);
                        }
                    } else {
                        reference.customXListView.setGetDataFailHintText(R.string.property_no_data);
                        reference.customXListView.upData(false);
                    }
                    break;

                // Delete, cancel and confirm follow one pattern. A true isResult shows the server
                // message and reloads the list, a false one shows the message only, and a failed
                // request shows fixed text.
                case  1021200://删除订单
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) data.getObg();
                        if (propertyBaseBean.isResult()) {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                            reference.getOrderList();
                        }else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                        }
                    }else{
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), "删除失败");
                    }
                    break;
                case  1020001://取消订单
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) data.getObg();
                        if (propertyBaseBean.isResult()) {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                            reference.getOrderList();
                        }else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                        }
                    }else{
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), "取消失败");
                    }
                    break;
                case  1020002://确认订单
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) data.getObg();
                        if (propertyBaseBean.isResult()) {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                            reference.getOrderList();
                        }else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                        }
                    }else{
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), "确认失败");
                    }
                    break;
                // This action never reloads the list; both result branches only show the server
                // message.
                case  1021100://延长收货
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) data.getObg();
                        if (propertyBaseBean.isResult()) {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                        }else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                        }
                    }else{
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), "延长收货失败");
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
