/*
 * Lets the user register a parking month card for a car. The applicant, community and plate are
 * pre-filled from the signed-in user, or from a MonthCardInfo passed as "monthinfo". Submit checks
 * the input and sends a registration request. Every network call is a JsonThread whose reply comes
 * back as a Message to CardRegisterHandler, which writes into the activity's fields: community
 * lists, selection index and the open-picker flag. Choosing a community loads the list on the
 * first tap, then uses SingleSelectActivity with request code 1321, and onActivityResult maps the
 * chosen id back to its name.
 */
package com.sytenia.neighborhood.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.AgreementBean;
import com.sytenia.neighborhood.model.parking.MonthCardInfo;
import com.sytenia.neighborhood.model.parking.RegisterCardBean;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityBean;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LicensePicker;

import java.util.ArrayList;

public class ParkingCarRegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private RelativeLayout rl_back;
    private TextView tv_apply_name;
    private TextView tv_apply_phone;
    private RelativeLayout rl_choose_area;
    private TextView tv_choose_area;
    private LicensePicker et_chepai;
    private Button submit;
    private String userId;
    private CardRegisterHandler mHandler;
    JsonThread registerCarThread;
    private MyCommunityBean myCommunityBean;
    /**
     * Community id sent with the registration. It is first taken from the user, then overwritten
     * by the month card, by the single-community auto-select in the handler, or by the picker
     * result, whichever happens last.
     */
    private String select_community_id;
    /**
     * Set only when a tap needs the community list fetched first. The handler then opens the
     * picker after message 10060012 and clears the flag.
     */
    private boolean openCommunity = false;
    /**
     * Flag values passed to the registration request: a normal submit uses 0, and the resend
     * triggered by handler message 105 uses 1.
     */
    private static final int REGISTER_FLAG_NORMAL = 0;
    private static final int REGISTER_FLAG_FORCE = 1;

    /**
     * nameLists and idLists are parallel: entry i of each comes from the same community, and that
     * index i is what selectId refers to.
     */
    private ArrayList<String> nameLists = new ArrayList<>();
    private ArrayList<String> idLists = new ArrayList<>();
    private MonthCardInfo monthCardInfo;
    private ImageView iv_agreement_check;
    private TextView tv_agreement;
    /**
     * Starts true, so submit is usable until the agreement box is tapped off.
     */
    private boolean isChecked = true;
    JsonThread mGetAgreement;
    JsonThread mGetMyCommunityThread;
    /**
     * Index of the chosen community in the lists, or -1 when none is chosen.
     */
    private int selectId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_car_register);
        // The handler must exist before any request starts. initView sets user defaults before
        // initData, so a passed month card overrides them.
        mHandler = new CardRegisterHandler(this);
        initView();
        setListener();
        initData();
    }

    private void initData() {
        // Present only when an existing card is being edited. Without it, the defaults from
        // initView stay.
        monthCardInfo = (MonthCardInfo) getIntent().getSerializableExtra("monthinfo");
        if (monthCardInfo != null) {
            fillMonthCardInfoByModel(monthCardInfo);
        }
    }

    private void fillMonthCardInfoByModel(MonthCardInfo monthCardInfo) {
        // Copies the card's community, plate, applicant name and applicant id into the form. The
        // card's app id replaces the signed-in user id as the userId sent on submit.
        select_community_id = monthCardInfo.getOrgid();
        tv_choose_area.setText(monthCardInfo.getOrginName());
        et_chepai.setLicense(monthCardInfo.getCarid());
        tv_apply_name.setText(monthCardInfo.getAppName());
        userId = String.valueOf(monthCardInfo.getAppid());
    }

    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_apply_name = (TextView) findViewById(R.id.tv_apply_name);
        tv_apply_phone = (TextView) findViewById(R.id.tv_apply_phone);
        rl_choose_area = (RelativeLayout) findViewById(R.id.rl_choose_area);
        tv_choose_area = (TextView) findViewById(R.id.tv_choose_area);
        et_chepai = (LicensePicker) findViewById(R.id.et_chepai);
        submit = (Button) findViewById(R.id.submit);
        iv_agreement_check = (ImageView) findViewById(R.id.iv_agreement_check);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);

        NeighborApplication instance = NeighborApplication.getInstance();

        // The flag changes only the title; both variants submit the same request.
        boolean add_other = getIntent().getBooleanExtra("add_other", false);

        if (add_other) {
            tv_title.setText("登记已有月卡");
        } else {
            tv_title.setText(getString(R.string.parking_monthcard_register));

        }
        // These defaults assume a signed-in user with community info.
        tv_apply_name.setText(instance.getUser_2().getNickname());
        tv_choose_area.setText(instance.getUser_2().getUserCmtyInfo().getCommunityName());
        select_community_id = instance.getUser_2().getUserCmtyInfo().getCommunityId();
        userId = instance.getUserId_2();
    }

    private void setListener() {
        rl_back.setOnClickListener(this);
        rl_choose_area.setOnClickListener(this);
        iv_agreement_check.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_agreement_check:
                // Each tap flips the state. Unchecked disables submit and swaps both the check
                // image and the button background, so registration is blocked until the box is
                // checked again.
                isChecked = !isChecked;
                if (isChecked) {
                    submit.setEnabled(true);
                    iv_agreement_check.setImageResource(R.drawable.agree_selected);
                    submit.setBackgroundResource(R.drawable.parking_bt_select);
                } else {
                    submit.setEnabled(false);
                    iv_agreement_check.setImageResource(R.drawable.agree_normal);
                    submit.setBackgroundResource(R.drawable.box_top_over);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_choose_area:
                selectCommunity();
                break;
            case R.id.submit:
                vertify();
                break;
            case R.id.tv_agreement:
                // The progress dialog is hidden when message 10070017 arrives.
                showProgressDialog();
                getAgreement();
                break;
            default:
                break;
        }
    }

    /**
     * 验证
     */
    private void vertify() {
        // Checks run in order and stop at the first failure: community first, then plate.
        if (TextUtils.isEmpty(select_community_id)) {
            ToastUtil.showShortToast(this, R.string.parking_input_community);
            return;
        }
        // The length check runs on the raw license text. Spaces are removed only when the request
        // is built in registerCar.
        if (et_chepai.getLicense().length() < 7) {
            ToastUtil.showShortToast(this, R.string.parking_input_plate);
            return;
        }
        //发出注册请求
        registerCar(REGISTER_FLAG_NORMAL);
    }

    private void registerCar(int flag) {
        //发出注册请求
        showProgressDialog();
        // Stopping the previous thread keeps only one registration request pending when submit is
        // tapped repeatedly.
        stopHttpThread(registerCarThread);
        // Spaces are removed from the plate, so "ABC 1234" is sent as "ABC1234". The app version
        // code is sent along.
        registerCarThread = JsonThreadFactory.registerCard(getRequestQueue(), mHandler, userId, select_community_id,
                et_chepai.getLicense().replaceAll(" ", ""), flag, AppUtils.getAppVersionCode(this));
        startHttpThread(registerCarThread);
    }

    /**
     * 选择小区
     */
    private void selectCommunity() {
        // The picker uses request code 1321 and is given selectId, where -1 means nothing is
        // selected yet. Until the community list has arrived, the tap asks for it (func "2", the
        // register-card function of ParkingMainActivity) and openCommunity asks the handler to
        // open the picker once message 10060012 comes in.
        if (myCommunityBean != null) {
            SingleSelectActivity.start(this, 1321, nameLists, idLists, selectId);
        } else {
            openCommunity = true;
            stopHttpThread(mGetMyCommunityThread);
            mGetMyCommunityThread = JsonThreadFactory.createSimpleParkCommunityList(getRequestQueue(), mHandler, "2");
            startHttpThread(mGetMyCommunityThread);
            showProgressDialog();
        }
    }

    private void showCarAlreadyRegistered() {
        ToastUtil.showShortToast(this, R.string.parking_message_car_registered);
    }


    /**
     * The agreement is requested for the signed-in user's own community, not the one chosen on
     * this screen.
     */
    private void getAgreement() {
        stopHttpThread(mGetAgreement);
        mGetAgreement = JsonThreadFactory.getAgreementThread(getRequestQueue(), mHandler, NeighborApplication.getInstance()
                .getUser_2().getUserCmtyInfo().getCommunityId(), "0");
        startHttpThread(mGetAgreement);
    }

    /**
     * 选择小区返回
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1321 is handled; a null result Intent leaves the selection unchanged.
        switch (requestCode) {
            case 1321:
                if (data != null) {
                    // The id is stored even if it matches no entry. The label and selectId change
                    // only when a list entry has that id.
                    select_community_id = data.getStringExtra("single_select_id");
                    // myCommunityBean is non-null here because the picker is opened only after the
                    // list has loaded.
                    for (int i = 0; i < myCommunityBean.getData().size(); i++) {
                        if (myCommunityBean.getData().get(i).getCmtyid().equals(select_community_id)) {
                            tv_choose_area.setText(myCommunityBean.getData().get(i).getCmtyname());
                            selectId = i;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static handler bound to the activity that dispatches on msg.what. It reaches the activity's
     * private fields directly.
     */
    private static class CardRegisterHandler extends StaticHandler<ParkingCarRegisterActivity> {

        public CardRegisterHandler(ParkingCarRegisterActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, ParkingCarRegisterActivity activity) {
            // Runs first for every message, so each reply closes the progress dialog whatever its
            // code.
            activity.hideProgressDialog();
            HttpReturnData data = (HttpReturnData) msg.obj;
            switch (msg.what) {
                // Reply to the community-list request.
                case 10060012:
                    if (data.isSuccess()) {
                        activity.myCommunityBean = (MyCommunityBean) data.getObg();
                        if (activity.myCommunityBean.isResult()) {
                            // With no data, the method returns before clearing openCommunity, so
                            // the flag stays set.
                            if (activity.myCommunityBean.getData() == null) {
                                //没有小区
                                return;
                            }
                            if (activity.myCommunityBean.getData().size() != 0) {
                                // Entries are appended to the existing lists.
                                for (MyCommunityInfo communityInfo : activity.myCommunityBean.getData()) {
                                    activity.nameLists.add(communityInfo.getCmtyname());
                                    activity.idLists.add(communityInfo.getCmtyid());
                                }
                            }
                            // With exactly one community it is selected automatically: selectId
                            // becomes 0 and its id and name fill the form.
                            if (activity.myCommunityBean.getData().size() == 1) {
                                activity.selectId = 0;
                                activity.select_community_id = activity.myCommunityBean.getData().get(0).getCmtyid();
                                activity.tv_choose_area.setText(activity.myCommunityBean.getData().get(activity.selectId).getCmtyname());
                            }
                            // Opens the picker only if the user's tap started this load. A
                            // background load leaves it closed.
                            if (activity.openCommunity) {
                                SingleSelectActivity.start(activity, 1321, activity.nameLists, activity.idLists, activity.selectId);
                            }
                            activity.openCommunity = false;
                        }
                    } else {
                        //失败
                        if (activity.openCommunity) {
                            ToastUtil.showShortToast(activity, R.string.property_fail_loading);
                        }
                    }
                    break;
                // Registration reply. A result flagged as already registered shows a notice and
                // keeps the screen open; any other successful result shows the success toast and
                // finishes.
                case 10070018:
                    activity.hideProgressDialog();
                    if (data.isSuccess()) {
                        RegisterCardBean registerCardBean = (RegisterCardBean) data.getObg();
                        if (registerCardBean.isResult()) {
                            if (registerCardBean.getData().getIsRegistered()) {
                                activity.showCarAlreadyRegistered();
                            } else {
                                ToastUtil.showShortToast(activity, R.string.advice_repair_success);
                                activity.finish();
                            }
                        } else {
                            // When the server rejects the request, its own message is shown.
                            ToastUtil.showShortToast(activity, registerCardBean.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(activity, R.string.advice_repair_fail);
                    }
                    break;
                // Resends the same form with the force flag.
                case 105:
                    activity.registerCar(REGISTER_FLAG_FORCE);
                    break;
                // Agreement reply. On success, the returned data is opened in WebViewActivity
                // under the agreement title.
                case 10070017:
                    activity.hideProgressDialog();
                    if (data.isSuccess()) {
                        AgreementBean agreementBean = (AgreementBean) data.getObg();
                        if (agreementBean.isResult()) {
                            WebViewActivity.start(activity, agreementBean.getData(), "", "0", activity.getString(R.string.parking_agreement2), false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
