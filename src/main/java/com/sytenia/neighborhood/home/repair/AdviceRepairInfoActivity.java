/*
 * Shows one repair or complaint order, fetched by the id in the Intent, and lets the user act on
 * it: cancel it, run its first next action, evaluate it, re-submit it, pay for it, or toggle a
 * like. Every request and every alert dialog reports back through AdviceRepairInfoHandler. On a
 * cancel or next-action success the handler refetches the detail with
 * startGetRepairAdviceInfoThread. A detail reply replaces mPropertyRepairAdvice and calls
 * update(), which rebuilds the visible state of every section. Likes are flipped locally without a
 * refetch. A pay-success event on EventBus also triggers a refetch, so the registration in
 * onCreate is paired with the unregistration in onDestroy.
 */
package com.sytenia.neighborhood.home.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.community.adapter.ImageListAdapter;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.advicerepair.OrderPay;
import com.sytenia.neighborhood.model.advicerepair.OrderPaySuccessEvent;
import com.sytenia.neighborhood.model.advicerepair.PropertyNextActionBean;
import com.sytenia.neighborhood.model.advicerepair.PropertyOperaterecordBean;
import com.sytenia.neighborhood.model.advicerepair.PropertyOrderBean;
import com.sytenia.neighborhood.model.advicerepair.PropertyRepairAdviceBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
  * 报修投诉详情
  */
public class AdviceRepairInfoActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout back;
    /**
     * Header right-hand text that acts as the cancel button; update() shows it only while the
     * order status allows cancelling.
     */
    private TextView cancel;
    private TextView title;
    /**
     * Re-submit button; update() shows it only for the complaint type with a CONFIRMED order.
     */
    private TextView bt_reAdd;

    private LoadingView loading;

    /**
     * Hidden by initData until the first detail arrives; update() makes it visible.
     */
    private View status_layout;
    private TextView repair_man;//报修人
    private TextView repair_linkphone;//联系电话
    private TextView repair_room;//房间号
    private TextView order_id;//订单ID
    private TextView order_time;//创建时间
    private TextView status;//订单状态
    private TextView bt_status;//状态按钮
    private TextView info_detail_text;//报修信息
    private GridView info_detail_img_list;//报修图片
    private LinearLayout status_list_layout;//订单记录
    private Button infoPay;
    private Button infoEvaluate;
    private LinearLayout praise_layout;
    private LinearLayout dianzan_layout;//点赞
    private ImageView dianzan_icon;//点赞图标
    private TextView dianzan_text;//点赞文字


    /**
     * Null until the first successful detail reply; update() and the click handlers read the
     * order, pay record and next actions from it.
     */
    private PropertyRepairAdviceBean.PropertyRepairAdvice mPropertyRepairAdvice;

    /**
     * Each request kind keeps its own thread field, so starting a new request of that kind can
     * stop the previous one.
     */
    private JsonThread mGetRepairAdviceInfoThread;
    private JsonThread mCancelOrderThread;
    private JsonThread mNextActionThread;

    private AdviceRepairInfoHandler mHandler;

    /**
     * Applies replies and dialog results posted to mHandler to the activity that StaticHandler
     * passes in.
     */
    private static class AdviceRepairInfoHandler extends StaticHandler<AdviceRepairInfoActivity> {
        public AdviceRepairInfoHandler(AdviceRepairInfoActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AdviceRepairInfoActivity activity) {
            switch (msg.what) {
                // 105 and 106 both close the alert; only 105 goes on to cancel the order, using
                // the current order's id and tid.
                case 106:
                    activity.hideAlertDialog();
                    break;
                case 105:
                    activity.hideAlertDialog();
                    activity.startCancelOrderThread(activity.mPropertyRepairAdvice.getOrder().getId(), activity.mPropertyRepairAdvice.getOrder().getTid());
                    break;
                // Reply carrying a PropertyRepairAdviceBean: loading is marked complete as soon as
                // the transport succeeds, then marked failed if the bean's result flag is false,
                // so the LoadingView ends in the failed state in that case.
                case 10003003:
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        activity.loading.complete(true);
                        PropertyRepairAdviceBean repairAdviceBean = (PropertyRepairAdviceBean) returnData.getObg();
                        if (repairAdviceBean.isResult()) {
                            // Replaces the whole model before redrawing; nothing from the previous
                            // detail is kept.
                            activity.mPropertyRepairAdvice = repairAdviceBean.getData();
                            activity.update();
                        } else {
                            System.err.println("获取数据失败");
                            activity.loading.complete(false);
                        }
                    } else {
                        System.err.println("访问服务器失败");
                        activity.loading.complete(false);
                    }
                    break;
                // Both replies carry a PropertyBaseBean and are handled alike: on success the
                // detail is refetched by the Intent id rather than patched locally.
                case 10003004:
                case 10003007:
                    activity.hideProgressDialog();
                    returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        PropertyBaseBean mCancelOrder = (PropertyBaseBean) returnData.getObg();
                        if (mCancelOrder.isResult()) {
                            if (msg.what == 10003007) {
                                // After a next action, bt_status stays unclickable until the
                                // refetched detail is drawn by update().
                                activity.bt_status.setClickable(false);
                            }
                            activity.startGetRepairAdviceInfoThread(activity.id);
                        } else {
                            ToastUtil.showLongToast(activity, "操作失败");
                        }
                    } else {
                        ToastUtil.showLongToast(activity, "操作失败");
                    }
                    break;
                case 10003012:
                    activity.hideProgressDialog();
                    HttpReturnData returnData1 = (HttpReturnData) msg.obj;
                    if (returnData1.isSuccess()) {
                        PropertyBaseBean baseBean = (PropertyBaseBean) returnData1.getObg();
                        if (baseBean.isResult()) {
                            ToastUtil.showShortToast(activity, "操作成功");
                            PropertyOrderBean order = activity.mPropertyRepairAdvice.getOrder();
                            // Math.abs(p - 1) flips the flag: 0 becomes 1 and 1 becomes 0,
                            // matching what praiseOrder sent.
                            order.setPraised(Math.abs(order.getPraised() - 1));
                            activity.update();
                        } else {
                            // Shows the server's message instead of a fixed text.
                            ToastUtil.showShortToast(activity, baseBean.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(activity, "网络连接失败，请检查网络");
                    }
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Rebuilds UserImage paths from the current order images on each tap and opens the viewer at
     * the clicked item's id cast to int.
     */
    private AdapterView.OnItemClickListener mImageListOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<UserImage> imageBeen = new ArrayList<>();
            for (PropertyImageBean imageBean : mPropertyRepairAdvice.getOrder().getImage()) {
                UserImage userImage = new UserImage();
                userImage.setPath(imageBean.getUrl());
                imageBeen.add(userImage);
            }
            EditPicListActivity.start(AdviceRepairInfoActivity.this, (int) id, imageBeen, false);
        }
    };
    private ImageListAdapter mImageListAdapter;

    /**
     * id selects the order to fetch; type is the display text of an EnumAdviceRepairType, used in
     * the title, compared with COMPLAINTREPAIR's text, and mapped back to the enum on re-submit.
     */
    public static void startActivity(Activity activity, String id, String type) {
        Intent intent = new Intent(activity, AdviceRepairInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        StaticMethod.startActivity(activity, intent);
    }

    /**
     * Order id from the Intent, reused for every refetch.
     */
    private String id;
    private String type;//报修类型名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_repair_info_new);
        // The handler must exist before any request starts, since every JsonThread is given
        // mHandler.
        mHandler = new AdviceRepairInfoHandler(this);
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initView();
        // setListener runs before initData, so the OnLoadingListener is already attached when
        // initData calls loading.loading().
        setListener();
        initData();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        back = (RelativeLayout) findViewById(R.id.rl_back);
        cancel = (TextView) findViewById(R.id.tv_head_right_one);
        cancel.setTextColor(getResources().getColor(R.color.theme_text_normal_color_red));

        loading = (LoadingView) findViewById(R.id.loading);

        status_layout = findViewById(R.id.status_layout);

        repair_man = (TextView) findViewById(R.id.repair_man);//报修人
        repair_linkphone = (TextView) findViewById(R.id.repair_linkphone);//联系电话
        repair_room = (TextView) findViewById(R.id.repair_room);//房间号
        order_id = (TextView) findViewById(R.id.order_id);//订单ID
        order_time = (TextView) findViewById(R.id.order_time);//创建时间
        status = (TextView) findViewById(R.id.status);//订单状态
        bt_reAdd = (TextView) findViewById(R.id.bt_re_add);//重新提交按钮
        bt_status = (TextView) findViewById(R.id.bt_status);//状态按钮
        info_detail_text = (TextView) findViewById(R.id.info_detail_text);//报修信息
        info_detail_img_list = (GridView) findViewById(R.id.info_detail_img_list);//报修图片
        status_list_layout = (LinearLayout) findViewById(R.id.status_list_layout);//订单记录
        infoPay = (Button) findViewById(R.id.info_pay);
        infoEvaluate = (Button) findViewById(R.id.info_evaluate);
        praise_layout = (LinearLayout) findViewById(R.id.praise_layout);
        dianzan_layout = (LinearLayout) findViewById(R.id.dianzan_layout);
        dianzan_icon = (ImageView) findViewById(R.id.icon_dianzan);
        dianzan_text = (TextView) findViewById(R.id.tv_dianzan);

    }

    private void setListener() {
        back.setOnClickListener(this);
        cancel.setOnClickListener(this);
        bt_reAdd.setOnClickListener(this);
        bt_status.setOnClickListener(this);
        infoPay.setOnClickListener(this);
        infoEvaluate.setOnClickListener(this);
        dianzan_layout.setOnClickListener(this);
        loading.setOnLoadingListener(new LoadingView.OnLoadingListener() {
            @Override
            public void onLoading() {
                startGetRepairAdviceInfoThread(id);
            }
        });
    }

    private void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(type + getString(R.string.advice_repair_detail));
        // The cancel label comes from the payment library's resources; the button stays hidden
        // until update() decides.
        cancel.setText(com.chinaums.pppay.R.string.cancel);
        cancel.setVisibility(View.GONE);
        status_layout.setVisibility(View.GONE);
        loading.loading();
    }

    /**
     * Redraws every section from mPropertyRepairAdvice after each detail reply and after a like
     * toggle; it expects a non-null model and order.
     */
    protected void update() {
        status_layout.setVisibility(View.VISIBLE);

        PropertyOrderBean order = mPropertyRepairAdvice.getOrder();

        /**
         * 根据订单状态决定右上角取消按钮态激活
         */
        if (order.getStatus() != null) {
            // This local String shadows the status TextView field inside this block only; the
            // field is used again further down.
            String status = order.getStatus().getVal();
            //待受理、已派单 可取消
            if (status.equals(OrderStatus.PENDING.getCode()) || status.equals(OrderStatus.SEND_ORDERS.getCode())) {
                cancel.setVisibility(View.VISIBLE);
            } else {
                cancel.setVisibility(View.GONE);
            }
        } else {
            cancel.setVisibility(View.GONE);
        }

        repair_man.setText(order.getName());//报修人
        repair_linkphone.setText(order.getPhone());//联系电话
        // The room line is the org name followed by the building, unit and room text that
        // StringUtil builds.
        repair_room.setText(order.getOrgname() + StringUtil.getBuidingName(order.getBuildingname(), order.getUnitname(), order.getRoom()));
        order_id.setText(order.getWorid());//订单ID
        order_time.setText(DateUtil.fromat("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", order.getCreatetime()));
        info_detail_text.setText(order.getServicecontent());//报修信息

        String msg = null;
        if (order.getStatus() != null) {
            status.setText(order.getStatus().getText());//订单状态
            msg = getStatusBtStr(order.getStatus().getVal());//状态按钮
            // The like area appears only for COMPLETED or VISITED; with a null status it keeps
            // whatever visibility it already had.
            if (OrderStatus.COMPLETED.getCode().equals(order.getStatus().getVal()) || OrderStatus.VISITED.getCode().equals(order.getStatus().getVal())) {
                praise_layout.setVisibility(View.VISIBLE);
            } else {
                praise_layout.setVisibility(View.GONE);
            }
        }
        // msg is null when the status is null or has no entry in order_status_bt; then the status
        // button goes INVISIBLE, keeping its layout space, and re-submit is hidden.
        if (msg != null) {
            bt_status.setText(msg);
            bt_status.setVisibility(View.VISIBLE);
            // Re-enables the button that the next-action reply or onActivityResult disabled.
            bt_status.setClickable(true);
            if (type.equals(EnumAdviceRepairType.COMPLAINTREPAIR.getText()) && order.getStatus().getVal().equals(OrderStatus.CONFIRMED.getCode())) {
                bt_reAdd.setVisibility(View.VISIBLE);
            } else {
                bt_reAdd.setVisibility(View.GONE);
            }
        } else {
            bt_reAdd.setVisibility(View.GONE);
            bt_status.setVisibility(View.INVISIBLE);
        }
        OrderPay pay = mPropertyRepairAdvice.getPay();
        // The pay button needs a pay record with state 0 and a positive amount; an amount of 0, or
        // any other state, hides it.
        if (pay != null && pay.getState() == 0 && pay.getPayAmount() > 0) {
            infoPay.setVisibility(View.VISIBLE);
        } else {
            infoPay.setVisibility(View.GONE);
        }
        // Any praised value other than 1 shows the not-liked icon and text.
        if (order.getPraised() == 1) {
            dianzan_icon.setImageResource(R.drawable.commutinity_zan_selected);
            dianzan_text.setText("已赞");
        } else {
            dianzan_icon.setImageResource(R.drawable.commutinity_zan_normal);
            dianzan_text.setText("点赞");
        }
        initInfoDetailImagelist();
        initRepairStatusList();
    }

    /*
     * 报修信息
     */
    private void initInfoDetailImagelist() {
        // With no images the method returns before touching the grid, so the grid keeps any
        // adapter from an earlier update; otherwise a new adapter is built on each call.
        List<PropertyImageBean> imageList = mPropertyRepairAdvice.getOrder().getImage();
        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        mImageListAdapter = new ImageListAdapter(this, imageList);
        info_detail_img_list.setAdapter(mImageListAdapter);
        info_detail_img_list.setOnItemClickListener(mImageListOnItemClickListener);
    }

    /**
     * Operation records from the latest detail, handed to OperaterecordViewUtils with an index for
     * each row.
     */
    List<PropertyOperaterecordBean> list;

    /*
     * 报修状态初始化
     */
    private void initRepairStatusList() {
        list = mPropertyRepairAdvice.getOperaterecordList();
        // Rows are cleared first so repeated updates don't stack; a null list leaves the section
        // empty.
        status_list_layout.removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            status_list_layout.addView(OperaterecordViewUtils.getView(this, list, i));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_head_right_one:   // 取消按钮
                // The dialog answers through mHandler with 105 or 106.
                showAlertDialog(mHandler, null, getString(R.string.advice_repair_cancel_order_hint));
                break;
            // Passes the whole order and the enum found from the type text, then closes this
            // screen.
            case R.id.bt_re_add://重新添加
                Intent intent1 = new Intent(this, AddAdviceRepairActivity.class);
                intent1.putExtra("order", mPropertyRepairAdvice.getOrder());
                intent1.putExtra("type", EnumAdviceRepairType.mapIntToValue(type));
                StaticMethod.startActivity(this, intent1);
                finish();
                break;
            case R.id.bt_status:
                // A CONFIRMED order opens the evaluation screen with request 100; any other status
                // runs entry 0 of the next-action list, so that list needs at least one element
                // here.
                if (mPropertyRepairAdvice.getOrder().getStatus().getVal().equals(OrderStatus.CONFIRMED.getCode())) {
                    Intent intent = new Intent(this, AdviceRepairEvaluateActivity.class);
                    intent.putExtra("tid", mPropertyRepairAdvice.getOrder().getTid());
                    intent.putExtra("ordid", mPropertyRepairAdvice.getOrder().getId());
                    StaticMethod.startActivityForResult(this, intent, 100);
                } else {
                    startNextActionOrderThread(mPropertyRepairAdvice.getOrder().getId(), mPropertyRepairAdvice.getOrder().getTid(), ((PropertyNextActionBean) mPropertyRepairAdvice.getNextActionList().get(0)).getId());
                }
                break;
            case R.id.info_pay:
                OrderPay pay = mPropertyRepairAdvice.getPay();
                if (pay != null) {
                    RepairPayActivity.startActivity(this, pay.getId(), pay.getPayAmount());
                }
                break;
            case R.id.info_evaluate:
                Intent intent = new Intent(this, AdviceRepairEvaluateActivity.class);
                intent.putExtra("tid", mPropertyRepairAdvice.getOrder().getTid());
                intent.putExtra("ordid", mPropertyRepairAdvice.getOrder().getId());
                StaticMethod.startActivityForResult(this, intent, 200);
                break;
            case R.id.dianzan_layout:
                PropertyOrderBean order = mPropertyRepairAdvice.getOrder();
                // Sends the current praised value; praiseOrder inverts it before the request.
                praiseOrder(order.getId(), order.getPraised());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; 100 is the code
        // AdviceRepairReComplaintActivity sets after a successful submit. update() later makes
        // bt_status clickable again when it has a label.
        if (resultCode == 100) {
            bt_reAdd.setClickable(false);
            bt_status.setClickable(false);
            loading.loading();
        }
    }

    /*
     * 根据状态码获取其对应的状态按钮文字
     */
    private String getStatusBtStr(String status) {
        // Each array item has the form "code,label": for an item "X,Y", a status of "X" returns
        // "Y". The first match wins, and null means no button label.
        String[] array = getResources().getStringArray(R.array.order_status_bt);

        for (String item : array) {
            if (status.equals(item.split(",")[0])) {
                return item.split(",")[1];
            }
        }

        return null;
    }

    /**
     * The previous detail thread goes to stopHttpThread before it is replaced, the same pattern
     * the cancel and next-action starters use.
     */
    private void startGetRepairAdviceInfoThread(String id) {
        stopHttpThread(mGetRepairAdviceInfoThread);
        mGetRepairAdviceInfoThread = JsonThreadFactory.getRepairAdviceInfo(getRequestQueue(), mHandler, id);
        startHttpThread(mGetRepairAdviceInfoThread);
    }

    private void startCancelOrderThread(String id, String tid) {
        // The progress dialog opened here is closed by hideProgressDialog in the handler's reply
        // branch.
        showProgressDialog();
        stopHttpThread(mCancelOrderThread);
        mCancelOrderThread = JsonThreadFactory.cancleOrder(getRequestQueue(), mHandler, id, tid);
        startHttpThread(mCancelOrderThread);
    }

    private void startNextActionOrderThread(String id, String tid, String actionId) {
        showProgressDialog();
        stopHttpThread(mNextActionThread);
        mNextActionThread = JsonThreadFactory.nextActionOrder(getRequestQueue(), mHandler, id, tid, actionId);
        startHttpThread(mNextActionThread);
    }

    /**
     * Requests the inverted state, e.g. current 1 sends 0; the thread isn't stored in a field, so
     * no earlier like request is stopped here.
     */
    private void praiseOrder(String orderTid, int currState) {
        int state = Math.abs(currState - 1);
        showProgressDialog();
        JsonThread mPraiseOrderThread = JsonThreadFactory.praiseOrderOrCancel(getRequestQueue(), mHandler, orderTid, state);
        startHttpThread(mPraiseOrderThread);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; a payment made elsewhere triggers a refetch, so the pay button
     * and status reflect it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccess(OrderPaySuccessEvent event) {
        startGetRepairAdviceInfoThread(id);
    }
}
