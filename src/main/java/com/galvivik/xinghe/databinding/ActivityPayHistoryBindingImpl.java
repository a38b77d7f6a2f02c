/*
 * Drives the pay history screen's bindings. setVm and setClick store a variable and set its dirty
 * bit. A value posted to vm.timeData or vm.typeData reaches onFieldChange through the LiveData
 * registration and sets that field's bit. executeBindings then clears the bits and redoes only the
 * text whose mask matches. The tap listeners are attached on a full invalidate and read click only
 * when a view is tapped. The included view_for_recycle binding shares this binding's invalidation,
 * pending check, lifecycle owner and binding pass.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.generated.callback.OnClickListener;

/**
 * Binds vm.timeData to tvTime and vm.typeData to tvType, and routes taps on tvTime, tvType and tvConsolidatedInvoice to click
 * (doSelectTime, doSelectType, doConsolidatedInvoice). Dirty bits follow the flag mapping at the bottom of the class.
 */
public class ActivityPayHistoryBindingImpl extends ActivityPayHistoryBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 tvTime, 2 tvType, 3 tvConsolidatedInvoice, 4 the included view_for_recycle.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_for_recycle"},
            new int[] {4},
            new int[] {com.galvivik.xinghe.R.layout.view_for_recycle});
        // Null, because every view here is found by its binding tag rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public ActivityPayHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPayHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: timeData LiveData (0), typeData LiveData (1) and the included binding (2).
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags that located these views are no longer needed once the fields hold them.
        this.tvConsolidatedInvoice.setTag(null);
        this.tvTime.setTag(null);
        this.tvType.setTag(null);
        // Makes this binding the container of viewForRecycle, so a rebind the include requests
        // runs through this binding's pass.
        setContainedBinding(this.viewForRecycle);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. Every mask in executeBindings includes it, so
                // the next pass rereads both texts and reattaches the listeners.
                mDirtyFlags = 0x20L;
        }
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
        if (viewForRecycle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setVm and id 5 to setClick; any other id returns false.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 sits in both text masks, so a new vm rereads timeData and typeData and moves the
            // LiveData registrations to the new model's objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setClick(@Nullable com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is in no mask of executeBindings. The listeners read mClick when tapped, so the
            // new handler works without reattaching them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData bindings follow this screen's lifecycle
        // too.
        viewForRecycle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; an unknown slot returns false and the change is
        // dropped.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTimeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTypeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewForRecycle((com.galvivik.xinghe.databinding.ViewForRecycleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTimeData(androidx.lifecycle.MutableLiveData<java.lang.String> VmTimeData, int fieldId) {
        // A LiveData change arrives with fieldId 0; other ids leave the flags alone and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTypeData(androidx.lifecycle.MutableLiveData<java.lang.String> VmTypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewForRecycle(com.galvivik.xinghe.databinding.ViewForRecycleBinding ViewForRecycle, int fieldId) {
        // Marks the include's change; the include is run at the end of executeBindings whatever
        // the flags are.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTimeDataGetValue = null;
        com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTimeData = null;
        java.lang.String vmTypeDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTypeData = null;

        // 0x2b is the union of the two text masks: 0x29 (invalidate, vm, timeData) and 0x2a
        // (invalidate, vm, typeData). Example: typeData posts a value, so only 0x2 is set. 0x2b &
        // 0x2 is nonzero, the 0x29 test fails and tvTime is left alone, and the 0x2a test passes
        // so tvType gets the new value.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.timeData
                        vmTimeData = vm.getTimeData();
                    }
                    // Moves the observer to the current timeData and drops any earlier one; with
                    // vm null it passes null and observes nothing.
                    updateLiveDataRegistration(0, vmTimeData);


                // The value stays null when vm or its timeData is null, or when the LiveData holds
                // no value yet.
                if (vmTimeData != null) {
                    // read vm.timeData.getValue()
                    vmTimeDataGetValue = vmTimeData.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.typeData
                        vmTypeData = vm.getTypeData();
                    }
                    updateLiveDataRegistration(1, vmTypeData);


                if (vmTypeData != null) {
                    // read vm.typeData.getValue()
                    vmTypeDataGetValue = vmTypeData.getValue();
                }
            }
        }
        // listeners
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate, which the constructor triggers, since the
            // callbacks never change.
            this.tvConsolidatedInvoice.setOnClickListener(mCallback3);
            this.tvTime.setOnClickListener(mCallback1);
            this.tvType.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null string, from a missing vm or an empty LiveData, shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimeDataGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, vmTypeDataGetValue);
        }
        // Runs the include's pending bindings inside this pass, whatever this binding's flags are.
        executeBindingsOn(viewForRecycle);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; an id outside 1 to
        // 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick was copied to a local above and is checked here, so a setClick on another
                // thread between the check and the call cannot null it. With no click set, the tap
                // is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.doSelectTime();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.doSelectType();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.doConsolidatedInvoice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.timeData
        flag 1 (0x2L): vm.typeData
        flag 2 (0x4L): viewForRecycle
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
