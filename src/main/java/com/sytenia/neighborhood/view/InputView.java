/*
 * Lets the user enter a licence plate through eight radio buttons and an in-app key grid rather
 * than the system keyboard. Index 0 of the buttons takes a province from the province list, and
 * the rest take characters from the character list. The host must call setView to supply the
 * RecyclerView and its container, because clicks and key callbacks show, hide and refill them.
 * currentIndex is the shared cursor. onClick sets it from the tapped button, and the
 * KeyBoardAdapter callbacks onText and onBack move it forward or back and swap the grid's list.
 * setNumInputView and getText convert between the buttons and a plain plate string.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InputView extends LinearLayout implements View.OnClickListener, KeyBoardAdapter.OperatorCallback {

    private GridLayoutManager layoutManager;
    private KeyBoardAdapter adapter;


    private RecyclerView mAppCarPalateKeyboard;
    private RelativeLayout mAppCarPalateKeyboardLayout;
    private RadioButton mAppCarPalateProvince;
    private RadioButton mAppCarPalateChar;
    private RadioButton mAppCarPalate1;
    private RadioButton mAppCarPalate2;
    private RadioButton mAppCarPalate3;
    private RadioButton mAppCarPalate4;
    private RadioButton mAppCarPalate5;
    private RadioButton mAppCarPalateNew;
    private RadioGroup mAppCarPalate;

    /**
     * The eight buttons in entry order. Index i here and index i in rbIds refer to the same field,
     * and currentIndex points into both arrays.
     */
    private RadioButton[] radioButtons;

    private int[] rbIds;

    // 省份简称
    private String[] provinces;
    private List<String> listProvinces;
    // 数字和字母
    private String[] numbers;
    private List<String> listNumbers;

    /**
     * Field that the next key press writes to, from 0 (province) to 7 (last field).
     */
    private int currentIndex = 0;
    private Context context;


    public InputView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    /**
     * Inflates the layout without a parent and routes every field's click to onClick. It builds
     * the key lists and adapter before the inflated tree is attached to this layout.
     */
    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.input_layout, null);

        mAppCarPalateProvince = (RadioButton) view.findViewById(R.id.app_car_palate_province);
        mAppCarPalateChar = (RadioButton) view.findViewById(R.id.app_car_palate_char);
        mAppCarPalate1 = (RadioButton) view.findViewById(R.id.app_car_palate_1);
        mAppCarPalate2 = (RadioButton) view.findViewById(R.id.app_car_palate_2);
        mAppCarPalate3 = (RadioButton) view.findViewById(R.id.app_car_palate_3);
        mAppCarPalate4 = (RadioButton) view.findViewById(R.id.app_car_palate_4);
        mAppCarPalate5 = (RadioButton) view.findViewById(R.id.app_car_palate_5);
        mAppCarPalateNew = (RadioButton) view.findViewById(R.id.app_car_palate_new);
        mAppCarPalate = (RadioGroup) view.findViewById(R.id.app_car_palate);

        radioButtons = new RadioButton[]{mAppCarPalateProvince, mAppCarPalateChar, mAppCarPalate1, mAppCarPalate2, mAppCarPalate3, mAppCarPalate4, mAppCarPalate5, mAppCarPalateNew};

        mAppCarPalateProvince.setOnClickListener(this);
        mAppCarPalateChar.setOnClickListener(this);
        mAppCarPalate1.setOnClickListener(this);
        mAppCarPalate2.setOnClickListener(this);
        mAppCarPalate3.setOnClickListener(this);
        mAppCarPalate4.setOnClickListener(this);
        mAppCarPalate5.setOnClickListener(this);
        mAppCarPalateNew.setOnClickListener(this);
        initData();
        addView(view);


    }

    private void initData() {

        // 32 province keys, shown 8 per row, which gives 4 rows.
        provinces = new String[]{"京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", "台"};

        // 40 keys, so at 10 columns the character grid fills 4 rows. The last two entries are the
        // "delete" and "hide" keys, drawn in the same grid.
        numbers = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "港", "澳", "学", "警", "delete", "hide"};

        rbIds = new int[]{R.id.app_car_palate_province, R.id.app_car_palate_char, R.id.app_car_palate_1, R.id.app_car_palate_2, R.id.app_car_palate_3, R.id.app_car_palate_4, R.id.app_car_palate_5, R.id.app_car_palate_new};

        listProvinces = Arrays.asList(provinces);

        listNumbers = Arrays.asList(numbers);

        // The grid starts at 10 columns with the province list. onClick sets 8 columns before the
        // province list is shown again.
        layoutManager = new GridLayoutManager(context, 10);
        adapter = new KeyBoardAdapter(listProvinces, context, this);
    }

    /**
     * Must be called before any field is clicked or any key is pressed, because onClick, onText,
     * onHide and onBack use the keyboard container stored here.
     */
    public void setView(RecyclerView mAppCarPalateKeyboard, RelativeLayout mAppCarPalateKeyboardLayout) {
        this.mAppCarPalateKeyboard = mAppCarPalateKeyboard;
        this.mAppCarPalateKeyboardLayout = mAppCarPalateKeyboardLayout;

        this.mAppCarPalateKeyboard.setLayoutManager(layoutManager);
        this.mAppCarPalateKeyboard.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The context is cast to BaseActivity, so this view needs one as its host. The system
        // keyboard is closed so that only the in-app grid is showing.
        if (((BaseActivity) context).isSoftkeyBoardOpen()) {
            ((BaseActivity) context).closeSoftKeyBoard();
        }
        mAppCarPalateKeyboardLayout.setVisibility(VISIBLE);
        switch (v.getId()) {
            case R.id.app_car_palate_province:
                currentIndex = 0;
                break;
            case R.id.app_car_palate_char:
                currentIndex = 1;
                break;
            case R.id.app_car_palate_1:
                currentIndex = 2;
                break;
            case R.id.app_car_palate_2:
                currentIndex = 3;
                break;
            case R.id.app_car_palate_3:
                currentIndex = 4;
                break;
            case R.id.app_car_palate_4:
                currentIndex = 5;
                break;
            case R.id.app_car_palate_5:
                currentIndex = 6;
                break;
            case R.id.app_car_palate_new:
                currentIndex = 7;
                break;
        }
        // For the province field, the 8-column province grid is shown. Any other field gets the
        // 10-column character grid. When the field before it is still empty, the tapped field is
        // also checked in the group explicitly.
        if (currentIndex == 0) {
            layoutManager.setSpanCount(8);
            adapter.resetData(listProvinces);
            currentIndex = 0;
        } else {
            if (currentIndex <= rbIds.length - 1) {
                if (!TextUtils.isEmpty(radioButtons[currentIndex - 1].getText().toString().trim())) {
                    layoutManager.setSpanCount(10);
                    adapter.resetData(listNumbers);
                } else {
                    if (currentIndex == 0) {
                        layoutManager.setSpanCount(8);
                        adapter.resetData(listProvinces);
                    } else {
                        layoutManager.setSpanCount(10);
                        adapter.resetData(listNumbers);
                    }
                    mAppCarPalate.check(rbIds[currentIndex]);
                }
            }
        }
    }


    @Override
    public void onText(String text) {
        // Writes the key into the current field. The last field gets size 16, larger than the 12
        // used for its placeholder text.
        radioButtons[currentIndex].setText(text);
        if (currentIndex == 7) {
            radioButtons[7].setTextSize(16);
        }
        // Once the province is chosen, the grid switches to the 10-column character keys.
        if (currentIndex == 0) {
            layoutManager.setSpanCount(10);
            if (adapter != null) {
                adapter.resetData(listNumbers);
            }
        }
        // rbIds.length - 2 is 6, so writing index 6 closes the keyboard and leaves the cursor
        // there; index 7 is reached only by tapping it. Below 6 the cursor advances and the next
        // button is checked. At 7 nothing moves.
        if (currentIndex == rbIds.length - 2) {
            mAppCarPalateKeyboardLayout.setVisibility(GONE);
        } else if (currentIndex < rbIds.length - 1) {
            mAppCarPalate.check(rbIds[++currentIndex]);
        }
    }

    @Override
    public void onHide() {
        mAppCarPalateKeyboardLayout.setVisibility(GONE);
    }

    @Override
    public void onBack() {
        // Clears the current field and steps the cursor back one. At index 7 the placeholder text
        // and its size 12 come back. Example: at index 2 the field is cleared and the cursor moves
        // to 1. Pressing again at 1 moves it to 0 and brings back the province grid.
        radioButtons[currentIndex].setText("");
        if (currentIndex == 7) {
            radioButtons[7].setText("新能源");
            radioButtons[7].setTextSize(12);
        }
        if (currentIndex > 0) {
            mAppCarPalate.check(rbIds[--currentIndex]);
        }
        if (currentIndex == 0) {
            layoutManager.setSpanCount(8);
            if (adapter != null) {
                adapter.resetData(listProvinces);
            }
        }
    }


    /**
     * Clears every field first. Strings shorter than 6 or longer than 8 characters are rejected
     * with a toast, leaving all fields empty. Otherwise the characters go into the available
     * fields in order, and fields past the end of the string get null.
     */
    public void setNumInputView(String number) {
        for (RadioButton radioButton : radioButtons) {
            radioButton.setText(null);
        }
        if (number.length() > 8 || number.length() < 6) {
            Toast.makeText(context, "不标准车牌号码", Toast.LENGTH_SHORT).show();
            return;
        }
        RadioButton[] inputFields = getAvailableFields();
        for (int i = 0; i < inputFields.length; i++) {
            String num = null;
            if (i < number.length()) {
                num = String.valueOf(number.charAt(i));
            }
            inputFields[i].setText(num);
            // A string under 8 characters puts the placeholder back into the last button, while an
            // 8-character one sets size 16 on every field. Example: a 7-character plate fills
            // indexes 0 to 6, and index 7 shows the placeholder.
            if (number.length() < 8) {
                radioButtons[7].setText("新能源");
                radioButtons[7].setTextSize(12);
            }else {
                inputFields[i].setTextSize(16);
            }
        }
    }

    /**
     * 除去不可见的最后一个输入框，其余输入框均返回
     */
    public RadioButton[] getAvailableFields() {

        // The last button is skipped only while it is not VISIBLE. Every other button is returned
        // whatever its visibility, so the array has 7 or 8 entries.
        List<RadioButton> result = new ArrayList<RadioButton>(8);

        int hiddenIndex = radioButtons.length - 1;

        for (int i = 0; i < radioButtons.length; i++) {

            RadioButton current = radioButtons[i];

            if (i == hiddenIndex && current.getVisibility() != VISIBLE) {
                continue;
            }

            result.add(current);
        }

        return result.toArray(new RadioButton[result.size()]);
    }

    public String getText() {
        String plateNum = "";
        StringBuilder builder = new StringBuilder(plateNum);
        for (int i = 0; i < radioButtons.length; i++) {
            // Concatenates non-empty fields in order and stops at the first one holding the
            // placeholder text, so an unused last field adds nothing.
            if ("新能源".equals(radioButtons[i].getText().toString())) {
                break;
            }
            if (radioButtons[i].getText().length() > 0) {
                builder.append(radioButtons[i].getText().toString());
            }
        }

        return builder.toString();
    }

}
