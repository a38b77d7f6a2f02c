/*
 * Collects a visitor's name, phone, visit date and licence plate, checks them, and submits a car
 * appointment request. The plate is built from a province character and a letter, each picked in a
 * bottom grid dialog, plus a typed remainder. The request runs through startHttpThread, and its
 * result comes back as a message to a static handler given the activity. That handler hides the
 * progress dialog and shows a toast; on success it also posts UpdateAppointListEvent and finishes
 * the screen. The date defaults to today, and picking is limited to today through one month ahead.
 */
package com.sytenia.neighborhood.parking.visit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.parking.adapter.LicensePickerAdapter;
import com.sytenia.neighborhood.parking.model.UpdateAppointListEvent;
import com.sytenia.neighborhood.utils.A2bigA;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class AddCarAppointmentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 访客姓名
     */
    private EditText mVisitorNameEt;

    /**
     * 访客手机号码
     */
    private EditText mVisitorPhoneEt;
    /**
     * 来访日期
     */
    private TextView mVisitDateTv;
    /**
     * 车牌省份
     */
    private TextView mProvinceTv;
    /**
     * 城市代码
     */
    private TextView mCityCodeTv;
    private EditText mCarNumberEt;

    /**
     * Holds the latest picker dialog so the grid listeners can dismiss it; each opening replaces
     * it with a new dialog.
     */
    private Dialog mDialog;

    /**
     * A static nested handler built on StaticHandler with this activity, rather than an anonymous
     * inner Handler.
     */
    private AddCarAppointmentHandler mHandler;

    /**
     * Province characters offered in the province picker; the tapped cell's tag text is copied
     * into mProvinceTv.
     */
    private String[] provinceShort = {"京", "津", "冀", "鲁", "晋", "蒙", "辽", "吉", "黑", "沪",
            "苏", "浙", "皖", "闽", "赣", "豫", "鄂", "湘", "粤", "桂", "渝", "川", "贵", "云",
            "藏", "陕", "甘", "青", "琼", "新", "宁", "港", "澳"};

    private String[] cityCodeShort = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_appointment);
        mHandler = new AddCarAppointmentHandler(this);
        initView();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("添加申请");

        ((RelativeLayout) findViewById(R.id.rl_back)).setOnClickListener(this);
        mVisitorNameEt = findViewById(R.id.et_visitor_name);
        mVisitorPhoneEt = findViewById(R.id.et_visitor_phone);
        mVisitDateTv = findViewById(R.id.tv_visit_date);
        mVisitDateTv.setText(DateUtil.getCurrentDay());
        findViewById(R.id.layout_select_date).setOnClickListener(this);

        mProvinceTv = findViewById(R.id.tv_park_car_number_province);
        mCityCodeTv = findViewById(R.id.tv_park_car_number_city_code);
        mCarNumberEt = findViewById(R.id.et_park_car_num);
        // Shows typed letters through A2bigA; getCarNumber separately uppercases the text, so the
        // submitted plate is upper case whatever the display does.
        mCarNumberEt.setTransformationMethod(new A2bigA());

        mProvinceTv.setOnClickListener(this);
        mCityCodeTv.setOnClickListener(this);

        findViewById(R.id.commit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.layout_select_date:
                pickDate();
                break;
            case R.id.tv_park_car_number_province:
                showSelectDialog(true);
                break;
            case R.id.tv_park_car_number_city_code:
                showSelectDialog(false);
                break;
            case R.id.commit_btn:
                submitCarAppointment();
                break;
        }
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        //  初始化日期弹框
        final DatePickerDialog dialog = new DatePickerDialog(this, null,
                year, month, day);
        // The dialog is made with a null date listener, so the chosen date is read from this
        // picker in the positive button handler instead.
        final DatePicker datePicker = dialog.getDatePicker();

        //设置最小时间为当前
        datePicker.setMinDate(calendar.getTimeInMillis());

        //设置最大时间为默认当前时间+一个月
        calendar.add(Calendar.MONTH, 1);
        // Calendar.add clamps the day to the target month's length, so opened on 31 January the
        // last selectable day is the end of February.
        datePicker.setMaxDate(calendar.getTimeInMillis());

        //  对话框build
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

            //  点击事件
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                //  获取日期框的日期
                int year = datePicker.getYear();
                // DatePicker months are zero-based, so one is added; March comes back as 2 and
                // becomes 3.
                int month = datePicker.getMonth() + 1;
                int day = datePicker.getDayOfMonth();

                String monthStr = "";
                String dayStr = "";
                // Pads month and day to two digits so the text reads year-MM-dd; month 3, day 7
                // becomes -03-07.
                if (month < 10) monthStr = "0" + month;
                else monthStr = month + "";
                if (day < 10) dayStr = "0" + day;
                else dayStr = day + "";

                String formatDate = year + "-" + monthStr + "-" + dayStr;

                mVisitDateTv.setText(formatDate);
            }
        });

        //  设置取消按钮
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    /**
     * 提交添加预约申请
     */
    private void submitCarAppointment() {
        // Checks run in order and stop at the first failure with a toast: name present, phone
        // present, phone format, then plate.
        String visitorName = mVisitorNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(visitorName)) {
            ToastUtil.showShortToast(this, "请填写访客名称");
            return;
        }

        String visitorPhone = mVisitorPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(visitorPhone)) {
            ToastUtil.showShortToast(this, "请填写访客手机号码");
            return;
        }

        if (!StringUtil.isMobileNO(visitorPhone)) {
            ToastUtil.showShortToast(this, "手机号码格式不正确");
            return;
        }

        // Taken as displayed: today's date from initView unless the picker replaced it.
        String date = mVisitDateTv.getText().toString();

        if (checkCarNumIsNull()) return;

        String carNumber = getCarNumber();

        showProgressDialog();
        startHttpThread(JsonThreadFactory.addCarAppointment(getRequestQueue(), mHandler, carNumber,
                visitorName, visitorPhone, date));
    }

    private boolean checkCarNumIsNull() {
        String carNum = mCarNumberEt.getText().toString().trim();
        if (TextUtils.isEmpty(carNum)) {
            ToastUtil.showShortToast(this, "请输入车牌号码");
            return true;
        }

        // Only the typed remainder is checked, 5 or 6 characters after trimming, so with province
        // and letter the full plate is 7 or 8 characters.
        if (carNum.length() < 5 || carNum.length() > 6) {
            ToastUtil.showShortToast(this, "请输入正确的车牌号码");
            return true;
        }
        return false;
    }

    private String getCarNumber() {
        // Order is province, letter, remainder; province 京, letter A and typed "ab123" give
        // 京AAB123.
        return mProvinceTv.getText().toString() + mCityCodeTv.getText().toString() + mCarNumberEt.getText().toString().trim().toUpperCase();
    }

    private View.OnClickListener onProvinceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the picked value from the tapped view's tag, which must be a String, then
            // closes the dialog if one was stored.
            String text = (String) v.getTag();
            mProvinceTv.setText(text);

            if (mDialog != null) mDialog.dismiss();
        }
    };

    private View.OnClickListener onCityCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String text = (String) v.getTag();
            mCityCodeTv.setText(text);

            if (mDialog != null) mDialog.dismiss();
        }
    };

    /**
     * 显示车牌省份或者城市代码选择框
     */
    private void showSelectDialog(boolean isProvince) {
        // Hides the soft keyboard before the picker is shown.
        if (this.isSoftkeyBoardOpen()) {
            this.closeSoftKeyBoard();
        }
        mDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_license_picker, null);

        GridView gridView = (GridView) inflate.findViewById(R.id.data_pick_grid);

        // Both pickers use the same adapter class and item layout; only the string array and the
        // selection listener differ.
        if (isProvince) {
            LicensePickerAdapter provinceAdapter = new LicensePickerAdapter(this, R.layout.item_license_picker, provinceShort);
            provinceAdapter.setOnProvinceSelectListener(onProvinceClickListener);
            gridView.setAdapter(provinceAdapter);
        } else {
            LicensePickerAdapter cityAdapter = new LicensePickerAdapter(this, R.layout.item_license_picker, cityCodeShort);
            cityAdapter.setOnProvinceSelectListener(onCityCodeClickListener);
            gridView.setAdapter(cityAdapter);
        }
        mDialog.setContentView(inflate);

        // Pins the dialog to the bottom of the screen and stretches it to the full display width.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 宽度
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }

    private static class AddCarAppointmentHandler extends StaticHandler<AddCarAppointmentActivity> {

        AddCarAppointmentHandler(AddCarAppointmentActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AddCarAppointmentActivity activity) {
            // Only this what value is handled; any other message is ignored and leaves the
            // progress dialog up.
            if (msg.what == 1060011) {
                activity.hideProgressDialog();
                HttpReturnData data = (HttpReturnData) msg.obj;
                // Two checks: isSuccess for the request itself, then isResult for the server's
                // answer, whose message is shown when it refuses.
                if (data.isSuccess()) {
                    PropertyBaseBean baseBean = (PropertyBaseBean) data.getObg();
                    if (baseBean.isResult()) {
                        ToastUtil.showShortToast(activity, "提交成功");
                        // Posted before finishing so subscribers learn a new appointment was
                        // added.
                        EventBus.getDefault().post(new UpdateAppointListEvent());
                        activity.finish();
                    } else {
                        ToastUtil.showShortToast(activity, baseBean.getMessage());
                    }
                } else {
                    ToastUtil.showShortToast(activity, "提交失败，请检查网络");
                }
            }
        }
    }

}
