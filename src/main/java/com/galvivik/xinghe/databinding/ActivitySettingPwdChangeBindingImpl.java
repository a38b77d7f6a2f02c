/*
 * Connects the password-change screen's three EditText fields to three MutableLiveData<String>
 * values on a ChangePwdModel, in both directions. From model to view, setVm or a LiveData change
 * sets a bit in mDirtyFlags and requests a rebind. A later executeBindings reads those bits,
 * re-registers the LiveData observers and writes the values into the fields. From view to model,
 * text watchers attached on the first full pass call the three InverseBindingListener fields,
 * which write the typed text back with setValue. Every read and write of mDirtyFlags holds the
 * lock on this binding.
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
import com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel;

public class ActivitySettingPwdChangeBindingImpl extends ActivitySettingPwdChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 4 to 9 are found by resource id. Slot 0 (the root) and slots 1 to 3 (the
        // password fields) have no entry here and are matched through the tags that the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_eyes_old, 6);
        sViewsWithIds.put(R.id.iv_eyes_new, 7);
        sViewsWithIds.put(R.id.iv_eyes_new_2, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edNewPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into vm.newPwdData
            String text = TextViewBindingAdapter.getTextString(edNewPwd);
            // mVm is read when the text changes, not when the listener is built. Text typed while
            // no vm is set, or while its LiveData is null, is not stored.
            ChangePwdModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmNewPwdData = vm.getNewPwdData();
                if (vmNewPwdData != null) {
                    // setValue notifies this binding's own observer in slot 0. That sets bit 0x1
                    // and schedules a pass that writes the same text back into edNewPwd.
                    vmNewPwdData.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener edOldPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into vm.oldPwdData
            String text = TextViewBindingAdapter.getTextString(edOldPwd);
            // Same pattern as the listener above, feeding slot 1 (bit 0x2) through oldPwdData.
            ChangePwdModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmOldPwdData = vm.getOldPwdData();
                if (vmOldPwdData != null) {
                    vmOldPwdData.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener edPwdNew2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into vm.new2PwdData
            String text = TextViewBindingAdapter.getTextString(edPwdNew2);
            // Same pattern again, feeding slot 2 (bit 0x4) through new2PwdData.
            ChangePwdModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmNew2PwdData = vm.getNew2PwdData();
                if (vmNew2PwdData != null) {
                    vmNew2PwdData.setValue(text);
                }
            }
        }
    };

    public ActivitySettingPwdChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root LinearLayoutCompat, 1 to 3 are the password fields, and 4
        // to 9 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingPwdChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observed local fields. It matches slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags on the bound views once they are found. setRootTag then tags the
        // root so this binding can be looked up from its view.
        this.edNewPwd.setTag(null);
        this.edOldPwd.setTag(null);
        this.edPwdNew2.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which fills the fields and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 falls inside every mask in executeBindings
                // (0x19, 0x1a, 0x1c and 0x10), so this one bit forces a full refresh, including
                // reattaching the watchers.
                mDirtyFlags = 0x10L;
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
        // Only variable id 10 is taken, as the vm. Any other id returns false and changes nothing.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new vm makes all three LiveData fields
            // be re-read and re-registered. It is not in 0x10, so the watchers are not attached
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is newPwdData, 1 is
        // oldPwdData and 2 is new2PwdData. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewPwdData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmOldPwdData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmNew2PwdData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewPwdData(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewPwdData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole LiveData value changed. Returning true makes
            // ViewDataBinding schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmOldPwdData(androidx.lifecycle.MutableLiveData<java.lang.String> VmOldPwdData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmNew2PwdData(androidx.lifecycle.MutableLiveData<java.lang.String> VmNew2PwdData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A bit set while this pass runs is therefore
        // kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNewPwdDataGetValue = null;
        java.lang.String vmOldPwdDataGetValue = null;
        com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel vm = mVm;
        java.lang.String vmNew2PwdDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNewPwdData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOldPwdData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNew2PwdData = null;

        // Example: after setVm alone, dirtyFlags is 0x8, and 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c
        // are all nonzero, so all three blocks run, while 0x8 & 0x10 is zero. After only a
        // newPwdData change, dirtyFlags is 0x1, so only this block and the edNewPwd setText run.
        if ((dirtyFlags & 0x19L) != 0) {


                if (vm != null) {
                    // read vm.newPwdData
                    vmNewPwdData = vm.getNewPwdData();
                }
                // Runs even when vm is null. Passing null removes the earlier observer in slot 0,
                // so the LiveData of a replaced vm stops triggering this binding.
                updateLiveDataRegistration(0, vmNewPwdData);


                // With no vm or no LiveData the value stays null, and edNewPwd is set from null.
                if (vmNewPwdData != null) {
                    // read vm.newPwdData.getValue()
                    vmNewPwdDataGetValue = vmNewPwdData.getValue();
                }
        }
        // Mask 0x1a is bits 0x10, 0x8 and 0x2, meaning full refresh, new vm or an oldPwdData
        // change.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (vm != null) {
                    // read vm.oldPwdData
                    vmOldPwdData = vm.getOldPwdData();
                }
                updateLiveDataRegistration(1, vmOldPwdData);


                if (vmOldPwdData != null) {
                    // read vm.oldPwdData.getValue()
                    vmOldPwdDataGetValue = vmOldPwdData.getValue();
                }
        }
        // Mask 0x1c is bits 0x10, 0x8 and 0x4, the same rule for new2PwdData in slot 2.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (vm != null) {
                    // read vm.new2PwdData
                    vmNew2PwdData = vm.getNew2PwdData();
                }
                updateLiveDataRegistration(2, vmNew2PwdData);


                if (vmNew2PwdData != null) {
                    // read vm.new2PwdData.getValue()
                    vmNew2PwdDataGetValue = vmNew2PwdData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edNewPwd, vmNewPwdDataGetValue);
        }
        // Only the full pass flagged 0x10 gets here, so the three watchers are attached after
        // invalidateAll, not on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edOldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edOldPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPwdNew2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPwdNew2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edOldPwd, vmOldPwdDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPwdNew2, vmNew2PwdDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newPwdData
        flag 1 (0x2L): vm.oldPwdData
        flag 2 (0x4L): vm.new2PwdData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
