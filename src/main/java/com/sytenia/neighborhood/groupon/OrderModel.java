/*
 * Wires the action buttons of one group-buy order to their effects. The cancel, confirm, leave and
 * delete listeners each ask for confirmation in a CustomDialog. On the positive button they stop
 * the previous request of that kind and start a new one built by JsonThreadFactory, using the host
 * activity's request queue and the caller's handler. The goods-detail, evaluation and payment
 * listeners open other screens and read only the first goods entry of the order. The activity,
 * handler, order id, order bean and countdown view are set once in the constructor and shared by
 * every listener, so one model serves one order.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.groupon.bean.OrderGoodsBean;
import com.sytenia.neighborhood.groupon.bean.OrderListBean;
import com.sytenia.neighborhood.groupon.orderevaluate.OrderEvaluateActivity;
import com.sytenia.neighborhood.groupon.orderevaluate.OrderEvaluteInfoActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.view.TimeLinearlayout;

public class OrderModel {

    /**
     * Host screen. The request methods act only when it is a BaseActivity or a
     * BaseFragmentActivity and do nothing for any other activity type.
     */
    private Activity activity;

    private Handler handler;

    /**
     * Order shown by this model. Each listener checks it and its goods list for null or empty
     * before reading entry 0.
     */
    private OrderListBean orderList;

    /**
     * Order id kept as text. Every request parses it with Integer.parseInt, so a non-numeric value
     * throws NumberFormatException at the moment the user confirms.
     */
    private String id;

    /**
     * Each request kind has one slot that holds its last started thread. A repeated confirm stops
     * the earlier request of the same kind before starting a new one; on the first confirm the
     * slot is still null.
     */
    private JsonThread jsonThreadCancle;
    private JsonThread jsonThreadSure;
    private JsonThread leaveJs;

    /**
     * Supplies the count subtracted from the pay window when setIntentPay is used with type 0.
     */
    private TimeLinearlayout timeLinearlayout;

    /**
     * Same role as the other request slots, here for the delete request.
     */
    private JsonThread deleteJs;

    public View.OnClickListener cancleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only the positive button has a listener; the negative button is given null.
            new CustomDialog.Builder(activity).setTitle(R.string.cancle_order).setPositionButton(R.string.personal_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both base types build the same cancel request; the cast only decides whose
                    // request queue and thread tracking are used.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).stopHttpThread(jsonThreadCancle);
                        jsonThreadCancle = JsonThreadFactory.getCancle(
                                ((BaseActivity) activity).getRequestQueue(),
                                handler, Integer.parseInt(id));
                        ((BaseActivity) activity).startHttpThread(jsonThreadCancle);

                    } else if (activity instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) activity).stopHttpThread(jsonThreadCancle);

                        jsonThreadCancle = JsonThreadFactory.getCancle(
                                ((BaseFragmentActivity) activity).getRequestQueue(),
                                handler, Integer.parseInt(id));
                        ((BaseFragmentActivity) activity).startHttpThread(jsonThreadCancle);

                    }
                }
            }).setNegativeButton(R.string.personal_cancel, null).show();
        }
    };

    public View.OnClickListener sureClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            new CustomDialog.Builder(activity).setTitle(R.string.sure_order).setPositionButton(R.string.personal_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setSure();
                }
            }).setNegativeButton(R.string.personal_cancel, null).show();
        }
    };

    public View.OnClickListener leaveClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new CustomDialog.Builder(activity).setTitle(R.string.leave_order).setPositionButton(R.string.personal_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getLeaveOrder();
                }
            }).setNegativeButton(R.string.personal_cancel, null).show();
        }
    };

    public View.OnClickListener intentAffirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no order, or an order with no goods, the tap is ignored; otherwise only the
            // first goods entry is opened.
            if (null != orderList && null != orderList.getOrderGoods() && orderList.getOrderGoods().size() > 0) {
                OrderGoodsBean orderGoods = orderList.getOrderGoods().get(0);
                GoodsDetailActivity.start(activity, orderGoods.getGoodsCommonId(), 0);
            }
        }
    };

    public View.OnClickListener deleteClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new CustomDialog.Builder(activity).setTitle(R.string.delete_order).setPositionButton(R.string.personal_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getDeleteOrder();
                }
            }).setNegativeButton(R.string.personal_cancel, null).show();


        }
    };

    public View.OnClickListener sureLeaveClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new CustomDialog.Builder(activity).setTitle(R.string.sure_leave_order).setPositionButton(R.string.personal_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setNegativeButton(R.string.personal_cancel, null).show();
        }
    };

    public View.OnClickListener evaClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (null != orderList && null != orderList.getOrderGoods() && orderList.getOrderGoods().size() > 0) {


                // Passes the first goods entry's id, not the order id, to the evaluation info
                // screen.
                OrderEvaluteInfoActivity.startActivity(activity, orderList.getOrderGoods().get(0).getId(), 0);
            }


        }
    };

    /**
     * The id and orderBean are stored separately. Requests use id, while payment and navigation
     * use orderBean.getId() and its goods list.
     */
    public OrderModel(Activity activity, Handler handler, String id, OrderListBean orderBean, TimeLinearlayout timeLinearlayout) {
        this.activity = activity;
        this.handler = handler;
        this.id = id;
        this.orderList = orderBean;
        this.timeLinearlayout = timeLinearlayout;

    }

    /**
     * Stops the request held in jsonThreadSure, then starts the one from JsonThreadFactory.getSure
     * for the parsed id through the host's queue.
     */
    private void setSure() {

        if (activity instanceof BaseActivity) {

            ((BaseActivity) activity).stopHttpThread(jsonThreadSure);
            jsonThreadSure = JsonThreadFactory.getSure(
                    ((BaseActivity) activity).getRequestQueue(),
                    handler, Integer.parseInt(id));
            ((BaseActivity) activity).startHttpThread(jsonThreadSure);

        } else if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).stopHttpThread(jsonThreadSure);

            jsonThreadSure = JsonThreadFactory.getSure(
                    ((BaseFragmentActivity) activity).getRequestQueue(),
                    handler, Integer.parseInt(id));
            ((BaseFragmentActivity) activity).startHttpThread(jsonThreadSure);

        }
    }


    /**
     * Same stop-then-start pattern as setSure, with the request from getLeaveOrder tracked in
     * leaveJs.
     */
    private void getLeaveOrder() {

        if (activity instanceof BaseActivity) {

            ((BaseActivity) activity).stopHttpThread(leaveJs);
            leaveJs = JsonThreadFactory.getLeaveOrder(
                    ((BaseActivity) activity).getRequestQueue(),
                    handler, Integer.parseInt(id));
            ((BaseActivity) activity).startHttpThread(leaveJs);

        } else if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).stopHttpThread(leaveJs);

            leaveJs = JsonThreadFactory.getLeaveOrder(
                    ((BaseFragmentActivity) activity).getRequestQueue(),
                    handler, Integer.parseInt(id));
            ((BaseFragmentActivity) activity).startHttpThread(leaveJs);

        }
    }

    /**
     * On tap, computes the seconds left to pay and the total amount, then opens PayOrderActivity.
     * A type other than 0 requires the activity to be a MyOrderDetailActivity, or the cast throws
     * ClassCastException.
     */
    public void setIntentPay(View intentPay, final int type) {
        intentPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != orderList && null != orderList.getOrderGoods() && orderList.getOrderGoods().size() > 0) {
                    String price = orderList.getPayLoseTime();
                    String sysTime = orderList.getSysTime();
                    // Deadline and system time both go through DateUtil.timeStrToSecond, so their
                    // difference is the pay window in seconds.
                    long priceMillSecond = DateUtil.timeStrToSecond(price);
                    long sysTimeMillSecond = DateUtil.timeStrToSecond(sysTime);

                    int want = 0;

                    if (type == 0) {
                        // Both times are already in seconds. For example, a deadline 900 s after
                        // the system time with a count of 120 gives the payment page 780; a time
                        // that has run out gives 0.
                        want = Math.max(0, (int) (priceMillSecond - sysTimeMillSecond) - timeLinearlayout.getTimeLeaveCount());
                    } else {
                        // Subtracts the detail screen's timeOutCount instead of the view's count;
                        // Math.max still keeps the result at 0 or more.
                        want = Math.max(0, (int) (priceMillSecond - sysTimeMillSecond) - ((MyOrderDetailActivity) activity).timeOutCount);
                    }
                    OrderGoodsBean beanPay = orderList.getOrderGoods().get(0);
                    // Total is the first goods entry's pay price times its quantity, plus the
                    // shipping fee. For example 12.5 × 2 + 3 gives 28.0, which is formatted by
                    // doubleFormat2 before being sent.
                    double goodsPayPrice = DataUtil.doubleMultiply(beanPay.getGoodsPayPrice(), beanPay.getGoodsNum());
                    double paySum = DataUtil.doubleAdd(goodsPayPrice, orderList.getShippingFee());

                    Intent intent = new Intent(activity, PayOrderActivity.class);
                    // These extra keys must match the ones PayOrderActivity reads: payOrderId,
                    // payAmount and remainSec.
                    intent.putExtra("payOrderId", orderList.getId());
                    intent.putExtra("payAmount", DataUtil.doubleFormat2(paySum));

                    intent.putExtra("remainSec", want);
                    StaticMethod.startActivity(activity, intent);
                }


            }
        });
    }

    //删除
    private void getDeleteOrder() {

        // Same stop-then-start pattern, for the delete request tracked in deleteJs.
        if (activity instanceof BaseActivity) {

            ((BaseActivity) activity).stopHttpThread(deleteJs);
            deleteJs = JsonThreadFactory.getDelete(
                    ((BaseActivity) activity).getRequestQueue(),
                    handler, Integer.parseInt(id));
            ((BaseActivity) activity).startHttpThread(deleteJs);

        } else if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).stopHttpThread(deleteJs);

            deleteJs = JsonThreadFactory.getDelete(
                    ((BaseFragmentActivity) activity).getRequestQueue(),
                    handler, Integer.parseInt(id));
            ((BaseFragmentActivity) activity).startHttpThread(deleteJs);

        }
    }

    /**
     * The activity parameter shadows the field, so the screen passed here, not the model's own
     * activity, starts OrderEvaluateActivity. It receives the first goods entry's name, image and
     * id plus the buyer id.
     */
    public void getHaveEva(View view, final Activity activity) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != orderList && null != orderList.getOrderGoods() && orderList.getOrderGoods().size() > 0) {
                    OrderEvaluateActivity.startActivity(activity, orderList.getOrderGoods().get(0).getGoodsName(),
                            orderList.getOrderGoods().get(0).getGoodsImageUrl(),
                            orderList.getOrderGoods().get(0).getId(),
                            orderList.getBuyerId(), 1);
                }
            }
        });
    }
}
