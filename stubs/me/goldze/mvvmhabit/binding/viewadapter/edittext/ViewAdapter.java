// Stand-in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: only the members this project calls.
package me.goldze.mvvmhabit.binding.viewadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/** Binding adapters for EditText. */
public class ViewAdapter {
    /** app:textChanged: runs the command with the new text after each change. */
    @BindingAdapter(value = {"textChanged"}, requireAll = false)
    public static void addTextChangedListener(EditText editText, final BindingCommand<String> textChanged) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (textChanged != null) textChanged.execute(text.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
