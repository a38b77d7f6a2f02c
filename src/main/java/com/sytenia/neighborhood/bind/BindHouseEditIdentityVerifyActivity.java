/*
 * Screen for editing a submitted house-binding application and sending it again: it is filled from
 * the ApplyInfo passed in the intent, lets the user change name and phone, and, depending on the
 * application type, either four verification photos or a remark. For type 0, pressing submit
 * starts a strict chain of calls, uploadImg_people_left, uploadImg_people_right,
 * uploadImg_house_left, uploadImg_house_right and then applyRoom, where each step skips its upload
 * when the photo was not replaced and stops the chain on failure. The server reply to the final
 * edit request reaches MyHandler, which opens BindHouseSubmitAuditActivity on success. Photo
 * paths, server file ids and the loaded URLs are kept in parallel fields per slot and shared by
 * the picker result, the enable check and the upload chain.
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
import com.sytenia.neighborhood.model.bind.ApplyInfo;
import com.sytenia.neighborhood.model.bind.ApplyRoomBean;
import com.sytenia.neighborhood.model.property.PropertyFileUploads;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;

public class BindHouseEditIdentityVerifyActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_back;
    private TextView tv_title,submit, top_tip;
    private EditText et_name,et_phone,et_remark;
    private LinearLayout ll_root_yezhu;
    private ImageView iv_id_peopele_left, iv_id_peopele_right, iv_id_house_left, iv_id_house_right;

    /**
     * Distinct request codes passed to SelectPicActivity.start and matched in onActivityResult, so
     * a returned picture lands in the slot that was tapped.
     */
    public static final int REQUEST_PEOPELE_LEFT=1234;
    public static final int REQUEST_PEOPELE_RIGHT=1235;
    public static final int REQUEST_HOUSE_LEFT=1236;
    public static final int REQUEST_HOUSE_RIGHT=1237;

    /**
     * Receives the result of the edit request started in applyRoom; it is the only handler handed
     * to JsonThreadFactory here.
     */
    private MyHandler mHandler;
    /**
     * Copied from info in onCreate; 0 selects the four-photo layout and the upload chain, any
     * other value selects the remark layout and a direct applyRoom call.
     */
    private int type;
    /**
     * Application id from info, sent with the edit request so the server updates that application.
     */
    private String id;
    private JsonThread mUploadingImage_people_left, mUploadingImage_people_right;
    private JsonThread mUploadingImage_house_left, mUploadingImage_house_right,mApplyRoomThread;

    /**
     * Current image per slot: the server URL loaded in initData, replaced by a local path when the
     * user picks a new picture; non-empty values for all four are required to enable submit in
     * type 0.
     */
    private String imgPath_people_left,imgPath_people_right;
    private String imgPath_house_left,imgPath_house_right;

    /**
     * Server file id per slot, first taken from info and overwritten by the id returned from an
     * upload; these four values are what applyRoom sends.
     */
    private String id_people_left,id_people_right;
    private String id_house_left,id_house_right;
    /**
     * URL each slot had when loaded from info; no shown code changes these, so equality with the
     * current path means the picture was not replaced and its upload can be skipped.
     */
    private String imgPath_people_left_temp,imgPath_people_right_temp;
    private String imgPath_house_left_temp,imgPath_house_right_temp;

    /**
     * Application being edited, read from the "info" extra; also used after submission to pass
     * roomId on.
     */
    private ApplyInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_house_identity_verify);
        // The extra must be present, since type and id are read from it on the next lines.
        info= (ApplyInfo) getIntent().getSerializableExtra("info");
        type=info.getType();
        id=info.getId();
        // Created before any request can start so the edit result always has a live handler to
        // reach.
        mHandler = new MyHandler(this);
        // Views are bound first, then listeners, then data; initData relies on both, since its
        // setText calls fire the watchers and its final check writes to the submit view.
        initView();
        initEvent();
        initData();
    }

    private void initData(){
        tv_title.setText(R.string.id_verify);
        et_name.setText(info.getName());
        et_phone.setText(info.getPhone());
        // Type 0 shows the photo block and hides the remark; other types hide the photos and show
        // the remark filled from info.
        if (type==0){
            top_tip.setText(R.string.identity_verify_tip);
            ll_root_yezhu.setVisibility(View.VISIBLE);
            et_remark.setVisibility(View.GONE);
            // Each file's otype picks its slot: 19 and 20 fill the two people slots, 21 and 22 the
            // two house slots; other otype values are ignored and a repeated otype overwrites the
            // earlier one.
            for (PropertyImageBean bean:info.getFiles()){
                if (bean.getOtype()==19) {
                    id_people_left = bean.getId();
                    imgPath_people_left = bean.getUrl();
                    // The same URL goes into the current path and the _temp copy, so until the
                    // user picks a new picture this slot counts as unchanged and will not be
                    // uploaded.
                    imgPath_people_left_temp = bean.getUrl();
                    Glide.with(BindHouseEditIdentityVerifyActivity.this).load(imgPath_people_left).into(iv_id_peopele_left);
                }
                else if (bean.getOtype()==20) {
                    id_people_right = bean.getId();
                    imgPath_people_right = bean.getUrl();
                    imgPath_people_right_temp = bean.getUrl();
                    Glide.with(BindHouseEditIdentityVerifyActivity.this).load(imgPath_people_right).into(iv_id_peopele_right);
                }
                else if (bean.getOtype()==21) {
                    id_house_left = bean.getId();
                    imgPath_house_left = bean.getUrl();
                    imgPath_house_left_temp = bean.getUrl();
                    Glide.with(BindHouseEditIdentityVerifyActivity.this).load(imgPath_house_left).into(iv_id_house_left);
                }
                else if (bean.getOtype()==22) {
                    id_house_right = bean.getId();
                    imgPath_house_right = bean.getUrl();
                    imgPath_house_right_temp = bean.getUrl();
                    Glide.with(BindHouseEditIdentityVerifyActivity.this).load(imgPath_house_right).into(iv_id_house_right);
                }
            }
        }
        else {
            top_tip.setText(R.string.identity_verify_tip2);
            ll_root_yezhu.setVisibility(View.GONE);
            et_remark.setVisibility(View.VISIBLE);
            et_remark.setText(info.getInfo());
        }
        // Sets the initial state of submit from the filled fields, since setText in this method
        // runs the watchers before all four paths are known.
        updateSubmitEnable();
    }

    private void initEvent(){
        rl_back.setOnClickListener(this);
        iv_id_peopele_left.setOnClickListener(this);
        iv_id_peopele_right.setOnClickListener(this);
        iv_id_house_left.setOnClickListener(this);
        iv_id_house_right.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Runs the same rule as updateSubmitEnable on each edit of the name, using the new text of
        // this field and the current phone and photo paths.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Type 0 needs name, phone and all four photo paths non-empty; other types need
                // only name and phone.
                if (type==0) {
                    if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(et_phone.getText().toString())
                            && !TextUtils.isEmpty(imgPath_people_left) && !TextUtils.isEmpty(imgPath_people_right)
                            && !TextUtils.isEmpty(imgPath_house_left)&& !TextUtils.isEmpty(imgPath_house_right)) {
                        submit.setEnabled(true);
                    } else {
                        submit.setEnabled(false);
                    }
                }
                else {
                    if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(et_phone.getText().toString()))
                        submit.setEnabled(true);
                    else submit.setEnabled(false);
                }
            }
        });
        // Mirror of the name watcher for the phone field, reading the name instead.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (type==0) {
                    if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(et_name.getText().toString())
                            && !TextUtils.isEmpty(imgPath_people_left) && !TextUtils.isEmpty(imgPath_people_right)
                            && !TextUtils.isEmpty(imgPath_house_left)&& !TextUtils.isEmpty(imgPath_house_right)) {
                        submit.setEnabled(true);
                    } else {
                        submit.setEnabled(false);
                    }
                }
                else {
                    if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(et_name.getText().toString()))
                        submit.setEnabled(true);
                    else submit.setEnabled(false);
                }
            }
        });
    }

    private void initView(){
        rl_back= (RelativeLayout) findViewById(R.id.rl_back);
        tv_title= (TextView) findViewById(R.id.tv_title);
        top_tip= (TextView) findViewById(R.id.top_tip);
        et_name= (EditText) findViewById(R.id.et_name);
        et_phone= (EditText) findViewById(R.id.et_phone);
        ll_root_yezhu= (LinearLayout) findViewById(R.id.ll_root_yezhu);
        et_remark= (EditText) findViewById(R.id.et_remark);
        iv_id_peopele_left= (ImageView) findViewById(R.id.iv_id_peopele_left);
        iv_id_peopele_right= (ImageView) findViewById(R.id.iv_id_peopele_right);
        iv_id_house_left= (ImageView) findViewById(R.id.iv_id_house_left);
        iv_id_house_right= (ImageView) findViewById(R.id.iv_id_house_right);
        submit=(TextView)findViewById(R.id.submit);
        // Enabled here only as a starting state; initData's call to updateSubmitEnable then sets
        // the real value.
        submit.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_id_peopele_left:
                // Opens the picture selector for one slot; the request code tells onActivityResult
                // which path field and image view to update.
                SelectPicActivity.start(BindHouseEditIdentityVerifyActivity.this, true, null, 1, REQUEST_PEOPELE_LEFT);
                break;
            case R.id.iv_id_peopele_right:
                SelectPicActivity.start(BindHouseEditIdentityVerifyActivity.this, true, null, 1, REQUEST_PEOPELE_RIGHT);
                break;
            case R.id.iv_id_house_left:
                SelectPicActivity.start(BindHouseEditIdentityVerifyActivity.this, true, null, 1, REQUEST_HOUSE_LEFT);
                break;
            case R.id.iv_id_house_right:
                SelectPicActivity.start(BindHouseEditIdentityVerifyActivity.this, true, null, 1, REQUEST_HOUSE_RIGHT);
                break;
            case R.id.submit:
                // The progress dialog stays up across the whole chain and is hidden by the failure
                // branches of the upload callbacks or by MyHandler when the edit result arrives.
                showProgressDialog();
                // Type 0 goes through the uploads first so new photos get server ids before
                // applyRoom; other types have no photos and submit directly.
                if (type==0) {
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
        switch (requestCode){
            case REQUEST_PEOPELE_LEFT:
                // A null intent means nothing came back from the selector, so the slot keeps its
                // previous picture and the submit state is left as it was.
                if (data!=null){
                    // Replacing the path makes it differ from the _temp URL, which is what later
                    // makes uploadImg_people_left send this picture.
                    imgPath_people_left=data.getStringExtra("path");
                    Glide.with(BindHouseEditIdentityVerifyActivity.this).load(imgPath_people_left).into(iv_id_peopele_left);
                    updateSubmitEnable();
                }
                break;
            case REQUEST_PEOPELE_RIGHT:
                if (data!=null){
                    imgPath_people_right=data.getStringExtra("path");
                    Glide.with(BindHouseEditIdentityVerifyActivity.this).load(imgPath_people_right).into(iv_id_peopele_right);
                    updateSubmitEnable();
                }
                break;
            case REQUEST_HOUSE_LEFT:
                if (data!=null){
                    imgPath_house_left=data.getStringExtra("path");
                    Glide.with(BindHouseEditIdentityVerifyActivity.this).load(imgPath_house_left).into(iv_id_house_left);
                    updateSubmitEnable();
                }
                break;
            case REQUEST_HOUSE_RIGHT:
                if (data!=null){
                    imgPath_house_right=data.getStringExtra("path");
                    Glide.with(BindHouseEditIdentityVerifyActivity.this).load(imgPath_house_right).into(iv_id_house_right);
                    updateSubmitEnable();
                }
                break;
        }
    }

    /**
     * Shared enable rule used after loading data and after each picked picture; the text watchers
     * repeat it for typing.
     */
    private void updateSubmitEnable(){
        if (type==0) {
            if (!TextUtils.isEmpty(et_name.getText().toString()) && !TextUtils.isEmpty(et_phone.getText().toString())
                    && !TextUtils.isEmpty(imgPath_people_left) && !TextUtils.isEmpty(imgPath_people_right)
                    && !TextUtils.isEmpty(imgPath_house_left) && !TextUtils.isEmpty(imgPath_house_right)) {
                submit.setEnabled(true);
            } else {
                submit.setEnabled(false);
            }
        }
        else {
            if (!TextUtils.isEmpty(et_name.getText().toString()) && !TextUtils.isEmpty(et_phone.getText().toString()))
                submit.setEnabled(true);
            else submit.setEnabled(false);
        }
    }

    /**
     * Uploads the first identity image if it was changed, then continues with the next one.
     */
    private void uploadImg_people_left(){
        // Example: if only the second house photo was replaced, this path still equals its loaded
        // URL, so the call passes straight to uploadImg_people_right, keeping the id read from
        // info, and the chain reaches the one real upload at the end.
        if (imgPath_people_left.equals(imgPath_people_left_temp)){
            uploadImg_people_right();
        }
        else {
            // Stops any earlier upload thread of this slot so a second submit does not run two
            // uploads that both write id_people_left.
            stopHttpThread(mUploadingImage_people_left);
            // No form parameters are sent; the picture itself goes as the multipart part named
            // "file", passed as the last constructor argument.
            ArrayList<Bean> params = new ArrayList<Bean>();

            JsonThread thread;
            mUploadingImage_people_left = thread = new JsonThread(getRequestQueue(), params,
                    PropertyParams.getPropertyHeaderParamsList(),
                    new ICallBack<PropertyFileUploads>() {

                        @Override
                        public void onSuccess(final PropertyFileUploads obj) {
                            // The result is handled on the UI thread because the next step touches
                            // views, the dialog and the following upload.
                            BindHouseEditIdentityVerifyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (obj.isResult()) {
                                        // The id of the first returned file replaces the loaded
                                        // id, so applyRoom sends the new picture.
                                        id_people_left=obj.getData().get(0).getId();
                                        uploadImg_people_right();
                                    } else {
                                        // A result flagged as unsuccessful ends the chain here;
                                        // the remaining photos are not uploaded and no edit
                                        // request is sent.
                                        hideProgressDialog();
                                        ToastUtil.showShortToast(BindHouseEditIdentityVerifyActivity.this, R.string.parking_submit_fail);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFail() {
                            BindHouseEditIdentityVerifyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Network failure also ends the chain, with the same message
                                    // as a rejected upload.
                                    hideProgressDialog();
                                    ToastUtil.showShortToast(BindHouseEditIdentityVerifyActivity.this, R.string.parking_submit_fail);
                                }
                            });

                        }
                    }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file",
                    TextUtils.isEmpty(imgPath_people_left) ? null : imgPath_people_left);
            startHttpThread(thread);
        }
    }

    /**
     * Uploads the second identity image if it was changed, then continues with the next one.
     */
    private void uploadImg_people_right(){
        // Second step of the chain; reached only after the first slot was skipped or uploaded
        // successfully, so its id is already settled.
        if (imgPath_people_right.equals(imgPath_people_right_temp)){
            uploadImg_house_left();
        }
        else {
            stopHttpThread(mUploadingImage_people_right);
            ArrayList<Bean> params = new ArrayList<Bean>();

            JsonThread thread;
            mUploadingImage_people_right = thread = new JsonThread(getRequestQueue(), params,
                    PropertyParams.getPropertyHeaderParamsList(),
                    new ICallBack<PropertyFileUploads>() {

                        @Override
                        public void onSuccess(final PropertyFileUploads obj) {
                            BindHouseEditIdentityVerifyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (obj.isResult()) {
                                        // Stores the new id, then moves on to the first house
                                        // photo.
                                        id_people_right=obj.getData().get(0).getId();
                                        uploadImg_house_left();
                                    } else {
                                        hideProgressDialog();
                                        ToastUtil.showShortToast(BindHouseEditIdentityVerifyActivity.this, R.string.parking_submit_fail);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFail() {
                            BindHouseEditIdentityVerifyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    ToastUtil.showShortToast(BindHouseEditIdentityVerifyActivity.this, R.string.parking_submit_fail);
                                }
                            });

                        }
                    }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file",
                    TextUtils.isEmpty(imgPath_people_right) ? null : imgPath_people_right);
            startHttpThread(thread);
        }
    }

    /**
     * Uploads the first house document image if it was changed, then continues with the next one.
     */
    private void uploadImg_house_left(){
        // Third step; skipped when the path still equals the loaded URL, keeping the id read from
        // info.
        if (imgPath_house_left.equals(imgPath_house_left_temp)){
            uploadImg_house_right();
        }
        else {
            stopHttpThread(mUploadingImage_house_left);
            ArrayList<Bean> params = new ArrayList<Bean>();

            JsonThread thread;
            mUploadingImage_house_left = thread = new JsonThread(getRequestQueue(), params,
                    PropertyParams.getPropertyHeaderParamsList(),
                    new ICallBack<PropertyFileUploads>() {

                        @Override
                        public void onSuccess(final PropertyFileUploads obj) {
                            BindHouseEditIdentityVerifyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (obj.isResult()) {
                                        // Stores the new id, then moves on to the last photo.
                                        id_house_left=obj.getData().get(0).getId();
                                        uploadImg_house_right();
                                    } else {
                                        hideProgressDialog();
                                        ToastUtil.showShortToast(BindHouseEditIdentityVerifyActivity.this, R.string.parking_submit_fail);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFail() {
                            BindHouseEditIdentityVerifyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    ToastUtil.showShortToast(BindHouseEditIdentityVerifyActivity.this, R.string.parking_submit_fail);
                                }
                            });

                        }
                    }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file",
                    TextUtils.isEmpty(imgPath_house_left) ? null : imgPath_house_left);
            startHttpThread(thread);
        }
    }

    /**
     * Uploads the second house document image if it was changed, then submits the application.
     */
    private void uploadImg_house_right(){
        // Last upload step; both of its branches end in applyRoom once this slot is settled.
        if (imgPath_house_right.equals(imgPath_house_right_temp)){
            applyRoom();
        }
        else {
            stopHttpThread(mUploadingImage_house_right);
            ArrayList<Bean> params = new ArrayList<Bean>();

            JsonThread thread;
            mUploadingImage_house_right = thread = new JsonThread(getRequestQueue(), params,
                    PropertyParams.getPropertyHeaderParamsList(),
                    new ICallBack<PropertyFileUploads>() {

                        @Override
                        public void onSuccess(final PropertyFileUploads obj) {
                            BindHouseEditIdentityVerifyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (obj.isResult()) {
                                        id_house_right=obj.getData().get(0).getId();
                                        // Only reached when all four slots are settled, so the
                                        // edit request carries four ids.
                                        applyRoom();
                                    } else {
                                        hideProgressDialog();
                                        ToastUtil.showShortToast(BindHouseEditIdentityVerifyActivity.this, R.string.parking_submit_fail);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFail() {
                            BindHouseEditIdentityVerifyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    ToastUtil.showShortToast(BindHouseEditIdentityVerifyActivity.this, R.string.parking_submit_fail);
                                }
                            });

                        }
                    }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file",
                    TextUtils.isEmpty(imgPath_house_right) ? null : imgPath_house_right);
            startHttpThread(thread);
        }
    }


    /**
     * Submits the edited application.
     */
    private void applyRoom() {
        // Stops a previous edit request still running so only one result arrives at the handler
        // per submit.
        stopHttpThread(mApplyRoomThread);
        // For a non-zero type the four ids are not filled anywhere in this class and stay null;
        // for type 0 the remark view is hidden but its text is still sent.
        mApplyRoomThread = JsonThreadFactory.getEditApplyThread(getRequestQueue(), mHandler,
                ""+id,et_phone.getText().toString(),et_name.getText().toString(),et_remark.getText().toString(),
                id_people_left,id_people_right,id_house_left,id_house_right);
        startHttpThread(mApplyRoomThread);
    }



    /**
     * Gets the activity through StaticHandler's constructor and receives it again in
     * handleMessage.
     */
    private static class MyHandler extends StaticHandler<BindHouseEditIdentityVerifyActivity> {

        public MyHandler(BindHouseEditIdentityVerifyActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, BindHouseEditIdentityVerifyActivity activity) {
            // A null activity means the screen is no longer there to update, so the message is
            // dropped.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // The message object is read as an HttpReturnData whose getObg holds an
                // ApplyRoomBean.
                case 1009020: {
                    activity.hideProgressDialog();
                    HttpReturnData res = (HttpReturnData) msg.obj;
                    // Two levels of result: isSuccess is the request outcome and isResult the
                    // server's verdict on the edit.
                    if (res.isSuccess()) {
                        ApplyRoomBean roomBean = (ApplyRoomBean) res.getObg();
                        if (roomBean.isResult()) {
                            Intent intent = new Intent(activity, BindHouseSubmitAuditActivity.class);
                            // Starting with new-task and clear-task flags removes this form and
                            // the screens under it, so back does not return to the edited
                            // application.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("type", activity.type);
                            // Type 0 forwards the room id from the loaded info; other types
                            // forward the ids returned in the response data.
                            if (activity.type == 0) {
                                intent.putExtra("roomId", ""+activity.info.getRoomId());
                            }
                            else {
                                intent.putExtra("id", roomBean.getData().getId());
                                intent.putExtra("userId", roomBean.getData().getUserId());
                                intent.putExtra("customerUserId", roomBean.getData().getCustomerUserId());
                            }
                            StaticMethod.startActivity(activity,intent);
                        }
                        else{
                            // The server's own message is shown when it rejects the edit, and the
                            // form stays open for another try.
                            ToastUtil.showShortToast(activity, roomBean.getMessage());
                        }
                    }
                    else {
                        // Request failures show a fixed message instead, since no server message
                        // is available.
                        ToastUtil.showShortToast(activity, R.string.open_door_dialog_fail_msg);
                    }
                    break;
                }
            }
        }
    }
}
