/*
 * An older single-page feedback form: text of 4 to 500 characters plus optional images, with a
 * header link to the user's own feedback list. submit validates the text, shows the progress
 * dialog, and then either starts a batch image upload reporting to mHandler or calls
 * addAdviceFeedBack directly. mHandler calls addAdviceFeedBack on code 125 and hides the dialog
 * with a toast on code 126. On code 10005001 it hides the dialog and either opens
 * MyAdviceFeedbackActivity and finishes or shows a toast. addAdviceFeedBack stops mJsonThread and
 * joins the attached image ids into a comma-separated string.
 */
package com.sytenia.neighborhood.myself.advicefeedback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;

import java.util.List;

/**
 * 意见反馈
 */

public class AdviceFeedbackOldActvity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tvRight;
    private EditText et_advice_content;
    private PropertyUpLoadImageView gv_uploadimage;
    private TextView btn_submit;


    /**
     * Passed to stopHttpThread at the start of addAdviceFeedBack.
     */
    private JsonThread mJsonThread;
    /**
     * As with the newer form, msg.obj is cast to HttpReturnData before the switch, so every
     * message posted here must carry that type (or null).
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
            switch (msg.what) {

                case 10005001:

                    //提交反馈结果
                    AdviceFeedbackOldActvity.this.hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        PropertyBaseBean mPropertyBaseBean = (PropertyBaseBean) httpReturnData.getObg();
                        // The form closes only when both the transport result and the bean's own
                        // result report success; otherwise the server message or a generic toast
                        // is shown.
                        if (mPropertyBaseBean.isResult()) {
                            MyAdviceFeedbackActivity.start(AdviceFeedbackOldActvity.this);
                            // Finishing after starting the list screen keeps Back from returning
                            // to the submitted form.
                            AdviceFeedbackOldActvity.this.finish();
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), mPropertyBaseBean.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), "提交失败");
                    }
                    break;
                case 125:
                    //图片上传成功
                    addAdviceFeedBack();
                    break;
                case 126:
                    AdviceFeedbackOldActvity.this.hideProgressDialog();
                    ToastUtil.showShortToast(NeighborApplication.getInstance(), "图片上传失败!");
                    break;
                default:
                    break;
            }
            // Returning false leaves the message unconsumed, so the Handler's own handleMessage
            // also runs.
            return false;
        }
    });

    /**
     * The only entry point takes a FragmentActivity, and no extras are passed.
     */
    public static void start(FragmentActivity context) {
        Intent intent = new Intent(context, AdviceFeedbackOldActvity.class);
        StaticMethod.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_feedback_old);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        tv_title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        // Unlike the newer form, this header carries a right-hand text that opens the user's own
        // feedback list.
        tvRight = (TextView) findViewById(R.id.iv_all_action_bar_right_text);

        et_advice_content = (EditText) findViewById(R.id.et_advice_content);
        gv_uploadimage = (PropertyUpLoadImageView) findViewById(R.id.gv_uploadimage);
        gv_uploadimage.setBackgroundResource(R.color.white_color);

        btn_submit = (TextView) findViewById(R.id.btn_submit);
    }


    private void initData() {
        iv_back.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.advice_feedback_title);
        tvRight.setText(R.string.advice_feedback_my);

        gv_uploadimage.setImg_nu(4);

    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                onBackPressed();
                break;
            case R.id.iv_all_action_bar_right_text://我的反馈
                MyAdviceFeedbackActivity.start(AdviceFeedbackOldActvity.this);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String content = et_advice_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(this, "请输入内容！");
            return;
        }
        // The length counts untrimmed characters: "abc" (3) is rejected, "abcd" (4) passes, and
        // anything over 500 is rejected with the same message.
        if (content.length() < 4 || content.length() > 500) {
            ToastUtil.showShortToast(this, "内容需在4-500个字范围内！");
            return;
        }
        List<UserImage> result = gv_uploadimage.getImagelist();
        // The dialog is shown before either branch is taken.
        showProgressDialog();
        if (result != null && result.size() > 0) {
            BatchUploadImagesBean batchUploadImagesBean = new BatchUploadImagesBean(result, false);
            UploadPictureManager.uploadingImages(getRequestQueue(), mHandler, batchUploadImagesBean);
        } else {
            addAdviceFeedBack();
        }
    }

    private void addAdviceFeedBack() {
        // Stops whatever request mJsonThread holds before the ids are gathered.
        stopHttpThread(mJsonThread);
        List<UserImage> result = gv_uploadimage.getImagelist();
        if (result != null) {
            String fileids = "";
            // The ids are joined with commas and no trailing separator; for example, ids 7 and 9
            // give "7,9", and an empty list leaves "".
            for (int i = 0; i < result.size(); i++) {
                UserImage userImage = result.get(i);
                if (i == result.size() - 1) {
                    fileids += userImage.getId() + "";
                } else {
                    fileids += userImage.getId() + ",";
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the upload view so that its image-picking flow receives
        // them; the null check guards a result that arrives before initView.
        if (gv_uploadimage != null) {
            gv_uploadimage.onActivityResult(requestCode, resultCode, data);
        }

    }


}
