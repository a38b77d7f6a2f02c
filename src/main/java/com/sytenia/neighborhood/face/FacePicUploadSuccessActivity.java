/*
 * Shows the review state of a submitted face picture, read from the status and content intent
 * extras, and lets a rejected user open FacePictureUploadActivity again. The status chosen in
 * initView sets the icon and the texts and decides which views are shown; the back area just
 * finishes the screen.
 */
package com.sytenia.neighborhood.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;

public class FacePicUploadSuccessActivity extends BaseActivity implements View.OnClickListener {

    private int status;
    private String mReason;
    private ImageView mAuditStateIv;
    private TextView mStatusTv;
    private TextView mAuditReasonTv;
    private TextView mAuditPassTv;
    private Button mReApplyBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_upload_success);

        // A missing status extra reads as 0, so the pending state is shown.
        status = getIntent().getIntExtra("status", 0);
        mReason = getIntent().getStringExtra("content");

        initView();
    }

    private void initView() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText(R.string.face_info_collect);

        mAuditStateIv = (ImageView) findViewById(R.id.iv_face_audit_state);
        mStatusTv = (TextView) findViewById(R.id.tv_face_audit_state);
        mAuditReasonTv = (TextView) findViewById(R.id.tv_face_audit_reason);
        mAuditPassTv = (TextView) findViewById(R.id.tv_face_audit_pass);
        mReApplyBtn = (Button) findViewById(R.id.btn_face_reapply);
        mReApplyBtn.setOnClickListener(this);

        // 0、1：审核中，2：已通过，3：已驳回
        switch(status){
            case 0:
            case 1:
                mAuditStateIv.setImageResource(R.drawable.collect_pic_audit);
                mStatusTv.setText("审核中");
                mAuditReasonTv.setText("请耐心等待");
                break;
            case 2:
                mAuditStateIv.setImageResource(R.drawable.collect_pic_succ);
                // Approval hides the state and reason texts and shows the separate pass text
                // instead.
                mStatusTv.setVisibility(View.GONE);
                mAuditReasonTv.setVisibility(View.GONE);
                mAuditPassTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                mAuditStateIv.setImageResource(R.drawable.collect_pic_fail);
                mStatusTv.setText("已驳回");
                mAuditReasonTv.setText("驳回理由：" + mReason);
                // The re-apply button is made visible only for a rejection.
                mReApplyBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_face_reapply:
                Intent intent = new Intent(this, FacePictureUploadActivity.class);
                StaticMethod.startActivity(this, intent);
                // This screen is finished after the upload screen is launched, so going back from
                // there does not return to the old status.
                finish();
                break;
        }
    }
}
