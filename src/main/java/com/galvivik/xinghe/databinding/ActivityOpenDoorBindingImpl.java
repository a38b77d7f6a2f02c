/*
 * Binds the open-door screen's views to the model set through setVm. Two LiveData values from it
 * drive the screen: searchText is bound both ways through edOpenDoor, and showType one way into
 * the visibility of refresh and vpOpenDoor. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. Typing in edOpenDoor flows back
 * through edOpenDoorandroidTextAttrChanged into vm.searchText, and once that LiveData is
 * registered its change marks bit 0x1 for the next pass.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ActivityOpenDoorBindingImpl extends ActivityOpenDoorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to fixed slots 4 to 7 of the bindings
        // array; as the constructor's casts show, slots 0 to 3 hold the root, edOpenDoor, refresh
        // and vpOpenDoor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 4);
        sViewsWithIds.put(R.id.tab_open_door, 5);
        sViewsWithIds.put(R.id.state, 6);
        sViewsWithIds.put(R.id.ry_open_door, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Runs when edOpenDoor's text changes, after executeBindings installs it with setTextWatcher,
     * and writes the text into vm.searchText; if vm or its searchText is null, the edit is dropped
     * and nothing is stored.
     */
    private InverseBindingListener edOpenDoorandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchText.getValue()
            //         is vm.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edOpenDoor);
            // localize variables for thread safety
            // vm
            com.elmemex.mvvm.ui.door.model.OpenDoorMainModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchText != null
            boolean vmSearchTextJavaLangObjectNull = false;
            // vm.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchText = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchText = vm.getSearchText();

                vmSearchTextJavaLangObjectNull = (vmSearchText) != (null);
                if (vmSearchTextJavaLangObjectNull) {




                    vmSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 searchText changed, 0x2 showType changed, 0x4 vm replaced, 0x8 full invalidation;
     * starting at -1 (all bits set) keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    private ActivityOpenDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed fields: id 0 is vm.searchText and id 1 is vm.showType,
        // matching the updateLiveDataRegistration calls in executeBindings and the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.drake.statelayout.StateLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.edOpenDoor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh.setTag(null);
        this.vpOpenDoor.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x8, so the first pass reads both LiveData values and installs the
        // text watcher.
        invalidateAll();
    }

    public ActivityOpenDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each tracked view index from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches every mask that
                // executeBindings tests (0xd, 0xe and 0x8).
                mDirtyFlags = 0x8L;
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
        // 10 is the binding id of vm; any other id is ignored and reported with false.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.door.model.OpenDoorMainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.door.model.OpenDoorMainModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new vm makes the next pass reread both
            // LiveData fields and move their observers to the new instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchText, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchText = null;
        boolean showTypeLessThanTwo = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShowType = null;
        int refreshVisibility = 0;
        java.lang.Integer vmShowTypeGetValue = null;
        int vpOpenDoorVisibility = 0;
        com.elmemex.mvvm.ui.door.model.OpenDoorMainModel vm = mVm;
        boolean showTypeGreaterThanOne = false;
        int unboxVmShowType = 0;

        // 0xd = 0x1 | 0x4 | 0x8, so the search text is reread when it changed, when vm was
        // replaced or on full invalidation, but not when only showType changed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.searchText
                    vmSearchText = vm.getSearchText();
                }
                // Called even with null, so that after vm is cleared the registration on the
                // previous searchText LiveData is dropped.
                updateLiveDataRegistration(0, vmSearchText);


                if (vmSearchText != null) {
                    // read vm.searchText.getValue()
                    vmSearchTextGetValue = vmSearchText.getValue();
                }
        }
        // 0xe = 0x2 | 0x4 | 0x8 applies the same rule to showType.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.showType
                    vmShowType = vm.getShowType();
                }
                updateLiveDataRegistration(1, vmShowType);


                if (vmShowType != null) {
                    // read vm.showType.getValue()
                    vmShowTypeGetValue = vmShowType.getValue();
                }


                // read safeUnbox(vm.showType.getValue())
                unboxVmShowType = androidx.databinding.ViewDataBinding.safeUnbox(vmShowTypeGetValue);
                // read safeUnbox(vm.showType.getValue()) < 2
                showTypeLessThanTwo = unboxVmShowType < 2;
                // read safeUnbox(vm.showType.getValue()) > 1
                showTypeGreaterThanOne = unboxVmShowType > 1;
            if (((dirtyFlags & 0xeL) != 0)) {
                    if (showTypeLessThanTwo) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            if (((dirtyFlags & 0xeL) != 0)) {
                    if (showTypeGreaterThanOne) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }


                // show types below 2 show the refresh list, the others the pager
                refreshVisibility = ((showTypeLessThanTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Because < 2 and > 1 are complements for an int, exactly one of the two views is
                // visible. A null showType unboxes to 0, so null or 1 shows refresh and 2 shows
                // vpOpenDoor.
                vpOpenDoorVisibility = ((showTypeGreaterThanOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edOpenDoor, vmSearchTextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation (0x8), so the watcher is installed once per
            // invalidateAll rather than on every vm or text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edOpenDoor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edOpenDoorandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.refresh.setVisibility(refreshVisibility);
            this.vpOpenDoor.setVisibility(vpOpenDoorVisibility);
        }
    }
}
