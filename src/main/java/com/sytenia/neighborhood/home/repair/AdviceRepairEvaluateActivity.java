/*
 * Collects a star score, a text comment and pictures for the order named by the "ordid" and "tid"
 * intent extras, and submits them as an evaluation. Submission has two stages. If pictures were
 * chosen, they are uploaded first through UploadPictureManager, and the handler starts the
 * evaluation request only when that upload reports success. With no pictures, the evaluation
 * request starts directly. On a successful result, it sets result code 100, calls
 * StaticMethod.startDetectRPService and finishes. Picture-picking results reach the upload view
 * through onActivityResult.
 */
package com.sytenia.neighborhood.home.repair;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;

import java.util.List;

/**
 * 功能描述：物业报修_评价.
 */
public class AdviceRepairEvaluateActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private ImageView back;
    private TextView submit;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    /**
     * Filled in initData so that index i holds star i+1; setPointView depends on this order.
     */
    private ImageView[] stars = new ImageView[5];
    private EditText evaluate_context;
    private PropertyUpLoadImageView gv_uploadimage;
    /**
     * The score is sent as a string. Because it starts at 5, submitting without tapping a star
     * sends "5".
     */
    private int point = 5;//默认5星
    private RepairEvaluateHandler mHandler;
    private String ordid;
    private JsonThread mAppraiseThread;
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_repair_evaluate);
        // Both extras are passed unchanged to adviceRepairAppraise.
        ordid = getIntent().getStringExtra("ordid");
        tid = getIntent().getStringExtra("tid");
        mHandler = new RepairEvaluateHandler(this);
        initView();
        setListener();
        initData();
    }

    //初始化组件
    private void initView() {
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        star1 = (ImageView) findViewById(R.id.star1);
        star2 = (ImageView) findViewById(R.id.star2);
        star3 = (ImageView) findViewById(R.id.star3);
        star4 = (ImageView) findViewById(R.id.star4);
        star5 = (ImageView) findViewById(R.id.star5);
        evaluate_context = (EditText) findViewById(R.id.evaluate_context);
        gv_uploadimage = (PropertyUpLoadImageView) findViewById(R.id.gv_uploadimage);
        submit = (TextView) findViewById(R.id.submit);
    }

    private void setListener() {
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
    }

    private void initData() {
        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.advice_repair_evaluate);
        gv_uploadimage.setImg_nu(4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
            // The right-hand action bar text closes the screen just as back does.
            case R.id.iv_all_action_bar_right_text:
                finish();
                break;
            case R.id.star1:
                setPointView(1);
                break;
            case R.id.star2:
                setPointView(2);
                break;
            case R.id.star3:
                setPointView(3);
                break;
            case R.id.star4:
                setPointView(4);
                break;
            case R.id.star5:
                setPointView(5);
                break;
            case R.id.submit:
                if (checkParams()) {
                    // Starts the upload-then-evaluate chain only when checkParams accepts the
                    // score.
                    uploadImage();
                }
                break;
        }
    }

    //修改星级
    private void setPointView(int point) {
        this.point = point;
        // Paints stars up to the score red and the rest grey. Example: a score of 3 makes indexes
        // 0 to 2 red and 3 to 4 grey.
        for (int i = 0; i < 5; i++) {
            if (i < point) {
                stars[i].setImageResource(R.drawable.icon_star_red);
            } else {
                stars[i].setImageResource(R.drawable.icon_star_grey);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result unchanged to the picture view.
        if (gv_uploadimage != null) {
            gv_uploadimage.onActivityResult(requestCode, resultCode, data);
        }
    }

    //校验输入
    private boolean checkParams() {
        if (point == 0) {
            ToastUtil.showLongToast(AdviceRepairEvaluateActivity.this, "\u8bc4\u5206\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }
        return true;
    }

    //上传图片
    private void uploadImage() {
        // The progress dialog stays up across the upload and is hidden when the upload fails or
        // the evaluation answer arrives.
        showProgressDialog();
        // 上传图片
        List<UserImage> imagelist = gv_uploadimage.getImagelist();
        // A null or empty picture list skips the upload and sends the evaluation right away.
        if (imagelist != null && imagelist.size() > 0) {
            BatchUploadImagesBean getImages = new BatchUploadImagesBean(imagelist, false);
            UploadPictureManager.uploadingImages(
                    getRequestQueue(), mHandler, getImages);
        } else {
            startAppraiseThread();
        }
    }

    // 开启评价线程
    private void startAppraiseThread() {
        showProgressDialog();
        // Stops any earlier evaluation request before replacing mAppraiseThread, so a repeated
        // submit keeps only the newest one.
        stopHttpThread(mAppraiseThread);
        // Reads the picture list again here, so after a successful upload the ids come from the
        // same list the upload used.
        List<UserImage> imagelist = gv_uploadimage.getImagelist();
        String pic = "";
        if (imagelist != null) {
            // Joins image ids with commas and no trailing comma. Example: ids a, b, c give
            // "a,b,c"; a single id gives "a"; no images give "".
            for (int i = 0; i < imagelist.size(); i++) {
                pic = pic + imagelist.get(i).getId();
                if (!(i == imagelist.size() - 1)) {
                    pic += ",";
                }
            }
        }
        mAppraiseThread = JsonThreadFactory.adviceRepairAppraise(getRequestQueue(), mHandler, ordid, tid, evaluate_context.getText().toString(), point + "", pic);
        startHttpThread(mAppraiseThread);
    }

    private static class RepairEvaluateHandler extends StaticHandler<AdviceRepairEvaluateActivity> {
        RepairEvaluateHandler(AdviceRepairEvaluateActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AdviceRepairEvaluateActivity activity) {
            switch (msg.what) {
                //评价
                case 10003005:
                    activity.hideProgressDialog();
                    HttpReturnData appraiseReturnData = (HttpReturnData) msg.obj;
                    if (appraiseReturnData.isSuccess()) {
                        PropertyBaseBean appraiseBean = (PropertyBaseBean) appraiseReturnData.getObg();
                        if (appraiseBean.isResult()) {
                            // Result code 100 tells the calling screen that the evaluation was
                            // accepted.
                            activity.setResult(100);
                            StaticMethod.startDetectRPService(activity,false, "0");
                            activity.finish();
                        } else {
                            // A rejected result and a failed request show the same toast and leave
                            // the screen open, so the user can submit again.
                            ToastUtil.showLongToast(activity, R.string.advice_repair_fail);
                        }
                    } else {
                        ToastUtil.showLongToast(activity, R.string.advice_repair_fail);
                    }
                    break;
                //上传图片失败
                case 126:
                    // On a failed upload, the evaluation is not sent; the dialog is hidden so the
                    // user can retry.
                    activity.hideProgressDialog();
                    ToastUtil.showShortToast(activity, R.string.uploading_image_fail);
                    break;
                //上传图片成功
                case 125:
                    Logger.d("SpecialRepairEvaluateActivity", activity.getString(R.string.uploading_image_success));
                    // After a successful upload, the evaluation request is sent while the progress
                    // dialog is still showing.
                    activity.startAppraiseThread();
                    break;
            }
        }
    }

}
