/*
 * Lets the user enter a licence plate with a tappable province label, a bottom dialog grid of
 * province abbreviations, and seven single-character EditTexts typed through the system soft
 * keyboard. The seventh field is shown when the new-energy image is tapped or an 8-character plate
 * is loaded. It is hidden again when deletion clears the sixth field, and isNewEnergyEnable
 * records which mode is active. Text, key and focus listeners shared by all fields keep the cursor
 * on the first empty field: typing moves it forward through focus(), and the delete key moves it
 * back through backFocus(). getText and getLicense read the fields back, without or with the
 * province.
 */
package com.sytenia.neighborhood.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.utils.A2bigA;

public class LicensePicker extends LinearLayout implements View.OnClickListener {

    /**
     * Number of character fields. Together with the province, this allows plates of up to 8
     * characters.
     */
    private static final int EDIT_COUNT = 7;
    private Context mContext;

    /**
     * 省份
     */
    private TextView provinceTv;
    /**
     * 数字、字母或汉字
     */
    private EditText[] numberEt;
    /**
     * 上一次删除字符的时间
     */
    private long mEndTime = 0;
    /**
     * 新能源车标
     */
    private ImageView newEnergyImage;
    /**
     * 启用新能源车标
     */
    private boolean isNewEnergyEnable;

    private Handler handler;

    private Dialog mDialog;

    private String[] provinceShort = {"京", "津", "冀", "鲁", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣",
            "豫", "鄂", "湘", "粤", "桂", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "琼", "新", "宁", "港", "澳"};

    /**
     * Any non-empty change moves focus to the first empty field, so each typed character advances
     * the cursor. Clearing a field does not move it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() != 0) {
                focus();
            }
        }
    };

    private OnKeyListener mKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // The key action is not checked, so both the down and the up event of one press reach
            // backFocus. Returning false leaves the event to the field's default handling.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                backFocus();
            }
            return false;
        }
    };

    private OnFocusChangeListener mFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // A field that gains focus is emptied, so focusing a filled field erases its
            // character.
            if (hasFocus) {
                EditText cursorEt = (EditText) v;
                cursorEt.setText("");
                cursorEt.setCursorVisible(true);
            }
        }
    };

    private OnClickListener onProvinceClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Gets the selected province
            String selectedProvince = (String) v.getTag();
            // Displays the selected province
            provinceTv.setText(selectedProvince);
            // Close the dialog, if it exists
            if (mDialog != null) {
                mDialog.dismiss();
            }

            // After a province is picked, the cursor moves to the first empty character field.
            focus();
        }
    };

    public LicensePicker(Context context) {
        super(context);
        mContext = context;

        init(context);
    }

    public LicensePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init(context);
    }

    public LicensePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init(context);
    }

    private void init(Context context) {

        handler = new Handler();

        numberEt = new EditText[EDIT_COUNT];

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against this layout to get its layout params, but attached only by the addView
        // call at the end.
        View view = inflater.inflate(R.layout.layout_license_picker, this, false);

        provinceTv = view.findViewById(R.id.tv_license_province);
        int resId = R.id.et_license_num_1;
        // The seven fields are found by adding i to the first field's id, so the layout's field
        // ids must be consecutive in that order. All fields share the same three listeners.
        for (int i = 0; i < numberEt.length; i++) {
            numberEt[i] = view.findViewById(resId + i);
            numberEt[i].setTransformationMethod(new A2bigA());
            numberEt[i].addTextChangedListener(mTextWatcher);
            numberEt[i].setOnKeyListener(mKeyListener);
            numberEt[i].setOnFocusChangeListener(mFocusChangeListener);
        }

        // Clicks on the last two fields delete from the end, the same as the delete key.
        numberEt[EDIT_COUNT - 1].setOnClickListener(this);
        numberEt[EDIT_COUNT - 2].setOnClickListener(this);

        newEnergyImage = view.findViewById(R.id.image_new_energy);

        provinceTv.setOnClickListener(this);
        newEnergyImage.setOnClickListener(this);
        addView(view);
    }

    /**
     * 聚焦方法
     */
    private void focus() {
        // Walks the fields in order. The first empty one gets focus and, 100 ms later, the soft
        // keyboard; filled ones lose their cursor. Passing the plate's last field closes the
        // keyboard: index 6 in new-energy mode, otherwise index 5. Example: in normal mode with
        // indexes 0 to 5 filled, the check at i == 5 hides the keyboard.
        for (int i = 0; i < 7; i++) {
            if (numberEt[i].getText().length() < 1) {
                numberEt[i].setCursorVisible(true);
                numberEt[i].requestFocus();

                final View view = numberEt[i];

                // 延迟弹出软键盘
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInputMethod(view);
                    }
                }, 100);
                break;
            } else {
                numberEt[i].setCursorVisible(false);
                // 新能源和普通车牌尾号，关闭软键盘
                if (isNewEnergyEnable) {
                    if (i == 6) {
                        hideInputMethod(numberEt[i]);
                    }
                } else {
                    if (i == 5) {
                        hideInputMethod(numberEt[i]);
                    }
                }
            }
        }
    }

    private void backFocus() {

        // Clears only the last filled field, searching from index 6 down. A call within 100 ms of
        // the previous deletion clears nothing.
        long currentTime = System.currentTimeMillis();
        for (int i = 6; i >= 0; i--) {
            // 从后往前删除一个字符，100毫秒内不重复删除
            if (numberEt[i].getText().length() == 1 && (currentTime - mEndTime) > 100) {
                numberEt[i].setText("");
                numberEt[i].setCursorVisible(true);
                numberEt[i].requestFocus();

                // 处理用户关闭新能源车标场景，恢复普通车牌 false
                if (isNewEnergyEnable && i == 5) {
                    numberEt[EDIT_COUNT - 1].setVisibility(View.GONE);
                    newEnergyImage.setVisibility(View.VISIBLE);
                    isNewEnergyEnable = false;
                }
                // Only a deletion that actually happened updates the timestamp, so ignored calls
                // do not extend the 100 ms window.
                mEndTime = currentTime;
                break;
            }
        }
    }

    private void showInputMethod(View view) {
        //打开软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    private void hideInputMethod(View view) {
        //隐藏软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method manager reports itself active, using the window token
        // of the view passed in.
        if (inputMethodManager.isActive()) {
            inputMethodManager
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_license_province:
                showProvinceSelectDialog();

                break;
            case R.id.image_new_energy:
                // 点击新能源图标，显示第八位车牌输入框并弹出键盘
                numberEt[EDIT_COUNT - 1].setVisibility(View.VISIBLE);
                newEnergyImage.setVisibility(View.GONE);
                numberEt[EDIT_COUNT - 1].setCursorVisible(true);
                numberEt[EDIT_COUNT - 1].requestFocus();
                showInputMethod(numberEt[EDIT_COUNT - 1]);
                // From here, focus() closes the keyboard only after index 6 is filled, and
                // backFocus leaves this mode when index 5 is cleared.
                isNewEnergyEnable = true;
                break;
            // Tapping the sixth or seventh field deletes from the end through backFocus, like the
            // delete key.
            case R.id.et_license_num_7:
            case R.id.et_license_num_6:
                backFocus();
                break;
        }
    }

    private void showProvinceSelectDialog() {
        // Hide the soft keyboard
        hideInputMethod(this);

        // The dialog and its adapter are built once and reused on later taps. The dialog sits at
        // the bottom of the screen at full display width.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.dialog_license_picker, null);
            GridView gridView = view.findViewById(R.id.data_pick_grid);

            LicensePickerAdapter adapter = new LicensePickerAdapter(mContext, R.layout.item_license_picker, provinceShort);
            adapter.setOnProvinceSelectListener(onProvinceClickListener);
            gridView.setAdapter(adapter);

            mDialog.setContentView(view);

            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
            dialogWindow.setAttributes(lp);
        }
        mDialog.show();
    }

    /**
     * Does nothing for null or empty input. The first character becomes the province and each
     * remaining character fills one field, so the remainder may hold at most 7. Example: an
     * 8-character plate gives a province plus 7 characters and turns on new-energy mode first, so
     * the seventh field shows. Fields beyond the remainder keep their old text. Each setText fires
     * the shared text watcher, which calls focus().
     */
    public void setLicense(String license) {
        if (TextUtils.isEmpty(license)) {
            return;
        }

        // 拆分省份简称和号码
        String province = license.substring(0, 1);
        String remainder = license.substring(1, license.length());

        provinceTv.setText(province);

        // 八位新能源车牌，显示第七个输入框
        if (remainder.length() == EDIT_COUNT) {
            numberEt[EDIT_COUNT - 1].setVisibility(View.VISIBLE);
            newEnergyImage.setVisibility(View.GONE);
            isNewEnergyEnable = true;
        }

        for (int i = 0, len = remainder.length(); i < len; i++) {
            numberEt[i].setText(String.valueOf(remainder.charAt(i)));
        }
    }

    /**
     * Joins the non-empty fields in order, without the province.
     */
    public String getText(){
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < EDIT_COUNT; i++) {
            if(numberEt[i].getText().length()>0){
                stringBuilder.append(numberEt[i].getText().toString());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same as getText, with the province label's text first.
     */
    public String getLicense() {
        StringBuilder stringBuilder = new StringBuilder(provinceTv.getText().toString());
        for (int i = 0; i < EDIT_COUNT; i++) {
            if(numberEt[i].getText().length()>0){
                stringBuilder.append(numberEt[i].getText().toString());
            }
        }
        return stringBuilder.toString();
    }
}
