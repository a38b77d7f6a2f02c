/*
 * Shows the property-fee page for one of the user's rooms. It loads the user's rooms, picks one or
 * asks the user to choose, then requests that room's arrears bill, its prepaid balance and the
 * organisation's coupon settings, and sends the user on to bill payment or prepaid top-up. Every
 * request is started through JsonThreadFactory with mHandler, and each response comes back as a
 * Message to the nested BillHandler, which writes results into the activity's fields and views.
 * The pay button depends on two flags, one set by the bill response and one by the balance
 * response, and selectRoom clears both. A payment event from EventBus marks the bill as changed,
 * the next onResume schedules a delayed refresh through the same handler, and the static IsRefresh
 * flag lets other code ask for a reload on the next resume.
 */
package com.sytenia.neighborhood.home.bill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drake.brv.BindingAdapter;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.dialog.SingleSelectDialog;
import com.sytenia.neighborhood.home.bill.adapter.HouseListAdapter;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.BaseResponse;
import com.sytenia.neighborhood.model.BillOrderPayEvent;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bill.FeeDataBean;
import com.sytenia.neighborhood.model.bill.PayInAdvanceBean;
import com.sytenia.neighborhood.model.bill.PayInAdvanceData;
import com.sytenia.neighborhood.model.bill.PropertyFeeBean;
import com.sytenia.neighborhood.model.estate.EstateCouponOrg;
import com.sytenia.neighborhood.model.property.MyCommunityInfo;
import com.sytenia.neighborhood.model.property.MyCommunityInfos;
import com.sytenia.neighborhood.model.property.MyRoomInfo;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.LogUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;
import com.sytenia.neighborhood.view.OnDebouncedClickListener;
import com.elmemex.mvvm.ui.propertybill.adapter.RecycleViewForActivityKt;
import com.elmemex.mvvm.util.StringCheckUtil;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业缴费主页
 *
 **/
public class BillActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message what value for the delayed refresh that onResume posts after a payment event;
     * BillHandler answers it by calling refresh.
     */
    public static final int BILL_PAY_SUCCESS = 153;

    /**
     * Static, so every instance shares it and other code can raise it through notifyDataChange
     * while this page is not showing; onResume reads it, clears it and reloads.
     */
    private static boolean IsRefresh = true;// 主页数据是否需要刷新
    /**
     * Only sets the flag, and the reload happens on a later onResume only if no payment event is
     * pending, since that branch is checked first.
     */
    public static void notifyDataChange() {
        IsRefresh = true;
    }

    /**
     * Receives every network response; onCreate creates it before any request can start.
     */
    private BillHandler mHandler;
    /**
     * Kept so getBill can hand the previous bill request to stopHttpThread before starting
     * another.
     */
    JsonThread getBillThread;

    private View btn_back;
    private TextView title;
    private TextView house_select;
    private TextView total_fee;
    private LoadingView loading;
    private TextView tvPayRecord;   //查看缴费记录
    private TextView tvChargePre;   //立即充值
    private TextView advanceBalanceTv;

    private HouseListAdapter mHouseListAdapter;
    private SingleSelectDialog singleSelectDialog;
    /**
     * Evaluated when the activity object is built, so coupon lookups made before a room is chosen
     * use the application's organisation id; selectRoom replaces it with the chosen room's
     * organisation.
     */
    private String mCurOrgId = NeighborApplication.getInstance().getOrgid();
    private JsonThread mGetMyRoomInfoThread; //获取房号
    /**
     * Null until a room is selected; getBill, the pay button, the room record link and top-up all
     * stop while it is null.
     */
    private MyRoomInfo mSelectedRoom;
    private JsonThread mFindCouponsThread; //优惠券
    /**
     * Last successful bill response, or null when none has arrived for the current room or the
     * bill request failed; it drives the pay-button rule, the unpaid-bill check and what is passed
     * to the payment page.
     */
    private FeeDataBean mFeeDataBean;
    private BLTextView tvGoPay; //去缴费
    private TextView tvPayPrice;
    private TextView tvNoBill;
    private ConstraintLayout clGoPay;
    private BLConstraintLayout clPendingBill;
    /**
     * Filled only by a successful balance response and reset to zero otherwise; passed to the
     * top-up page along with mAgreementUrl.
     */
    private double mPrePayBalance;
    private String mAgreementUrl="";
    /**
     * Any non-empty text here blocks top-up and is shown to the user instead; it is reset to the
     * default on room change and on every balance response, and replaced by the server's error
     * field, so only an empty or null error allows top-up.
     */
    private String prepayErrorMsg = "数据有误,请联系管家";
    /**
     * Each flag records that its response arrived for the current room; the bill flag is set
     * whether or not the bill call succeeded, while the balance flag is true only for a usable
     * balance.
     */
    private boolean apiArrearsRet = false, apiCanPayRet = false;
    /**
     * Set by the payment event and by the jump to the coupon mini program, and consumed in
     * onResume.
     */
    private boolean billChanged = false;//订单状态是否改变
    private boolean voucherChanged = false;//优惠券是否改变

    private RecyclerView ry;
    private BindingAdapter bindingAdapter;//  recyclerview 适配器

    /**
     * 启动当前activity
     *
     * @param mActivity
     */
    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, BillActivity.class);
        StaticMethod.startActivity(mActivity, intent);
    }

    /**
     * Formats total into the string resource, then draws the first character at 14sp and the rest
     * at 24sp. String.valueOf gives, for example, 0.0 for zero and 12.5 for 12.5, so the number
     * shows without fixed decimals. Used for both the balance view and the total fee view.
     */
    private void updateMoney(double total, TextView textView){
        SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.parking_temp_need_pay2, String.valueOf(total)));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        AbsoluteSizeSpan span24 = new AbsoluteSizeSpan(24, true);

        builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(span24, 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    private EstateCouponOrg couponBean;
    /**
     * Only stores the coupon settings; the two exchange checks and the exchange dialog's message
     * read them later.
     */
    private void updateCouponTags(EstateCouponOrg couponBean){
        this.couponBean = couponBean;
    }

    /**
     * Applies a bill response. On success it stores the bean, shows the amount and fills the month
     * list; on failure it clears the bean and shows the no-bill text. Either way it marks the bill
     * response as arrived and lets checkCanPayApi set the final button state.
     */
    private void updateArrearsView(boolean success, FeeDataBean ret) {
        if (success) {
            mFeeDataBean = ret;
            double total = 0d;
            boolean canPay;
            // A non-numeric amount leaves total at zero and disables paying; an amount of 120.50,
            // for example, gives total 120.5 and canPay true.
            if (StringCheckUtil.isFloat(ret.getAmount())) {
                total = Double.parseDouble(ret.getAmount());
                canPay = true;
            } else {
                canPay = false;
            }
            updateMoney(total, total_fee);

            // Status -2 disables paying even when the amount parses.
            if (ret.getStatus()==-2){
                tvGoPay.setEnabled(false);
            }else {
                tvGoPay.setEnabled(canPay);
            }
            // Copies the months into a new list before handing it to the adapter.
            List billList = new ArrayList<>(ret.getMonths());
            bindingAdapter.setModels(billList);
            ry.setVisibility(View.VISIBLE);

            // In the price label the first four characters are 14sp and the rest 24sp, while the
            // first three are dark grey and red starts at the fourth, so the fourth character is
            // small but red. The indices need the formatted bill_price text to be at least four
            // characters long.
            SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.bill_price, ret.getAmount()));
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
            AbsoluteSizeSpan span24 = new AbsoluteSizeSpan(24, true);
            ForegroundColorSpan span333 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_333333));
            ForegroundColorSpan spanRED = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_CE3D29));

            builder.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(span24, 4, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(span333, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(spanRED, 3, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPayPrice.setText(builder);
            // An empty month list counts as no bill: the no-bill text replaces both the pay bar
            // and the pending-bill card.
            tvNoBill.setVisibility(ListUtils.isNotEmpty(billList)?View.GONE:View.VISIBLE);
            clGoPay.setVisibility(ListUtils.isNotEmpty(billList)?View.VISIBLE:View.GONE);
            clPendingBill.setVisibility(ListUtils.isNotEmpty(billList)?View.VISIBLE:View.GONE);

        } else {
            mFeeDataBean = null;
            tvNoBill.setVisibility(View.VISIBLE);
            clGoPay.setVisibility(View.GONE);
            clPendingBill.setVisibility(View.GONE);
            updateMoney(0d,total_fee);
        }
        // Set after the views are updated so that checkCanPayApi sees the bean stored above.
        apiArrearsRet = true;
        checkCanPayApi();
    }


    // 账单与预缴余额两个接口都成功后才允许去缴费
    private void checkCanPayApi() {
        // The pay button's final enabled state is always set here. It keeps the bill checks
        // made by updateArrearsView.
        tvGoPay.setEnabled(apiArrearsRet && apiCanPayRet && (mFeeDataBean == null
                || (mFeeDataBean.getStatus() != -2 && StringCheckUtil.isFloat(mFeeDataBean.getAmount()))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_activity_bill);
        // The handler must exist before any request is started, because every request replies to
        // it.
        mHandler = new BillHandler(this);
        // Registration lets onOrderPaySuccess receive BillOrderPayEvent.
        EventBus.getDefault().register(this);
        // initView must run first because setListener and initData use the views it finds;
        // setListener runs before initData so the loading listener is registered before initData
        // calls loading.loading().
        initView();
        setListener();
        initData();
        // Cleared so that the onResume following onCreate does not start a second load.
        IsRefresh = false;
    }

    /**
     * Runs on the main thread and only marks the bill as changed; the refresh itself comes after a
     * delay, starting from the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccess(BillOrderPayEvent event) {
        LogUtil.d("bill onOrderPaySuccess");
        billChanged = true;
    }

    /**
     * Refetches coupons, balance and bill for the current room without resetting the two can-pay
     * flags, so the button keeps its last state until the new responses arrive.
     */
    private void refresh() {
        LogUtil.d("bill refresh Success");
        billChanged = false;
        startFindOrgCoupons();
        getPrePayBalance();
        getBill();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set when the user left for the coupon mini program, so coupon settings are fetched again
        // on return.
        if (voucherChanged){
            voucherChanged = false;
            //重新查询优惠券信息
            startFindOrgCoupons();
        }
        // A pending payment takes priority: it shows the loading view without its callback and
        // refreshes after 8 seconds (8 * 1000 ms) through BILL_PAY_SUCCESS, clearing IsRefresh so
        // no second load follows. billChanged stays true until refresh runs, so another resume
        // inside that window posts another delayed message.
        if(loading != null && billChanged && mHandler != null){
            IsRefresh = false;
            loading.showLoadingNoCallBack();
            mHandler.sendEmptyMessageDelayed(BILL_PAY_SUCCESS,8 * 1000);
        }else if (IsRefresh && loading != null) {
            IsRefresh = false;
            loading.loading();
        }
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.tv_title);
        house_select = (TextView) findViewById(R.id.house_select);
        total_fee = (TextView) findViewById(R.id.total_fee);
        loading = (LoadingView) findViewById(R.id.loading);
        advanceBalanceTv = (TextView) findViewById(R.id.tv_balance);
        title.setText(R.string.property_bill);
        tvPayRecord = findViewById(R.id.tv_pay_record);
        tvChargePre = findViewById(R.id.tv_charge_pre);
        // This view is looked up only to attach the click listener; no field keeps it.
        findViewById(R.id.tv_room_pay_record).setOnClickListener(this);
        clGoPay = findViewById(R.id.cl_go_pay);
        tvGoPay = findViewById(R.id.tv_go_pay);
        tvPayPrice = findViewById(R.id.tv_pay_price);
        tvNoBill = findViewById(R.id.tv_no_bill);
        clPendingBill = findViewById(R.id.cl_pending_bill);
        ry = findViewById(R.id.ry);
    }

    private void setListener() {
        btn_back.setOnClickListener(this);
        house_select.setOnClickListener(this);
        // The pay and top-up buttons are wrapped in OnDebouncedClickListener, while the other
        // clickable views get this activity directly.
        tvGoPay.setOnClickListener(OnDebouncedClickListener.wrap(this));
        tvPayRecord.setOnClickListener(this);
        tvChargePre.setOnClickListener(OnDebouncedClickListener.wrap(this));
        // Needs tvNoBill, which initView has already found.
        setNoPadTv();
        // 房屋选择
        mHouseListAdapter = new HouseListAdapter(this);
        // The fetching lives here: with no room yet it requests the room list, whose response
        // selects a room; once a room is selected it requests coupons, balance and bill together.
        loading.setOnLoadingListener(() -> {
            IsRefresh = false;
            if (mSelectedRoom == null) {
                getMyRoomInfo();
            } else {
                startFindOrgCoupons();
                getPrePayBalance();
                getBill();
            }
        });
    }

    private void initData() {
        // bindingAdapter must be set before any bill response arrives, since updateArrearsView
        // feeds the month list to it.
        bindingAdapter = RecycleViewForActivityKt.getBillAdapter(ry);
        // Both amounts start at zero and use the same formatting as real values.
        updateMoney(0d,advanceBalanceTv);
        updateMoney(0d,total_fee);
        loading.loading();
    }

    private void setNoPadTv() {
        // Characters 9 to 12 of the no_bill text (end index 13 is exclusive) become a link that
        // starts the top-up flow; the string must be at least 13 characters long or setSpan
        // throws. LinkMovementMethod is what makes the span respond to taps.
        SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.no_bill));
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goPrePay();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link text and removes the underline that the default ClickableSpan
                // draw state adds.
                ds.setColor(ContextCompat.getColor(mContext,R.color.color_FF7A67));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(span,9,13,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNoBill.setText(builder);
        tvNoBill.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Resets everything tied to the previous room before switching: the bill bean, the top-up
     * message and both can-pay flags. It then disables the pay button through checkCanPayApi,
     * since both flags are now false.
     */
    private void selectRoom(MyRoomInfo roomInfo) {
        // The room's organisation id, copied onto it by fillProjectName, becomes the one used for
        // coupon lookups.
        mCurOrgId = roomInfo.getOrgid();
        mFeeDataBean = null;
        prepayErrorMsg = "数据有误,请联系管家";
        tvNoBill.setVisibility(View.GONE);
        apiArrearsRet = false;
        apiCanPayRet = false;
        checkCanPayApi();
        mSelectedRoom = roomInfo;
        house_select.setText(roomInfo.getRoomDetailName());
        // Restarts the loading view, whose listener holds the requests for a selected room.
        loading.loading();
    }

    /**
     * Requires mSelectedRoom to be set; BillHandler receives the reply and updates the balance,
     * the agreement link, the top-up message and the balance flag.
     */
    private void getPrePayBalance(){
        startHttpThread(JsonThreadFactory.getPayInAdvanceBalance(getRequestQueue(),
                mHandler,mSelectedRoom.getRoomid()));
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_back) {
            finish();
        } else if (i == R.id.tv_pay_record) {
            ARouter.getInstance().build("/payrecord/propertyhistory").navigation();
        } else if (i == R.id.house_select) {
            showRoomDialog();
        } else if (i == R.id.tv_go_pay) {
            // A missing bean, a non-positive bill id or no room shows an error toast instead of
            // opening payment.
            if (mFeeDataBean==null || mFeeDataBean.getBillId()<=0 || mSelectedRoom == null){
                ToastUtil.showShortToast(this,"账单数据有误");
                return;
            }
            if (checkExchangeCouponSatisfy()){//可兑换缴费优惠券且积分足够时提示兑换
                showExchangeVoucherDialog(1);
                return;
            }
            toBillPayPage();
        } else if (i == R.id.tv_room_pay_record) {
            if (mSelectedRoom == null) return;
            // Opens the record page for the selected room by passing its room id.
            ARouter
                    .getInstance()
                    .build("/payrecord/room")
                    .withString("roomId", mSelectedRoom.getRoomid())
                    .navigation();
        } else if (i == R.id.tv_charge_pre) {
            goPrePay();
        }
    }

    /**
     * The checks run in order. A top-up message blocks with a dialog, an unpaid amount sends the
     * user to pay the bill first, a missing room stops silently, and an available coupon exchange
     * offers the exchange dialog; only after all of these does the top-up page open.
     */
    private void goPrePay(){
        if (!checkPrepayPermission()) {
            return;
        }
        if (checkUnpaidBill()){
            showUnpaidDialog();
            return;
        }
        if (mSelectedRoom==null)return;
        if (checkExchangePreCouponSatisfy()){//可兑换预缴优惠券且积分足够时提示兑换
            showExchangeVoucherDialog(2);
            return;
        }
        navToPrepayPage();
    }

    private boolean checkExchangePreCouponSatisfy(){
        // True only when both flags equal 1, one for the prepaid coupon and one for the points
        // condition; with no coupon settings loaded it returns false.
        return couponBean != null && couponBean.getPreCoupon() == 1 && couponBean.getCodeIntegral() == 1;
    }

    private boolean checkExchangeCouponSatisfy(){
        // Same rule as the prepaid check, but with the bill coupon flag.
        return couponBean != null && couponBean.getCoupon() == 1 && couponBean.getCodeIntegral() == 1;
    }

    /**
     * 显示兑换优惠券提示dialog
     * @param cancelAction 1 跳转到缴费界面  2 跳转到预缴充值界面
     */
    public void showExchangeVoucherDialog(int cancelAction){
        // Reads couponBean directly; within this class it is called only after one of the exchange
        // checks has found it non-null.
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        @SuppressLint("DefaultLocale") String msg = String.format(getString(R.string.point_to_exchange),couponBean.getUseIntegral());
        dialog.setMessage(msg);
        // Declining continues to the page the user was heading for: 2 opens top-up, and any other
        // value opens bill payment.
        View.OnClickListener cancelListener = v -> {
            dialog.dismiss();
            if (cancelAction == 2){
                navToPrepayPage();
            }else{
                toBillPayPage();
            }
        };
        // Accepting leaves for the coupon mini program instead of continuing.
        dialog.setPositiveButton("去兑换", v->{
            dialog.dismiss();
            jumpToYXY();
        });
        dialog.setNegativeButton("暂不兑换",cancelListener);
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * 跳转到小程序兑换优惠券
     */
    private void jumpToYXY(){
        // Marks coupons as possibly changed so onResume fetches them again when the user returns.
        voucherChanged = true;
        StaticMethod.toMiniProgram(this,"YOUR_COUPON_MINI_PROGRAM_ID", "userPackage/pages/couponCenter/index", 0);
    }

    private void navToPrepayPage(){
        // Passes the balance and agreement link from the last balance response together with the
        // selected room.
        PrepayMainActivity.start(this,mPrePayBalance,mAgreementUrl,mSelectedRoom);
    }

    private boolean checkPrepayPermission() {
        // TextUtils.isEmpty treats null as empty, so a null error from the server also allows
        // top-up.
        if (!TextUtils.isEmpty(prepayErrorMsg)){
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.setMessage(prepayErrorMsg);
            // The dialog cannot be cancelled; only its button closes it, and no navigation
            // follows.
            dialog.setCancelable(false);
            dialog.setNegativeButton("我知道了",v->dialog.dismiss());
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * 跳转到缴费界面;
     */
    private void toBillPayPage(){
        // Hands over the selected room and the current bill bean as they are at the time of the
        // call.
        BillPayActivity.start(this,mSelectedRoom,mFeeDataBean);
    }

    private void showUnpaidDialog(){
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setMessage(getString(R.string.notice_have_unpaid_bill));
        // With cancelling disabled, the pay-now button is the dialog's only action.
        dialog.setPositiveButton(getString(R.string.text_pay_now), v->{
            dialog.dismiss();
            toBillPayPage();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 是否有未支付的订单
     * @return
     */
    private boolean checkUnpaidBill(){
        // True only for a parseable amount above zero: 35.5 gives true, while 0.00 or a
        // non-numeric value gives false.
        return mFeeDataBean!=null && StringCheckUtil.isFloat(mFeeDataBean.getAmount())
                && Double.parseDouble(mFeeDataBean.getAmount()) > 0;
    }

    // 填充项目名称、管理处电话、机构ID 和 状态
    private void fillProjectName(List<MyRoomInfo> ls, String projectName, String managementPhone, String orgId, int xscStatus) {
        // Copies community-level values onto each room because later steps read them from the
        // room: selectRoom takes the organisation id, and xscStatus decides whether a room
        // redirects to the mini program.
        for (MyRoomInfo room : ls) {
            room.setProjectname(projectName);
            room.setOrgid(orgId);
            room.setManagementphone(managementPhone);
            room.setXscStatus(xscStatus);
        }
    }

    public void startFindOrgCoupons(){
        // The previous coupon thread is handed to stopHttpThread before the new one replaces it;
        // the lookup uses mCurOrgId, so it follows the latest selected room.
        stopHttpThread(mFindCouponsThread);
        mFindCouponsThread = JsonThreadFactory.findEstateCouponByOrg(getRequestQueue(), mHandler, mCurOrgId);
        startHttpThread(mFindCouponsThread);
    }

    // 校验之后,更新视图,并且选中第一个 或者 弹出dialog
    private void updateViewsAfterVerify(List<MyRoomInfo> dataList) {
        // The adapter's count decides what happens: one room is picked automatically, several
        // rooms open the chooser, and none ends loading with a no-bill message.
        mHouseListAdapter.setList(dataList);
        int size = mHouseListAdapter.getCount();
        if (size == 1) {
            // 只有一个房屋 选中并且查询该房间的信息
            MyRoomInfo roomInfo = mHouseListAdapter.getItem(0);
            // A single room with xscStatus 1 is not selected; the user is sent to the mini program
            // and the page stays without a room.
            if (roomInfo.getXscStatus() == 1){
                StaticMethod.toMiniProgram(this,"YOUR_HOME_MINI_PROGRAM_ID","pages/index/index",0);
                return;
            }
            mHouseListAdapter.setSelectedPosition(0);

            selectRoom(roomInfo);
        } else if (size > 1) {
            showRoomDialog();
        } else {
            loading.complete(false, R.string.property_the_identity_no_bill);
        }
    }

    // 获取我的房屋信息
    private void getMyRoomInfo() {
        // Uses the application's organisation id, not mCurOrgId.
        stopHttpThread(mGetMyRoomInfoThread);
        mGetMyRoomInfoThread = JsonThreadFactory.getMyRoomInfoThread(
                getRequestQueue(),
                mHandler,
                NeighborApplication.getInstance().getOrgid());
        startHttpThread(mGetMyRoomInfoThread);
    }

    //获取欠费账单信息
    private void getBill() {
        // Without a selected room no request is made, so the bill flag stays unchanged.
        if (mSelectedRoom==null)return;
        stopHttpThread(getBillThread);
        this.getBillThread = JsonThreadFactory.getArrearBill(
                this.getRequestQueue(),
                mHandler,
                mSelectedRoom.getRoomid() );// 房屋ID

        this.startHttpThread(this.getBillThread);
    }

    // 显示房屋选择dialog
    private void showRoomDialog() {
        // dismissRoomDialog always sets the field to null, so every call builds a fresh dialog and
        // listener.
        dismissRoomDialog();
        if (singleSelectDialog == null) {
            singleSelectDialog = new SingleSelectDialog(this);
            singleSelectDialog.setOnItemClickListener((parent, view, position, id) -> {
                // Rooms with xscStatus 1 redirect to the mini program and leave the dialog open.
                if (mHouseListAdapter.getItem(position).getXscStatus() == 1){
                    StaticMethod.toMiniProgram(this,"YOUR_HOME_MINI_PROGRAM_ID","pages/index/index",0);
                    return;
                }

                dismissRoomDialog();
                // The size check guards against a position beyond the current list.
                if (mHouseListAdapter.getList().size() > position) {
                    // 更新选中的房屋信息
                    selectRoom(mHouseListAdapter.getItem(position));
                    mHouseListAdapter.setSelectedPosition(position);
                }
            });
        }
        // The adapter is attached after show.
        singleSelectDialog.show();
        singleSelectDialog.setAdapter(mHouseListAdapter);
    }

    // 关闭房号选择窗口
    private void dismissRoomDialog() {
        if (singleSelectDialog != null) {
            if (singleSelectDialog.isShowing()) {
                singleSelectDialog.dismiss();
            }
            singleSelectDialog = null;
        }
    }

    /**
     * StaticHandler passes the activity as the second argument of handleMessage; each case matches
     * a request's response code and works on that activity's fields.
     */
    private static class BillHandler extends StaticHandler<BillActivity> {

        public BillHandler(BillActivity billActivity) {
            super(billActivity);
        }

        @Override
        protected void handleMessage(@NonNull Message msg, @NonNull BillActivity billActivity) {
            switch (msg.what) {
                case 104106://获取账单成功
                    // Loading is completed before the response is read; every failure path,
                    // including a missing data object, falls back to the no-bill view.
                    billActivity.loading.complete(true);
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        PropertyFeeBean billRetVal = (PropertyFeeBean) httpReturnData.getObg();
                        if (billRetVal.isResult()) {
                            FeeDataBean ret = billRetVal.getData();
                            if (ret!=null) {
                                billActivity.updateArrearsView(true, ret);
                            }else{
                                billActivity.updateArrearsView(false,null);
                            }
                        } else {
                            //没有账单
                            billActivity.updateArrearsView(false,null);
                        }
                    } else {
                        billActivity.updateArrearsView(false,null);
                    }
                    break;
                // Room list response: collects the rooms of all communities after copying each
                // community's details onto them, and skips communities whose room list is null.
                case 1001010://获取房屋信息
                    HttpReturnData httpData = (HttpReturnData) msg.obj;
                    if (httpData.isSuccess()) {
                        MyCommunityInfos infos = (MyCommunityInfos) httpData.getObg();
                        List<MyRoomInfo> allRoom = new ArrayList<>();
                        if (infos.isResult()) {
                            // Loading completes before the rooms are checked;
                            // updateViewsAfterVerify may complete it again with the no-bill
                            // message when the list is empty.
                            billActivity.loading.complete(true);
                            // 用户绑定的房屋和基础信息
                            for (MyCommunityInfo communityInfo : infos.getData()) {
                                List<MyRoomInfo> roomList = communityInfo.getRoomList();
                                if (roomList != null) {
                                    // 填充社区名称
                                    int xscStatus = communityInfo.getXscStatus();
                                    billActivity.fillProjectName(roomList,
                                            communityInfo.getOrgname(), communityInfo.getManagementphone(), communityInfo.getOrgid(),xscStatus);
                                    allRoom.addAll(roomList);
                                }
                            }
                            // 校验房屋有几个(1个,多个,0个)
                            billActivity.updateViewsAfterVerify(allRoom);
                        } else {
                            billActivity.loading.complete(false, R.string.personal_fail_loading);
                        }
                    } else {
                        billActivity.loading.complete(false, R.string.personal_fail_loading);
                    }
                    break;
                case BILL_PAY_SUCCESS:
                    // Delayed refresh after a payment event, posted from onResume.
                    billActivity.refresh();
                    break;
                case 1070020: {//预缴余额
                    billActivity.loading.complete(true);
                    HttpReturnData ret = (HttpReturnData)msg.obj;
                    // Reset first so that a transport failure leaves the default message in place.
                    billActivity.prepayErrorMsg = "数据有误,请联系管家";
                    if (ret.isSuccess()){
                        PayInAdvanceBean advanceBean = (PayInAdvanceBean)ret.getObg();
                        if (advanceBean.isResult()){
                            PayInAdvanceData data = advanceBean.getData();
                            if (data != null){
                                billActivity.mPrePayBalance = data.getBalance();
                                billActivity.mAgreementUrl = data.getAgreementUrl();
                                billActivity.updateMoney(data.getBalance(),billActivity.advanceBalanceTv);

                                //更新提示信息
                                billActivity.prepayErrorMsg = data.getError();

                                // The server's error field has already replaced the message, and
                                // the break below skips the reset that follows this block.
                                billActivity.apiCanPayRet = true;
                                billActivity.checkCanPayApi();
                                break;
                            }
                        }
                        //更新提示信息
                        billActivity.prepayErrorMsg = advanceBean.getMessage();
                    }
                    // Every path without usable data reaches this point: the balance and agreement
                    // link are cleared, the balance view shows zero and the balance flag goes
                    // false, which disables the pay button.
                    billActivity.mPrePayBalance = 0d;
                    billActivity.mAgreementUrl = "";
                    billActivity.updateMoney(0d,billActivity.advanceBalanceTv);
                    billActivity.apiCanPayRet = false;
                    billActivity.checkCanPayApi();
                    break;
                }
                case 1070028://机构优惠券信息
                    HttpReturnData httpReturnData2 = (HttpReturnData) msg.obj;
                    if (httpReturnData2.isSuccess()) {
                        // Only a BaseResponse body updates the coupon settings; otherwise the
                        // earlier settings stay. A null result from getObjData leaves couponBean
                        // null, which makes both exchange checks false.
                        if (httpReturnData2.getObg() instanceof BaseResponse) {
                            BaseResponse response = (BaseResponse) httpReturnData2.getObg();
                            EstateCouponOrg couponOrg = response.getObjData(EstateCouponOrg.class);
                            billActivity.updateCouponTags(couponOrg);
                        }
                    }
                    break;
                case 105:
                    // Closes the alert dialog through the inherited hideAlertDialog.
                    billActivity.hideAlertDialog();
                    break;
                default:
                    break;
            }
        }
    }
}
