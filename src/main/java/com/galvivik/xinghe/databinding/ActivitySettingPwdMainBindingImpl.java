/*
 * Keeps one password EditText and the pwdData MutableLiveData<String> of a SettingPwdModel in sync
 * in both directions. setVm and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits, re-registers the observer in slot 0 and writes the value
 * into edPwd. The watcher attached on the first full pass calls edPwdandroidTextAttrChanged, which
 * stores typed text with setValue. Flag access holds the lock on this binding.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel;

public class ActivitySettingPwdMainBindingImpl extends ActivitySettingPwdMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by id. Slots 0 (the root) and 1 (edPwd) are matched through the
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.iv_eyes, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into vm.pwdData
            String text = TextViewBindingAdapter.getTextString(edPwd);
            // Uses whichever vm is set when the text changes. With no vm or no pwdData, the typed
            // text is not stored.
            SettingPwdModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPwdData = vm.getPwdData();
                if (vmPwdData != null) {
                    // Notifies this binding's own observer, which sets bit 0x1 and schedules a
                    // pass that puts the same text back into edPwd.
                    vmPwdData.setValue(text);
                }
            }
        }
    };

    public ActivitySettingPwdMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one for each view handed to the base constructor plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingPwdMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, pwdData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[4]
            );
        this.edPwd.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks used in executeBindings (0x7 and 0x4), so it
                // alone refreshes the text and attaches the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the vm variable. Other ids return false.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 & 0x7 is nonzero, so the next pass re-reads pwdData from the new vm. 0x2 & 0x4
            // is zero, so the watcher is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration. Other slots report no change.
                return onChangeVmPwdData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPwdData(androidx.lifecycle.MutableLiveData<java.lang.String> VmPwdData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change of the whole value. true asks ViewDataBinding to schedule a
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPwdDataGetValue = null;
        com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPwdData = null;

        // Example: a pwdData change alone gives dirtyFlags 0x1. 0x1 & 0x7 is nonzero, so the value
        // is read and set into edPwd, while 0x1 & 0x4 is zero and the watcher stays as it is.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.pwdData
                    vmPwdData = vm.getPwdData();
                }
                // Passing null removes the previous observer, so a replaced or cleared vm stops
                // triggering rebinds.
                updateLiveDataRegistration(0, vmPwdData);


                if (vmPwdData != null) {
                    // read vm.pwdData.getValue()
                    vmPwdDataGetValue = vmPwdData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPwd, vmPwdDataGetValue);
        }
        // Only the full pass from invalidateAll reaches here, so the watcher is attached once per
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPwdandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pwdData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
