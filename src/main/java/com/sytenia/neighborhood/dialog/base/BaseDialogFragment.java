/*
 * Shows this dialog by setting DialogFragment's private mDismissed and mShownByMe fields through
 * reflection, then adding it in a transaction committed with commitAllowingStateLoss instead of
 * calling the superclass show.
 */
package com.sytenia.neighborhood.dialog.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Field;

/**
 * <p>功能说明:<code>提供一个show显示方法，解决 IllegalStateException: Can not perform this action after onSaveInstanceState 的问题</code></p>
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * Every dialog shown through this overload uses the same fixed tag, base_dialog_fragment.
     */
    public void show(FragmentManager manager) {
        show(manager,"base_dialog_fragment");
    }

    //反射dismissed和shownByMe
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // These two fields are set to the values DialogFragment.show itself records. If
            // reflection fails, the stack trace is printed and the transaction is still committed.
            Field dismissed =     DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this,false);

            Field shown =  DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this,true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
