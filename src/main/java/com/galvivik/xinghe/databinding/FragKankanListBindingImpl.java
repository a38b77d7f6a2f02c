/*
 * Binds the list fragment's layout to a KanKanListFragmentViewModel, a LiveMainListAdapter and an
 * InnerClickHandler. Each setter stores its value, sets its own dirty bit and requests a rebind. A
 * change in the view model's uiState.isLoading LiveData reaches onFieldChange and sets a separate
 * bit. executeBindings takes and clears the bits, then re-runs only the adapter calls whose mask
 * overlaps them: list setup, refresh-spinner state and the refresh command. This class is also the
 * listener of mCallback, which is handed to the list setup; _internalCallbackCall answers it by
 * calling the view model's onLoadMore.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.util.BindingAdapter;

public class FragKankanListBindingImpl extends FragKankanListBinding implements com.galvivik.xinghe.generated.callback.BindingAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The state layout has no binding tag, so it is found by id and stored in slot 3 of the
        // bindings array; slots 0 to 2 hold the tagged root, refresh layout and list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_state_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final me.goldze.mvvmhabit.binding.command.BindingAction mCallback;

    public FragKankanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array length: root, refresh layout, list and the state layout located
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragKankanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for vm.uiState.isLoading.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.drake.statelayout.StateLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.lvList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.twinklingRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.galvivik.xinghe.generated.callback.BindingAction(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the rebind-all bit and is part of every mask tested in executeBindings,
                // so the first pass runs every adapter call.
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
        // Each id here is the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and stores nothing.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.elmemex.mvvm.ui.kankan.adapter.LiveMainListAdapter) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.kankan.KanKanListFragment.InnerClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: with only 0x2 set, masks 0x13 and 0x12 match but 0x1c does not, so the
            // refresh state and refresh command are rebound while list setup is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.elmemex.mvvm.ui.kankan.adapter.LiveMainListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 falls only in mask 0x1c, so a new adapter re-runs initRecyclerView with the
            // current click command and mCallback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.elmemex.mvvm.ui.kankan.KanKanListFragment.InnerClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 also falls only in mask 0x1c, so the click command is re-read and the list setup
            // repeated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot returns false and schedules no
                // rebind.
                return onChangeVmUiStateIsLoading((me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiStateIsLoading(me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean> VmUiStateIsLoading, int fieldId) {
        // Field id 0 reports a whole-value change of the LiveData; bit 0x1 re-runs only the work
        // under mask 0x13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingAction vmOnListRefresh = null;
        com.elmemex.mvvm.framework.UIState vmUiState = null;
        java.lang.Boolean vmUiStateIsLoadingGetValue = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand clickOnItemClick = null;
        com.elmemex.mvvm.ui.kankan.adapter.LiveMainListAdapter adapter = mAdapter;
        com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel vm = mVm;
        com.elmemex.mvvm.ui.kankan.KanKanListFragment.InnerClickHandler click = mClick;
        me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean> vmUiStateIsLoading = null;

        // 0x13 is isLoading (0x1), vm (0x2) and rebind-all (0x10).
        if ((dirtyFlags & 0x13L) != 0) {



                // A null vm leaves uiState, the LiveData and its value null, so setRefreshing
                // receives null.
                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }


                if (vmUiState != null) {
                    // read vm.uiState.isLoading
                    vmUiStateIsLoading = vmUiState.isLoading();
                }
            // Runs even with null, so the LiveData of a replaced or cleared view model stops being
            // observed in slot 0.
            updateLiveDataRegistration(0, vmUiStateIsLoading);


            if (vmUiStateIsLoading != null) {
                // read vm.uiState.isLoading.getValue()
                vmUiStateIsLoadingGetValue = vmUiStateIsLoading.getValue();
            }


            // The refresh command depends only on vm, so a loading change alone (0x1) skips this
            // read.
            if ((dirtyFlags & 0x12L) != 0) {
                if (vm != null) {
                    // read vm.onListRefresh
                    vmOnListRefresh = vm.getOnListRefresh();
                }
            }
        }
        // 0x1c is adapter (0x4), click (0x8) and rebind-all (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {



                if (click != null) {
                    // read click.onItemClick
                    clickOnItemClick = click.getOnItemClick();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list and Boolean arguments are always null here; only the adapter, the
            // item-click command and mCallback vary.
            BindingAdapter.initRecyclerView(this.lvList, adapter, (java.util.List)null, (java.lang.Boolean)null, clickOnItemClick, mCallback);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The second Boolean is always null; only the loading value varies between passes.
            BindingAdapter.setRefreshing(this.twinklingRefreshLayout, vmUiStateIsLoadingGetValue, (java.lang.Boolean)null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Receives null as the command when vm is null.
            BindingAdapter.onRefreshCommand(this.twinklingRefreshLayout, vmOnListRefresh, (me.goldze.mvvmhabit.binding.command.BindingAction) null);
        }
    }
    @Override
    public final void _internalCallbackCall(int sourceId ) {
        // localize variables for thread safety
        // vm.onLoadMore()
        com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked, since mCallback is the only callback with this listener; with
        // no vm the event is dropped.
        vmJavaLangObjectNull = (vm != null);
        if (vmJavaLangObjectNull) {


            vm.onLoadMore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState.isLoading
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
