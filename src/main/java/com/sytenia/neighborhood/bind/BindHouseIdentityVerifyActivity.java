/*
 * Collects a user's details for binding to a room and submits an application, in one of two modes
 * chosen by the intent's "type" extra. In mode 0 the user must give a name, a phone and four
 * photos; in any other mode a name, a phone and a free-text remark. On submit in mode 0, the four
 * photos upload one after another, each success storing a server id and starting the next, and the
 * last one calls applyRoom; in the other mode applyRoom runs at once. The application result comes
 * back through MyHandler, which opens the audit screen, posts a finish event and closes this
 * screen.
 */
package com.sytenia.neighborhood.bind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.ICallBack;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bind.ApplyRoomBean;
import com.sytenia.neighborhood.model.property.PropertyFileUploads;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.myhouse.bus.BindHouseFinishBus;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.AppManager;

import org.greenrobot.eventbus.EventBus;

public class BindHouseIdentityVerifyActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request codes for the four picker launches; onActivityResult uses them to route each picked
     * path to its field and preview, so the four values must stay distinct.
     */
    public static final int REQUEST_PEOPELE_LEFT = 1234;
    public static final int REQUEST_PEOPELE_RIGHT = 1235;
    public static final int REQUEST_HOUSE_LEFT = 1236;
    public static final int REQUEST_HOUSE_RIGHT = 1237;

    /**
     * Read from the "type" extra, 0 when absent; 0 selects the photo flow and any other value
     * selects the remark flow. It is also sent to applyRoom as a string, such as "0", and
     * forwarded to the audit screen.
     */
    private int type;
    private ImageView iv_id_peopele_left;
    private ImageView iv_id_peopele_right;
    private ImageView iv_id_house_left;
    private ImageView iv_id_house_right;
    private TextView submit;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_remark;
    private LinearLayout ll_root_yezhu;
    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView top_tip;

    /**
     * Null if the intent carries no "roomId"; it is passed unchanged to applyRoom and, in mode 0,
     * forwarded to the audit screen.
     */
    private String roomId;
    private MyHandler mHandler;

    /**
     * Each photo slot has its own thread, server id and local path; the path is set by the picker
     * result, and the id is filled only after that slot's upload succeeds and is read later by
     * applyRoom.
     */
    private JsonThread mUploadingImage_people_left;
    private String id_people_left, imgPath_people_left;
    private JsonThread mUploadingImage_people_right;
    private String id_people_right, imgPath_people_right;
    private JsonThread mUploadingImage_house_left;
    private String id_house_left, imgPath_house_left;
    private JsonThread mUploadingImage_house_right;
    private String id_house_right, imgPath_house_right;
    private JsonThread mApplyRoomThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_house_identity_verify);

        type = getIntent().getIntExtra("type", 0);
        roomId = getIntent().getStringExtra("roomId");

        // The handler must exist before any request starts, because applyRoom hands it to the
        // request so the result arrives in MyHandler.
        mHandler = new MyHandler(this);

        // Order matters: initView finds the views that initEvent and initData dereference, and
        // because initEvent adds the phone watcher before initData sets the phone text, that
        // setText fires the watcher, which disables submit while the name is still empty.
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        tv_title.setText(R.string.id_verify);

        //电话
        et_phone.setText(NeighborApplication.getInstance().getUser_2().getUsername());

        // Mode 0 shows the photo section and hides the remark; other modes do the reverse, and the
        // remark is never part of the button check.
        if(type == 0){
            //业主认证
            top_tip.setText(R.string.identity_verify_tip);
            ll_root_yezhu.setVisibility(View.VISIBLE);
            et_remark.setVisibility(View.GONE);
        }else{
            top_tip.setText(R.string.identity_verify_tip2);
            ll_root_yezhu.setVisibility(View.GONE);
            et_remark.setVisibility(View.VISIBLE);
        }


    }

    private void initEvent() {
        rl_back.setOnClickListener(this);
        iv_id_peopele_left.setOnClickListener(this);
        iv_id_peopele_right.setOnClickListener(this);
        iv_id_house_left.setOnClickListener(this);
        iv_id_house_right.setOnClickListener(this);
        submit.setOnClickListener(this);

        //输入框
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In mode 0 the button needs name, phone and all four picked paths; for example,
                // with name and phone typed but the last house photo not picked yet, submit stays
                // disabled. Other modes need only name and phone.
                if(type == 0){
                    if(TextUtils.isEmpty(s) || TextUtils.isEmpty(et_phone.getText().toString())
                            || TextUtils.isEmpty(imgPath_people_left) || TextUtils.isEmpty(imgPath_people_right)
                            || TextUtils.isEmpty(imgPath_house_left) || TextUtils.isEmpty(imgPath_house_right)){
                        submit.setEnabled(false);
                    }else{
                        submit.setEnabled(true);
                    }
                }else{
                    if(TextUtils.isEmpty(s) || TextUtils.isEmpty(et_phone.getText().toString())){
                        submit.setEnabled(false);
                    }else{
                        submit.setEnabled(true);
                    }
                }
            }
        });

        // Mirrors the name watcher with the two fields swapped, so editing either field applies
        // the same rule.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(type == 0){
                    if(TextUtils.isEmpty(s) || TextUtils.isEmpty(et_name.getText().toString())
                            || TextUtils.isEmpty(imgPath_people_left) || TextUtils.isEmpty(imgPath_people_right)
                            || TextUtils.isEmpty(imgPath_house_left) || TextUtils.isEmpty(imgPath_house_right)){
                        submit.setEnabled(false);
                    }else{
                        submit.setEnabled(true);
                    }
                }else{
                    if(TextUtils.isEmpty(s) || TextUtils.isEmpty(et_name.getText().toString())){
                        submit.setEnabled(false);
                    }else{
                        submit.setEnabled(true);
                    }
                }
            }
        });
    }

    private void initView() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        top_tip = findViewById(R.id.top_tip);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        ll_root_yezhu = findViewById(R.id.ll_root_yezhu);
        et_remark = findViewById(R.id.et_remark);
        iv_id_peopele_left = findViewById(R.id.iv_id_peopele_left);
        iv_id_peopele_right = findViewById(R.id.iv_id_peopele_right);
        iv_id_house_left = findViewById(R.id.iv_id_house_left);
        iv_id_house_right = findViewById(R.id.iv_id_house_right);
        submit = findViewById(R.id.submit);

        // Starts enabled, but initData's phone setText runs the watcher right after and sets the
        // real state.
        submit.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_id_peopele_left:
                // The picked image comes back in onActivityResult under this request code.
                SelectPicActivity.start(this, true, null, 1, REQUEST_PEOPELE_LEFT);
                break;
            case R.id.iv_id_peopele_right:
                SelectPicActivity.start(this, true, null, 1, REQUEST_PEOPELE_RIGHT);
                break;
            case R.id.iv_id_house_left:
                SelectPicActivity.start(this, true, null, 1, REQUEST_HOUSE_LEFT);
                break;
            case R.id.iv_id_house_right:
                SelectPicActivity.start(this, true, null, 1, REQUEST_HOUSE_RIGHT);
                break;
            case R.id.submit:
                //提交
                showProgressDialog();
                // Mode 0 starts the upload chain, which ends in applyRoom; other modes skip
                // uploads, so all four id fields stay null in the application.
                if(type == 0){
                    uploadImg_people_left();
                }else{
                    applyRoom();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a slot updates only when an intent comes back. If that
        // intent has no "path", the stored path becomes null or empty while the preview and button
        // state stay as they were.
        switch (requestCode){
            case REQUEST_PEOPELE_LEFT:
                if(data!=null){
                    imgPath_people_left = data.getStringExtra("path");
                    if(!TextUtils.isEmpty(imgPath_people_left)){
                        // Glide shows the local image in the slot's view, so the user sees what
                        // will be uploaded.
                        Glide.with(this).load(imgPath_people_left).into(iv_id_peopele_left);

                        updateSubmitEnable();
                    }
                }
                break;
            case REQUEST_PEOPELE_RIGHT:
                if(data!=null){
                    imgPath_people_right = data.getStringExtra("path");
                    if(!TextUtils.isEmpty(imgPath_people_right)){
                        Glide.with(this).load(imgPath_people_right).into(iv_id_peopele_right);

                        updateSubmitEnable();
                    }
                }
                break;
            case REQUEST_HOUSE_LEFT:
                if(data!=null){
                    imgPath_house_left = data.getStringExtra("path");
                    if(!TextUtils.isEmpty(imgPath_house_left)){
                        Glide.with(this).load(imgPath_house_left).into(iv_id_house_left);

                        updateSubmitEnable();
                    }
                }
                break;
            case REQUEST_HOUSE_RIGHT:
                if(data!=null){
                    imgPath_house_right = data.getStringExtra("path");
                    if(!TextUtils.isEmpty(imgPath_house_right)){
                        Glide.with(this).load(imgPath_house_right).into(iv_id_house_right);

                        updateSubmitEnable();
                    }
                }
                break;
        }
    }

    /**
     * Always applies the mode 0 rule with all four photos; in the shown code it is only called
     * after a picker result, which is reached through the photo section.
     */
    private void updateSubmitEnable() {
        if(TextUtils.isEmpty(et_name.getText().toString()) || TextUtils.isEmpty(et_phone.getText().toString())
                || TextUtils.isEmpty(imgPath_people_left) || TextUtils.isEmpty(imgPath_people_right)
                || TextUtils.isEmpty(imgPath_house_left) || TextUtils.isEmpty(imgPath_house_right)){
            submit.setEnabled(false);
        }else{
            submit.setEnabled(true);
        }
    }

    /**
     * First link of the upload chain: the form list is empty, the headers come from
     * PropertyParams, the file goes under the field name "file", and an empty path is passed as
     * null.
     */
    private void uploadImg_people_left() {
        // Stops any earlier request of this slot, so a second submit does not leave two uploads of
        // the same photo running.
        stopHttpThread(mUploadingImage_people_left);
        ArrayList<Bean> list = new ArrayList<>();
        mUploadingImage_people_left = new JsonThread(getRequestQueue(),
                list, PropertyParams.getPropertyHeaderParamsList(), new ICallBack<PropertyFileUploads>() {
            @Override
            public void onSuccess(final PropertyFileUploads obj) {
                // The callback is switched to the UI thread because it touches the dialog, shows
                // toasts and may start the next request.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (obj.isResult()) {
                            // Only the first entry of the returned data is read; its id identifies
                            // the uploaded photo in the final application.
                            id_people_left = obj.getData().get(0).getId();

                            // Chaining on success keeps the uploads one at a time and makes sure
                            // applyRoom runs only after every id is set.
                            uploadImg_people_right();
                        } else {
                            hideProgressDialog();
                            ToastUtil.showShortToast(BindHouseIdentityVerifyActivity.this,R.string.parking_submit_fail);
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        ToastUtil.showShortToast(BindHouseIdentityVerifyActivity.this,R.string.parking_submit_fail);
                    }
                });
            }
        }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file",
                TextUtils.isEmpty(imgPath_people_left) ? null : imgPath_people_left);
        startHttpThread(mUploadingImage_people_left);
    }

    /**
     * Second link: same upload as the first but for the other identity photo; on success it moves
     * on to the first house photo.
     */
    private void uploadImg_people_right() {
        stopHttpThread(mUploadingImage_people_right);
        ArrayList<Bean> list = new ArrayList<>();
        mUploadingImage_people_right = new JsonThread(getRequestQueue(),
                list, PropertyParams.getPropertyHeaderParamsList(), new ICallBack<PropertyFileUploads>() {
            @Override
            public void onSuccess(final PropertyFileUploads obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (obj.isResult()) {
                            id_people_right = obj.getData().get(0).getId();

                            uploadImg_house_left();
                        } else {
                            hideProgressDialog();
                            ToastUtil.showShortToast(BindHouseIdentityVerifyActivity.this,R.string.parking_submit_fail);
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        ToastUtil.showShortToast(BindHouseIdentityVerifyActivity.this,R.string.parking_submit_fail);
                    }
                });
            }
        }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file",
                TextUtils.isEmpty(imgPath_people_right) ? null : imgPath_people_right);
        startHttpThread(mUploadingImage_people_right);
    }

    /**
     * Third link: uploads the first house photo and, on success, starts the last upload.
     */
    private void uploadImg_house_left() {
        stopHttpThread(mUploadingImage_house_left);
        ArrayList<Bean> list = new ArrayList<>();
        mUploadingImage_house_left = new JsonThread(getRequestQueue(),
                list, PropertyParams.getPropertyHeaderParamsList(), new ICallBack<PropertyFileUploads>() {
            @Override
            public void onSuccess(final PropertyFileUploads obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (obj.isResult()) {
                            id_house_left = obj.getData().get(0).getId();

                            uploadImg_house_right();

                        } else {
                            hideProgressDialog();
                            ToastUtil.showShortToast(BindHouseIdentityVerifyActivity.this,R.string.parking_submit_fail);
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        ToastUtil.showShortToast(BindHouseIdentityVerifyActivity.this,R.string.parking_submit_fail);
                    }
                });
            }
        }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file",
                TextUtils.isEmpty(imgPath_house_left) ? null : imgPath_house_left);
        startHttpThread(mUploadingImage_house_left);
    }

    /**
     * Last link: on success it sends the application itself, with all four ids now filled.
     */
    private void uploadImg_house_right() {
        stopHttpThread(mUploadingImage_house_right);
        ArrayList<Bean> list = new ArrayList<>();
        mUploadingImage_house_right = new JsonThread(getRequestQueue(),
                list, PropertyParams.getPropertyHeaderParamsList(), new ICallBack<PropertyFileUploads>() {
            @Override
            public void onSuccess(final PropertyFileUploads obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (obj.isResult()) {
                            id_house_right = obj.getData().get(0).getId();

                            //提交申请
                            applyRoom();
                        } else {
                            hideProgressDialog();
                            ToastUtil.showShortToast(BindHouseIdentityVerifyActivity.this,R.string.parking_submit_fail);
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        ToastUtil.showShortToast(BindHouseIdentityVerifyActivity.this,R.string.parking_submit_fail);
                    }
                });
            }
        }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file",
                TextUtils.isEmpty(imgPath_house_right) ? null : imgPath_house_right);
        startHttpThread(mUploadingImage_house_right);
    }

    /**
     * Sends the mode, room id, phone, name, remark and the four photo ids; the remark field is
     * sent even in mode 0, where it is hidden. The result is delivered to mHandler rather than to
     * a callback here.
     */
    private void applyRoom() {
        stopHttpThread(mApplyRoomThread);
        mApplyRoomThread = JsonThreadFactory.applyRoom(getRequestQueue(), mHandler,
                type + "", roomId, et_phone.getText().toString(), et_name.getText().toString(), et_remark.getText().toString(),
                id_people_left, id_people_right,id_house_left,id_house_right);
        startHttpThread(mApplyRoomThread);
    }


    /**
     * Receives the application result on the handler; the activity instance is supplied by
     * StaticHandler, and the method returns at once if it is null.
     */
    private static class MyHandler extends StaticHandler<BindHouseIdentityVerifyActivity> {
        public MyHandler(BindHouseIdentityVerifyActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, BindHouseIdentityVerifyActivity activity) {
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // result of the room application request
                case 1009014:
                    // Hidden before checking the outcome, so every result path closes the dialog
                    // that onClick opened.
                    activity.hideProgressDialog();
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    // isSuccess decides the outer branch and ApplyRoomBean.isResult the inner one;
                    // when the request succeeds but the result is false, the server's message is
                    // shown as the toast.
                    if(returnData.isSuccess()){
                        ApplyRoomBean applyRoomBean = (ApplyRoomBean) returnData.getObg();
                        if(applyRoomBean.isResult()){
                            Intent intent = new Intent(activity, BindHouseSubmitAuditActivity.class);
                            intent.putExtra("type", activity.type);
                            // Mode 0 forwards the room id to the audit screen; other modes forward
                            // the record id, user id and customer user id from the response data.
                            if(activity.type == 0){
                                intent.putExtra("roomId", activity.roomId);
                            }else {
                                intent.putExtra("id", applyRoomBean.getData().getId());
                                intent.putExtra("userId", applyRoomBean.getData().getUserId());
                                intent.putExtra("customerUserId", applyRoomBean.getData().getCustomerUserId());
                            }
                            // The audit screen is started before the finish event and
                            // finishActivity below, so closing the earlier screens does not leave
                            // the user with nothing shown.
                            StaticMethod.startActivity(activity, intent);

                            //关闭前面所有页面
                            EventBus.getDefault().post(new BindHouseFinishBus());
                            AppManager.getAppManager().finishActivity(activity);
                        }else{
                            ToastUtil.showShortToast(activity, applyRoomBean.getMessage());
                        }
                    }else{
                        // Shown when the request itself does not succeed, as opposed to a server
                        // refusal, which shows the server's own message.
                        ToastUtil.showShortToast(activity, R.string.open_door_dialog_fail_msg);
                    }
                    break;
            }
        }
    }
}
