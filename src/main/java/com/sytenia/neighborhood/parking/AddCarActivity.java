/*
 * Lets the user enter a licence plate as a province abbreviation, a city letter and a typed 5–6
 * character tail, then submits it. The two prefixes come from a bottom grid dialog built by
 * showSelectDialog; its item clicks write the chosen tag into the matching TextView and close the
 * dialog. On submit, checkCarNumIsNull validates the typed part, getCarNumber joins the three
 * pieces, and getAddCarNo sends them through a JsonThread whose reply reaches AddCarHandler. A
 * successful add returns isAdd=true to the caller with result code 1 and closes the screen.
 */
package com.sytenia.neighborhood.parking;

import android.app.Dialog;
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
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.parking.adapter.LicensePickerAdapter;
import com.sytenia.neighborhood.utils.A2bigA;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.xuexiang.xui.utils.KeyboardUtils;

/**
 * 添加车辆activity
 *
 */
public class AddCarActivity extends BaseActivity implements View.OnClickListener {

    private TextView mProvinceTv, mCityCodeTv, mSubmitBtn;
    private EditText mCarNumberEt;
    /**
     * The 33 province abbreviations offered in the first picker; each becomes the tag that
     * onProvinceClickListener reads.
     */
    private final String[] provinceShort
            = {"京", "津", "冀", "鲁", "晋", "蒙", "辽", "吉",
            "黑", "沪", "苏", "浙", "皖", "闽", "赣", "豫",
            "鄂", "湘", "粤", "桂", "渝", "川", "贵", "云",
            "藏", "陕", "甘", "青", "琼", "新", "宁", "港", "澳"};
    /**
     * The 26 letters A–Z offered in the second picker for the city code.
     */
    private final String[] cityCodeShort
            = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private JsonThread mAddCarThread;
    private Dialog mDialog;
    private AddCarHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_ed6548, true);
        setContentView(R.layout.activity_add_car);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mProvinceTv = findViewById(R.id.tv_car_province);
        mCityCodeTv = findViewById(R.id.tv_car_city_code);
        mCarNumberEt = findViewById(R.id.ed_car_num);
        mCarNumberEt.setTransformationMethod(new A2bigA());
        mSubmitBtn = findViewById(R.id.tv_confirm);
    }

    private void initData() {
        mHandler = new AddCarHandler(this);
    }

    private void initEvent() {
        mProvinceTv.setOnClickListener(this);
        mCityCodeTv.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    /**
     * Each call builds a new Dialog and stores it in mDialog, so the item listeners always dismiss
     * the dialog shown most recently. The soft keyboard is closed first so it does not cover the
     * picker.
     */
    private void showSelectDialog(boolean isProvince) {
        if (isSoftkeyBoardOpen()) {
            closeSoftKeyBoard();
        }
        mDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_license_picker, null);
        GridView gridView = inflate.findViewById(R.id.data_pick_grid);
        LicensePickerAdapter adapter;
        // The same adapter class and item layout serve both pickers; only the string array and the
        // click listener differ.
        if (isProvince) {
            adapter = new LicensePickerAdapter(this, R.layout.item_license_picker, provinceShort);
            adapter.setOnProvinceSelectListener(onProvinceClickListener);
        } else {
            adapter = new LicensePickerAdapter(this, R.layout.item_license_picker, cityCodeShort);
            adapter.setOnProvinceSelectListener(onCityCodeClickListener);
        }
        gridView.setAdapter(adapter);
        //将布局设置给Dialog
        mDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = mDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the window width to the full screen width in pixels so the grid spans the bottom of
        // the screen.
        lp.width = getResources().getDisplayMetrics().widthPixels; //宽度可设置全屏
        //    将属性设置给窗体
        dialogWindow.setAttributes(lp);
        mDialog.show();//显示对话框
    }

    private final View.OnClickListener onProvinceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked item's tag must be a String holding the picked value, which replaces the
            // province text as is.
            String tag = (String) v.getTag();
            mProvinceTv.setText(tag);
            if (null != mDialog) {
                mDialog.dismiss();
            }
        }
    };

    private final View.OnClickListener onCityCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            mCityCodeTv.setText(tag);
            if (null != mDialog) {
                mDialog.dismiss();
            }
        }
    };

    /**
     * Returns true when the typed part is invalid, which blocks submission, and false when it may
     * be sent. The text is trimmed first, so "  ab123 " counts as 5 characters and passes, while
     * "A12" or a 7-character entry shows the error toast. The province and letter fields are not
     * checked here.
     */
    private boolean checkCarNumIsNull() {
        KeyboardUtils.hideSoftInputClearFocus(mCarNumberEt);
        String trim = mCarNumberEt.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showShortToast(this, "请输入车牌号码");
            return true;
        }
        if (trim.length() >= 5 && trim.length() <= 6) {
            return false;
        }
        ToastUtil.showShortToast(this, "请输入正确的车牌号码");
        return true;
    }

    /**
     * 获得车牌号
     */
    private String getCarNumber() {
        StringBuilder builder = new StringBuilder();
        // The TransformationMethod set on the EditText only changes what is displayed, so the tail
        // is uppercased here. For example, "粤", "B" and a typed "ab123" give "粤BAB123".
        builder.append(mProvinceTv.getText().toString())
                .append(mCityCodeTv.getText().toString())
                .append(mCarNumberEt.getText().toString().trim().toUpperCase());
        return builder.toString();

    }

    /**
     * 发送添加车辆请求
     */
    private void getAddCarNo() {
        // Stops any earlier add request before starting the new one.
        stopHttpThread(mAddCarThread);
        mAddCarThread = JsonThreadFactory.getAddCarNo(getRequestQueue(), mHandler, getCarNumber());
        startHttpThread(mAddCarThread);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_car_province) {
            showSelectDialog(true);
        } else if (id == R.id.tv_car_city_code) {
            showSelectDialog(false);
        } else if (id == R.id.tv_confirm) {
            // Submits only when the check returns false.
            if (!checkCarNumIsNull()) {
                getAddCarNo();
            }
        }

    }


    /**
     * Receives the add reply through StaticHandler, which passes the activity into handleMessage
     * instead of the handler holding it as an inner class.
     */
    private static class AddCarHandler extends StaticHandler<AddCarActivity> {


        public AddCarHandler(AddCarActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AddCarActivity activity) {
            switch (msg.what) {
                // Only this what code is handled, and a reply that is not successful is ignored
                // without any message.
                case 1060003:
                    //获取返回对象
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    //判断是否成功
                    if (httpReturnData.isSuccess()) {
                        //解析数据
                        PropertyBaseBean bean = (PropertyBaseBean) httpReturnData.getObg();
                        if (bean.isResult()) {
                            // Returns the same intent that started the screen, with isAdd set to
                            // true, under result code 1 before finishing.
                            Intent intent = activity.getIntent();
                            intent.putExtra("isAdd", true);
                            activity.setResult(1, intent);
                            activity.finish();
                        } else {
                            // On a false result the returned message is shown and the screen stays
                            // open for another try.
                            ToastUtil.showShortToast(activity, bean.getMessage());
                        }
                    }
                    break;
            }
        }


    }


}
