/*
 * Lets the user enter a licence plate from a province picker, a letter picker and a free-text
 * number, then opens either the temporary-parking payment screen or the month-card screen with the
 * assembled plate. Each plate that passes the length check is kept in a most-recent-first history
 * list, which is mirrored to preferences as one comma-joined string and shown as tappable,
 * deletable tags. Which payment type is offered depends on the function-code strings the view
 * model emits. An invoice-management URL is fetched through a request thread whose reply reaches a
 * static handler, which either caches the URL or, after a user tap, opens it in a web view.
 */
package com.sytenia.neighborhood.parking;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.NeighborPreferences;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.parking.adapter.LicensePickerAdapter;
import com.sytenia.neighborhood.parking.model.ParkDiscountBean;
import com.sytenia.neighborhood.parking.viewmodel.ParkingCarNumPayViewModel;
import com.sytenia.neighborhood.utils.A2bigA;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.car.adapter.LicensePlateAdapter;
import com.elmemex.mvvm.ui.car.ui.CarManageActivity;
import com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity;
import com.elmemex.mvvm.ui.payrecord.bean.GetInvoiceManagerUrlRespBean;
import com.noober.background.view.BLTextView;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Collections;

import dagger.hilt.android.AndroidEntryPoint;
import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Acts as the click listener for every view registered in initView and dispatches on the view id
 * in onClick.
 */
@AndroidEntryPoint
public class ParkingCarNumPayActivity extends Hilt_ParkingCarNumPayActivity implements View.OnClickListener {

    public static final String OPEN_ADD_NEW_MONTHCARD = "1";
    public static final String OPEN_TEMP_PARK = "4";
    public static final String OPEN_DISCOUNT = "8";
    public static final String OPEN_VISITOR_RESERVATION = "16";
    public static final String OPEN_ADD_CAR = "2";
    /**
     * Preferences key holding the plate history as one comma-separated string, newest first.
     */
    private static final String KEY_HISTORY = "car_num_history";

    private NeighborPreferences mPrefs;
    private ParkingCarNumPayHandler mHandler;
    private ActionBarCommon vTitleBar;
    private ImageView rbLt, rbYk;

    private BLTextView tvCarPayRecord;
    private BLTextView tvCarInvoice;
    private TextView tvCarProvince, tvCarCityCode, tvCarManager;
    private EditText edCarNum;
    private BLTextView tvConfirm;
    private TextView tvLicensePlate;
    private FlowTagLayout ftLicensePlate;
    private LicensePlateAdapter licensePlateAdapter;
    private ArrayList<String> mData;
    private ConstraintLayout clType;
    private JsonThread getInvoiceManager;
    /**
     * Set only when the user taps invoicing before the URL is known, so the handler opens the page
     * once the fetch returns; cleared after every invoice-URL reply.
     */
    private boolean isInvoiceManagerByUser;
    private String invoiceManagerUrl;

    /**
     * Filled from the function-code string in refreshView; each flag is only ever set to true,
     * never cleared.
     */
    private boolean hasTempParking;
    private boolean hasParkingDiscount;
    private boolean hasVisitorReservation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_num_pay);
        // The application's preferences back the plate history read in initData and written in
        // checkLicensePlateEmpty.
        mPrefs = NeighborApplication.getInstance().getAppConfig();
        // Created before initData starts the invoice request, so the reply has a handler to reach.
        mHandler = new ParkingCarNumPayHandler(this);
        initView();
        initData();
    }

    private void initView() {
        vTitleBar = findViewById(R.id.v_title_bar);
        rbLt = findViewById(R.id.rb_lt);
        rbYk = findViewById(R.id.rb_yk);
        tvCarPayRecord = findViewById(R.id.tv_car_pay_record);
        tvCarInvoice = findViewById(R.id.tv_car_invoice);
        tvCarProvince = findViewById(R.id.tv_car_province);
        tvCarCityCode = findViewById(R.id.tv_car_city_code);
        edCarNum = findViewById(R.id.ed_car_num);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCarManager = findViewById(R.id.tv_car_manager);
        ftLicensePlate = findViewById(R.id.ft_license_plate);
        clType = findViewById(R.id.cl_type);
        tvLicensePlate = findViewById(R.id.tv_license_plain_no_history);
        // 转大写
        edCarNum.setTransformationMethod(new A2bigA());

        rbLt.setOnClickListener(this);
        tvCarInvoice.setOnClickListener(this);
        rbYk.setOnClickListener(this);
        tvCarCityCode.setOnClickListener(this);
        tvCarProvince.setOnClickListener(this);
        tvCarPayRecord.setOnClickListener(this);
        tvCarInvoice.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvCarManager.setOnClickListener(this);
    }

    /**
     * Runs for each function-code string the view model emits. Codes are matched with
     * String.contains, i.e. by substring: for "4,8" temporary parking and discounts are flagged,
     * visitor reservation is not. A null string leaves the flags as they were.
     */
    private void refreshView(String funcs) {
        if (funcs != null) {
            if (funcs.contains(OPEN_TEMP_PARK)) { // 临停缴费
                hasTempParking = true;
            }
            if (funcs.contains(OPEN_DISCOUNT)) { // 申请优惠
                hasParkingDiscount = true;
            }
            if (funcs.contains(OPEN_VISITOR_RESERVATION)) { // 访客预约
                hasVisitorReservation = true;
            }
        }
        // Without temporary parking the type is forced to month card, the type switch is hidden
        // and the title becomes the month-card title, so confirm opens the month-card screen.
        if (!hasTempParking) {// 没有临停缴费
            changeSelectType(false);
            clType.setVisibility(View.GONE);
            vTitleBar.getTitleTextView().setText(mContext.getString(R.string.parking_card_month_pay));
        }
    }

    private void initData() {
        // Deleting a tag calls delCarNumToHistory with that tag's position.
        licensePlateAdapter = new LicensePlateAdapter(mContext, this::delCarNumToHistory);
        ftLicensePlate.setAdapter(licensePlateAdapter);
        // A history entry is split by position: first character is the province, second the
        // letter, the rest goes into the edit box, e.g. "京A12345" gives 京, A and 12345, with the
        // cursor moved to the end. Assumes each entry has at least two characters.
        ftLicensePlate.setOnTagClickListener((parent, view, position) -> {
            // 填入选中的历史车牌
            String carNum = mData.get(position);
            String carNumber = carNum.substring(2);
            tvCarProvince.setText(carNum.substring(0, 1));
            tvCarCityCode.setText(carNum.substring(1, 2));
            edCarNum.setText(carNumber);
            edCarNum.setSelection(carNumber.length());
        });
        // Rebuilt from preferences on each creation; a missing or empty stored value leaves the
        // list empty.
        mData = new ArrayList<>();
        String carNums = mPrefs.getString(KEY_HISTORY, null);
        if (!TextUtils.isEmpty(carNums)) {
            Collections.addAll(mData, carNums.split(","));
        }
        if (!mData.isEmpty()) { // 有车牌号
            licensePlateAdapter.setData(mData);
        }
        // Re-saves the list and decides whether the tag list or the no-history text is visible.
        checkLicensePlateEmpty();

        // The observer passes every emitted function-code string to refreshView; homeFunctionsOld
        // is then called on the view model.
        ParkingCarNumPayViewModel viewModel = new ViewModelProvider(this).get(ParkingCarNumPayViewModel.class);
        viewModel.getFunctionsList().observe(this, this::refreshView);
        viewModel.homeFunctionsOld();

        // Fetched up front without the user flag, so a successful reply only caches the URL.
        getInvoiceManagerUrl();
    }

    /**
     * Used for every province cell: the tapped view's tag is taken as its text, shown as the
     * province, and the picker dialog held in mDialog is closed.
     */
    private final View.OnClickListener onProvinceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String s = (String) v.getTag();
            tvCarProvince.setText(s);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };

    private final View.OnClickListener onCityCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String cityCode = (String) v.getTag();
            tvCarCityCode.setText(cityCode);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };


    /**
     * Province abbreviations offered by the province picker; the chosen one becomes the first
     * character of the plate.
     */
    private String[] provinceShort = {
            "京", "津", "冀",
            "鲁", "晋", "蒙", "辽", "吉",
            "黑", "沪", "苏", "浙", "皖",
            "闽", "赣", "豫", "鄂", "湘", "粤", "桂",
            "渝", "川", "贵", "云", "藏", "陕", "甘",
            "青", "琼", "新", "宁", "港", "澳"
    };
    /**
     * Letters A to Z offered as the second character of the plate.
     */
    private String[] cityCodeShort = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    /**
     * Starts this screen with funcs stored under the "funcs" extra.
     */
    public static void startActivity(Activity context, String funcs) {
        Intent i = new Intent(context, ParkingCarNumPayActivity.class);
        i.putExtra("funcs", funcs);
        StaticMethod.startActivity(context, i);
    }

    /**
     * Stops any request thread left from an earlier call before starting a new one, so the field
     * refers only to the newest request; its reply arrives in ParkingCarNumPayHandler as message
     * 2000000.
     */
    private void getInvoiceManagerUrl() {
        stopHttpThread(getInvoiceManager);
        getInvoiceManager = JsonThreadFactory.getInvoiceManagerUrl(getRequestQueue(), mHandler);
        startHttpThread(getInvoiceManager);
    }

    /**
     * Appends source, the logged-in user's username as userPhone, and the current time in whole
     * seconds (milliseconds divided by 1000) to the cached URL.
     */
    private void goInvoiceManager() {
        String invoicesManagement = invoiceManagerUrl + "?source=TC&userPhone=" + NeighborApplication.getInstance().getUser_2().getUsername() + "&time=" + System.currentTimeMillis() / 1000;
        WebViewActivity.startByCarInvoicesManagement(this, invoicesManagement);
    }

    /**
     * True selects temporary parking, false month card; it starts true, and changeSelectType only
     * swaps the icons when this value actually changes.
     */
    private boolean isCheckedLt = true;

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_car_pay_record) { // 缴费记录
            ParkingPayHistoryActivity.startActivity(this, 0);
        } else if (vId == R.id.tv_car_invoice) { // 车辆开票
            // With no URL yet, the tap is remembered and the URL re-requested; the handler then
            // opens the page or shows the error.
            if (TextUtils.isEmpty(invoiceManagerUrl)) {
                isInvoiceManagerByUser = true;
                getInvoiceManagerUrl();
            } else {
                goInvoiceManager();
            }
        } else if (vId == R.id.tv_car_manager) { // 车辆管理
            // The chosen plate comes back in onActivityResult under request code CODE_SELECT_CAR.
            CarManageActivity.startActivityForResult(this, CODE_SELECT_CAR);
        } else if (vId == R.id.tv_confirm) { // 点击确定
            startCarInfoActivity(isCheckedLt);
        } else if (vId == R.id.tv_car_province) { // 省简称
            showSelectDialog(true);
        } else if (vId == R.id.tv_car_city_code) { // 城市代码
            showSelectDialog(false);
        } else if (vId == R.id.rb_lt || vId == R.id.rb_yk) { // 切换类型
            changeSelectType(vId == R.id.rb_lt);
        }
    }

    /**
     * Both icons are set together so exactly one type shows as pressed; calling again with the
     * current type does nothing.
     */
    private void changeSelectType(boolean lt) {
        if (isCheckedLt != lt) { // 需要切换
            isCheckedLt = lt;
            rbLt.setImageResource(lt ? R.drawable.ic_car_park_lt_press : R.drawable.ic_car_park_lt_normal);
            rbYk.setImageResource(lt ? R.drawable.ic_car_park_yk_normal : R.drawable.ic_car_park_yk_press);
        }
    }

    // 校验输入是否为空
    private boolean checkCarNumIsNull() {
        // Returns true, after showing a toast, when the number part is invalid: empty after
        // trimming, or not 5 or 6 characters long, e.g. "12345" passes and "1234" fails. Province
        // and letter are not checked here.
        String carNum = edCarNum.getText().toString().trim();
        if (TextUtils.isEmpty(carNum)) {
            ToastUtil.showShortToast(this, "请输入车牌号码");
            return true;
        }
        if (carNum.length() < 5 || carNum.length() > 6) {
            ToastUtil.showShortToast(this, "请输入正确的车牌号码");
            return true;
        }
        return false;
    }

    private static final int CODE_SELECT_CAR = 1;

    // 复制信息的弹窗
    private void showParkDiscountMessage(String message) {
        // The server's discount text is placed into a string resource together with the assembled
        // plate; this combined text is what gets copied.
        message = getString(R.string.parking_discount_message, getCarNumber(), message);

        CustomAlertDialog dialog = new CustomAlertDialog(this);
        String finalMessage = message;
        dialog.setMessage(message);
        // Shows success or failure depending on whether the clipboard service was obtained; the
        // dialog closes either way.
        dialog.setPositiveButton("复制信息，去微信发送给访客", view -> {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", finalMessage);
                    if (cmb != null) {
                        cmb.setPrimaryClip(clip);
                        ToastUtil.showShortToast(ParkingCarNumPayActivity.this, "复制成功");
                    }else {
                        ToastUtil.showShortToast(this, "复制失败");
                    }
                    dialog.dismiss();
                });
        dialog.show();
    }

    /**
     * Joins province, letter and the trimmed number, upper-casing it here because a transformation
     * method only changes how the edit box displays its text, not the text it holds; e.g. 京, A and
     * "ab123" give "京AAB123".
     */
    private String getCarNumber() {
        return tvCarProvince.getText().toString() + tvCarCityCode.getText().toString() + edCarNum.getText().toString().trim().toUpperCase();
    }

    // activity跳转
    private void startCarInfoActivity(boolean isTemp) {
        // Nothing is saved or opened until the number passes checkCarNumIsNull.
        if (checkCarNumIsNull()) {
            return;
        }
        // 车牌号，拼接内容
        String carName = getCarNumber();
        // The plate is stored in history before navigating, so it shows among the tags on return.
        saveCarNumToHistory(carName);
        Intent intent;
        // isTemp comes from isCheckedLt: true opens the temporary-parking screen, false the
        // month-card screen, each given the plate under the "carNumber" extra.
        if (isTemp) {
            intent = new Intent(ParkingCarNumPayActivity.this, ParkingTempStopActivity.class);
        } else {
            intent = new Intent(ParkingCarNumPayActivity.this, ParkMonthCardActivity.class);
        }
        intent.putExtra("carNumber", carName);
        StaticMethod.startActivity(ParkingCarNumPayActivity.this, intent);
    }

    /**
     * Picker dialog last shown; the province and letter listeners dismiss it after a pick.
     */
    private Dialog mDialog;

    // 弹框
    private void showSelectDialog(boolean province) {
        // The soft keyboard is hidden and the edit box loses focus before the picker opens.
        if (KeyboardUtils.isSoftInputShow(this)) {
            KeyboardUtils.hideSoftInputClearFocus(edCarNum);
        }
        // A new dialog is created on every call and replaces the previous reference in mDialog.
        mDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_license_picker, null);
        GridView gridView = inflate.findViewById(R.id.data_pick_grid);
        LicensePickerAdapter adapter;
        // One grid adapter class serves both pickers; only the item array and the click listener
        // differ.
        if (province) {
            adapter = new LicensePickerAdapter(this, R.layout.item_license_picker, provinceShort);
            adapter.setOnProvinceSelectListener(onProvinceClickListener);
        } else {
            adapter = new LicensePickerAdapter(this, R.layout.item_license_picker, cityCodeShort);
            adapter.setOnProvinceSelectListener(onCityCodeClickListener);
        }
        gridView.setAdapter(adapter);
        mDialog.setContentView(inflate);
        Window dialogWindow = mDialog.getWindow();

        // Anchored to the bottom and stretched to the full screen width in pixels.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);

        mDialog.show();
    }

    // 删除车牌号
    private void delCarNumToHistory(int position) {
        // A position past the end is ignored, but the list is still re-saved and visibility
        // refreshed.
        if (mData != null && mData.size() > position) {
            mData.remove(position);
        }
        checkLicensePlateEmpty();
    }

    // 保存车牌号
    private void saveCarNumToHistory(String carNum) {
        // New plates go to the front; a plate already present keeps its place and is not
        // duplicated. The list has no size limit.
        if (!mData.contains(carNum)) {
            mData.add(0, carNum);
        }
        checkLicensePlateEmpty();
    }

    // 更新车牌
    private void checkLicensePlateEmpty() {
        // Joins entries with commas and cuts the trailing one, e.g. [京A12345, 沪B6789] is stored as
        // "京A12345,沪B6789"; the adapter gets the same list.
        if (mData != null && !mData.isEmpty()) { // 保存车牌号
            StringBuilder carNums = new StringBuilder();
            for (String carNum : mData) {
                carNums.append(carNum).append(",");
            }
            mPrefs.applyString(KEY_HISTORY, carNums.substring(0, carNums.length() - 1));
            if (licensePlateAdapter != null) {
                licensePlateAdapter.setData(mData);
            }
        } else if (mData != null) { // 清空已保存的车牌号
            mPrefs.applyString(KEY_HISTORY, "");
        }
        // 显示、隐藏
        ftLicensePlate.setVisibility(mData != null && !mData.isEmpty() ? View.VISIBLE : View.GONE);
        // The tag list and the no-history text always take opposite visibility states.
        tvLicensePlate.setVisibility(mData != null && !mData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 车辆管理回传
        if (requestCode == CODE_SELECT_CAR && resultCode == RESULT_OK) {
            // A returned plate is split like a history tag: first character province, second
            // letter, the rest the number; a null or empty result changes nothing.
            String carNum = data.getStringExtra("data");
            if (!TextUtils.isEmpty(carNum)) {
                tvCarProvince.setText(carNum.substring(0, 1));
                tvCarCityCode.setText(carNum.substring(1, 2));
                edCarNum.setText(carNum.substring(2));
                edCarNum.setSelection(edCarNum.getText().length());
            }
        }
    }

    /**
     * Receives request replies for the activity; handleMessage gets the activity as a parameter
     * for each message.
     */
    private static class ParkingCarNumPayHandler extends StaticHandler<ParkingCarNumPayActivity> {

        public ParkingCarNumPayHandler(ParkingCarNumPayActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, ParkingCarNumPayActivity activity) {
            // The progress dialog is hidden for every message, whatever its code.
            activity.hideProgressDialog();
            HttpReturnData obj;
            switch (msg.what) {
                // Invoice-URL reply: the URL is cached on success; the page is opened, or a server
                // or network error toasted, only when the user triggered the request.
                case 2000000: { // 开票地址
                    obj = (HttpReturnData) msg.obj;
                    if (obj.isSuccess()) {
                        GetInvoiceManagerUrlRespBean bean = (GetInvoiceManagerUrlRespBean) obj.getObg();
                        if (bean.isResult() && bean.getData() != null) {
                            activity.invoiceManagerUrl = bean.getData().getUrl();
                            if (activity.isInvoiceManagerByUser) { // 用户点击的开票
                                activity.goInvoiceManager();
                            }
                        } else {
                            if (activity.isInvoiceManagerByUser) { // 用户点击的开票
                                ToastUtil.showShortToast(activity, bean.getMessage());
                            }
                        }
                    } else {
                        if (activity.isInvoiceManagerByUser) { // 用户点击的开票
                            ToastUtil.showShortToast(activity, "网络连接错误");
                        }
                    }
                    // Cleared after every reply so a later background fetch does not open the
                    // page.
                    activity.isInvoiceManagerByUser = false;
                    break;
                }
                // Discount reply: the server text is shown in the copy dialog; otherwise its
                // message or a network error is toasted.
                case 10070019: { // 优惠信息
                    obj = (HttpReturnData) msg.obj;
                    if (obj.isSuccess()) {
                        ParkDiscountBean bean = (ParkDiscountBean) obj.getObg();
                        if (bean.isResult()) {
                            activity.showParkDiscountMessage(bean.getData());
                        } else {
                            ToastUtil.showShortToast(activity, bean.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(activity, "网络连接错误");
                    }
                    break;
                }
                default:
                    break;
            }

        }
    }
}
