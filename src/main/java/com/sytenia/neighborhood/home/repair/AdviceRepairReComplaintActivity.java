/*
 * Collects a re-complaint text and pictures for one order and submits them. On submit, any chosen
 * images are first uploaded through UploadPictureManager, which answers on mHandler with 125 or
 * 126. On 125, or at once when no images were picked, startAppraiseThread sends the order ids, the
 * text and the comma-joined image ids. A successful reply sets result code 100 and finishes, and
 * the detail screen takes that code as a cue to reload.
 */
package com.sytenia.neighborhood.home.repair;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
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

public class AdviceRepairReComplaintActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Order id and tid from the Intent, passed unchanged to the submit request.
     */
    private String ordid, tid;
    private TextView title, submit;
    private ImageView back;
    private JsonThread mAppraiseThread;
    private EditText evaluate_context;
    private PropertyUpLoadImageView gv_uploadimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_repair_recomplaint);
        ordid = getIntent().getStringExtra("ordid");
        tid = getIntent().getStringExtra("tid");
        initView();
        setListener();
        initData();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        evaluate_context = (EditText) findViewById(R.id.evaluate_context);
        gv_uploadimage = (PropertyUpLoadImageView) findViewById(R.id.gv_uploadimage);
        submit = (TextView) findViewById(R.id.submit);
    }

    private void setListener() {
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.advice_repair_recomplaint_title);
        gv_uploadimage.setImg_nu(4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
            case R.id.iv_all_action_bar_right_text:
                finish();
                break;
            case R.id.submit:
                if (checkParams()) {
                    uploadImage();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards picker results to the upload view, which fills the list that uploadImage and
        // startAppraiseThread read.
        if (gv_uploadimage != null)
            gv_uploadimage.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadImage() {
        showProgressDialog();
        List<UserImage> imagelist = gv_uploadimage.getImagelist();
        // A null or empty list skips the upload step and submits right away.
        if (imagelist != null && imagelist.size() > 0) {
            UploadPictureManager.uploadingImages(getRequestQueue(), mHandler, new BatchUploadImagesBean(imagelist, false));
        } else {
            startAppraiseThread();
        }
    }

    private void startAppraiseThread() {
        showProgressDialog();
        stopHttpThread(mAppraiseThread);
        List<UserImage> imagelist = gv_uploadimage.getImagelist();
        // Ids are joined in list order with a comma only between them, e.g. ids 7, 8 and 9 give
        // "7,8,9"; a null list gives an empty string.
        String ids = "";
        if (imagelist != null) {
            for (int i = 0; i < imagelist.size(); i++) {
                ids += imagelist.get(i).getId();
                if (i != imagelist.size() - 1) {
                    ids += ",";
                }
            }
        }
        mAppraiseThread = JsonThreadFactory.adviceRepairRecomplaint(getRequestQueue(), mHandler, ordid, tid, evaluate_context.getText().toString(), ids);
        startHttpThread(mAppraiseThread);
    }

    private boolean checkParams() {
        boolean valid = true;

        return valid;
    }

    /**
     * Created while the activity is constructed on the main thread, so its callbacks run there and
     * can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 125 logs the upload-success string and goes on to submit; 126 closes the
                // progress dialog and shows the upload-failure toast.
                case 125:
                    Logger.d("AdviceRepairReComplaintActivity", getString(R.string.uploading_image_success));
                    startAppraiseThread();
                    break;
                case 126:
                    hideProgressDialog();
                    ToastUtil.showShortToast(AdviceRepairReComplaintActivity.this, R.string.uploading_image_fail);
                    break;
                case 10003006:
                    hideProgressDialog();
                    HttpReturnData returnData1 = (HttpReturnData) msg.obj;
                    if (returnData1.isSuccess()) {
                        PropertyBaseBean baseBean = (PropertyBaseBean) returnData1.getObg();
                        if (baseBean.isResult()) {
                            // Result code 100 tells AdviceRepairInfoActivity to disable its
                            // buttons and reload the order.
                            setResult(100);
                            finish();
                        } else {
                            ToastUtil.showLongToast(AdviceRepairReComplaintActivity.this, R.string.advice_repair_fail);
                        }
                    } else {
                        ToastUtil.showLongToast(AdviceRepairReComplaintActivity.this, R.string.advice_repair_fail);
                    }
                    break;
            }
        }
    };
}
