/*
 * Collects a face photo together with a room, name, phone number, SMS verification code and ID
 * card number, then submits them in two stages. First the photo alone is uploaded; only when the
 * upload reports success (message 125) is the form data sent with the image's id. On creation the
 * phone field is prefilled and the community's room list is requested, with the first room used as
 * the default. Network replies and the one-second SMS countdown all arrive on one
 * FaceUploadHandler, which switches on the message code and reads or writes this activity's fields
 * directly. The photo comes back from CameraViewActivity, and the room can be changed through
 * SelectRoomActivity.
 */
package com.sytenia.neighborhood.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.home.repair.SelectRoomActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfo;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfos;
import com.sytenia.neighborhood.model.property.PropertyRoomInfo;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;
import com.sytenia.neighborhood.utils.CameraUtil;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class FacePictureUploadActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "FacePictureUploadActivity";
    private ImageView mUserFaceIv;
    private View mFaceCollectRl;
    /**
     * Null until a photo result arrives, and only its path is set here; commitFaceInfo later sends
     * its getId() value, so it is read only after upload success.
     */
    private UserImage mFacePicture;
    private TextView mRoomTv;
    private EditText mNameEt;
    private EditText mPhoneEt;
    private EditText mCodeEt;
    private EditText mIdCardEt;
    /**
     * Single handler for both the countdown ticks (what 1) and every network reply this screen
     * starts.
     */
    private FaceUploadHandler mHandler;
    /**
     * Filled either from the first room in the fetched list or from the selection screen;
     * uploadFacePicture refuses to proceed while it is null.
     */
    private PropertyRoomInfo room;
    private void updateRoomView(String text){
        mRoomTv.setText(text);
    }
    private TextView mSendCodeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_face_upload);
        mHandler = new FaceUploadHandler(this);
        initView();
    }

    /**
     * Finishes the calling activity after launching this one, so Back from here does not return to
     * it.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,FacePictureUploadActivity.class));
        activity.finish();
    }

    /**
     * Empty body, so this screen skips any status-bar colouring the base class would apply.
     */
    @Override
    protected void setStatusBarColor(int statusBarColor, boolean lightColorStatusMode) {
    }

    private void initView() {
        findViewById(R.id.btn_collect_face_info).setOnClickListener(this);
        findViewById(R.id.btn_commit_face_info).setOnClickListener(this);
        findViewById(R.id.rl_room).setOnClickListener(this);
        mUserFaceIv = findViewById(R.id.iv_user_face);
        mFaceCollectRl = findViewById(R.id.rl_face_collect);
        mRoomTv = findViewById(R.id.tv_room_name);
        mNameEt = findViewById(R.id.et_name);
        mPhoneEt = findViewById(R.id.et_phone);
        mCodeEt = findViewById(R.id.et_code);
        mIdCardEt = findViewById(R.id.et_idcard);
        mSendCodeTv = findViewById(R.id.tv_send_code);
        mSendCodeTv.setOnClickListener(this);
        // Prefilled with the current user's username; both sending a code and submitting read
        // whatever is in this field at that moment.
        mPhoneEt.setText(NeighborApplication.getInstance().getUser_2().getUsername());
        // The room request starts once the views are bound, because its reply writes into mRoomTv.
        getRoomInfosThread();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.btn_collect_face_info) {
            startCollectFaceInfo();
        } else if (id == R.id.btn_commit_face_info) {
            uploadFacePicture();
        } else if (id == R.id.rl_room) {
            // Passes the current room so the picker can start from it; the choice comes back in
            // onActivityResult under SELECT_ROOM.
            SelectRoomActivity.startActivityForResult(this,room,SelectRoomActivity.SELECT_ROOM);
        } else if (id == R.id.tv_send_code) {
            sendVerifyCode();
        }
    }

    /**
     * Kept as a field so a new room request can stop the previous one first.
     */
    JsonThread getRoomInfosThread;

    /**
     * Counts down the resend lock. It starts at 60 and the handler subtracts one per tick, so the
     * 59th tick shows "1S" and the 60th reaches 0 and restores the button.
     */
    private int countDownSeconds = 60;

    /**
     * Makes the button clickable again and resets the counter, so the next send starts its
     * countdown from 60 again.
     */
    private void setSendSmsBtn2Normal() {
        mSendCodeTv.setText("重新发送");
        mSendCodeTv.setTextColor(ContextCompat.getColor(this,R.color.xinghe_text_green));
        mSendCodeTv.setClickable(true);
        countDownSeconds = 60;
    }

    /**
     * The phone must be non-empty and pass StringUtil.isMobileNO. The button is locked and the
     * countdown started before the request goes out, and a failed SMS reply (1008016) unlocks it
     * early.
     */
    private void sendVerifyCode(){
        String phone = mPhoneEt.getEditableText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showShortToast(this,"请输入手机号码");
            return;
        }
        if (!StringUtil.isMobileNO(phone)){
            ToastUtil.showShortToast(this,"请输入正确的手机号码");
            return;
        }

        // The label starts at 60S, and the first tick one second later shows 59S.
        mSendCodeTv.setText("短信已发送(60S)");
        mSendCodeTv.setTextColor(ContextCompat.getColor(this,R.color.color_999999));
        mSendCodeTv.setClickable(false);
        //启动倒计时
        mHandler.sendEmptyMessageDelayed(1,1000);
        //启动发送验证码线程
        startSendSms(phone);
    }

    private void startSendSms(String phone) {
        JsonThread jsonThread = JsonThreadFactory.sendSmsVerifyCode(getRequestQueue(),
                mHandler,phone,"face");
        startHttpThread(jsonThread);
    }

    private void startCollectFaceInfo() {
        // Runtime permission requests exist only from API 23; older devices hold the camera
        // permission from install, so they go straight to the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            XXPermissions.with(mContext)
                    // 申请单个权限
                    .permission("android.permission.CAMERA")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            gotoCameraViewActivity();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // "never" means the user blocked further prompts, so the app's
                            // permission settings are opened. An ordinary denial does nothing and
                            // the user can simply tap again.
                            if (never) {
                                XXPermissions.startPermissionActivity((Context) mContext, permissions);
                                ToastUtil.showShortToast(FacePictureUploadActivity.this,"没有使用相机的权限");
                            }
                        }
                    });
        }else {
            gotoCameraViewActivity();
        }
    }

    private void gotoCameraViewActivity() {
        // The photo path comes back as the "path" extra under CODE_TAKE_PICTURE.
        StaticMethod.startActivityForResult(this,new Intent(this,CameraViewActivity.class),CameraViewActivity.CODE_TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous photo and room stay in place.
        if (resultCode == RESULT_OK){
            // The SELECT_PIC_BY_TACK_PHOTO result reads the photo from the static
            // CameraUtil.cameraFile, not from the intent. It is used only if that file exists.
            if (requestCode == SelectPicActivity.SELECT_PIC_BY_TACK_PHOTO){
                if (CameraUtil.cameraFile != null && CameraUtil.cameraFile.exists()){
                    String image = CameraUtil.cameraFile.getAbsolutePath();
                    mUserFaceIv.setVisibility(View.VISIBLE);
                    Glide.with(this).load(image).into(mUserFaceIv);
                    mFaceCollectRl.setBackground(null);
                    mFacePicture = new UserImage();
                    mFacePicture.setPath(image);
                }
            }else if (requestCode == SelectRoomActivity.SELECT_ROOM){
                // Replaces whichever room was selected or defaulted before.
                room = (PropertyRoomInfo)data.getSerializableExtra("room");
                updateRoomView(room.getRoomDetailName());
            }else if (requestCode == CameraViewActivity.CODE_TAKE_PICTURE){
                String path = data.getStringExtra("path");
                mUserFaceIv.setVisibility(View.VISIBLE);
                // Both Glide caches are skipped so that a new photo saved at an already loaded
                // path is decoded fresh, not shown from cache.
                Glide.with(this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mUserFaceIv);
                mFaceCollectRl.setBackground(null);
                mFacePicture = new UserImage();
                mFacePicture.setPath(path);
            }
        }
    }

    /**
     * Checks run in order: photo, room, name, phone. The first one that fails shows a toast and
     * stops. The verification code and ID card are not checked here.
     */
    private void uploadFacePicture() {
        if (mFacePicture == null){
            ToastUtil.showShortToast(this,"人脸照片为空");
            return;
        }
        if (room == null){
            ToastUtil.showShortToast(this,"房间为空");
            return;
        }

        if(TextUtils.isEmpty(mNameEt.getEditableText().toString())){
            ToastUtil.showShortToast(this,"请填写被采集人姓名");
            return;
        }

        String phone = mPhoneEt.getEditableText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showShortToast(this,"请填写手机号");
            return;
        }
        // The dialog stays up through both stages. It is hidden on upload failure (126) or when
        // the submit reply (1008015) arrives.
        showProgressDialog();
        List<UserImage> images = new ArrayList<>();
        images.add(mFacePicture);
        UploadPictureManager.uploadingImages(getRequestQueue(),mHandler,new BatchUploadImagesBean(images,false));
    }



    /**
     * Called only from handler case 125. The text fields are read again here, so edits made while
     * the photo was uploading are included.
     */
    private void commitFaceInfo() {

        String imgpath = mFacePicture.getId();
        String roomid = room.getRoomid();
        String name = mNameEt.getEditableText().toString();
        String phone = mPhoneEt.getEditableText().toString();
        String verifyCode = mCodeEt.getEditableText().toString();
        String cardNo = mIdCardEt.getEditableText().toString();
        JsonThread jsonThread = JsonThreadFactory.uploadFaceInfo(getRequestQueue(),mHandler,
                imgpath,roomid,name,phone,cardNo,verifyCode);
        startHttpThread(jsonThread);
    }



    /**
     * Runs each reply on the handler's thread and calls straight into the activity's views and
     * fields.
     */
    private static class FaceUploadHandler extends StaticHandler<FacePictureUploadActivity>{

        FaceUploadHandler(FacePictureUploadActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, FacePictureUploadActivity activity) {
            switch (msg.what){
                // Countdown tick, rescheduled every second until the counter reaches zero.
                case 1:
                    activity.countDownSeconds--;
                    if (activity.countDownSeconds > 0){
                        String msg1 = "短信已发送("+activity.countDownSeconds+"S)";
                        activity.mSendCodeTv.setText(msg1);
                        sendEmptyMessageDelayed(1,1000);
                    }else {
                        activity.setSendSmsBtn2Normal();
                    }
                    break;
                // Room list reply. It takes the first room of the first community; for example,
                // data [A{rooms [r1, r2]}] sets room to r1.
                case 1000101:
                    activity.hideProgressDialog();
                    HttpReturnData returnData = (HttpReturnData)msg.obj;
                    if (returnData.isSuccess()){
                        PropertyCommunityInfos bean = (PropertyCommunityInfos) returnData.getObg();
                        if (bean.isResult() && bean.getData() != null && !bean.getData().isEmpty()){
                            PropertyCommunityInfo orgListBean =  bean.getData().get(0);
                            List<PropertyRoomInfo> roomList = orgListBean.getRoomList();
                            // If the community has no rooms, the label is left alone and room
                            // stays null, so submitting stops at "房间为空".
                            if (roomList != null && !roomList.isEmpty()){
                                activity.room = roomList.get(0);
                                activity.updateRoomView(activity.room.getRoomDetailName());
                            }
                        }else{
                            activity.updateRoomView("获取房间信息失败");
                        }
                    }else {
                        activity.updateRoomView("获取房间信息失败");
                    }
                    break;
                // Submit reply. On success it opens the success screen and finishes. Otherwise it
                // shows the server's message or a network error and leaves the form filled for a
                // retry.
                case 1008015:
                    activity.hideProgressDialog();
                    HttpReturnData returnData1 = (HttpReturnData) msg.obj;
                    if (returnData1.isSuccess()) {
                        PropertyBaseBean resultBean = (PropertyBaseBean) returnData1.getObg();
                        if (resultBean.isResult()) {
                            StaticMethod.startActivity(activity, new Intent(activity, FacePicUploadSuccessActivity.class));
                            ToastUtil.showShortToast(activity, "人脸信息上传成功");
                            activity.finish();
                        } else {
                            ToastUtil.showShortToast(activity, resultBean.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(activity, "网络连接失败");
                    }
                    break;
                // SMS reply. On success the break inside the branch keeps the countdown running.
                // Any failure falls through to cancel the pending ticks and unlock the button so
                // the user can resend at once.
                case 1008016:
                    HttpReturnData returnData2 = (HttpReturnData) msg.obj;
                    if (returnData2.isSuccess()) {
                        PropertyBaseBean resultBean = (PropertyBaseBean) returnData2.getObg();
                        if (resultBean.isResult()) {
                            ToastUtil.showShortToast(activity, "短信已发送");
                            break;
                        } else {
                            ToastUtil.showShortToast(activity, resultBean.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(activity, "网络连接失败");
                    }
                    //停止倒计时
                    removeMessages(1);
                    activity.setSendSmsBtn2Normal();
                    break;
                // Photo upload succeeded, so the form submission is chained straight away while
                // the progress dialog stays visible.
                case 125:
                    Logger.d(TAG,"上传图片成功");
                    activity.commitFaceInfo();
                    break;
                // Photo upload failed. Nothing is submitted, and the photo is kept so the user can
                // tap submit again.
                case 126:
                    activity.hideProgressDialog();
                    ToastUtil.showShortToast(activity, "上传图片失败");
                    break;
            }
        }
    }
    /**
     * The org id comes from the application instance, and any earlier room request is stopped
     * before its reference is overwritten.
     */
    private void getRoomInfosThread() {
        String orgid = NeighborApplication.getInstance().getOrgid();
        stopHttpThread(getRoomInfosThread);
        getRoomInfosThread = JsonThreadFactory.getRoomInfosThread(getRequestQueue(),mHandler,orgid);
        startHttpThread(getRoomInfosThread);
    }
}
