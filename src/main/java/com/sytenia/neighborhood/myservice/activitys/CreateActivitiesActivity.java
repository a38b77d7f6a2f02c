/*
 * Collects a new community activity's title, times, address, text, sign-up limit and images,
 * validates them, then submits in two stages: one batch upload of cover and content images, and a
 * JsonThread create request once the upload-success message reaches mHandler. checkParams and
 * uploadImage fill themeImageList and imageList, and createActivities later reads their image ids.
 * The three time pickers share one picker field, and each keeps its accepted value in its own
 * Calendar, which later picks are checked against. A successful create posts a refresh event,
 * opens the my-activity route and finishes this screen.
 */
package com.sytenia.neighborhood.myservice.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;
import com.elmemex.mvvm.ui.myactivity.bus.RefreshActivityBus;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xutil.data.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建活动
 */

public class CreateActivitiesActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private ImageView back;
    private EditText activities_title;
    private EditText activities_address;
    private EditText activities_context;
    private TextView activites_create_bt;
    private TextView activities_start_time;
    private TextView activities_end_time;
    private TextView activities_apply_end_time;
    private TextView activities_apply_nu;
    private PropertyUpLoadImageView gv_uploadimage;
    private PropertyUpLoadImageView gv_upload_image_1;
    private SwitchButton is_need_phone;

    private TimePickerView mDatePicker;
    /**
     * These Calendars hold the last accepted start, end and sign-up deadline times. Each is
     * created lazily, set to now, the first time its picker opens, so a non-null Calendar does not
     * mean the user confirmed a value. The pickers check the matching TextView's text for that.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private Calendar signUpCalendar;

    /**
     * The cover images and the content images. Both are refreshed from their grids in checkParams
     * and uploadImage and are read by createActivities only after the upload finishes, so nothing
     * may clear them in between.
     */
    private List<UserImage> themeImageList;
    private List<UserImage> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_activities);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        activities_title = (EditText) findViewById(R.id.activities_title);
        gv_uploadimage = (PropertyUpLoadImageView) findViewById(R.id.gv_uploadimage);
        // onActivityResult uses result tags 1 and 2 to tell which grid a picked image belongs to.
        // They must stay distinct and non-zero, since 0 is the default read when the extra is
        // missing.
        gv_uploadimage.setResultTag(1);
        gv_upload_image_1 = (PropertyUpLoadImageView) findViewById(R.id.gv_upload_image_1);
        gv_upload_image_1.setResultTag(2);

        ImageView imageView = gv_uploadimage.findViewById(R.id.upload_imageview);
        imageView.setImageResource(R.drawable.ic_create_activity_cover);

        activities_start_time = (TextView) findViewById(R.id.activities_start_time);
        activities_end_time = (TextView) findViewById(R.id.activities_end_time);
        activities_apply_end_time = (TextView) findViewById(R.id.activities_apply_end_time);
        activities_apply_nu = (TextView) findViewById(R.id.activities_apply_nu);
        activities_address = (EditText) findViewById(R.id.activities_address);
        activities_context = (EditText) findViewById(R.id.context);
        activites_create_bt = (TextView) findViewById(R.id.activites_create_bt);
        is_need_phone = (SwitchButton) findViewById(R.id.is_need_phone);
    }

    private void setListener() {
        back.setOnClickListener(this);
        activities_context.setOnClickListener(this);
        activities_start_time.setOnClickListener(this);
        activities_end_time.setOnClickListener(this);
        activities_apply_end_time.setOnClickListener(this);
        activites_create_bt.setOnClickListener(this);
        activities_apply_nu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "0" is cleared as soon as it appears, so the count field never holds
                // exactly zero. Text such as "10" is kept because only the whole text "0" matches,
                // and an empty field is later sent as "0".
                if (!TextUtils.isEmpty(s) && s.toString().equals("0")) {
                    activities_apply_nu.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.create_activities_title);
        // The cover grid takes a single uncropped image. checkParams requires the cover but lets
        // the content images be skipped when text content is given.
        gv_uploadimage.setImgNumNotSingle(1);
        gv_uploadimage.setIsCrop(false);

        gv_upload_image_1.setImg_nu(4);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.activities_start_time:
                showTimePicker(1);
                break;
            case R.id.activities_end_time:
                showTimePicker(2);
                break;
            case R.id.activities_apply_end_time:
                showTimePicker(3);
                break;
            case R.id.activites_create_bt:// 添加活动按钮
                // Validation runs first. The rest is asynchronous: the upload, then
                // createActivities from mHandler once the images succeed.
                if (checkParams())
                    uploadImage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both grids launch pickers for a result, and the "resultTag" extra decides which grid
        // handles the returned data. A result without that extra reads as 0 and is ignored by
        // both.
        if (data != null && data.getExtras() != null) {
            // 图片选择结果
            if (data.getExtras().getInt("resultTag", 0) == gv_uploadimage.getResultTag()) {
                if (gv_uploadimage != null) {
                    gv_uploadimage.onActivityResult(requestCode, resultCode, data);
                }
            }
            if (data.getExtras().getInt("resultTag", 0) == gv_upload_image_1.getResultTag()) {
                if (gv_upload_image_1 != null) {
                    gv_upload_image_1.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }


    /**
     * 图片上传
     */
    private void uploadImage() {
        // This progress dialog stays up through both the upload and the create request. Only the
        // upload-failure or create-result messages in mHandler hide it.
        showProgressDialog();
        List<UserImage> allImages = new ArrayList<>();
        themeImageList = gv_uploadimage.getImagelist();
        if (themeImageList != null && themeImageList.size() > 0) {
            allImages.addAll(themeImageList);
        }
        imageList = gv_upload_image_1.getImagelist();
        if (imageList != null && imageList.size() > 0) {
            allImages.addAll(imageList);
        }
        // checkParams has just required a cover image, so after validation the batch normally
        // holds at least one image.
        if (allImages.size() > 0) {
            // Cover images come first, then content images, all sent in one upload whose outcome
            // is reported to mHandler.
            BatchUploadImagesBean batchUploadImagesBean = new BatchUploadImagesBean(allImages, false);
            UploadPictureManager.uploadingImages(getRequestQueue(), mHandler, batchUploadImagesBean);
        }
    }

    /**
     * Receives results from both UploadPictureManager and the create JsonThread. It is built with
     * the Looper of the thread constructing the activity, so the UI calls made here run on that
     * thread.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 125: // 图片上传成功
                    Logger.d("CreateActivitiesActivity", getString(R.string.uploading_image_success));
                    // createActivities reads each UserImage's getId() only after this message,
                    // building themeFileId and fileInfoIdList from them.
                    createActivities();
                    break;
                case 126: // 图片上传失败
                    hideProgressDialog();
                    ToastUtil.showShortToast(CreateActivitiesActivity.this, R.string.uploading_image_fail);
                    break;
                case 1000203://创建活动
                    // 停止加载进度提示
                    hideProgressDialog();
                    // For this message code, msg.obj is a HttpReturnData whose getObg() holds a
                    // PropertyBaseBean.
                    HttpReturnData addActivitiesReturnData = (HttpReturnData) msg.obj;
                    // Success needs both the transport result and the server's own result flag. If
                    // either fails, a "failure" event is tracked and the user stays on the filled
                    // form with the dialog closed.
                    if (addActivitiesReturnData.isSuccess()) {
                        PropertyBaseBean addActivitiesBean = (PropertyBaseBean) addActivitiesReturnData.getObg();
                        if (addActivitiesBean.isResult()) {
                            UBC.trackUserEvent(CreateActivitiesActivity.this, "community_activity_create_activity",
                                    "result", "success");

                            // Listeners for RefreshActivityBus get the event before the
                            // my-activity route is opened and this screen is finished.
                            EventBus.getDefault().post(new RefreshActivityBus());
                            ARouter.getInstance().build("/activity/myactivity").navigation();
                            AppManager.getAppManager().finishActivity(CreateActivitiesActivity.this);
                        } else {
                            Logger.d("CreateActivitiesActivity", addActivitiesBean.getMessage());
                            UBC.trackUserEvent(CreateActivitiesActivity.this, "community_activity_create_activity",
                                    "result", "failure");
                        }
                    } else {
                        UBC.trackUserEvent(CreateActivitiesActivity.this, "community_activity_create_activity",
                                "result", "failure");
                    }
                    break;
            }
        }
    };

    private JsonThread addActivitiesThread;

    /**
     * Builds the create request from the current field texts plus the image lists captured during
     * validation and upload. It runs only from the upload-success message.
     */
    private void createActivities() {
        // The previous request thread, or null before the first submit, goes to stopHttpThread
        // before the field is replaced.
        stopHttpThread(addActivitiesThread);
        List<Bean> bean = new ArrayList<Bean>();
        bean.add(new Bean("address", activities_address.getText().toString()));
        bean.add(new Bean("phone", NeighborApplication.getInstance().getUser_2().getUsername()));
        bean.add(new Bean("category", "0"));
        bean.add(new Bean("content", activities_context.getEditableText().toString()));
        // Picker text has minute precision because seconds are turned off in showTimePicker, so
        // ":00" appends the seconds: a time shown ending in 18:30 is sent ending in 18:30:00.
        bean.add(new Bean("enddate", activities_end_time.getText().toString() + ":00"));
        bean.add(new Bean("entrydate", activities_apply_end_time.getText().toString() + ":00"));
        // Ids are joined with commas and no trailing comma, so ids 11, 12 and 13 give "11,12,13".
        // An empty content list yields an empty string.
        if (imageList != null) {
            StringBuilder imagesId = new StringBuilder();
            for (int i = 0; i < imageList.size(); i++) {
                imagesId.append(imageList.get(i).getId());
                if (i != imageList.size() - 1) {
                    imagesId.append(",");
                }
            }
            bean.add(new Bean("fileInfoIdList", imagesId.toString()));
        }
        String temp = activities_apply_nu.getText().toString();
        bean.add(new Bean("number", TextUtils.isEmpty(temp) ? "0" : temp));
        // The switch state is sent as the text "true" or "false".
        bean.add(new Bean("needphone", String.valueOf(is_need_phone.isChecked())));
        bean.add(new Bean("startdate", activities_start_time.getText().toString() + ":00"));
        // Only the first cover image's id is sent.
        if (themeImageList != null && themeImageList.size() > 0) {
            bean.add(new Bean("themeFileId", themeImageList.get(0).getId()));
        }
        bean.add(PropertyParams.getTimetstampBean());
        bean.add(new Bean("title", activities_title.getText().toString()));

        addActivitiesThread = new JsonThread(getRequestQueue(), bean, PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_ADDACTIVITY);
        startHttpThread(addActivitiesThread);
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, showing one toast for it.
     * As a side effect it stores the cover images in themeImageList and, when the text content is
     * empty, the content images in imageList.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(activities_title.getText().toString())) {
            ToastUtil.showLongToast(this, "活动名称不能为空");
            return false;
        }
        // Length counts Java chars, so a 3-char title fails, 4 and 25 pass, and 26 fails.
        if (activities_title.getText().toString().length() > 25 || activities_title.getText().toString().length() < 4) {
            ToastUtil.showLongToast(this, "活动名称字数在4-25字之间");
            return false;
        }
        if (TextUtils.isEmpty(activities_start_time.getText().toString())) {
            ToastUtil.showLongToast(this, "活动开始时间不能为空");
            return false;
        }
        if (TextUtils.isEmpty(activities_end_time.getText().toString())) {
            ToastUtil.showLongToast(this, "活动结束时间不能为空");
            return false;
        }
        themeImageList = gv_uploadimage.getImagelist();
        if (themeImageList == null || themeImageList.size() < 1) {
            ToastUtil.showLongToast(this, "活动主题图片不能为空");
            return false;

        }
        if (TextUtils.isEmpty(activities_apply_end_time.getText().toString())) {
            ToastUtil.showLongToast(this, "活动报名截止时间不能为空");
            return false;
        }
        if (TextUtils.isEmpty(activities_address.getText().toString())) {
            ToastUtil.showLongToast(this, "活动地点不能为空");
            return false;
        }
        // Text content may be left empty if at least one content image is chosen; the form is
        // rejected only when both are empty.
        if (TextUtils.isEmpty(activities_context.getEditableText().toString())) {
            imageList = gv_upload_image_1.getImagelist();
            if (imageList == null || imageList.size() < 1) {
                ToastUtil.showLongToast(this, "活动内容不能为空");
                return false;
            }

        }
        return true;
    }


    /**
     * type 1 edits the start time, 2 the end time, and any other value the sign-up deadline. Each
     * picker allows dates from now to ten years ahead and opens on that field's stored Calendar,
     * which is now the first time.
     */
    private void showTimePicker(final int type) {
        // Only one picker exists at a time, so an open one is dismissed and dropped before the
        // next is built.
        dismissTimePicker();
        Calendar mMinDate = Calendar.getInstance();
        Calendar mMaxDate = Calendar.getInstance();
        mMaxDate.add(Calendar.YEAR, 10);
        int resId;
        Calendar mDefaultDate;

        switch (type) {
            case 1:
                resId = R.string.activities_start_time;
                if (startCalendar == null) {
                    startCalendar = Calendar.getInstance();
                }
                mDefaultDate = startCalendar;
                break;
            case 2:
                resId = R.string.activities_end_time;
                if (endCalendar == null) {
                    endCalendar = Calendar.getInstance();
                }
                mDefaultDate = endCalendar;
                break;
            default:
                resId = R.string.activities_apply_end_time;
                if (signUpCalendar == null) {
                    signUpCalendar = Calendar.getInstance();
                }
                mDefaultDate = signUpCalendar;
                break;
        }

        mDatePicker = new TimePickerBuilder(mContext, (date, v) -> {
            switch (type) {
                case 1:
                    // A rejected pick only shows a toast, and because auto-dismiss is off the
                    // picker stays open for another try. Only an accepted pick updates the text
                    // and Calendar and closes the picker. Another field is compared only when its
                    // text is non-empty, since its Calendar exists once its picker has opened.
                    // Example: with the end accepted at 10:00, a start of 11:00 is refused.
                    if (date.getTime() < Calendar.getInstance().getTimeInMillis()) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.create_activity_start_time_now_time));

                    } else if (!TextUtils.isEmpty(activities_end_time.getText().toString()) && endCalendar.getTimeInMillis() < date.getTime()) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.create_activity_start_time_end_time));
                    } else {
                        activities_start_time.setText(DateUtils.date2String(date, DateUtils.yyyyMMddHHmm.get()));
                        startCalendar.setTime(date);
                        dismissTimePicker();
                    }
                    break;
                case 2:
                    // The end must be no earlier than now, the start time or the sign-up deadline,
                    // each compared only when that field is set.
                    if (date.getTime() < Calendar.getInstance().getTimeInMillis()) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.create_activity_end_time_now_time));

                    } else if (!TextUtils.isEmpty(activities_start_time.getText().toString()) && date.getTime() < startCalendar.getTimeInMillis()) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.create_activity_end_time_start_time));
                    } else if (!TextUtils.isEmpty(activities_apply_end_time.getText().toString()) && date.getTime() < signUpCalendar.getTimeInMillis()) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.create_activity_end_time_sign_up_time));
                    } else {
                        activities_end_time.setText(DateUtils.date2String(date, DateUtils.yyyyMMddHHmm.get()));
                        endCalendar.setTime(date);
                        dismissTimePicker();
                    }
                    break;
                default:
                    // The sign-up deadline must be in the future and not after the end time. It is
                    // not compared with the start time.
                    if (date.getTime() < Calendar.getInstance().getTimeInMillis()) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.create_activity_sign_up_time_now_time));
                    } else if (!TextUtils.isEmpty(activities_end_time.getText().toString()) && endCalendar.getTimeInMillis() < date.getTime()) {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.create_activity_sign_up_time_end_time));
                    } else {
                        activities_apply_end_time.setText(DateUtils.date2String(date, DateUtils.yyyyMMddHHmm.get()));
                        signUpCalendar.setTime(date);
                        dismissTimePicker();
                    }
                    break;
            }
        }).setType(true, true, true, true, true, false)
                .setRangDate(mMinDate, mMaxDate)
                .setTitleText(mContext.getString(resId))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_F46344))
                .setCancelColor(ContextCompat.getColor(mContext, com.chinaums.pppay.R.color.color_666666))
                .setAutoDismiss(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        mDatePicker.setDate(mDefaultDate);
        mDatePicker.show();
    }

    /**
     * 释放日期选择器资源
     */
    private void dismissTimePicker() {
        // Clearing the reference makes showTimePicker build a fresh picker on every open.
        if (mDatePicker != null) {
            mDatePicker.dismiss();
            if (mDatePicker != null) {
                mDatePicker = null;
            }
        }
    }
}
