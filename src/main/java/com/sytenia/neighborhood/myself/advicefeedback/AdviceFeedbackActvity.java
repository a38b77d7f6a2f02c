/*
 * A feedback form for one category. The category id and heading arrive as Intent extras, the user
 * types at most 500 characters and may attach images, and every asynchronous reply comes back
 * through the single mHandler. submit validates the text, shows the progress dialog, and then
 * either starts a batch image upload or calls addAdviceFeedBack directly. The handler calls
 * addAdviceFeedBack when the upload reports code 125. When the feedback request answers with code
 * 10005001, it either opens the user's feedback list and closes this screen or shows a toast. The
 * progress dialog stays up across both steps; the handler hides it on code 10005001 or 126.
 */
package com.sytenia.neighborhood.myself.advicefeedback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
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
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.DialogUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;

import java.util.List;

public class AdviceFeedbackActvity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tip;
    private TextView name;
    private EditText et_advice_content;
    private TextView tvAdviceTips;
    private PropertyUpLoadImageView gv_uploadimage;
    private TextView btn_submit;


    /**
     * Holds the current feedback request, so that addAdviceFeedBack can stop it before it creates
     * and starts a replacement.
     */
    private JsonThread mJsonThread;
    /**
     * The category id from the "typeId" extra, 0 when the extra is absent; it is sent to the
     * server as a string.
     */
    private int typeId;
    private String title;

    /**
     * msg.obj is cast to HttpReturnData before the switch, so every message posted to this handler
     * must carry that type (or null) in obj, or the cast throws before any case is chosen.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
            switch (msg.what) {

                case 10005001:

                    //提交反馈结果
                    AdviceFeedbackActvity.this.hideProgressDialog();
                    // Both the HttpReturnData and the PropertyBaseBean inside it must report
                    // success before the screen moves on; a failure at the bean level shows the
                    // server's own message instead of the generic one.
                    if (httpReturnData.isSuccess()) {
                        PropertyBaseBean mPropertyBaseBean = (PropertyBaseBean) httpReturnData.getObg();
                        if (mPropertyBaseBean.isResult()) {
                            MyAdviceFeedbackActivity.start(AdviceFeedbackActvity.this);
                            // Finishing after starting the list screen means Back from that list
                            // does not return to the form that was just submitted.
                            AdviceFeedbackActvity.this.finish();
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
                    AdviceFeedbackActvity.this.hideProgressDialog();
                    ToastUtil.showShortToast(NeighborApplication.getInstance(), "图片上传失败!");
                    break;
                default:
                    break;
            }
            // Returning false means the message is not marked as consumed, so the Handler's own
            // handleMessage also runs.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_feedback);
        Intent intent = getIntent();
        typeId = intent.getIntExtra("typeId", 0);
        // May be null when the extra is missing; it is only used as the text of the name view.
        title = intent.getStringExtra("title");

        initView();
        initData();
        setListener();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        tv_title = (TextView) findViewById(R.id.tv_all_action_bar_title);

        tip = findViewById(R.id.tip);
        name = findViewById(R.id.name);
        et_advice_content = (EditText) findViewById(R.id.et_advice_content);
        tvAdviceTips = (TextView) findViewById(R.id.tv_advice_tips);
        gv_uploadimage = (PropertyUpLoadImageView) findViewById(R.id.gv_uploadimage);
        gv_uploadimage.setBackgroundResource(R.color.white_color);

        btn_submit = (TextView) findViewById(R.id.btn_submit);


    }


    private void initData() {
        et_advice_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the counter after every edit with the current length and the fixed
                // limit 500, the same limit submit enforces; for example, 12 typed characters fill
                // the format with (12, 500).
                tvAdviceTips.setText(mContext.getString(R.string.advice_text_tips, s.length(), 500));
            }
        });

        iv_back.setVisibility(View.VISIBLE);

        tv_title.setText(R.string.advice_feedback_title);

        gv_uploadimage.setImg_nu(3);

        name.setText(title);
        // The clickable span covers the last 4 characters of the string, for example positions 16
        // to 20 of a 20-character text. The string must therefore be at least 4 characters long,
        // or setSpan rejects the negative start.
        SpannableString spannableString = new SpannableString(getString(R.string.please_select_question_scene2));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_F9482A));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                // Residents follow the complaint route; anyone else gets the bind prompt from
                // DialogUtils instead.
                if (NeighborApplication.getInstance().isCommunityResident()) {
                    //投诉报修

                    ARouter.getInstance().build("/wuye/touShuBaoXiu").navigation();
                }else {
                    DialogUtils.showBindTip(AdviceFeedbackActvity.this);
                }
            }
        }, spannableString.length() - 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        // The transparent highlight hides the tint shown while the link is pressed.
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span would
        // draw but never fire.
        tip.setHighlightColor(Color.TRANSPARENT);
        tip.setText(spannableString);
        tip.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String content = et_advice_content.getText().toString();
        // Validation uses the untrimmed text, so length counts every character including spaces;
        // 501 characters are rejected even if some are trailing blanks.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(this, "请输入内容！");
            return;
        }
        if (content.length() > 500) {
            ToastUtil.showShortToast(this, "内容需在500个字范围内！");
            return;
        }
        List<UserImage> result = gv_uploadimage.getImagelist();
        // The dialog is shown before either branch, so both the upload path and the direct path
        // end in a handler case that hides it.
        showProgressDialog();
        if (result != null && result.size() > 0) {
            BatchUploadImagesBean batchUploadImagesBean = new BatchUploadImagesBean(result, false);
            UploadPictureManager.uploadingImages(getRequestQueue(), mHandler, batchUploadImagesBean);
        } else {
            addAdviceFeedBack();
        }
    }

    /**
     * 上传意见反馈
     */
    private void addAdviceFeedBack() {
        // Stops any earlier request held in mJsonThread before it is replaced, so repeated calls
        // do not leave a previous request running.
        stopHttpThread(mJsonThread);
        List<UserImage> result = gv_uploadimage.getImagelist();
        // Image ids are joined with commas and no trailing separator: ids 12, 15, 20 give
        // "12,15,20", a single id gives "12", and a null or empty list leaves "".
        String fileids = "";
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                UserImage userImage = result.get(i);
                if (i == result.size() - 1) {
                    fileids += userImage.getId() + "";
                } else {
                    fileids += userImage.getId() + ",";
                }
            }
        }
        // The content is trimmed only here, after validation has already checked the untrimmed
        // text; the category id is sent as its decimal string.
        mJsonThread = JsonThreadFactory.addAdviceFeedback(this, getRequestQueue(), mHandler, fileids, et_advice_content.getText().toString().trim(), String.valueOf(typeId));
        startHttpThread(mJsonThread);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the upload view so that its image-picking flow receives
        // them. The null check covers a result that arrives before initView has run.
        if (gv_uploadimage != null) {
            gv_uploadimage.onActivityResult(requestCode, resultCode, data);
        }
    }
}
