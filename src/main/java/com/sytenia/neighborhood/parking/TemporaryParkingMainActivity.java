/*
 * Looks up a temporary-parking charge by licence plate and pays it. Each query goes through
 * getTemParkingInfo, which runs a JsonThread whose replies come back to
 * TemporaryParkingMainHandler. The handler then switches the screen between the plate history list
 * and the charge detail, or opens the list or arrears activity. Paying first re-queries with
 * checkMoney set, and only an unchanged outstanding amount leads addCardOrder to create an order;
 * that reply starts the payment, and onPayResult ends the flow. Recent plates live in a list whose
 * last row clears the history, and the list is saved to a cache file.
 */
package com.sytenia.neighborhood.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.AddOrderResult;
import com.sytenia.neighborhood.model.parking.FinishEvent;
import com.sytenia.neighborhood.model.parking.TemParkInfo;
import com.sytenia.neighborhood.model.parking.TemParkInfoData;
import com.sytenia.neighborhood.model.parking.TemParkPkorder;
import com.sytenia.neighborhood.parking.adapter.TemporaryParkingHistoryAdapter;
import com.sytenia.neighborhood.pay.OnPayResultListener;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.entity.ParkingPayInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.FileUtil;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LicensePicker;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TemporaryParkingMainActivity extends BaseActivity
        implements View.OnClickListener, OnPayResultListener {

    /**
     * Cache file for the plate history, set in initData; the list click handler deletes it when
     * the clear row is tapped.
     */
    private String history_path;
    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView tv_head_right_one;
    private LicensePicker et_chepai;
    private TextView confirm;
    private LinearLayout ll_history;
    private ListView lv_history;
    private ScrollView sv_center;
    private TextView coming_time;
    private TextView total_money;
    private TextView start_time;
    private ParkingPayWayLayout parking_pay_layout;
    private TextView bottom_pay;
    private TextView bottom_total_money;
    private TemporaryParkingMainHandler mHandler;
    /**
     * Replaced in initData by whatever the cache file yields, which can be null; the confirm
     * branch recreates it in that case.
     */
    private ArrayList<String> history_list = new ArrayList<>();
    private TemporaryParkingHistoryAdapter adapter;
    private View bottom_ll;
    private TextView parkName;
    /**
     * Kept so getTemParkingInfo can stop a running query before starting a new one.
     */
    JsonThread mTempporaryParkingInfoThread;
    /**
     * Last charge info shown on screen; the pay check compares against it and addCardOrder reads
     * the amount from it, so it must be set before the pay button is used.
     */
    private TemParkInfo temParkInfo;
    /**
     * Plate of the last query; getTemParkingInfo reads this field, so callers set it before
     * calling.
     */
    private String str_chepai;
    JsonThread mAddOrderThread;
    /**
     * Set by the pay button so the next lookup reply verifies the amount instead of redrawing the
     * screen; reset after every reply of that lookup case.
     */
    private boolean checkMoney=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_parking_main);
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onStart() {
        // Posted on the default EventBus every time this screen becomes visible, before the
        // superclass start runs.
        EventBus.getDefault().post(new FinishEvent());
        super.onStart();
    }

    private void setListener() {
        rl_back.setOnClickListener(this);
        tv_head_right_one.setOnClickListener(this);
        confirm.setOnClickListener(this);
        bottom_pay.setOnClickListener(this);
        // Tapping the last row wipes the history; tapping any other row reruns the lookup for that
        // plate and moves it to the top of the list.
        lv_history.setOnItemClickListener((parent, view, position, id) -> {
            //(最后一条被点击)清除历史纪录
            if (position == history_list.size() - 1) {
                // Deleting the cache file and clearing the list keep disk and screen in step; the
                // list stays non-null, so the next confirm takes the empty-list branch and adds a
                // new clear row.
                File file = new File(history_path);
                file.delete();
                history_list.clear();
                adapter.notifyDataSetChanged();
            } else {//该listView点击事件返回汽车车牌
                et_chepai.setLicense(history_list.get(position));
                showProgressDialog();
                // Read back from the picker rather than from the list, so the query uses the same
                // text the picker holds.
                str_chepai = et_chepai.getLicense();
                getTemParkingInfo();
                /**
                 * 前端逻辑：
                 * 1，过滤列表重复值
                 * 2，将该条数据添加到列表0位置
                 * 3，更新UI,将该数据显示到车位输入框里面
                 */
                for (int i = 0; i < history_list.size(); i++) {
                    //有重复的就移除
                    if (history_list.get(i).equals(et_chepai.getLicense())) {
                        history_list.remove(i);
                        break;
                    }
                }
                //将该车牌添加到第一个位置
                history_list.add(0, et_chepai.getLicense());
                adapter.notifyDataSetChanged();

            }
        });
    }

    private void initData() {
        tv_title.setText(R.string.temporary_parking);
        tv_head_right_one.setText(R.string.parking_look);

        //获取缓存查缓存汽车车牌的数据
        history_path = getCacheDir() + "/temporary_parking_history.obj";
        // The cast assumes the file holds the ArrayList that object2File wrote; a missing or empty
        // history leaves the adapter unset until the first confirm creates it.
        ArrayList<String> temp = (ArrayList<String>) FileUtil.file2Object(history_path);
        history_list = temp;
        if (history_list != null && history_list.size() != 0) {
            adapter = new TemporaryParkingHistoryAdapter(
                    TemporaryParkingMainActivity.this, history_list);
            lv_history.setAdapter(adapter);
        }
    }

    //使用的控件
    private void initView() {
        mHandler = new TemporaryParkingMainHandler(this);
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        tv_head_right_one = findViewById(R.id.tv_head_right_one);
        et_chepai = findViewById(R.id.et_chepai);
        confirm = findViewById(R.id.confirm);
        ll_history = findViewById(R.id.ll_history);
        lv_history = findViewById(R.id.lv_history);
        sv_center = findViewById(R.id.sv_center);
        coming_time = findViewById(R.id.coming_time);
        total_money = findViewById(R.id.total_money);
        start_time = findViewById(R.id.start_time);
        parking_pay_layout = findViewById(R.id.parking_pay_layout);
        bottom_ll = findViewById(R.id.bottom_ll);
        bottom_total_money = findViewById(R.id.bottom_total_money);
        bottom_pay = findViewById(R.id.bottom_pay);
        parkName = findViewById(R.id.parkName);

        //默认显示历史纪录，隐藏停车信息
        ll_history.setVisibility(View.VISIBLE);
        sv_center.setVisibility(View.GONE);
        bottom_ll.setVisibility(View.GONE);
        parking_pay_layout.setPayRulesVisible(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                hideKeyboard(et_chepai);
                TemporaryParkingMainActivity.this.finish();
                break;
            case R.id.tv_head_right_one:
                Intent intent_list = new Intent(TemporaryParkingMainActivity.this,
                        TemporaryParkingListActivity.class);
                // The extra is null if no plate has been queried yet.
                intent_list.putExtra("str_chepai", str_chepai);
                StaticMethod.startActivity(TemporaryParkingMainActivity.this, intent_list);
                break;

            case R.id.confirm:
                //隐藏软键盘
                hideKeyboard(et_chepai);

                String chepai = et_chepai.getLicense();
                // Input shorter than seven characters is rejected before any history change or
                // request, so a six-character plate only shows a toast.
                if (chepai.length() < 7) {
                    ToastUtil.showShortToast(TemporaryParkingMainActivity.this,
                            R.string.parking_input_plate);
                    return;
                }

                if (history_list == null) {
                    history_list = new ArrayList<>();
                }
                if (history_list.size() != 0) {
                    // 1,列表中重复则标记，并把重复的移除，添加到第一个位置
                    // 2,列表中没有重复，直接将第一次查询的车牌添加到第一个位置
                    boolean b = true;
                    for (int i = 0; i < history_list.size(); i++) {
                        if (history_list.get(i).equals(chepai)) {
                            b = false;
                            break;
                        }
                    }
                    if (b) {
                        history_list.add(0, chepai);
                    } else {
                        history_list.remove(chepai);
                        history_list.add(0, chepai);
                    }
                    // 限制存储的历史纪录最多为 5 条
                    if (history_list.size() > 6) {
                        history_list.remove(history_list.size() - 2);
                    }
                } else {
                    //第一次输入车牌查询并没历史记录,直接添加,并增加清除历史纪录的条目
                    history_list.add(chepai);
                    history_list.add(getResources().getString(R.string.parking_history_clear));
                }
                //存储到本地文件
                FileUtil.object2File(history_list, history_path);

                // The adapter only exists if history was loaded at start; otherwise it is created
                // here over the same list object, so later changes only need notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new TemporaryParkingHistoryAdapter(
                            TemporaryParkingMainActivity.this, history_list);
                    lv_history.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                //停车请求数据
                showProgressDialog();
                str_chepai = chepai;
                getTemParkingInfo();
                break;
            //停车缴费
            case R.id.bottom_pay:
                // Re-queries with the plate from the last lookup; the reply decides whether to
                // order or to show a changed amount.
                checkMoney =true;
                showProgressDialog();

                getTemParkingInfo();
                break;
        }
    }

    //获取停车请求信息
    public void getTemParkingInfo() {
        // Stopping the old thread first means only the newest query's reply is expected to reach
        // the handler.
        stopHttpThread(mTempporaryParkingInfoThread);
        mTempporaryParkingInfoThread = JsonThreadFactory
                .getTempporaryParkingInfo(getRequestQueue(), mHandler, str_chepai,
                        AppUtils.getAppVersionCode(this));
        startHttpThread(mTempporaryParkingInfoThread);
    }

    /**
     * Runs on the main thread, so it updates the views directly; msg.obj is always cast to
     * HttpReturnData, whichever case is taken.
     */
    private class TemporaryParkingMainHandler extends StaticHandler<TemporaryParkingMainActivity> {

        private ParkingPayInfo parkingPayInfo;
        private AddOrderResult addOrderResult;

        public TemporaryParkingMainHandler(TemporaryParkingMainActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HttpReturnData data = (HttpReturnData) msg.obj;
            switch (msg.what) {
                //车位查询
                case 1007013:
                    if (data.isSuccess()) {
                        TemParkInfo mTemParkInfo = (TemParkInfo) data.getObg();
                        if (mTemParkInfo.isResult() && mTemParkInfo.getData() != null) {
                            // Only the first data entry is read. A non-null pkorder there means a
                            // charge record exists; otherwise the plate has no order to show or
                            // pay.
                            if (mTemParkInfo.getData().get(0).getPkorder() != null) {
                                TemParkPkorder newTemParkPkorder = mTemParkInfo.getData().get(0).getPkorder();
                                if (checkMoney == true) {
                                    // When the amounts match, an order is created and the progress
                                    // dialog stays up until the order reply or the pay result
                                    // hides it. For example, cached 500 and fresh 500 go straight
                                    // to addCardOrder; a fresh 600 instead shows the tip with 600
                                    // and redraws the detail with it.
                                    if (temParkInfo.getData().get(0).getPkorder().getOutstandingAmount() == newTemParkPkorder.getOutstandingAmount()) {
                                        addCardOrder();
                                    } else {
                                        showAlertDialog(mHandler, null, String.format(
                                                getString(R.string.parking_temp_check_money_tip), newTemParkPkorder.getOutstandingAmount()),
                                                getResources().getString(com.chinaums.pppay.R.string.confirm), null);
                                        // The fresh info replaces the cache, so a second press of
                                        // pay compares against the new amount.
                                        temParkInfo = mTemParkInfo;
                                        ll_history.setVisibility(View.GONE);
                                        sv_center.setVisibility(View.VISIBLE);
                                        bottom_ll.setVisibility(View.VISIBLE);
                                        // The entrance date arrives as yyyyMMddHHmmss and is shown
                                        // as yyyy/MM/dd HH:mm.
                                        start_time.setText(DateUtil.fromat("yyyy/MM/dd HH:mm",
                                                "yyyyMMddHHmmss",
                                                temParkInfo.getData().get(0).getEntranceDate()));
                                        total_money.setText(getString(R.string.parking_temp_need_pay2,
                                                StringUtil.formatMoney(temParkInfo.getData().get(0)
                                                        .getPkorder().getOutstandingAmount())));
                                        bottom_total_money.setText(getString(R.string.money,
                                                StringUtil.formatMoney(temParkInfo.getData().get(0)
                                                        .getPkorder().getOutstandingAmount())));
                                        parkName.setText(temParkInfo.getData().get(0).getParkName());
                                        hideProgressDialog();
                                    }
                                } else {
                                    temParkInfo = mTemParkInfo;
                                    TemParkPkorder temParkPkorder = temParkInfo.getData().get(0)
                                            .getPkorder();
                                    //已入场但是未缴费
                                    if (temParkPkorder.getPayAmount() == 0
                                            && temParkPkorder.getOutstandingAmount() != 0) {
                                        ll_history.setVisibility(View.GONE);
                                        sv_center.setVisibility(View.VISIBLE);
                                        bottom_ll.setVisibility(View.VISIBLE);
                                        start_time.setText(DateUtil.fromat("yyyy/MM/dd HH:mm",
                                                "yyyyMMddHHmmss",
                                                temParkInfo.getData().get(0).getEntranceDate()));
                                        total_money.setText(getString(R.string.parking_temp_need_pay2,
                                                StringUtil.formatMoney(temParkPkorder
                                                        .getOutstandingAmount())));
                                        bottom_total_money.setText(getString(R.string.money,
                                                StringUtil.formatMoney(temParkPkorder
                                                        .getOutstandingAmount())));
                                        parkName.setText(temParkInfo.getData().get(0).getParkName());
                                    } else if (temParkPkorder.getPayAmount() != 0
                                            && temParkPkorder.getOutstandingAmount() == 0) {//无欠费
                                        Intent intent = new Intent(TemporaryParkingMainActivity.this,
                                                TemporaryParkingListActivity.class);
                                        intent.putExtra("str_chepai", str_chepai);
                                        StaticMethod.startActivity(TemporaryParkingMainActivity.this,
                                                intent);
                                    } else if (temParkPkorder.getPayAmount() != 0
                                            && temParkPkorder.getOutstandingAmount() != 0) {//已欠费
                                        Intent intent = new Intent(TemporaryParkingMainActivity.this,
                                                TemporaryParkingOwePayActivity.class);
                                        intent.putExtra("temParkInfo", temParkInfo);
                                        StaticMethod.startActivity(TemporaryParkingMainActivity.this,
                                                intent);
                                    }
                                    hideProgressDialog();
                                }
                            } else if (checkMoney == true) {
                                ToastUtil.showShortToast(TemporaryParkingMainActivity.this,
                                        mTemParkInfo.getMessage());
                                hideProgressDialog();
                            } else {
                                // On a normal lookup with no charge record, the screen falls back
                                // to the history list.
                                ToastUtil.showShortToast(TemporaryParkingMainActivity.this,
                                        getString(R.string.parking_temp_pull_push_fail4));
                                ll_history.setVisibility(View.VISIBLE);
                                sv_center.setVisibility(View.GONE);
                                bottom_ll.setVisibility(View.GONE);
                                hideProgressDialog();
                            }
                        } else {
                            ToastUtil.showShortToast(TemporaryParkingMainActivity.this,
                                    mTemParkInfo.getMessage());
                            ll_history.setVisibility(View.VISIBLE);
                            sv_center.setVisibility(View.GONE);
                            bottom_ll.setVisibility(View.GONE);
                            hideProgressDialog();
                        }
                    } else {
                        ToastUtil.showShortToast(TemporaryParkingMainActivity.this,
                                R.string.property_fail_loading);
                        hideProgressDialog();
                    }
                    // Cleared whatever the outcome, so a failed check does not turn the next plain
                    // lookup into a payment.
                    checkMoney =false;
                    break;

                // 生成订单信息回调
                case 1007014:
                    if (data.isSuccess()) {
                        addOrderResult = (AddOrderResult) data.getObg();
                        // The order's pay amount and number build the payment, and this activity
                        // registers to receive the result.
                        if (addOrderResult.isResult() && addOrderResult.getData() != null) {
                            parkingPayInfo = new ParkingPayInfo(
                                    addOrderResult.getData().getOrderFormBean().getPayAmount(),
                                    addOrderResult.getData().getOrderFormBean().getPayNo());
                            parkingPayInfo.setOnPayResultListener(TemporaryParkingMainActivity.this);
                            // The activity and pay info are handed to WXPayEntryActivity before
                            // paying starts.
                            WXPayEntryActivity.setPayResult(TemporaryParkingMainActivity.this,
                                    parkingPayInfo);
                            // The pay way is read again here. If the user changes it between the
                            // order request and this reply, the order's payType and the method
                            // used can differ.
                            parkingPayInfo.startPay(TemporaryParkingMainActivity.this,
                                    parking_pay_layout.getSelectedPayWay());
                        } else {
                            ToastUtil.showShortToast(TemporaryParkingMainActivity.this,
                                    addOrderResult.getMessage());
                            hideProgressDialog();
                        }
                    } else {
                        ToastUtil.showShortToast(TemporaryParkingMainActivity.this,
                                R.string.property_fail_loading);
                        hideProgressDialog();
                    }
                    break;
            }
        }
    }

    private void addCardOrder() {
        stopHttpThread(mAddOrderThread);
        // Alipay maps to "0" and WeChat to "1"; any other selection leaves payType as the empty
        // string.
        String payType = "";
        if (parking_pay_layout.getSelectedPayWay() == PayWay.ZHI_FU_BAO) {
            payType = "0";
        } else if (parking_pay_layout.getSelectedPayWay() == PayWay.WEI_XIN) {
            payType = "1";
        }
        mAddOrderThread = JsonThreadFactory
                .addCardOrderThread(getRequestQueue(), mHandler, "",
                        NeighborApplication.getInstance().getUserId_2(),
                        "1", "1",
                        "" + temParkInfo.getData().get(0).getPkorder().getOutstandingAmount(),
                        str_chepai, payType);
        startHttpThread(mAddOrderThread);
    }

    @Override public void onPayResult(PayWay way, boolean pay_state, int pay_errcode,
        String pay_error) {
        // This closes the progress dialog that has stayed open since the pay button was pressed.
        hideProgressDialog();
        if (pay_state) {
            // On success the record list opens and this screen resets to the history view, so
            // returning shows no stale charge.
            Intent intent_list = new Intent(TemporaryParkingMainActivity.this,
                    TemporaryParkingListActivity.class);
            intent_list.putExtra("str_chepai", str_chepai);
            StaticMethod.startActivity(TemporaryParkingMainActivity.this, intent_list);
            ll_history.setVisibility(View.VISIBLE);
            sv_center.setVisibility(View.GONE);
            bottom_ll.setVisibility(View.GONE);
            if (way == PayWay.WEI_XIN) {
                UBC.trackUserEvent(this, "parking_payment_linting_wechat_pay", "result",
                        "success");
            } else if (way == PayWay.ZHI_FU_BAO) {
                UBC.trackUserEvent(this, "parking_payment_linting_zhifubao_pay",
                        "result", "success");
            }
        } else {
            // On failure only the event is tracked, and the charge detail stays visible so the
            // user can pay again.
            if (way == PayWay.WEI_XIN) {
                UBC.trackUserEvent(this, "parking_payment_linting_wechat_pay", "result",
                        "failure");
            } else if (way == PayWay.ZHI_FU_BAO) {
                UBC.trackUserEvent(this, "parking_payment_linting_zhifubao_pay",
                        "result", "failure");
            }
        }
    }

}
