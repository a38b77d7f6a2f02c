/*
 * Collects a phone number and optional name, then sends a request to add that person to the room
 * from the launching intent, either as a family member or as a renter. A button click checks the
 * phone number. For a renter, a room owner may first be asked whether the renter can pay. The
 * click then starts a JsonThread whose result arrives as a Message on AddResidentHandler. On
 * success the handler posts an update event and then, depending on the caller's identity in the
 * room, finishes, shows an invitation dialog for an unregistered user, or opens
 * AddResidentSuccActivity.
 */
package com.sytenia.neighborhood.bind;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.bind.event.UpdateApplyDataEvent;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.usercommunity.AddMemberBean;
import com.sytenia.neighborhood.model.usercommunity.AddMemberInfo;
import com.sytenia.neighborhood.utils.ShareUtil;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AddResidentActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title;

    private EditText et_phone;
    private EditText et_name;
    private TextView add_member;
    private TextView add_renter;
    /**
     * Receives the request results; it is created in onCreate before any click can start a request
     * that needs it.
     */
    private AddResidentHandler mHandler;
    /**
     * Read from the "myIdentity" extra, defaulting to 0; it decides which add button is hidden and
     * where a successful add leads.
     */
    private int myIdentityInThisRoom;//当前登录用户在该房间中的身份
    /**
     * Kept so a repeated add-member click can stop the previous request before starting a new one;
     * mAddRenterThread is handled the same way.
     */
    private JsonThread mAddMemberThread;
    private JsonThread mAddRenterThread;
    /**
     * Room id from the "roomId" extra, sent with every add request.
     */
    private String mRoomId;

    private static class AddResidentHandler extends StaticHandler<AddResidentActivity> {
        public AddResidentHandler(AddResidentActivity owner) {
            super(owner);
        }

        @Override
        protected void handleMessage(Message msg, AddResidentActivity activity) {
            // The progress dialog is hidden before the message is inspected, so it closes whatever
            // the outcome or message code.
            activity.hideProgressDialog();
            HttpReturnData data = (HttpReturnData) msg.obj;
            switch (msg.what) {
                case 100113:
                case 100114:
                    // There are two levels of failure: a failed HttpReturnData gets a generic
                    // failure toast, while a delivered AddMemberBean whose result is false shows
                    // the server's own message.
                    if (data.isSuccess()) {
                        AddMemberBean addMemberBean = (AddMemberBean) data.getObg();
                        if (addMemberBean.isResult()) {
                            ToastUtil.showShortToast(activity, R.string.add_member_success);
                            // Both codes share this handling; the second argument is true only for
                            // message code 100114.
                            activity.onAddingResidentSuccess(addMemberBean.getData(), msg.what == 100114);
                        } else {
                            ToastUtil.showShortToast(activity, addMemberBean.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(activity, R.string.add_member_fail);
                    }
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_resident);
        mHandler = new AddResidentHandler(this);
        // Must run before initView, which reads myIdentityInThisRoom to hide one of the add
        // buttons.
        initGetDataFromIntent();

        initView();
        initEvent();
        initData();
    }

    private void initGetDataFromIntent() {
        mRoomId = getIntent().getStringExtra("roomId");
        myIdentityInThisRoom = getIntent().getIntExtra("myIdentity", 0);
    }

    private void initData() {
        tv_title.setText(R.string.add_resident_title);
    }

    private void initEvent() {
        rl_back.setOnClickListener(this);
        add_member.setOnClickListener(this);
        add_renter.setOnClickListener(this);
    }

    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        et_phone = (EditText) findViewById(R.id.et_phone);
        et_name = (EditText) findViewById(R.id.et_name);
        TextView tip = (TextView) findViewById(R.id.tip);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.add_resident_tip));
        // Colours only the first character of the tip, so the tip string must be non-empty.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_F15622)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip.setText(spannableStringBuilder);

        add_member = (TextView) findViewById(R.id.add_member);
        add_renter = (TextView) findViewById(R.id.add_renter);

        // Identity 2 hides the renter button, identity 1 hides the member button, and 0 or any
        // other value leaves both visible.
        switch (myIdentityInThisRoom) {
            case 2:
                add_renter.setVisibility(View.GONE);
                break;
            case 1:
                add_member.setVisibility(View.GONE);
                break;
        }
    }

    private void onAddingResidentSuccess(AddMemberInfo addMemberInfo, boolean isRenter) {
        // Posted before any navigation so subscribers refresh their apply data even when this
        // screen finishes right away.
        EventBus.getDefault().post(new UpdateApplyDataEvent());
        // With identity 0 the outcome depends on the returned userId: 0 shows the invitation
        // dialog, anything else just closes the screen. Every other identity moves on to the
        // success page, which gets the returned info as a Serializable extra.
        if (myIdentityInThisRoom == 0) {
            if (addMemberInfo.getUserId() == 0) {
                //待添加用户没注册
                showUserUnregisterDialog();
            } else {
                //待添加用户已注册
                finish();
            }
        } else {
            //成功后去房屋审核页面
            Intent intent = new Intent(this, AddResidentSuccActivity.class);
            intent.putExtra("addMemberInfo", addMemberInfo);
            startActivity(intent);
            finish();
            // Called after finish so the pop-in animation applies to the new screen's entrance.
            overridePendingTransition(R.anim.ani_pop_in, R.anim.ani_pop_none);
        }
    }

    private void showUserUnregisterDialog() {
        // Both buttons finish the screen; the positive one first shares the download invitation.
        new CustomDialog.Builder(this)
                .setTitle(R.string.personal_tip)
                .setMessage(R.string.personal_hint_tel_unregister)
                .setNegativeButton(R.string.personal_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositionButton(R.string.send_invitation, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareUtil.shareWX2Download(AddResidentActivity.this);
                        finish();
                    }
                })
                .show();
    }

    private void showIsAllowRenterPayDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_checkbox, null);
        // The checkbox id comes from the com.lihang library's R class, so the dialog_checkbox
        // layout must use that id.
        CheckBox checkbox = view.findViewById(com.lihang.R.id.checkbox);
        // Only the confirm button sends a request. It reads the phone again at that moment and
        // passes the checkbox state as whether the renter may pay.
        new CustomDialog.Builder(this)
                .setTitle(R.string.personal_tip)
                .setContextView(view)
                .setPositionButton(R.string.personal_sure, (dialog, which) -> addRenter(et_phone.getText().toString(), checkbox.isChecked()))
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.add_member:
                if (checkRequiredFields())
                    addMember(et_phone.getText().toString());
                break;
            case R.id.add_renter:
                // A room owner, as reported by NeighborApplication, is first asked whether the
                // renter may pay; anyone else adds the renter with payment not allowed.
                if (checkRequiredFields()) {
                    if (NeighborApplication.getInstance().isRoomOwner())
                        showIsAllowRenterPayDialog();
                    else
                        addRenter(et_phone.getText().toString(), false);
                }
                break;
        }
    }

    /**
     * Only the phone is checked: an empty value fails first, then the StringUtil mobile-number
     * test. The name field is optional and is sent as typed, possibly empty.
     */
    private boolean checkRequiredFields() {
        String mEtPhone = et_phone.getText().toString();

        //必须填写账号
        if (TextUtils.isEmpty(mEtPhone)) {
            ToastUtil.showShortToast(AddResidentActivity.this, R.string.please_write_account);
            return false;
        }
        //非法的电话号码
        if (!StringUtil.isMobileNO(mEtPhone)) {
            ToastUtil.showShortToast(AddResidentActivity.this, R.string.round_illegal_phone);
            return false;
        }
        return true;
    }

    //添加家庭成员
    private void addMember(String phone) {
        showProgressDialog();
        // Stopping the earlier add-member thread leaves at most one such request from this screen
        // in flight; its result reaches mHandler.
        stopHttpThread(mAddMemberThread);
        mAddMemberThread = JsonThreadFactory.createAddMemberThread(getRequestQueue(), mHandler, mRoomId, phone, et_name.getText().toString());
        startHttpThread(mAddMemberThread);
    }

    //添加租客
    private void addRenter(String phone, boolean isRenterCanPay) {
        showProgressDialog();
        stopHttpThread(mAddRenterThread);
        // Works like addMember, with the owner's pay choice added to the request.
        mAddRenterThread = JsonThreadFactory.createAddRenterThread(getRequestQueue(), mHandler, mRoomId, phone, et_name.getText().toString(), isRenterCanPay);
        startHttpThread(mAddRenterThread);
    }
}
