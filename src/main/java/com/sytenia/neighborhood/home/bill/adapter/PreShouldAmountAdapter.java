/*
 * Lets the user pick a prepayment amount from a list of fixed amounts. One entry, whose amount
 * equals the other_amount string, becomes an input field for a custom sum. The chosen position is
 * kept in checkedPos and drawn as the selected row. Clicks, focus on the input and typing each
 * report the current amount to CheckedListener as a string. The custom entry is expected to be the
 * last one, since clickItem and the focus listener both treat the last position as the input row.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.MyBaseAdapter;
import com.sytenia.neighborhood.model.bill.PreFindFixedAmountBean;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.view.MoneyInputFilter;
import com.xuexiang.xui.utils.KeyboardUtils;

import java.util.List;

public class PreShouldAmountAdapter extends MyBaseAdapter<PreFindFixedAmountBean.DataBean.ContentBean> {

    private final FragmentActivity ct;
    /**
     * Starts at the first row, which matches setCheckedListener reporting the first amount right
     * away.
     */
    private int checkedPos = 0;
    /**
     * Set only when the custom-amount input gains focus, and null until then; clickItem uses it to
     * hide the keyboard.
     */
    private EditText editText;
    private CheckedListener checkedListener;

    public PreShouldAmountAdapter(FragmentActivity ct, List<PreFindFixedAmountBean.DataBean.ContentBean> list) {
        super(ct, list);
        this.ct = ct;
    }

    @Override
    public void setDates(List<PreFindFixedAmountBean.DataBean.ContentBean> data) {
        super.setDates(data);
        // Redraws after the base setDates so the new amounts appear at once.
        notifyDataSetChanged();
    }

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
        // Reports the first amount when the listener is registered, so it starts with the default
        // choice; with no data nothing is sent.
        if (this.checkedListener != null && ListUtils.isNotEmpty(dates)) {
            this.checkedListener.onPriceChange(dates.get(0).getAmount());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_prepay_count, parent, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        PreFindFixedAmountBean.DataBean.ContentBean contentBean = getItem(position);
        // The custom entry is recognized by its amount text matching the other_amount string, not
        // by a flag.
        if (context.getString(R.string.other_amount).equals(contentBean.getAmount())) {
            vh.edPrePrice.setHint(contentBean.getAmount());
            // The listener, filter and watcher are set again on each bind because the row view may
            // be recycled.
            vh.edPrePrice.setOnFocusChangeListener(changeListener);
            if (vh.edPrePrice.getVisibility() != View.VISIBLE) {
                vh.edPrePrice.setVisibility(View.VISIBLE);
            }
            setInputFilter(vh.edPrePrice);
            if (vh.mTime.getVisibility() != View.INVISIBLE) {
                vh.mTime.setVisibility(View.INVISIBLE);
            }
        } else {
            // Fixed amounts go through trimZero before being put into the money_ string.
            vh.mTime.setText(context.getString(R.string.money_, StringUtil.trimZero(contentBean.getAmount())));
            if (vh.edPrePrice.getVisibility() != View.GONE) {
                vh.edPrePrice.setVisibility(View.GONE);
            }
            if (vh.mTime.getVisibility() != View.VISIBLE) {
                vh.mTime.setVisibility(View.VISIBLE);
            }
        }

        // The gift text appears only when the entry has discount info. Otherwise the view is made
        // INVISIBLE, so it keeps its space in the layout.
        if (contentBean.getInfo() != null) {
            vh.mCount.setText(context.getString(R.string.pre_gift, StringUtil.trimZero(contentBean.getInfo().getDiscountAmount())));
            if (vh.mCount.getVisibility() != View.VISIBLE) {
                vh.mCount.setVisibility(View.VISIBLE);
            }
        } else {
            if (vh.mCount.getVisibility() != View.INVISIBLE) {
                vh.mCount.setVisibility(View.INVISIBLE);
            }
        }

        vh.llCheckable.setSelected(position == checkedPos);

        // Each bind replaces the row's click listener with one holding the row's current position.
        vh.llCheckable.setOnClickListener(v -> clickItem(position));

        return view;
    }


    /**
     * Clicking the row that is already selected does nothing. Choosing the custom row reports the
     * typed text, or "0" when the field is empty. Example: the input holds "50" and the user taps
     * the last row, so the listener gets "50"; with an empty input it gets "0".
     */
    public void clickItem(int position) {
        //不是当前选中的
        if (checkedPos != position) {
            // Leaving for a fixed row hides the keyboard if it is showing, or else only clears the
            // input's focus.
            if ((position != dates.size() - 1) && (editText != null)) {
                //切换到其它金额时收起键盘并清除输入框焦点
                if (KeyboardUtils.isSoftInputShow(ct)) {
                    KeyboardUtils.hideSoftInputClearFocus(editText);
                } else {
                    editText.clearFocus();
                }
            }
            this.checkedPos = position;
            notifyDataSetChanged();
            if (checkedListener != null && ListUtils.isNotEmpty(dates)) {
                String amount = dates.get(position).getAmount();
                if (context.getString(R.string.other_amount).equals(amount)) {
                    String value = editText != null ? editText.getEditableText().toString() : "";
                    amount = TextUtils.isEmpty(value) ? "0" : value;
                }
                checkedListener.onPriceChange(amount);
            }
        }
    }

    private void setInputFilter(@NonNull EditText editText) {
        // Limits input to two decimal places and a maximum of 100000.
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);
        filter.setMaxValue(100000);
        editText.setFilters(new InputFilter[]{filter});
        // Removing the watcher before adding it keeps a recycled EditText from holding it twice,
        // which would report each change twice.
        editText.removeTextChangedListener(textWatcher);
        editText.addTextChangedListener(textWatcher);
    }

    private final View.OnFocusChangeListener changeListener = new View.OnFocusChangeListener() {
        //焦点回调
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus selects the last row and reports the current text, or "0" when it is
            // empty; losing focus does nothing.
            if (hasFocus) {
                editText = (EditText) v;
                if (checkedListener != null) {
                    String value = editText.getEditableText().toString();
                    checkedListener.onPriceChange(TextUtils.isEmpty(value) ? "0" : value);
                }
                if (ListUtils.isNotEmpty(dates)) {
                    checkedPos = dates.size() - 1;
                }

                notifyDataSetChanged();
            }
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        //文本输入回调
        @Override
        public void afterTextChanged(Editable s) {
            if (checkedListener != null) {
                // Passes the raw text, so an emptied field reports an empty string here, unlike
                // the "0" used on focus and click.
                checkedListener.onPriceChange(s.toString());
            }
        }
    };

    /**
     * Receives amounts as strings: fixed amounts as stored in the data, custom ones as typed.
     */
    public interface CheckedListener {
        void onPriceChange(String price);
    }

    public static class ViewHolder {
        private final TextView mTime;
        private final TextView mCount;
        private final EditText edPrePrice;
        private final ConstraintLayout llCheckable;

        public ViewHolder(View view) {
            mTime = view.findViewById(R.id.tv_pay_price);
            mCount = view.findViewById(R.id.tv_preferential);
            edPrePrice = view.findViewById(R.id.ed_pre_price);
            llCheckable = view.findViewById(R.id.item);
        }
    }
}
