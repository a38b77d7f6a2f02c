/*
 * Shows one order, fetched by the "id" intent extra, and lays the screen out for the order's
 * state. Every onResume starts an order-info request, and the reply arrives in OrderInfoHandler,
 * which stores the order and its timelines and calls setStatusOrderInfo. That method fills the
 * views and attaches click listeners taken from an OrderModel built from the same handler, id and
 * order. The handler also handles reply codes for cancelling, confirming receipt, extending and
 * deleting an order. For an unpaid order, a Timer posts message 0 every second, and the handler
 * counts minute and second down and refetches when both reach zero. onCreate must create the
 * handler and id before onResume first calls getOrderInfo.
 */
package com.sytenia.neighborhood.groupon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.groupon.bean.OrderGoodsBean;
import com.sytenia.neighborhood.groupon.bean.OrderInfobean;
import com.sytenia.neighborhood.groupon.bean.OrderListBean;
import com.sytenia.neighborhood.groupon.bean.TimeLinesBean;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Receives both network replies and countdown ticks; it is created in initData and shared with
     * each OrderModel and with the timer task.
     */
    private Handler handler;

    private View mBackLayout;

    private TextView mTitleTv;

    private TextView myOrderDetailStatus;
    private TextView leftTimeLabel;
    private TextView leftTime;
    private TextView orderNamePhone;
    private TextView orderAddress;

    private TextView goodsName;
    private ImageView goodsPicture;
    private TextView goodsColorSex;
    private TextView goodsPrice;
    private TextView goodsOriginalPrice;
    private TextView goodsNum;

    private TextView orderPrice;
    private TextView orderFreight;
    private TextView orderReallyPrice;

    private TextView expressNum;
    private TextView expressMode;
    private TextView orderNum;

    private Button operationBtnOne;
    private Button operationBtnTwo;
    private Button orderDetailEva;
    private TextView deleteOrder;
    private TextView buyerMessage;
    private LinearLayout orderTimeAddLayout;
    private LinearLayout buyerLayout;
    private TextView orderDetailTxt;
    private RelativeLayout listLayout;
    private LoadingView loadingView;

    private View detailGoods;

    private View orderLine;

    /**
     * Order id read from the intent; it is passed to every order-info request and to each
     * OrderModel.
     */
    private String id;

    /**
     * Order from the latest successful order-info reply; it stays null until then, and
     * setStatusOrderInfo reads everything it shows from it.
     */
    private OrderListBean orderList;

    /**
     * Request currently in flight; getOrderInfo stops it before starting a new one, so overlapping
     * refreshes don't both deliver replies.
     */
    private JsonThread orderInfoJs; // 订单信息

    /**
     * Timeline entries of the current order, replaced on each successful reply and rendered as one
     * row each by setStatusOrderInfo.
     */
    private List<TimeLinesBean> times;

    /**
     * Non-null only while a countdown is running; it is cancelled and nulled when the countdown
     * ends or the activity is destroyed.
     */
    private Timer timer;

    /**
     * Recreated after each cancellation, because a TimerTask that has already been scheduled
     * cannot be scheduled again.
     */
    private TimerTask timerTask;

    /**
     * Remaining payment time; -1 means no countdown has been parsed, and the tick handler
     * decrements minute and second together.
     */
    private int minute = -1;
    private int second = -1;
    /**
     * Counts countdown ticks handled since the last onResume, which resets it to 0.
     */
    public int timeOutCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        // initView must run first, since setListener registers listeners on mBackLayout and
        // loadingView, which are looked up there.
        initView();
        setListener();
        initData();
    }

    private void initView() {
        mBackLayout = findViewById(R.id.rl_back);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        myOrderDetailStatus = findViewById(R.id.my_order_detail_status);
        leftTimeLabel = findViewById(R.id.left_time_label);
        leftTime = findViewById(R.id.left_time);
        orderNamePhone = findViewById(R.id.order_name_phone);
        orderAddress = findViewById(R.id.order_address);
        goodsName = findViewById(R.id.goods_name);
        goodsPicture = findViewById(R.id.goods_picture);
        goodsColorSex = findViewById(R.id.goods_color_sex);
        goodsPrice = findViewById(R.id.goods_price);
        goodsOriginalPrice = findViewById(R.id.goods_original_price);
        goodsNum = findViewById(R.id.goods_num);
        orderPrice = findViewById(R.id.order_price);
        orderFreight = findViewById(R.id.order_freight);
        orderReallyPrice = findViewById(R.id.order_really_price);
        expressNum = findViewById(R.id.express_num);
        expressMode = findViewById(R.id.express_mode);
        orderNum = findViewById(R.id.order_num);
        operationBtnOne = findViewById(R.id.order_detail_operation_btn1);
        operationBtnTwo = findViewById(R.id.order_detail_operation_btn2);
        orderDetailEva = findViewById(R.id.order_detail_eva);
        deleteOrder = findViewById(R.id.delete_order);
        buyerMessage = findViewById(R.id.buyer_message);
        orderTimeAddLayout = findViewById(R.id.order_time_add_layout);
        buyerLayout = findViewById(R.id.buyer_layout);
        orderDetailTxt = findViewById(R.id.order_detail_txt);
        listLayout = findViewById(R.id.list_layout);
        loadingView = findViewById(R.id.loading);
        detailGoods = findViewById(R.id.detail_order_goods);
        orderLine = findViewById(R.id.order_line);

        DensityUtil.setTextPaint(goodsOriginalPrice);
    }

    private void initData() {
        mTitleTv.setText(R.string.my_order_detail_title);
        // getStringExtra gives null when the extra is missing, and that null is then passed on to
        // every request and OrderModel.
        id = getIntent().getStringExtra("id");
        times = new ArrayList<>();
        // The handler is ready before the first request because onResume, which sends it, only
        // runs after onCreate returns.
        handler = new OrderInfoHandler(this);
    }

    private void setListener() {
        mBackLayout.setOnClickListener(this);
        // The loading view's retry action resends the same order-info request.
        loadingView.setOnLoadingListener(new LoadingView.OnLoadingListener() {
            @Override
            public void onLoading() {
                getOrderInfo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first one, refetches the order, so the screen is rebuilt from
        // fresh data.
        getOrderInfo();
        timeOutCount = 0;
    }

    /**
     * State codes follow the inline labels: 0 cancelled, 1 unpaid, 2 awaiting stock, 3 shipped, 4
     * finished. Any other code leaves the state-specific views as they were. Goods, prices,
     * address and timeline are filled only when the order has at least one goods entry, and only
     * from the first one.
     */
    private void setStatusOrderInfo(int state) {
        // A new model is built on every call, so its listeners capture the order from this reply
        // rather than an earlier one.
        OrderModel model = new OrderModel(this, handler, id, orderList, null);
        if (state == 0) {// 已取消
            myOrderDetailStatus.setText(R.string.cancle_allreally);
            leftTimeLabel.setVisibility(View.GONE);
            leftTime.setVisibility(View.GONE);
            orderDetailEva.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
            operationBtnOne.setVisibility(View.VISIBLE);
            operationBtnOne.setText(R.string.again_pay);
            operationBtnTwo.setVisibility(View.INVISIBLE);
            deleteOrder.setVisibility(View.VISIBLE);
            operationBtnOne.setOnClickListener(model.intentAffirmClick);
            deleteOrder.setOnClickListener(model.deleteClick);
        } else if (state == 1) {// 未付款
            myOrderDetailStatus.setText(R.string.nav_tab_to_pay);
            orderDetailEva.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
            operationBtnOne.setVisibility(View.VISIBLE);
            operationBtnOne.setText(R.string.now_pay);
            operationBtnTwo.setVisibility(View.VISIBLE);
            operationBtnTwo.setText(R.string.cancle_order_list);
            deleteOrder.setVisibility(View.INVISIBLE);
            model.setIntentPay(operationBtnOne, 1);
            operationBtnTwo.setOnClickListener(model.cancleClick);

            // The timer is started only after a positive remaining time has been parsed into
            // minute and second below.
            if (orderList != null) {
                String payLoseTime = orderList.getPayLoseTime();
                String sysTime = orderList.getSysTime();
                // Without both times no remaining time can be worked out, so the countdown views
                // keep whatever visibility they had.
                if (!TextUtils.isEmpty(payLoseTime)
                        && !TextUtils.isEmpty(sysTime)) {
                    long timeOr = DateUtil.timeStrToSecond(payLoseTime);
                    long timeStime = DateUtil.timeStrToSecond(sysTime);
                    // Both timestamps go through the same conversion, so their difference is the
                    // time left before payment lapses.
                    long lessTime = timeOr - timeStime;
                    String lesstimehms = DateUtil.getTimeFromMillisecond(lessTime);
                    Logger.i("js", "or" + timeOr + "stime" + timeStime + "9999="
                            + lessTime + "lesstime=" + lesstimehms);
                    // Zero or negative time left hides the countdown and starts no timer.
                    if (lessTime < 0 || lessTime == 0) {// 已超时
                        leftTimeLabel.setVisibility(View.GONE);
                        leftTime.setVisibility(View.GONE);
                    } else {
                        leftTimeLabel.setVisibility(View.VISIBLE);
                        leftTime.setVisibility(View.VISIBLE);
                        // The formatted string is read as "MM:SS". For example, "05:30" gives
                        // minute = 5 from characters 0–1 and second = 30 from character 3 onward.
                        minute = Integer.parseInt(lesstimehms.substring(0, 2));
                        second = Integer.parseInt(lesstimehms.substring(3,
                                lesstimehms.length()));
                        // getTimer does nothing if a timer already exists. A refresh during a
                        // countdown therefore only resets minute and second and does not add a
                        // second timer.
                        getTimer();// 开启计时器
                    }
                }
            }
        } else if (state == 2) {// 待备货
            myOrderDetailStatus.setText(R.string.nav_tab_to_send);
            leftTimeLabel.setVisibility(View.GONE);
            leftTime.setVisibility(View.GONE);
            orderDetailEva.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
            operationBtnOne.setVisibility(View.INVISIBLE);
            operationBtnTwo.setVisibility(View.INVISIBLE);
            deleteOrder.setVisibility(View.INVISIBLE);
            operationBtnOne.setOnClickListener(model.sureLeaveClick);
        } else if (state == 3) {// 已发货
            myOrderDetailStatus.setText(R.string.nav_tab_to_put);
            leftTimeLabel.setVisibility(View.GONE);
            leftTime.setVisibility(View.GONE);
            orderDetailEva.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
            operationBtnOne.setVisibility(View.VISIBLE);
            operationBtnOne.setText(R.string.affirm_order_list);
            operationBtnTwo.setVisibility(View.VISIBLE);
            // Extending receipt is offered only when the order carries a delay time; otherwise the
            // second button is hidden but keeps its space.
            if (TextUtils.isEmpty(orderList.getDelayTime())) {
                operationBtnTwo.setVisibility(View.INVISIBLE);
            } else {
                operationBtnTwo.setVisibility(View.VISIBLE);
                operationBtnTwo.setText(R.string.extend_order);
            }
            deleteOrder.setVisibility(View.INVISIBLE);
            operationBtnOne.setOnClickListener(model.sureClick);
            operationBtnTwo.setOnClickListener(model.leaveClick);
        } else if (state == 4) {// 完成
            myOrderDetailStatus.setText(R.string.finish);
            leftTimeLabel.setVisibility(View.GONE);
            leftTime.setVisibility(View.GONE);
            operationBtnOne.setVisibility(View.INVISIBLE);
            operationBtnTwo.setVisibility(View.INVISIBLE);
            deleteOrder.setVisibility(View.VISIBLE);

            if (orderList != null && orderList.getOrderGoods() != null
                    && orderList.getOrderGoods().size() > 0) {
                // Only the first goods entry's evaluation state is checked: 1 offers viewing the
                // evaluation, 0 offers writing one through getHaveEva, and any other value hides
                // the evaluation area.
                if (orderList.getOrderGoods().get(0).getEvaluationState() == 1) {
                    listLayout.setVisibility(View.VISIBLE);
                    orderDetailEva.setVisibility(View.VISIBLE);
                    orderDetailEva.setText(R.string.look_eva);
                    orderDetailEva.setOnClickListener(model.evaClick);
                } else if (orderList.getOrderGoods().get(0)
                        .getEvaluationState() == 0) {
                    listLayout.setVisibility(View.VISIBLE);
                    orderDetailEva.setVisibility(View.VISIBLE);
                    orderDetailEva.setText(R.string.go_eva);
                    model.getHaveEva(orderDetailEva, this);
                } else {
                    listLayout.setVisibility(View.GONE);
                    orderDetailEva.setVisibility(View.GONE);
                }
            }
            deleteOrder.setOnClickListener(model.deleteClick);
        }
        // Orders with no goods entries skip all of the detail filling below, so those views keep
        // their previous contents.
        if (orderList != null && orderList.getOrderGoods() != null
                && orderList.getOrderGoods().size() > 0) {
            if (TextUtils.isEmpty(orderList.getWarn())) {
                orderDetailTxt.setVisibility(View.GONE);
            } else {
                orderDetailTxt.setVisibility(View.VISIBLE);
                orderDetailTxt.setText(orderList.getWarn());
            }
            if (!TextUtils.isEmpty(orderList.getBuyerDesc())) {
                buyerLayout.setVisibility(View.VISIBLE);
                buyerMessage.setText(orderList.getBuyerDesc());
            } else {
                buyerLayout.setVisibility(View.GONE);
            }
            // Name and phone are shown on one line, separated by three spaces.
            orderNamePhone.setText(orderList.getBuyerName() + "   "
                    + orderList.getBuyerPhone());
            orderAddress.setText(orderList.getBuyerAddress());

            Glide.with(MyOrderDetailActivity.this)
                    .load(orderList.getOrderGoods().get(0)
                            .getGoodsImageUrl())
                    .placeholder(R.drawable.widget_dpic_loading)
                    .into(goodsPicture);

            goodsName.setText(orderList.getOrderGoods().get(0)
                    .getGoodsName());
            goodsColorSex.setText(orderList.getOrderGoods().get(0)
                    .getGoodsSpec());

            // The pay price is the main price and the goods price is the original price. Both go
            // through doubleFormat2 into the with_rmb_flag format.
            goodsPrice
                    .setText(getString(R.string.with_rmb_flag, DataUtil
                            .doubleFormat2(orderList.getOrderGoods().get(0)
                                    .getGoodsPayPrice())));
            goodsOriginalPrice
                    .setText(getString(R.string.with_rmb_flag, DataUtil
                            .doubleFormat2(orderList.getOrderGoods().get(0)
                                    .getGoodsPrice())));

            goodsNum.setText(getString(R.string.count_with_x, orderList
                    .getOrderGoods().get(0).getGoodsNum()));

            orderPrice.setText(getString(R.string.with_rmb_flag,
                    DataUtil.doubleFormat2(orderList.getGoodsAmount())));
            orderFreight.setText(getString(R.string.money_with_plus, DataUtil
                    .doubleFormat2(orderList.getShippingFee())));
            orderReallyPrice.setText(getString(R.string.with_rmb_flag,
                    DataUtil.doubleFormat2(orderList.getOrderAmount())));

            // Without a serial number only the label is shown; otherwise the serial is appended
            // directly after it.
            if (TextUtils.isEmpty(orderList.getOrderSn())) {
                orderNum.setText(getResources().getString(
                        com.chinaums.pppay.R.string.order_number));
            } else {
                orderNum.setText(getResources().getString(
                        com.chinaums.pppay.R.string.order_number)
                        + orderList.getOrderSn());
            }

            // Shipping details are hidden both when there is no shipping type and when the trimmed
            // type equals the no_shipfee string.
            if (TextUtils.isEmpty(orderList.getShippingTypeName())
                    || orderList.getShippingTypeName().trim()
                    .equals(getResources().getString(R.string.no_shipfee))) {
                expressMode.setVisibility(View.GONE);
                expressNum.setVisibility(View.GONE);
                orderLine.setVisibility(View.GONE);
            } else {
                expressMode.setVisibility(View.VISIBLE);
                expressNum.setVisibility(View.VISIBLE);
                orderLine.setVisibility(View.VISIBLE);
                expressMode.setText(getResources().getString(
                        R.string.express_mode)
                        + orderList.getShippingTypeName());
                expressNum.setText(getResources().getString(
                        R.string.express_num)
                        + orderList.getShippingCode());
            }

            if (times != null && times.size() > 0) {
                orderTimeAddLayout.setVisibility(View.VISIBLE);
                // Old rows are removed first, because this method runs again on every refresh and
                // would otherwise add duplicate rows.
                orderTimeAddLayout.removeAllViews();
                for (int i = 0; i < times.size(); i++) {
                    View orderTimeView = LayoutInflater.from(
                            MyOrderDetailActivity.this).inflate(
                            R.layout.time_order_detail, null);
                    TextView txt = orderTimeView
                            .findViewById(R.id.order_cancle_time);
                    int state1 = times.get(i).getState();
                    String time = times.get(i).getCreateTime();
                    String stateName = times.get(i).getStateName();

                    // Only timeline states 1 through 5 get text, and all of them use the same
                    // "name：time" form. A row for any other state is still added, but it is empty.
                    if (state1 == 1) {
                        txt.setText(stateName + "：" + time);
                    } else if (state1 == 2) {
                        txt.setText(stateName + "：" + time);
                    } else if (state1 == 3) {
                        txt.setText(stateName + "：" + time);
                    } else if (state1 == 4) {
                        txt.setText(stateName + "：" + time);
                    } else if (state1 == 5) {
                        txt.setText(stateName + "：" + time);
                    }

                    orderTimeAddLayout.addView(orderTimeView);
                }
            }
        }
        // The goods area opens the same target as the cancelled-state button, whatever the order's
        // state.
        detailGoods.setOnClickListener(model.intentAffirmClick);
    }

    /**
     * Schedules the tick task to run at once and then every 1000 ms. The task runs on the Timer's
     * own thread, so it only posts message 0, and all counting and view updates happen in
     * handleMessage.
     */
    private void getTimer() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Dispatches on msg.what: network replies carry their own codes and 0 is a countdown tick.
     * Each network branch casts msg.obj to the expected reply type without checking it.
     */
    private static class OrderInfoHandler extends
            StaticHandler<MyOrderDetailActivity> {
        public OrderInfoHandler(MyOrderDetailActivity activity) {
            super(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg, MyOrderDetailActivity activity) {
            switch (msg.what) {
                case 1020001:// 取消订单
                    HttpReturnData<PropertyBaseBean> bean = (HttpReturnData<PropertyBaseBean>) msg.obj;
                    // isSuccess false means the request itself failed and shows a fixed message.
                    // Otherwise the server's own message is shown, and only a true result triggers
                    // a refresh.
                    if (bean.isSuccess()) {
                        if (bean.getObg().isResult()) {
                            ToastUtil.showShortToast(
                                    NeighborApplication.getInstance(), bean
                                            .getObg().getMessage());
                            activity.getOrderInfo();
                        } else {
                            ToastUtil.showShortToast(
                                    NeighborApplication.getInstance(), bean
                                            .getObg().getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(
                                NeighborApplication.getInstance(), "取消失败");
                    }
                    break;
                case 1020002:// 确认收货
                    HttpReturnData<PropertyBaseBean> bean1 = (HttpReturnData<PropertyBaseBean>) msg.obj;
                    if (bean1.isSuccess()) {
                        if (bean1.getObg().isResult()) {
                            ToastUtil.showShortToast(
                                    NeighborApplication.getInstance(), bean1
                                            .getObg().getMessage());
                            activity.getOrderInfo();
                        } else {
                            ToastUtil.showShortToast(
                                    NeighborApplication.getInstance(), bean1
                                            .getObg().getMessage());
                        }

                    } else {
                        ToastUtil.showShortToast(
                                NeighborApplication.getInstance(), "确认失败");
                    }
                    break;
                case 1020003:// 获取我的订单详情
                    HttpReturnData<OrderInfobean> bean2 = (HttpReturnData<OrderInfobean>) msg.obj;
                    if (bean2.isSuccess()) {
                        OrderInfobean orderInfoBean = bean2.getObg();
                        // The loading view shows success only when the body's result flag is true.
                        if (orderInfoBean.isResult()) {
                            activity.loadingView.complete(true);
                            activity.orderList = orderInfoBean.getData();
                            // The old timeline list is emptied and then replaced by the new
                            // order's list.
                            if (activity.times != null) {
                                activity.times.clear();
                            }
                            activity.times = activity.orderList.getTimelines();
                            activity.setStatusOrderInfo(activity.orderList
                                    .getOrderState());
                        } else {
                            activity.loadingView.complete(false);
                        }
                    } else {
                        activity.loadingView.complete(false);
                    }

                    break;
                case 0:
                    // Tick trace: at 1:00 the else branch sets second to 59 and minute to 0,
                    // showing "00:59". At 0:05 this branch shows "00:04". At 0:00 the timer stops
                    // and the order is refetched.
                    if (activity.minute == 0) {
                        if (activity.second == 0) {
                            if (activity.timer != null) {
                                activity.timer.cancel();
                                activity.timer = null;
                            }
                            // Clearing the task lets a later getTimer call build a fresh one
                            // instead of rescheduling a cancelled task.
                            if (activity.timerTask != null) {
                                activity.timerTask = null;
                            }
                            activity.leftTimeLabel.setVisibility(View.GONE);
                            activity.leftTime.setVisibility(View.GONE);
                            // After the payment window runs out, the order is fetched again so its
                            // state is shown as currently reported.
                            activity.getOrderInfo();
                        } else {
                            activity.second--;
                            if (activity.second < 10) {
                                activity.leftTime.setText("0" + activity.minute
                                        + ":" + "0" + activity.second);
                            } else {
                                activity.leftTime.setText("0" + activity.minute
                                        + ":" + activity.second);
                            }
                        }
                    } else {
                        if (activity.second == 0) {
                            // After rolling over, second is 59, so only the minute needs
                            // zero-padding.
                            activity.second = 59;
                            activity.minute--;
                            if (activity.minute < 10) {
                                activity.leftTime.setText("0" + activity.minute
                                        + ":" + activity.second);
                            } else {
                                activity.leftTime.setText(activity.minute + ":"
                                        + activity.second);
                            }

                        } else {
                            activity.second--;
                            // Single-digit minutes and seconds are padded with a leading "0", so 9
                            // minutes 5 seconds shows as "09:05".
                            if (activity.second < 10) {
                                if (activity.minute < 10) {
                                    activity.leftTime.setText("0"
                                            + activity.minute + ":" + "0"
                                            + activity.second);
                                } else {
                                    activity.leftTime.setText(activity.minute
                                            + ":" + "0" + activity.second);
                                }
                            } else {
                                if (activity.minute < 10) {
                                    activity.leftTime.setText("0"
                                            + activity.minute + ":"
                                            + activity.second);
                                } else {
                                    activity.leftTime.setText(activity.minute
                                            + ":" + activity.second);
                                }

                            }

                        }
                    }
                    // Incremented on every tick, including the one that ends the countdown.
                    activity.timeOutCount++;

                    break;
                case 1021100:// 订单延期
                    HttpReturnData<PropertyBaseBean> bean4 = (HttpReturnData<PropertyBaseBean>) msg.obj;
                    // Extend and delete replies only show a message and do not refresh the order.
                    if (bean4.isSuccess()) {
                        if (bean4.getObg().isResult()) {
                            ToastUtil.showShortToast(
                                    NeighborApplication.getInstance(), bean4
                                            .getObg().getMessage());
                        } else {
                            ToastUtil.showShortToast(
                                    NeighborApplication.getInstance(), bean4
                                            .getObg().getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(
                                NeighborApplication.getInstance(), "延长收货失败");
                    }
                    break;
                case 1021200:// 删除订单
                    HttpReturnData<PropertyBaseBean> bean3 = (HttpReturnData<PropertyBaseBean>) msg.obj;
                    if (bean3.isSuccess()) {
                        if (bean3.getObg().isResult()) {
                            ToastUtil.showShortToast(
                                    NeighborApplication.getInstance(), bean3
                                            .getObg().getMessage());
                        } else {
                            ToastUtil.showShortToast(
                                    NeighborApplication.getInstance(), bean3
                                            .getObg().getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(
                                NeighborApplication.getInstance(), "删除失败");
                    }
                    break;
            }
        }
    }

    /**
     * Replaces any request still running with a new one for the same id. Its reply is handled in
     * OrderInfoHandler's order-detail branch.
     */
    private void getOrderInfo() {
        stopHttpThread(orderInfoJs);
        orderInfoJs = JsonThreadFactory.getOrderInfo(getRequestQueue(),
                handler, id);
        startHttpThread(orderInfoJs);
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is registered with this listener; the other buttons use
        // OrderModel's listeners.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks from being posted to the handler once the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        // Resetting to -1 marks that no countdown is running.
        minute = -1;
        second = -1;
        super.onDestroy();
    }

}
