/*
 * Form for applying for a new parking month card. It shows the signed-in user's nickname and
 * username, lets the user pick a province abbreviation and a letter code from bottom-sheet grids,
 * and takes the rest of the plate as typed text. Submitting checks the typed part, joins the three
 * pieces into one plate string and sends it with the user's details and the current org id.
 * NewMonthCardApplyHandler receives the reply, hides the progress dialog, and then either finishes
 * the activity or shows a toast with the server's or the network message.
 */
package com.sytenia.neighborhood.parking.visit;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.parking.adapter.LicensePickerAdapter;
import com.sytenia.neighborhood.utils.A2bigA;
import com.sytenia.neighborhood.utils.ToastUtil;

/**
 * 申请新月卡
 */
public class NewMonthCardApplyActivity extends BaseActivity implements View.OnClickListener {

    private NewMonthCardApplyHandler mHandler;
    private NeighborApplication application;

    /**
     * Choices for the province picker; the selected value comes back through the tapped item
     * view's tag.
     */
    private String[] provinceShort = {"京", "津", "冀", "鲁", "晋", "蒙", "辽", "吉",
            "黑", "沪", "苏", "浙", "皖", "闽", "赣", "豫", "鄂", "湘", "粤", "桂", "渝", "川",
            "贵", "云", "藏", "陕", "甘", "青", "琼", "新", "宁", "港", "澳"};

    /**
     * Letter choices for the code picker opened from the second plate field.
     */
    private String[] cityCodeShort = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private TextView mProvinceTv;
    private TextView mCityCodeTv;
    private EditText mCarNumberEt;
    /**
     * The most recently built picker, kept so the pick listeners can dismiss it; each
     * showSelectDialog call replaces it.
     */
    private Dialog mDialog;

    public static void startNewMonthCardApply(Activity activity) {
        Intent intent = new Intent(activity, NewMonthCardApplyActivity.class);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_month_card);
        mHandler = new NewMonthCardApplyHandler(this);
        initView();
    }

    private void initView() {
        application = NeighborApplication.getInstance();
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        TextView usernameTv = (TextView) findViewById(R.id.tv_username);
        TextView userPhoneTv = (TextView) findViewById(R.id.tv_user_phone);
        // The same nickname and username are sent again with the request; the username goes into
        // the phone text view.
        usernameTv.setText(application.getUser_2().getNickname());
        userPhoneTv.setText(application.getUser_2().getUsername());

        mProvinceTv = findViewById(R.id.tv_park_car_number_province);
        mCityCodeTv = findViewById(R.id.tv_park_car_number_city_code);
        mCarNumberEt = findViewById(R.id.et_park_car_num);
        // A transformation method only changes how the text is displayed, not getText(), which is
        // why getCarNumber upper-cases the raw text itself.
        mCarNumberEt.setTransformationMethod(new A2bigA());

        titleTv.setText("月卡申请");
        rl_back.setOnClickListener(this);
        mProvinceTv.setOnClickListener(this);
        mCityCodeTv.setOnClickListener(this);

        ((Button) findViewById(R.id.apply_month_card_btn)).setOnClickListener(this);
    }

    @Override
    public void onClick(View widget) {
        switch (widget.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.apply_month_card_btn:
                submitMonthCardApply();
                break;
            case R.id.tv_park_car_number_province:
                showSelectDialog(true);
                break;
            case R.id.tv_park_car_number_city_code:
                showSelectDialog(false);
                break;
            default:
                break;
        }
    }

    private void submitMonthCardApply() {
        // Validation shows its own toast, so submission simply stops here when it fails.
        if (checkCarNumIsNull()) {
            return;
        }
        String carNumber = getCarNumber();

        // Hidden again by the handler when the apply reply arrives, whatever the outcome.
        showProgressDialog();
        startHttpThread(JsonThreadFactory.newApplyMonthCard(getRequestQueue(),
                mHandler,
                application.getUser_2().getNickname(),
                application.getUser_2().getUsername(),
                carNumber,
                application.getOrgid()));
    }

    /**
     * Returns true when the typed part is unusable, so true means stop. Only the text field is
     * checked, and length counts trimmed characters: "A1234" (5) and "A12345" (6) pass, while
     * "A123" and "A123456" fail.
     */
    private boolean checkCarNumIsNull() {
        String carNo = mCarNumberEt.getText().toString().trim();
        if (TextUtils.isEmpty(carNo)) {
            ToastUtil.showShortToast(this, "请输入车牌号码");
            return true;
        }

        if (carNo.length() < 5 || carNo.length() > 6) {
            ToastUtil.showShortToast(this, "请输入正确的车牌号码");
            return true;
        }
        return false;
    }

    /**
     * Concatenates province, letter code and the trimmed, upper-cased typed part; for example,
     * code "B" and typed " a1234 " give the province followed by "BA1234".
     */
    private String getCarNumber() {
        return mProvinceTv.getText().toString()
                + mCityCodeTv.getText().toString()
                + mCarNumberEt.getText().toString().trim().toUpperCase();
    }

    /**
     * Builds a new bottom-aligned, full-width dialog on each call; isProvince decides which array
     * fills the grid and which listener receives the pick.
     */
    private void showSelectDialog(boolean isProvince) {
        // Closes the soft keyboard first so it does not cover the bottom picker.
        if (isSoftkeyBoardOpen()) {
            closeSoftKeyBoard();
        }
        mDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_license_picker, null);
        GridView gridView = dialogView.findViewById(R.id.data_pick_grid);
        LicensePickerAdapter adapter;
        if (isProvince) {
            adapter = new LicensePickerAdapter(this, R.layout.item_license_picker, provinceShort);
            adapter.setOnProvinceSelectListener(onProvinceClickListener);
        } else {
            adapter = new LicensePickerAdapter(this, R.layout.item_license_picker, cityCodeShort);
            adapter.setOnProvinceSelectListener(onCityCodeClickListener);
        }
        gridView.setAdapter(adapter);
        mDialog.setContentView(dialogView);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // dialog显示在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Screen width in pixels, so the sheet spans the whole display.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }

    /**
     * Writes the tapped item's tag into the province field and closes the picker; the null check
     * covers a click with no dialog built.
     */
    private View.OnClickListener onProvinceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String province = (String) v.getTag();
            mProvinceTv.setText(province);
            if (mDialog != null)
                mDialog.dismiss();
        }
    };

    /**
     * Same as the province listener, but fills the letter-code field.
     */
    private View.OnClickListener onCityCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String cityCode = (String) v.getTag();
            mCityCodeTv.setText(cityCode);
            if (mDialog != null)
                mDialog.dismiss();
        }
    };

    private static class NewMonthCardApplyHandler extends StaticHandler<NewMonthCardApplyActivity> {

        NewMonthCardApplyHandler(NewMonthCardApplyActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, NewMonthCardApplyActivity activity) {
            int what = msg.what;
            //申请月卡
            if (what == 1060009) {
                // Hides the progress first so every branch below leaves the screen usable.
                activity.hideProgressDialog();
                HttpReturnData data = (HttpReturnData) msg.obj;
                // isSuccess reflects the transport and isResult the server's verdict, whose
                // message is shown unchanged on rejection.
                if (data.isSuccess()) {
                    PropertyBaseBean propertyBean = (PropertyBaseBean) data.getObg();
                    if (propertyBean.isResult()) {
                        ToastUtil.showShortToast(activity, "提交成功");
                        // Finishing on success closes the form and returns to the previous screen.
                        activity.finish();
                    } else {
                        ToastUtil.showShortToast(activity, propertyBean.getMessage());
                    }
                } else {
                    ToastUtil.showShortToast(activity, "提交失败,请检查网络");
                }
            }
        }
    }
}
