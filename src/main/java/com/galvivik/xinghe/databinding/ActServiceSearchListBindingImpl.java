/*
 * Binds a search-list screen to its view model and adapter. setVm and setAdapter store a value,
 * set a dirty bit and request a rebind. executeBindings later reads those bits to push the adapter
 * and a load-more callback into the RecyclerView, the loading flag into the refresh layout, and
 * the view model's refresh command into the same layout. The view model's uiState.isLoading
 * LiveData is observed as local field 0, so each of its changes sets bit 0x1 and updates only the
 * refresh spinner. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.service.adapter.ServiceSearchListAdapter;
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel;
import com.elmemex.mvvm.util.BindingAdapter;

public class ActServiceSearchListBindingImpl extends ActServiceSearchListBinding implements com.galvivik.xinghe.generated.callback.BindingAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bound expressions are found by id: the title bar goes to binding slot 3
        // and the state layout to slot 4, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 3);
        sViewsWithIds.put(R.id.v_state_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private final com.galvivik.xinghe.generated.callback.BindingAction mCallback21;

    public ActServiceSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActServiceSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only vm.uiState.isLoading as field 0.
        // Slots 0 to 2 are views that carry binding tags, and those tags are cleared below once
        // each view is captured.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.drake.statelayout.StateLayout) bindings[4]
            , (per.goweii.actionbarex.ActionBarEx) bindings[3]
            );
        this.lvList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.twinklingRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.galvivik.xinghe.generated.callback.BindingAction(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings (0xb, 0xa, 0xc), so a full
                // invalidation reruns all three view updates. It also replaces the all-ones start
                // value.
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
        // 10: vm, 1: adapter
        if (10 == variableId) {
            setVm((ServiceSearchListViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((ServiceSearchListAdapter) variable);
        }
        else {
            // Unknown ids leave every field unchanged and report false. A value of the wrong type
            // fails its cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ServiceSearchListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        // The rebind is scheduled, not run here, so setting vm and then adapter is normally
        // applied in a single executeBindings pass.
        super.requestRebind();
    }
    public void setAdapter(@Nullable ServiceSearchListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiStateIsLoading((me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiStateIsLoading(me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean> VmUiStateIsLoading, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1. Returning true
        // tells the base class to schedule a rebind.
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
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceSearchListViewModel vm = mVm;
        ServiceSearchListAdapter adapter = mAdapter;
        com.elmemex.mvvm.framework.UIState vmUiState = null;
        me.goldze.mvvmhabit.binding.command.BindingAction vmOnListRefresh = null;
        java.lang.Boolean vmUiStateIsLoadingGetValue = null;
        me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean> vmUiStateIsLoading = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }


                if (vmUiState != null) {
                    // read vm.uiState.isLoading
                    vmUiStateIsLoading = vmUiState.isLoading();
                }
                // With a null vm or uiState this passes null, which drops any observer left on the
                // previous isLoading LiveData.
                updateLiveDataRegistration(0, vmUiStateIsLoading);


                if (vmUiStateIsLoading != null) {
                    // read vm.uiState.isLoading.getValue()
                    vmUiStateIsLoadingGetValue = vmUiStateIsLoading.getValue();
                }
            // Only vm or a full invalidation re-reads onListRefresh. With flags 0x1 alone, 0x1 &
            // 0xa = 0, so this step and onRefreshCommand are skipped.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (vm != null) {
                        // read vm.onListRefresh
                        vmOnListRefresh = vm.getOnListRefresh();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs for an adapter change or full invalidation (0xc). mCallback21 goes in as the
            // last argument, and when it fires it calls vm.onLoadMore.
            BindingAdapter.initRecyclerView(this.lvList, adapter, null, null, null, mCallback21);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null vm, uiState or LiveData value reaches setRefreshing as null.
            BindingAdapter.setRefreshing(this.twinklingRefreshLayout, vmUiStateIsLoadingGetValue, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapter.onRefreshCommand(this.twinklingRefreshLayout, vmOnListRefresh, null);
        }
    }
    // callback impls
    public final void _internalCallbackCall(int sourceId) {
        // localize variables for thread safety
        // vm
        ServiceSearchListViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked because mCallback21 is the only action routed here. Without a vm
        // the event is dropped.
        vmJavaLangObjectNull = (vm) != (null);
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
        flag 3 (0x8L): null
    flag mapping end*/
}
