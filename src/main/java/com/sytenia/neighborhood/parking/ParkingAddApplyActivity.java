/*
 * Collects a parking month-card application (community, plate, vehicle model and two photos) and
 * submits it either as a new application or, when started with a "monthinfo" extra, as a
 * re-application of an existing card. Submission is a chain. vertify checks the inputs, then the
 * xingshizheng photo is uploaded, then the jiashizheng photo, then addCard or reApplyCard runs,
 * and each upload's success callback starts the next step. In edit mode an unchanged photo skips
 * its upload and reuses the card's stored id. The community list, the agreement text and the final
 * submit reply come back through ParkingAddApplyHandler, which switches on message codes. The
 * community list is fetched only when the community row is first tapped.
 */
package com.sytenia.neighborhood.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.ICallBack;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.AgreementBean;
import com.sytenia.neighborhood.model.parking.MonthCardInfo;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyFileUploads;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityBean;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LicensePicker;

import java.util.ArrayList;

public class ParkingAddApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Receives the replies of every JsonThreadFactory request started here. It is created in
     * onCreate before any listener exists, so no click can start a request without it.
     */
    private ParkingAddApplyHandler mHandler;

    private RelativeLayout rl_back;

    private TextView tv_title;

    private TextView tv_apply_name;

    private TextView tv_apply_phone;

    private RelativeLayout rl_choose_area;

    private TextView tv_choose_area;

    /**
     * The plate input. vertify needs its getLicense() value to have at least 7 characters, and
     * spaces are removed before the value is sent.
     */
    private LicensePicker et_chepai;

    private EditText et_xinghao;

    private RelativeLayout rl_xinghao;

    private TextView tv_xinghao;


    private ImageView iv_xingshizheng;
    private ImageView iv_jiashizheng;

    private Button submit;

    /**
     * Request codes for SelectPicActivity, matched in onActivityResult. They must stay distinct
     * from each other and from the community-picker code 1321.
     */
    private static final int REQUEST_JIASHIZHENG = 44;
    private static final int REQUEST_XINGSHIZHENG = 45;

    /**
     * Set only from a picker result. While empty, no new photo was chosen, which in edit mode
     * means the card's existing photo id is kept.
     */
    private String imgPath_jiashizheng;
    private String imgPath_xingshizheng;

    private ImageView iv_agreement_check;

    private TextView tv_agreement;

    /**
     * Starts true to match the initially enabled submit button. The check icon toggles it, and
     * submit is disabled while it is false.
     */
    private boolean agree = true;

    /**
     * Null until the first community-list reply. Once non-null, selectCommunity opens the picker
     * directly without fetching again.
     */
    private MyCommunityBean myCommunityBean;/*选择月卡小区*/
    /**
     * Parallel lists: index i in both refers to the same community, in server order, and both are
     * handed to SingleSelectActivity.
     */
    private ArrayList<String> nameLists = new ArrayList<>();
    private ArrayList<String> idLists = new ArrayList<>();
    /**
     * -1 means no row is preselected in the picker. It becomes 0 when the server returns exactly
     * one community, or the matched index after a pick.
     */
    private int selectId = -1;/*选择小区的位置*/

    /**
     * Non-null only in edit mode. It supplies the existing photo ids and the card id that
     * reApplyCard sends.
     */
    private MonthCardInfo monthCardInfo;

    /*http请求*/
    JsonThread mGetMyCommunityThread;/*月卡获取小区列表*/

    private JsonThread mUploadingImage_xingshi;/*上传照片*/

    private JsonThread mUploadingImage_jiashi;/*上传照片*/

    JsonThread mAddCardThread;

    JsonThread mReapplyCardThread;/*重新申请月卡*/

    JsonThread mGetAgreement;/*获取申请协议*/

    /**
     * Filled either from the first entry of an upload response or, in edit mode with no new photo,
     * from monthCardInfo in vertify.
     */
    private String id_xingshi;/*行驶证Id*/
    private String id_jiashi;/*驾驶证Id*/
    /**
     * Defaults to the user's own community in initView. It is overwritten by the edited card, by a
     * single-entry list reply, or by a picker result.
     */
    private String select_community_id;
    private String userId;/*当前userid*/

    /**
     * True only while a list request started by a tap is pending, so that its reply opens the
     * picker. A background or repeated reply does not open it.
     */
    private boolean openCommunity = false;/*打开小区列表*/

    private boolean isEdit;/*是否是编辑*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_add_apply);
        // initView fills the defaults for a new application and initData then overwrites them in
        // edit mode, so this order must be kept.
        mHandler = new ParkingAddApplyHandler(this);
        initView();
        setListener();
        initData();
    }

    /**
     * 初始化页面、小区数据数据
     * */
    private void initData() {
        MonthCardInfo monthCardInfo = (MonthCardInfo) getIntent().getSerializableExtra("monthinfo");
        this.monthCardInfo = monthCardInfo;
        // The presence of the extra alone switches the screen into edit mode. Nothing else sets
        // isEdit.
        if (monthCardInfo != null) {//从编辑进来，根据编辑的用户信息填充控件内容
            isEdit = true;
            fillMonthCardInfoByModel(monthCardInfo);
        }
    }

    private void fillMonthCardInfoByModel(MonthCardInfo info) {
        // Concatenation turns whatever type getAppid returns into a String, so userId here holds
        // the card owner's id rather than the logged-in user's.
        userId = info.getAppid()+"";
        tv_apply_name.setText(info.getAppName());
        select_community_id = info.getOrgid();/*选中的小区*/
        tv_choose_area.setText(info.getOrginName());
        et_chepai.setLicense(info.getCarid());
        et_xinghao.setText(info.getMotorcycle());
        // Only the remote photos are shown here. The imgPath fields stay empty, which is what
        // makes vertify fall back to the stored ids.
        Glide.with(this).load(info.getRunUrl()).placeholder(R.drawable.card1).into(iv_xingshizheng);
        Glide.with(this).load(info.getDriveUrl()).placeholder(R.drawable.card1).into(iv_jiashizheng);
    }

    /**
     * 获取小区列表
     * */
    private void getMyCommunityList(){
        // Stops any earlier list request so that only one reply can reach the handler.
        stopHttpThread(mGetMyCommunityThread);
        mGetMyCommunityThread = JsonThreadFactory.createSimpleParkCommunityList(getRequestQueue(), mHandler, "1");
        startHttpThread(mGetMyCommunityThread);
    }

    private void initView() {
        rl_back = (RelativeLayout)findViewById(R.id.rl_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_apply_name = (TextView)findViewById(R.id.tv_apply_name);
        tv_apply_phone = (TextView)findViewById(R.id.tv_apply_phone);
        rl_choose_area = (RelativeLayout)findViewById(R.id.rl_choose_area);
        tv_choose_area = (TextView)findViewById(R.id.tv_choose_area);
        et_chepai = (LicensePicker)findViewById(R.id.et_chepai);
        et_xinghao = (EditText)findViewById(R.id.et_xinghao);
        rl_xinghao = (RelativeLayout)findViewById(R.id.rl_xinghao);
        tv_xinghao = (TextView)findViewById(R.id.tv_xinghao);
        iv_xingshizheng = (ImageView)findViewById(R.id.iv_xingshizheng);
        iv_jiashizheng = (ImageView)findViewById(R.id.iv_jiashizheng);
        submit = (Button)findViewById(R.id.submit);
        iv_agreement_check = (ImageView)findViewById(R.id.iv_agreement_check);
        tv_agreement = (TextView)findViewById(R.id.tv_agreement);

        // Defaults for a new application, taken from the logged-in user. In edit mode
        // fillMonthCardInfoByModel replaces the name, community and userId afterwards.
        NeighborApplication app = NeighborApplication.getInstance();
        tv_title.setText("申请新月卡");/*标题*/
        tv_apply_name.setText(app.getUser_2().getNickname());/*用户名称*/
        tv_apply_phone.setText(app.getUser_2().getUsername());/*手机号*/
        tv_choose_area.setText(app.getUser_2().getUserCmtyInfo().getCommunityName());/*用户小区*/
        select_community_id = app.getUser_2().getUserCmtyInfo().getCommunityId();/*选中的小区*/
        userId = app.getUserId_2();
    }

    private void setListener() {
        rl_back.setOnClickListener(this);
        rl_xinghao.setOnClickListener(this);
        rl_choose_area.setOnClickListener(this);
        submit.setOnClickListener(this);
        iv_agreement_check.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        iv_xingshizheng.setOnClickListener(this);
        iv_jiashizheng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // Closes the plate input's keyboard before the screen goes away.
                hideKeyboard(et_chepai);
                finish();
                break;
            case R.id.iv_agreement_check:/*同意申请协议*/
                // Flipping the flag and restyling the button keeps the enabled state and the look
                // in step. Example: tap once and submit becomes disabled and greyed, tap again and
                // it is enabled.
                agree = !agree;
                if (agree) {
                    submit.setEnabled(true);
                    iv_agreement_check.setImageResource(R.drawable.agree_selected);
                    submit.setBackgroundResource(R.drawable.parking_bt_select);
                }else {
                    submit.setEnabled(false);
                    iv_agreement_check.setImageResource(R.drawable.agree_normal);
                    submit.setBackgroundResource(R.drawable.box_top_over);
                }
                break;
            case R.id.tv_agreement:/*申请协议*/
                // The dialog is hidden by the handler when the agreement reply arrives.
                showProgressDialog();
                getAgreement();
                break;
            case R.id.submit:
                vertify();
                break;

            case R.id.iv_xingshizheng:/*行驶证*/
                // The chosen file comes back through onActivityResult under REQUEST_XINGSHIZHENG,
                // in the "path" extra.
                SelectPicActivity.start(this, true, null, 1, REQUEST_XINGSHIZHENG);
                break;
            case R.id.iv_jiashizheng:/*驾驶证*/
                SelectPicActivity.start(this, true, null, 1, REQUEST_JIASHIZHENG);
                break;
            case R.id.rl_choose_area:
                selectCommunity();
                break;
            default:break;
        }
    }


    /**
     * 提交前输入验证
     * */
    private void vertify(){
        // The checks run in a fixed order, and the first failing one shows a toast and stops, so
        // nothing is uploaded or sent.
        if (TextUtils.isEmpty(select_community_id)) {
            ToastUtil.showShortToast(this, R.string.parking_input_community);
            return;
        }

        // Example: a 6-character plate fails here, and a 7-character plate passes.
        if (et_chepai.getLicense().length() < 7) {
            ToastUtil.showShortToast(this, R.string.parking_input_plate);
            return;
        }

        if (TextUtils.isEmpty(et_xinghao.getText().toString())) {
            ToastUtil.showShortToast(this, R.string.parking_input_vehicle_brand_model);
            return;
        }

        // A new application needs both photos picked. In edit mode a missing pick means the card's
        // stored id is reused instead.
        if (TextUtils.isEmpty(imgPath_xingshizheng)) {/*行驶证*/
            if (!isEdit) {
                ToastUtil.showShortToast(this, R.string.parking_please_input_xingshizheng);
                return;
            }else {
                id_xingshi = monthCardInfo.getRunId();
            }
        }

        if (TextUtils.isEmpty(imgPath_jiashizheng)) {/*驾驶证*/
            if (!isEdit) {
                ToastUtil.showShortToast(this, R.string.parking_please_input_jiashizheng);
                return;
            }else {
                id_jiashi = monthCardInfo.getDriveId();
            }
        }

        // The dialog stays up across the whole chain and is hidden only on an upload failure or by
        // the handler's reply.
        showProgressDialog();
        // Edit with a new xingshizheng photo: upload it first, and its callback decides about the
        // other photo. Edit with only a new jiashizheng photo: upload that, then re-apply. Edit
        // with no new photos: re-apply directly. A new application always uploads both photos.
        if (isEdit) {/*如果是编辑*/
            if (!TextUtils.isEmpty(imgPath_xingshizheng)) {/*行驶证修改，上传图片*/
                uploadImg_xingshi();
            } else {/*行驶证没有修改*/
                if (!TextUtils.isEmpty(imgPath_jiashizheng)) {
                    uploadImg_jiashi();
                } else {/*不修改任何照片，重新申请*/
                    reApplyCard();
                }
            }
        } else {
            uploadImg_xingshi();
        }
    }

    private void uploadImg_xingshi() {
        // Replacing the thread without stopping it could let a stale reply continue the chain a
        // second time.
        stopHttpThread(mUploadingImage_xingshi);/*防止上次请求没有结束*/
        ArrayList<Bean> paramsList = new ArrayList<>();
        mUploadingImage_xingshi = new JsonThread(getRequestQueue(), paramsList, PropertyParams.getPropertyHeaderParamsList(), new ICallBack<PropertyFileUploads>() {
            @Override
            public void onSuccess(final PropertyFileUploads obj) {
                // Work is posted to the UI thread because the callback touches views and the
                // dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success only the first returned entry's id is kept, because a single
                        // file is uploaded per request.
                        if (obj.isResult()){
                            id_xingshi = obj.getData().get(0).getId();
                            // In edit mode the second upload runs only if a new jiashizheng photo
                            // was chosen. Otherwise the chain goes straight to re-application with
                            // the stored id.
                            if (isEdit) {/*如果是编辑*/
                                if (!TextUtils.isEmpty(imgPath_jiashizheng)) {/*驾驶证修改，上传图片*/
                                    uploadImg_jiashi();
                                } else {/*驾驶证没有修改，重新申请*/
                                    reApplyCard();
                                }
                            } else {
                                uploadImg_jiashi();
                            }
                        }else {
                            // On a rejected upload the chain stops here and nothing is submitted.
                            hideProgressDialog();
                            ToastUtil.showShortToast(ParkingAddApplyActivity.this, R.string.parking_submit_fail);
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        ToastUtil.showShortToast(ParkingAddApplyActivity.this, R.string.parking_submit_fail);
                    }
                });
            }
        }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file", TextUtils.isEmpty(imgPath_xingshizheng) ? null : imgPath_xingshizheng);

        startHttpThread(mUploadingImage_xingshi);
    }

    /**
     * 上传家驾驶证照片
     * */
    private void uploadImg_jiashi(){
        // Second link of the chain. Its success callback always ends the chain by submitting, with
        // id_xingshi already set by the first upload or by vertify.
        stopHttpThread(mUploadingImage_jiashi);/*防止上次请求没有结束*/
        ArrayList<Bean> paramsList = new ArrayList<>();
        mUploadingImage_jiashi = new JsonThread(getRequestQueue(), paramsList, PropertyParams.getPropertyHeaderParamsList(), new ICallBack<PropertyFileUploads>() {
            @Override
            public void onSuccess(final PropertyFileUploads obj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A rejected upload hides the dialog and shows the failure toast, so no
                        // submit request is sent.
                        if (obj.isResult()){
                            id_jiashi = obj.getData().get(0).getId();
                            if (isEdit) {/*如果是编辑*/
                                // Edit mode re-applies for the existing card, and a new
                                // application adds a card. Both replies arrive in the handler.
                                reApplyCard();
                            } else {/*申请*/
                                addCard();
                            }
                        }else {
                            hideProgressDialog();
                            ToastUtil.showShortToast(ParkingAddApplyActivity.this, R.string.parking_submit_fail);
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        ToastUtil.showShortToast(ParkingAddApplyActivity.this, R.string.parking_submit_fail);
                    }
                });
            }
        }, HttpConstants.HttpInterfaceType.FLAG_PARKING_UPLOAD_IMAG, "file", TextUtils.isEmpty(imgPath_jiashizheng) ? null : imgPath_jiashizheng);
        startHttpThread(mUploadingImage_jiashi);
    }

    /**
     * 添加月卡
     * */
    private void addCard(){
        stopHttpThread(mAddCardThread);
        // Spaces are removed from the plate and the model text. Example: "AB 12 345" is sent as
        // "AB12345". The app version code is sent along with the form.
        mAddCardThread = JsonThreadFactory.addCard(getRequestQueue(), mHandler, userId, select_community_id, et_chepai.getLicense().replaceAll(" ", ""), et_xinghao.getText().toString().replaceAll(" ",""), id_jiashi, id_xingshi, AppUtils.getAppVersionCode(this));
        startHttpThread(mAddCardThread);
    }

    /**
     * 重新申请月卡
     * */
    private void reApplyCard(){
        stopHttpThread(mReapplyCardThread);
        // Unlike addCard, this sends the logged-in user's id rather than the userId field, sends
        // the model text as typed, and adds the edited card's id as a String.
        mReapplyCardThread = JsonThreadFactory.reApplyCard(getRequestQueue(), mHandler, NeighborApplication.getInstance().getUserId_2(), select_community_id, et_chepai.getLicense().replaceAll(" ", ""), et_xinghao.getText().toString(), id_jiashi, id_xingshi, monthCardInfo.getId() + "", AppUtils.getAppVersionCode(this));
        startHttpThread(mReapplyCardThread);
    }

    private void selectCommunity() {
        // A loaded list opens the picker at once. Otherwise the list is fetched, and openCommunity
        // makes the handler open the picker when the reply arrives.
        if (myCommunityBean != null){/*判断月卡列表是否为空，*/
           SingleSelectActivity.start(this, 1321, nameLists, idLists, selectId);
        }else {
            openCommunity = true;/*收到数据打开小区月卡列表*/
            getMyCommunityList();/*获取小区列表*/
            showProgressDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data is applied. A null data
        // leaves the previous choice as it was.
        switch (requestCode) {
            case REQUEST_XINGSHIZHENG:
                if (data != null) {
                    imgPath_xingshizheng = data.getStringExtra("path");
                    Glide.with(this).load(imgPath_xingshizheng).into(iv_xingshizheng);
                }
                break;
            case REQUEST_JIASHIZHENG:
                if (data != null) {
                    imgPath_jiashizheng = data.getStringExtra("path");
                    Glide.with(this).load(imgPath_jiashizheng).into(iv_jiashizheng);
                }
                break;
            case 1321:
                if (data != null) {
                    select_community_id = data.getStringExtra("single_select_id");/*选择小区ID*/
                    // A linear scan finds the chosen id's name and index. If no entry matches, the
                    // id still changes while the label and selectId keep their old values.
                    // myCommunityBean is non-null here because the picker is only started after
                    // the list has loaded.
                    for (int i = 0; i < myCommunityBean.getData().size(); i++) {
                        if (myCommunityBean.getData().get(i).getCmtyid().equals(select_community_id)) {/*填充选择小区*/
                            tv_choose_area.setText(myCommunityBean.getData().get(i).getCmtyname());/*选择小区名称*/
                            selectId = i;/*选择小区的位置*/
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 获取申请协议
     */
    private void getAgreement() {
        stopHttpThread(mGetAgreement);
        // The agreement is requested for the user's own community, not for select_community_id.
        mGetAgreement = JsonThreadFactory.getAgreementThread(getRequestQueue(), mHandler, NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getCommunityId(), "0");
        startHttpThread(mGetAgreement);
    }

    /**
     * Dispatches request replies by msg.what. Each obj is cast to HttpReturnData, and its payload
     * is cast to the model expected for that code.
     */
    private static class ParkingAddApplyHandler extends StaticHandler<ParkingAddApplyActivity> {

        public ParkingAddApplyHandler(ParkingAddApplyActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, ParkingAddApplyActivity activity) {
            // Every reply ends the progress dialog, whatever its code.
            activity.hideProgressDialog();
            HttpReturnData obj = (HttpReturnData) msg.obj;
            switch (msg.what) {
                case 1007012:/*提交月卡申请结果*/
                    // A transport failure shows the generic failure toast. A server rejection
                    // shows the server's message and keeps the form open. Only full success
                    // finishes the screen.
                    if (obj.isSuccess()) {
                        PropertyBaseBean data = (PropertyBaseBean) obj.getObg();
                        if (data.isResult()){
                            activity.hideProgressDialog();
                            ToastUtil.showShortToast(activity, R.string.advice_repair_success);
                            activity.finish();
                            return;
                        }else {
                            ToastUtil.showShortToast(activity, data.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(activity, R.string.advice_repair_fail);
                    }
                    break;
                case 10060012:/*获取小区列表*/
                    if (obj.isSuccess()) {
                        // The bean is stored before the result check, so even a rejected reply
                        // stops selectCommunity from fetching again.
                        activity.myCommunityBean = (MyCommunityBean)obj.getObg();
                        if (activity.myCommunityBean.isResult()){
                            if (activity.myCommunityBean.getData() == null) {
                                return;
                            }
                            // Appends to the parallel lists, so their indexes match the positions
                            // in getData().
                            if (activity.myCommunityBean.getData().size() != 0) {
                                for (MyCommunityInfo myCommunityInfo : activity.myCommunityBean.getData()) {
                                    activity.nameLists.add(myCommunityInfo.getCmtyname());
                                    activity.idLists.add(myCommunityInfo.getCmtyid());
                                }
                            }
                            // Exactly one community is chosen automatically. Example: a single
                            // entry sets selectId 0 and shows its name, which also preselects row
                            // 0 in the picker.
                            if (activity.myCommunityBean.getData().size() == 1) {
                                activity.selectId = 0;
                                activity.select_community_id = activity.myCommunityBean.getData().get(0).getCmtyid();/*默认设置第一条*/
                                activity.tv_choose_area.setText(activity.myCommunityBean.getData().get(activity.selectId).getCmtyname());
                            }
                            if (activity.openCommunity) {
                                SingleSelectActivity.start(activity, 1321, activity.nameLists, activity.idLists, activity.selectId);
                            }
                            activity.openCommunity = false;
                        }
                    } else {
                        // The failure toast appears only when the user tapped the row and is
                        // waiting.
                        if (activity.openCommunity) {
                            ToastUtil.showShortToast(activity, R.string.property_fail_loading);
                        }
                    }

                    break;
                case 10070017:/*获取住户协议*/
                    activity.hideProgressDialog();
                    // The agreement content is opened in WebViewActivity. A failed or rejected
                    // reply shows nothing.
                    if (obj.isSuccess()){
                        AgreementBean agreementBean = (AgreementBean)obj.getObg();
                        if (agreementBean.isResult()) {
                            WebViewActivity.start(activity, agreementBean.getData(), "", "0", activity.getString(R.string.parking_agreement2), false);
                        }
                    }
                    break;
                default:break;
            }
        }
    }

}
