/*
 * Collects a new repair or advice work order (an address, an order type, a description of at most
 * 100 characters and optional photos) and submits it. onCreate reads the type and an optional
 * existing order from the intent; a passed order seeds the room field. initData then starts a
 * room-list request and an order-type request, both given mHandler, whose replies AddRepairHandler
 * applies to the shared room field and type-visibility map. Pressing the confirm button runs
 * checkParams, then uploadImage, which either uploads the photos and continues in the handler's
 * upload-success case or calls startAddRepairAdviceThread directly. When the submit succeeds, the
 * screen opens AdviceRepairActivity and finishes, unless DateUtil.isNightOrder routes it through
 * the night-order dialog.
 */
package com.sytenia.neighborhood.home.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.advicerepair.OrderTypeBean;
import com.sytenia.neighborhood.model.advicerepair.OrderTypeInfo;
import com.sytenia.neighborhood.model.advicerepair.PropertyOrderBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfo;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfos;
import com.sytenia.neighborhood.model.property.PropertyRoomInfo;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.DialogUtils;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;

import java.util.List;

/**
 * 新增报事报修
 */
public class AddAdviceRepairActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag passed to Logger in the handler's upload-success case.
     */
    private static final String TAG = "AddAdviceRepairActivity";

    /**
     * Starts with no extras, so type stays null in onCreate until setRepairName sets it, and no
     * room is prefilled.
     */
    public static void startActivity(Activity activity) {
        StaticMethod.startActivity(activity, new Intent(activity, AddAdviceRepairActivity.class));
    }

    /**
     * The type is stored as a Serializable extra under "type" and read back with
     * getSerializableExtra in onCreate.
     */
    public static void startActivity(Activity activity, EnumAdviceRepairType type) {
        Intent intent = new Intent(activity, AddAdviceRepairActivity.class);
        intent.putExtra("type", type);
        StaticMethod.startActivity(activity, intent);
    }

    /**
     * Unlike the other two overloads, this one calls activity.startActivity directly instead of
     * StaticMethod.startActivity; the "order" extra lets onCreate prefill the room.
     */
    public static void startActivity(Activity activity, PropertyOrderBean repairAdvice, EnumAdviceRepairType type) {
        Intent intent = new Intent(activity, AddAdviceRepairActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order", repairAdvice);
        activity.startActivity(intent);
    }

    private RelativeLayout back;
    private TextView title, tv_right;
    private TextView address, context, tvContentTips;
    private LinearLayout address_ll;
    /**
     * Request handles are kept so each restart can stop the earlier request with stopHttpThread
     * before starting a new one.
     */
    JsonThread getRoomInfosThread;
    /**
     * Selected address: taken from the order extra, from the first room of the room-list reply if
     * still null, or from the SelectRoomActivity result; the submit reads its ids.
     */
    private PropertyRoomInfo room;
    private JsonThread mAddSpecialRepairThread;
    /**
     * Order type sent as getVal() on submit; set from the intent or by setRepairName.
     */
    private EnumAdviceRepairType type;
    private PropertyUpLoadImageView gv_uploadimage;
    private AddRepairHandler mHandler;
    private TextView repairName;
    private TextView sureIssue;
    private LinearLayout chooseLayout;
    private JsonThread mGetOrderTypeThread;
    /**
     * Maps order type id to its isAccess flag; stays null until a type-list reply with data
     * arrives, and is passed as is to the type dialog.
     */
    private SparseBooleanArray mOrderTypeVisibilityMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_advice_repair_new);

        // The handler must exist before initData, because the requests started there are given
        // mHandler.
        mHandler = new AddRepairHandler(this);
        type = (EnumAdviceRepairType) getIntent().getSerializableExtra("type");

        PropertyOrderBean order = (PropertyOrderBean) getIntent().getSerializableExtra("order");
        // An existing order's building, unit, room and contact fields are copied into a new room;
        // its phone and name become the customer phone and name that the submit compares against
        // the logged-in user.
        if (order != null) {
            room = new PropertyRoomInfo();
            room.setBuiid(order.getBuiid());
            room.setBuildingname(order.getBuildingname());
            room.setUnitid(order.getUnitid());
            room.setUnitname(order.getUnitname());
            room.setRoomid(order.getRoomid());
            room.setRoomno(order.getRoom());
            room.setCustomerphone(order.getPhone());
            room.setCustomername(order.getName());
        }
        // Views are looked up first, since setListener and initData both use them.
        initView();
        setListener();
        initData();
    }

    private void initView() {
        back = (RelativeLayout) findViewById(R.id.rl_back);
        title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_head_right_one);
        address_ll = (LinearLayout) findViewById(R.id.address_ll);
        address = (TextView) findViewById(R.id.address);
        context = (TextView) findViewById(R.id.context);
        tvContentTips = (TextView) findViewById(R.id.tv_content_tips);
        chooseLayout = (LinearLayout) findViewById(R.id.choose_layout);
        repairName = (TextView) findViewById(R.id.repair_name);
        sureIssue = (TextView) findViewById(R.id.sure_issue);
        gv_uploadimage = (PropertyUpLoadImageView) this.findViewById(R.id.gv_uploadimage);
        gv_uploadimage.getGvImages().setNumColumns(3);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT;
        gv_uploadimage.getUpload_imageview().setLayoutParams(layoutParams);
    }

    private void setListener() {
        back.setOnClickListener(this);
        title.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        chooseLayout.setOnClickListener(this);
        sureIssue.setOnClickListener(this);
        // Only afterTextChanged does work, refreshing the character counter after every edit.
        context.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 100 is the same limit checkParams enforces; typing 37 characters passes 37 and
                // 100 to the counter format string.
                int maxNum = 100;
                int curNum = s.length();
                tvContentTips.setText(mContext.getString(R.string.advice_text_tips, curNum, maxNum));
            }
        });
    }

    private void initData() {
        initUploadImageView();
        back.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        title.setText("创建工单");
        // Called before the requests so an address copied from an order shows at once.
        updateRoomView();
        getRoomInfosThread();
        getOrderTypeList();
    }

    /**
     * Updates both the submitted type and the visible type name, keeping them in step; checkParams
     * only checks the visible name, so it must be set before submitting.
     */
    public void setRepairName(EnumAdviceRepairType type) {
        this.type = type;
        repairName.setText(type.getText());
    }

    private void initUploadImageView() {
        gv_uploadimage.setImg_nu(3);
        gv_uploadimage.isSinglePhone(false, true);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: address, type name,
     * description, then length, so 101 characters fails while 100 passes.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(address.getText().toString())) {
            ToastUtil.showShortToast(AddAdviceRepairActivity.this, "报修地址不能为空");
            return false;
        }
        if (TextUtils.isEmpty(repairName.getText().toString())) {
            ToastUtil.showShortToast(AddAdviceRepairActivity.this, "工单类型不能为空");
            return false;
        }
        if (TextUtils.isEmpty(context.getText().toString())) {
            ToastUtil.showShortToast(AddAdviceRepairActivity.this, "故障描述不能为空");
            return false;
        }

        if (context.getText().toString().length() > 100) {
            ToastUtil.showShortToast(AddAdviceRepairActivity.this, "故障描述不能超过100字");
            return false;
        }
        return true;
    }

    /**
     * Every result goes to the image view first. The room is read only from a SELECT_ROOM result
     * that is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the image view, which can act on its own image requests.
        if (gv_uploadimage != null) {
            gv_uploadimage.onActivityResult(requestCode, resultCode, data);
        }
        // data is read only after RESULT_OK for the room request.
        if (requestCode == SelectRoomActivity.SELECT_ROOM && resultCode == RESULT_OK) {
            room = (PropertyRoomInfo) data.getSerializableExtra("room");
            updateRoomView();
        }
    }

    private void updateRoomView() {
        // With no room the address stays blank, so checkParams blocks the submit until a room is
        // chosen.
        if (room != null) {
            address.setText(StringUtil.getBuidingName(room.getBuildingname(), room.getUnitname(), room.getRoomno()));
        }
    }

    /**
     * With photos, the upload reports back through mHandler, and case 125 continues to
     * startAddRepairAdviceThread while case 126 ends with a failure dialog; with no photos the
     * order is submitted at once.
     */
    private void uploadImage() {
        showProgressDialog();
        List<UserImage> imageList = gv_uploadimage.getImagelist();
        if (imageList != null && imageList.size() > 0) {
            BatchUploadImagesBean bean = new BatchUploadImagesBean(imageList, false);
            UploadPictureManager.uploadingImages(getRequestQueue(), mHandler, bean);
        } else {
            startAddRepairAdviceThread();
        }
    }

    private void startAddRepairAdviceThread() {
        showProgressDialog();
        // Stops the previous submit request, so only the newest one stays tracked in
        // mAddSpecialRepairThread.
        stopHttpThread(mAddSpecialRepairThread);

        // Joins the image ids with commas, so ids 11, 12, 13 give "11,12,13"; a null or empty list
        // gives "".
        String urls = "";
        List<UserImage> imagelist = gv_uploadimage.getImagelist();
        if (imagelist != null) {
            for (int i = 0; i < imagelist.size(); i++) {
                urls += imagelist.get(i).getId();
                if (i != imagelist.size() - 1) {
                    urls += ",";
                }
            }
        }
        // 获取报修人信息
        String repairUserName = "";
        User user;
        // The reporter name is chosen by matching the logged-in username: equal to the customer
        // phone gives the customer name, equal to the member phone gives the member name, each
        // falling back to the nickname when empty; no match leaves "".
        if (null != room) {
            user = NeighborApplication.getInstance().getUser_2();
            if (user.getUsername().equals(room.getCustomerphone())) {
                repairUserName = !TextUtils.isEmpty(room.getCustomername()) ? room.getCustomername().trim() : NeighborApplication.getInstance().getUser_2().getNickname().trim();
            } else if (user.getUsername().equals(room.getMemberphone())) {
                repairUserName = !TextUtils.isEmpty(room.getMembername()) ? room.getMembername().trim() : NeighborApplication.getInstance().getUser_2().getNickname().trim();
            }
        }

        // The type value is turned into a string, the description is trimmed, and the room, unit
        // and building ids come from the selected room.
        JsonThread jsonThread = JsonThreadFactory.addRepairAdvice(
                getRequestQueue(),
                mHandler,
                NeighborApplication.getInstance().getUser_2().getUsername(),
                repairUserName,
                type.getVal() + "",
                context.getText().toString().trim(),
                room.getRoomid(),
                room.getUnitid(),
                room.getBuiid(),
                urls);
        mAddSpecialRepairThread = jsonThread;
        startHttpThread(mAddSpecialRepairThread);
    }

    /**
     * Gets the activity through StaticHandler, which passes it into handleMessage with each
     * message.
     */
    private static class AddRepairHandler extends StaticHandler<AddAdviceRepairActivity> {

        public AddRepairHandler(AddAdviceRepairActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, final AddAdviceRepairActivity activity) {
            switch (msg.what) {

                // 获取房屋信息
                case 1000101: {
                    // Hides the progress dialog that getRoomInfosThread showed.
                    activity.hideProgressDialog();
                    @SuppressWarnings("unchecked")
                    HttpReturnData rData = (HttpReturnData) msg.obj;
                    if (rData.isSuccess()) {
                        PropertyCommunityInfos bean = (PropertyCommunityInfos) rData.getObg();
                        if (bean.isResult()) {
                            List<PropertyCommunityInfo> communityInfosList = bean.getData();
                            if (ListUtils.isNotEmpty(communityInfosList)) {
                                // Only the first community's room list is used.
                                PropertyCommunityInfo communityInfo = communityInfosList.get(0);
                                List<PropertyRoomInfo> roomInfoList = communityInfo.getRoomList();
                                // Picks the first room only when none is set yet, so a room from
                                // an order or from SelectRoomActivity is not overwritten by a late
                                // reply.
                                if (activity.room == null && ListUtils.isNotEmpty(roomInfoList)) {
                                    activity.room = roomInfoList.get(0);
                                    activity.updateRoomView();
                                }
                            }

                        }
                    }

                    break;
                }
                // 提交工单
                case 10003001: {

                    // A successful result either shows the night dialog or opens the order list
                    // and finishes; a false result shows the server message and tracks no event; a
                    // failed request shows a generic failure dialog and tracks a failure event.
                    activity.hideProgressDialog();
                    @SuppressWarnings("unchecked")
                    HttpReturnData rData = (HttpReturnData) msg.obj;
                    if (rData.isSuccess()) {
                        PropertyBaseBean result = (PropertyBaseBean) rData.getObg();
                        if (result.isResult()) {
                            if (DateUtil.isNightOrder()) {
                                activity.showNightOrderMessageDialog();
                            } else {
                                Intent intent = new Intent(activity, AdviceRepairActivity.class);
                                StaticMethod.startActivity(activity, intent);
                                activity.finish();
                            }
                            // One tracking event per known type; a null type or any other value
                            // sends none.
                            if (activity.type == EnumAdviceRepairType.SPECIALREPAIR) {
                                UBC.trackUserEvent(activity, "complaint_repairs_add_teyuebaoxiu", "result", "success");
                            } else if (activity.type == EnumAdviceRepairType.COMMONREPAIR) {
                                UBC.trackUserEvent(activity, "complaint_repairs_add_gonggongbaoxiu", "result", "success");
                            } else if (activity.type == EnumAdviceRepairType.COMPLAINTREPAIR) {
                                UBC.trackUserEvent(activity, "complaint_repairs_add_tousujianyi", "result", "success");
                            } else if (activity.type == EnumAdviceRepairType.ESTATEREPAIR) {
                                UBC.trackUserEvent(activity, "complaint_repairs_add_dichanweibao", "result", "success");
                            }
                        } else {
                            activity.showOperationFailDialog(result.getMessage());
                        }
                    } else {
                        activity.showOperationFailDialog("提交失败");
                        if (activity.type == EnumAdviceRepairType.SPECIALREPAIR) {
                            UBC.trackUserEvent(activity, "complaint_repairs_add_teyuebaoxiu", "result", "failure");
                        } else if (activity.type == EnumAdviceRepairType.COMMONREPAIR) {
                            UBC.trackUserEvent(activity, "complaint_repairs_add_gonggongbaoxiu", "result", "failure");
                        } else if (activity.type == EnumAdviceRepairType.COMPLAINTREPAIR) {
                            UBC.trackUserEvent(activity, "complaint_repairs_add_tousujianyi", "result", "failure");
                        } else if (activity.type == EnumAdviceRepairType.ESTATEREPAIR) {
                            UBC.trackUserEvent(activity, "complaint_repairs_add_dichanweibao", "result", "failure");
                        }
                    }
                    break;
                }
                // 上传图片失败
                case 126:
                    // Upload failed, so the progress dialog from uploadImage is closed and the
                    // order is not submitted.
                    activity.hideProgressDialog();
                    activity.showOperationFailDialog("上传图片失败");
                    break;
                // 上传图片成功
                case 125: {
                    Logger.d(TAG, "上传图片成功");
                    // Upload succeeded; the progress dialog stays up while the order itself is
                    // submitted.
                    activity.startAddRepairAdviceThread();
                    break;
                }
                // 工单类型列表
                case 10003011:
                    // No progress dialog is hidden here, since getOrderTypeList does not show one;
                    // this case falls through to default, which only breaks.
                    HttpReturnData rData = (HttpReturnData) msg.obj;
                    if (rData.isSuccess()) {
                        OrderTypeBean bean = (OrderTypeBean) rData.getObg();
                        if (bean.isResult()) {
                            List<OrderTypeInfo> data = bean.getData();
                            if (data != null) {
                                // A fresh map replaces the old one, so ids missing from the latest
                                // reply are dropped.
                                activity.mOrderTypeVisibilityMap = new SparseBooleanArray();
                                for (OrderTypeInfo info : data) {
                                    activity.mOrderTypeVisibilityMap.put(info.getOrderTypeId(), info.isAccess());
                                }
                            }
                        }
                    }
                default:
                    break;
            }
        }
    }


    private void getRoomInfosThread() {
        // The progress dialog shown after the start is closed in the handler's room-info case.
        stopHttpThread(getRoomInfosThread);
        JsonThread jsonThread = JsonThreadFactory.getRoomInfosThread(
                getRequestQueue(), mHandler, NeighborApplication.getInstance().getOrgid());
        getRoomInfosThread = jsonThread;
        startHttpThread(getRoomInfosThread);
        showProgressDialog();
    }

    /**
     * Runs without a progress dialog; the reply fills mOrderTypeVisibilityMap.
     */
    public void getOrderTypeList() {
        stopHttpThread(mGetOrderTypeThread);
        mGetOrderTypeThread = JsonThreadFactory.getOrderTypeListByOrgId(getRequestQueue(), mHandler,
                NeighborApplication.getInstance().getOrgid());
        startHttpThread(mGetOrderTypeThread);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_ll:
                // Passes the current room to the selection screen; the choice comes back in
                // onActivityResult under SELECT_ROOM.
                SelectRoomActivity.startActivityForResult(
                        AddAdviceRepairActivity.this, room, SelectRoomActivity.SELECT_ROOM);
                break;
            case R.id.choose_layout:
                // The map may still be null here if the type-list reply has not arrived.
                DialogUtils.showSelectAddTypeDialog(AddAdviceRepairActivity.this, mOrderTypeVisibilityMap);
                break;
            case R.id.rl_back:
                AddAdviceRepairActivity.this.finish();
                break;
            case R.id.sure_issue:
                // Photos are uploaded, and the order then submitted, only after every check
                // passes.
                if (checkParams()) {
                    uploadImage();
                }
                break;
        }
    }

    /**
     * The dialog cannot be cancelled; its only button dismisses it, opens the order list and
     * finishes this screen, matching the daytime success path.
     */
    private void showNightOrderMessageDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(AddAdviceRepairActivity.this);
        dialog.setTitle("提交成功");
        dialog.setMessage("亲爱的业主您好！您的工单后台已收到，工作人员会尽快回复解决的，祝您生活愉快，谢谢！");
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

                Intent intent = new Intent(AddAdviceRepairActivity.this, AdviceRepairActivity.class);
                StaticMethod.startActivity(AddAdviceRepairActivity.this, intent);

                AddAdviceRepairActivity.this.finish();
            }

        });
    }

    /**
     * Shows a failed-operation dialog carrying the given message.
     */
    private void showOperationFailDialog(String errorString) {
        DialogUtils.showOperationFailedDialog(AddAdviceRepairActivity.this, errorString);
    }
}
