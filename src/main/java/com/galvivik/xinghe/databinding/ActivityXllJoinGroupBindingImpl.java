/*
 * Binds the join-group screen's views to an XllJoinGroupModel and keeps the edResult text field in
 * two-way sync with the model's remark LiveData. Setting vm, or a change in remark, sets bits in
 * the shared mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock, re-subscribes to the current remark and pushes its value into edResult. Text
 * typed into edResult goes back through an inverse listener that writes it into remark. A static
 * id map and the constructor decide which slot of the bindings array holds each view.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel;

public class ActivityXllJoinGroupBindingImpl extends ActivityXllJoinGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 come from this id map; slot 0 is the root layout and slot 1 is edResult, as
        // the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 2);
        sViewsWithIds.put(R.id.tv_top, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tv_application, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edResultandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when edResult's text changes and copies that text into vm.remark; when vm or its
        // remark is null, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewVariable.remark.getValue()
            //         is viewVariable.getRemark().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edResult);
            // localize variables for thread safety
            // viewVariable != null
            boolean viewVariableRemarkJavaLangObjectNull = false;
            // viewVariable.remark != null
            boolean viewVariableRemarkSetValueCallbackArg_0Int1 = false;
            // viewVariable
            XllJoinGroupModel viewVariable = mVm;
            // viewVariable.remark
            androidx.lifecycle.MutableLiveData<java.lang.String> viewVariableRemark = null;



            // Reads mVm once into a local, so a concurrent setVm cannot swap the model between the
            // null check and the write.
            viewVariableRemarkJavaLangObjectNull = (viewVariable) != (null);
            if (viewVariableRemarkJavaLangObjectNull) {




                viewVariableRemark = viewVariable.getRemark();

                viewVariableRemarkSetValueCallbackArg_0Int1 = (viewVariableRemark) != (null);
                if (viewVariableRemarkSetValueCallbackArg_0Int1) {




                    // MutableLiveData.setValue must run on the main thread. This write is observed
                    // through local field 0, so it comes back through onChangeVmRemark as dirty
                    // bit 0x1.
                    viewVariableRemark.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 is remark changed, 0x2 is vm replaced, 0x4 is full refresh. The -1 start
     * is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityXllJoinGroupBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, indexes 0 to 8, matching the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityXllJoinGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is used for vm.remark. The view
        // arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            );
        this.edResult.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings sees bit 0x4, installs the text watcher and
        // reads the initial remark.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4, which still
                // falls inside the 0x7 mask and rebinds everything.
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
        // Only id 10 is accepted; any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        // 10 is the id of the vm variable
        if (10 == variableId) {
            setVm((XllJoinGroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable XllJoinGroupModel Vm) {
        // The field is stored before the flag is set, so the rebind it requests reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 makes executeBindings re-read remark from the new vm and move the LiveData
            // observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is whatever executeBindings last registered with
        // updateLiveDataRegistration(0, ...), that is vm.remark.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRemark(androidx.lifecycle.MutableLiveData<java.lang.String> VmRemark, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true; any other id is ignored and returns
            // false.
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
        // Taking and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        XllJoinGroupModel vm = mVm;
        java.lang.String vmRemarkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRemark = null;

        // Any of the three bits leads to a re-read; for example, after setVm alone the flags are
        // 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.remark
                    vmRemark = vm.getRemark();
                }
            // Moves the observation in slot 0 to the current remark, so a replaced model's old
            // LiveData stops causing rebinds. A null remark just stops the observation.
            updateLiveDataRegistration(0, vmRemark);


                    if (vmRemark != null) {
                        // read vm.remark.getValue()
                        vmRemarkGetValue = vmRemark.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when vm, remark or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edResult, vmRemarkGetValue);
        }
        // Only a full refresh (0x4) installs the watcher, so it is set up once at construction or
        // after invalidateAll, not on every remark change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edResult, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edResultandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.remark
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
