/*
 * Implements the property pay record binding. It shows the view model's typeData and statusData
 * LiveData strings in tvType and tvStatus, and routes taps on those two views to the Click
 * handler. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, updates only the views whose
 * bits are set, and then runs the included recycler binding. The two click callbacks are created
 * once and read mClick at tap time.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.generated.callback.OnClickListener;

public class ActivityPropertyPayRecordBindingImpl extends ActivityPropertyPayRecordBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. Slot 0, the root, contains the view_for_recycle include,
        // which is stored in slot 3. Slots 1 and 2 are the tagged text views, and slots 4 to 6 are
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_for_recycle"},
            new int[] {3},
            new int[] {com.galvivik.xinghe.R.layout.view_for_recycle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.v_title_bar, 4);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.space1, 5);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.space2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityPropertyPayRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyPayRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is typeData, 1 is statusData and 2 is
        // the included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.legacy.widget.Space) bindings[5]
            , (androidx.legacy.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatus.setTag(null);
        this.tvType.setTag(null);
        // Makes the included binding defer its rebinds to this one, which runs them through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.viewForRecycle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first pass fills both texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every mask tested in
                // executeBindings. Because it replaces the flags rather than ORing into them, any
                // earlier bits are overwritten.
                mDirtyFlags = 0x20L;
        }
        // Invalidating the included binding as well makes the next pass refresh it together with
        // this one.
        viewForRecycle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts too, since that work runs only inside this
        // binding's pass.
        if (viewForRecycle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is vm and id 5 is click. Any other id returns false, meaning the variable
        // was not taken.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in both text masks, 0x29 and 0x2a. A new view model therefore re-reads and
            // re-registers both LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setClick(@Nullable com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is in no mask in executeBindings. A new handler still takes effect because the
            // click callbacks read mClick when tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so its own LiveData observers follow this
        // lifecycle.
        viewForRecycle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTypeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStatusData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewForRecycle((com.galvivik.xinghe.databinding.ViewForRecycleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTypeData(androidx.lifecycle.MutableLiveData<java.lang.String> VmTypeData, int fieldId) {
        // Only fieldId 0 marks typeData dirty and returns true, which lets the base class schedule
        // a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusData(androidx.lifecycle.MutableLiveData<java.lang.String> VmStatusData, int fieldId) {
        // Same rule as for typeData, but it marks bit 0x2 for statusData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewForRecycle(com.galvivik.xinghe.databinding.ViewForRecycleBinding ViewForRecycle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTypeDataGetValue = null;
        com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTypeData = null;
        java.lang.String vmStatusDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStatusData = null;

        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 covers a full refresh, a new vm or a typeData change. Example: when statusData
            // posts a new value, only 0x2 is set, so this block is skipped and tvType keeps its
            // text.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.typeData
                        vmTypeData = vm.getTypeData();
                    }
                    // This runs even when vmTypeData is null, so a registration on a previous
                    // model's LiveData in slot 0 is replaced.
                    updateLiveDataRegistration(0, vmTypeData);


                // With a null vm, a null LiveData or an unset value, the text stays null and
                // setText receives null.
                if (vmTypeData != null) {
                    // read vm.typeData.getValue()
                    vmTypeDataGetValue = vmTypeData.getValue();
                }
            }
            // 0x2a covers a full refresh, a new vm or a statusData change, mirroring the typeData
            // block.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.statusData
                        vmStatusData = vm.getStatusData();
                    }
                    updateLiveDataRegistration(1, vmStatusData);


                if (vmStatusData != null) {
                    // read vm.statusData.getValue()
                    vmStatusDataGetValue = vmStatusData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, vmStatusDataGetValue);
        }
        // Listeners are attached only on a full refresh. Later passes keep the same callback
        // objects.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvStatus.setOnClickListener(mCallback2);
            this.tvType.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, vmTypeDataGetValue);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // views.
        executeBindingsOn(viewForRecycle);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Handles a tap on tvType. The handler is read once, and if none is set the tap is
            // ignored.
            case 1: {
                // localize variables for thread safety
                // click
                com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.goSelectType();
                }
                break;
            }
            // Handles a tap on tvStatus the same way, but calls goSelectStatus.
            case 2: {
                // localize variables for thread safety
                // click
                com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.goSelectStatus();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.typeData
        flag 1 (0x2L): vm.statusData
        flag 2 (0x4L): viewForRecycle
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
