/*
 * Shows an order confirmation screen for a group-buy item and submits the order. initData takes
 * the AffirmOrderInfo and GoodsDetailInfo extras, fills in the goods and price views, and requests
 * the buyer's saved addresses. AddOrderHandler passes that reply to setAddress, which picks an
 * address to show or switches to the add-address layout when there are none. The chosen id in
 * buyerAddressId can later change through onActivityResult or EventBus events. addOrder sends that
 * id with the remark, goods ids, count and total, and a successful submit opens PayOrderActivity
 * and closes this screen.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.bean.AddOrder;
import com.sytenia.neighborhood.groupon.bean.ChooseAddressListBean;
import com.sytenia.neighborhood.groupon.bean.ChooseAddressResultBean;
import com.sytenia.neighborhood.groupon.bean.ChooseAdress;
import com.sytenia.neighborhood.groupon.bean.DeleteAddress;
import com.sytenia.neighborhood.groupon.chooseadress.ChooseAdressActivity;
import com.sytenia.neighborhood.groupon.chooseadress.NewAdressActivity;
import com.sytenia.neighborhood.groupon.cityseletor.ChooseCityBean;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.groupon.AffirmOrderInfo;
import com.sytenia.neighborhood.model.groupon.GoodsDetailInfo;
import com.sytenia.neighborhood.model.groupon.GoodsItem;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AffirmOrderActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "AffirmOrderActivity";
    private RelativeLayout rl_back, hava_address_layout;
    private TextView tv_title, add_name, add_adress, affirm_goods_num, all_goods_price, affirm_yunfei, affirm_goods_name, affirm_goods_sex,
            affirm_goods_price_one, affirm_goods_price_two, affirm_goods_discounts;
    private EditText affirm_edit;
    private ImageView add_affirm_img;
    private Button add_address_btn, add_order_btn;
    private LinearLayout no_address_layout;
    private AffirmOrderInfo mAffirmOrderInfo;
    private GoodsDetailInfo mGoodsDetailInfo;
    private int goodsId;
    private int groupId;
    /**
     * Receives the replies to both the address request and the order request; the what code tells
     * them apart.
     */
    private AddOrderHandler handler;
    private JsonThread jsonThread;
    private JsonThread addressJs;

    private List<ChooseAddressListBean> chooseList;
    private String goodsNum;//商品数量
    private double orderTotalPrice;//订单总金额
    private ChooseCityBean cityBean;
    /**
     * Id of the address currently shown, kept as a string, or null when no address is known. It is
     * sent with the order and passed to ChooseAdressActivity under "id".
     */
    private String buyerAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_order);
        // Registered before any view setup and unregistered in onDestroy, so both @Subscribe
        // methods receive address events for as long as this screen exists.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        // initData reads both serializable extras and dereferences them without null checks, so
        // the launching intent must carry "orderInfo" and "goodsDetail".
        initData();
    }

    public void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        hava_address_layout = (RelativeLayout) findViewById(R.id.hava_address_layout);
        no_address_layout = (LinearLayout) findViewById(R.id.no_address_layout);
        add_adress = (TextView) findViewById(R.id.add_adress);
        add_name = (TextView) findViewById(R.id.add_name);
        add_address_btn = (Button) findViewById(R.id.add_address_btn);
        add_order_btn = (Button) findViewById(R.id.add_order_btn);
        all_goods_price = (TextView) findViewById(R.id.all_goods_price);
        affirm_yunfei = (TextView) findViewById(R.id.affirm_yunfei);
        affirm_goods_price_one = (TextView) findViewById(R.id.affim_goods_price_one);
        affirm_goods_name = (TextView) findViewById(R.id.affirm_goods_name);
        affirm_goods_sex = (TextView) findViewById(R.id.affirm_goods_sex);
        affirm_goods_price_two = (TextView) findViewById(R.id.affirm_goods_price_two);
        affirm_goods_discounts = (TextView) findViewById(R.id.affirm_goods_discounts);
        affirm_goods_num = (TextView) findViewById(R.id.affirm_goods_num);
        affirm_edit = (EditText) findViewById(R.id.affirm_edit);
        add_affirm_img = (ImageView) findViewById(R.id.add_affirm_img);
        DensityUtil.setTextPaint(affirm_goods_discounts);
    }

    public void initData() {
        mAffirmOrderInfo = (AffirmOrderInfo) getIntent().getSerializableExtra("orderInfo");
        mGoodsDetailInfo = (GoodsDetailInfo) getIntent().getSerializableExtra("goodsDetail");
        goodsNum = String.valueOf(mAffirmOrderInfo.getBuyCount());
        // The order total is the goods total plus freight, combined through DataUtil.doubleAdd.
        // This one value is displayed, sent as the order amount, and passed to the payment screen.
        orderTotalPrice = DataUtil.doubleAdd(mAffirmOrderInfo.getTotalPrice(), mAffirmOrderInfo.getFreight());
        tv_title.setText(R.string.affirm_order);
        chooseList = new ArrayList<>();
        // The handler must exist before getAddress runs, because that request is given this
        // handler for its reply.
        handler = new AddOrderHandler(this);
        getAddress();
        GoodsItem goodsItem = mAffirmOrderInfo.getGoodsItem();
        goodsId = goodsItem.getId();
        groupId = goodsItem.getGroupGoodsId();
        affirm_goods_name.setText(mGoodsDetailInfo.getName());
        affirm_goods_sex.setText(goodsItem.getSpecName());
        Glide.with(this).load(goodsItem.getGoodsCommonImageUrl())
                .placeholder(R.drawable.widget_dpic_loading)
                .into(add_affirm_img);
        affirm_goods_num.setText(getString(R.string.count_with_x, mAffirmOrderInfo.getBuyCount()));
        affirm_goods_price_one.setText(getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(goodsItem.getPrice())));
        affirm_goods_discounts.setText(getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(goodsItem.getMarketPrice())));
        affirm_goods_price_two.setText(getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(mAffirmOrderInfo.getTotalPrice())));
        affirm_yunfei.setText(getString(R.string.money_with_plus, DataUtil.doubleFormat2(mAffirmOrderInfo.getFreight())));
        all_goods_price.setText(getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(orderTotalPrice)));
    }

    public void initEvent() {
        rl_back.setOnClickListener(this);
        add_address_btn.setOnClickListener(this);
        add_order_btn.setOnClickListener(this);
        hava_address_layout.setOnClickListener(this);
        // The remark field's cursor becomes visible on the first press. Returning false leaves the
        // event unconsumed, so the EditText still handles focus and typing as usual.
        affirm_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    affirm_edit.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_address_btn:
                Intent intent1 = new Intent(this, NewAdressActivity.class);
                intent1.putExtra("type", 0);
                // Request code 128 opens the new-address form; onActivityResult reads its reply
                // under "noAddress".
                StaticMethod.startActivityForResult(this, intent1, 128);
                break;
            case R.id.add_order_btn:
                addOrder();
                break;
            case R.id.hava_address_layout:
                Intent intent2 = new Intent(this, ChooseAdressActivity.class);
                intent2.putExtra("id", buyerAddressId);
                // Request code 127 opens the address chooser with the current id; its reply comes
                // back under "haveAddress".
                StaticMethod.startActivityForResult(this, intent2, 127);
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void addOrder() {
        // The dialog is hidden in AddOrderHandler, which calls hideProgressDialog on every message
        // it receives.
        showProgressDialog();
        stopHttpThread(jsonThread);
        // Sends the address id, the remark text, the goods id, the group goods id, the count and
        // the total, all as strings. The total is String.valueOf of the double, not the
        // two-decimal form shown on screen.
        jsonThread = JsonThreadFactory.getAddOrder(getRequestQueue(), handler, buyerAddressId, affirm_edit.getText().toString(), String.valueOf(goodsId), String.valueOf(groupId), goodsNum, String.valueOf(orderTotalPrice));
        startHttpThread(jsonThread);
    }

    private void setAddress() {
        if (null != chooseList && chooseList.size() > 0) {
            no_address_layout.setVisibility(View.GONE);
            hava_address_layout.setVisibility(View.VISIBLE);
            // Scans for the entry flagged as default (getDefault_() == 1) and stops there. Until
            // one is found, each miss shows the first entry, so with no default the first address
            // stays shown. For example, flags [0, 0, 1] show the third entry, and flags [0, 0]
            // show the first.
            for (int i = 0; i < chooseList.size(); i++) {
                if (chooseList.get(i).getDefault_() == 1) {
                    add_name.setText(chooseList.get(i).getName() + "  " + chooseList.get(i).getPhone());
                    add_adress.setText(chooseList.get(i).getAddress());
                    buyerAddressId = chooseList.get(i).getId() + "";
                    break;
                } else {
                    add_name.setText(chooseList.get(0).getName() + "  " + chooseList.get(0).getPhone());
                    add_adress.setText(chooseList.get(0).getAddress());
                    buyerAddressId = chooseList.get(0).getId() + "";
                }

            }
        } else {
            // A null or empty list clears the selected id and switches to the add-address layout.
            buyerAddressId = null;
            hava_address_layout.setVisibility(View.GONE);
            no_address_layout.setVisibility(View.VISIBLE);
        }
    }

    private void getAddress() {
        stopHttpThread(addressJs);
        // Fetches the buyer's addresses; the reply reaches AddOrderHandler as what 1020005 and
        // goes through setAddress.
        addressJs = JsonThreadFactory.getOrderAddress(getRequestQueue(), handler);
        startHttpThread(addressJs);
    }

    /**
     * 跳转到拼团商品订单确认
     *
     * @param activity
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, AffirmOrderActivity.class);
        intent.putExtra("type", type);
        StaticMethod.startActivity(activity, intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null data intent is acted on; resultCode is not examined.
        if (requestCode == 127) {
            if (data != null) {
                // The layouts are left as they are, because the chooser can only be opened from
                // the address layout, which is therefore already visible.
                cityBean = (ChooseCityBean) data.getSerializableExtra("haveAddress");
                buyerAddressId = cityBean.getBuyerAddressId() + "";
                add_name.setText(cityBean.getName() + "  " + cityBean.getPhone());
                add_adress.setText(cityBean.getAddress());
            }
        } else if (requestCode == 128) {
            if (data != null) {
                cityBean = (ChooseCityBean) data.getSerializableExtra("noAddress");
                // After a first address is added, the empty-state layout is swapped for the
                // address layout before the new details are filled in.
                no_address_layout.setVisibility(View.GONE);
                hava_address_layout.setVisibility(View.VISIBLE);
                buyerAddressId = cityBean.getBuyerAddressId() + "";
                add_name.setText(cityBean.getName() + "  " + cityBean.getPhone());
                add_adress.setText(cityBean.getAddress());
            }
        }
    }

    /**
     * 选择地址的结果返回
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseAddressSelect(ChooseAddressResultBean data) {
        Logger.i("js", data.getId() + "");
        // An event only applies when its id equals the id already shown. It therefore refreshes
        // the details of the current address and never switches to a different one.
        if (String.valueOf(data.getId()).equals(buyerAddressId)) {
            no_address_layout.setVisibility(View.GONE);
            hava_address_layout.setVisibility(View.VISIBLE);
            buyerAddressId = data.getId() + "";
            add_name.setText(data.getName() + "  " + data.getPhone());
            add_adress.setText(data.getAddress());
        }
    }

    /**
     * 删除地址
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAddress(DeleteAddress data) {
        Logger.i("js", data.getId() + "");
        // Deleting the shown address reloads the list, so setAddress picks another address or
        // shows the empty state. Any other id leaves the screen alone unless it is -1, which
        // switches to the add-address layout without clearing buyerAddressId.
        if (String.valueOf(data.getId()).trim().equals(buyerAddressId)) {
            getAddress();
        } else {
            if (data.getId() == -1) {
                hava_address_layout.setVisibility(View.GONE);
                no_address_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
         // Pairs with the register call in onCreate. Without it, EventBus would keep a reference
         // to the destroyed activity and keep delivering events to it.
         EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private static class AddOrderHandler extends StaticHandler<AffirmOrderActivity> {
        public AddOrderHandler(AffirmOrderActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(Message msg, AffirmOrderActivity reference) {
            // Runs before the switch, so every message, including the address reply, closes the
            // progress dialog.
            reference.hideProgressDialog();
            switch (msg.what) {
                case 1020004:
                    HttpReturnData addOrderData = (HttpReturnData) msg.obj;
                    if (addOrderData.isSuccess()) {
                        AddOrder addOrder = (AddOrder) addOrderData.getObg();
                        if (addOrder.isResult()) {
                            UBC.trackUserEvent(reference, "goods_order_submit_click", "result", "success");
                            Intent intent = new Intent(reference, PayOrderActivity.class);
                            // The payment screen receives the new order's id, the total in
                            // two-decimal form, and the remaining pay seconds from the reply.
                            // finish then removes this screen from the back stack.
                            intent.putExtra("payOrderId", addOrder.getData().getId());
                            intent.putExtra("payAmount", DataUtil.doubleFormat2(reference.orderTotalPrice));
                            intent.putExtra("remainSec", addOrder.getData().getRemainPaySeconds());
                            StaticMethod.startActivity(reference, intent);
                            reference.finish();
                        } else {
                            // A false result shows the server's own message, and a failed request
                            // shows the generic submit-failure string; both are tracked as
                            // failure.
                            UBC.trackUserEvent(reference, "goods_order_submit_click", "result", "failure");
                            ToastUtil.showShortToast(reference, addOrder.getMessage());
                        }
                    } else {
                        UBC.trackUserEvent(reference, "goods_order_submit_click", "result", "failure");
                        ToastUtil.showShortToast(reference, R.string.property_fail_submit);
                    }
                    break;
                case 1020005:
                    HttpReturnData chooseAdress = (HttpReturnData) msg.obj;
                    if (chooseAdress.isSuccess()) {
                        ChooseAdress chooseAdressBean = (ChooseAdress) chooseAdress.getObg();
                        // An unsuccessful reply or a false result leaves chooseList and the
                        // address views as they were.
                        if (chooseAdressBean.isResult()) {
                            reference.chooseList = chooseAdressBean.getData();
                            reference.setAddress();
                        }
                    }
                    break;
            }
        }
    }
}
