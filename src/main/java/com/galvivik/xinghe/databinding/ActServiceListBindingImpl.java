/*
 * Keeps the service list screen in step with its view model. It watches three LiveData values
 * (loading, has-more, show-to-top), toggles the back-to-top button, and drives the refresh
 * layout's refreshing state and refresh command. It also hands the list adapter plus a load-more
 * action to BindingAdapter.initRecyclerView. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings copies the bits, re-reads only the values
 * whose inputs changed and applies only the affected view updates. Two fixed callback objects
 * route user actions to the vm and click handler that are current when each action fires.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.generated.callback.BindingAction;
import com.galvivik.xinghe.generated.callback.OnClickListener;
import com.elmemex.mvvm.ui.service.ServiceMainListActivity;
import com.elmemex.mvvm.ui.service.adapter.ServiceSearchListAdapter;
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel;

@SuppressWarnings("unchecked")
public class ActServiceListBindingImpl extends ActServiceListBinding implements OnClickListener.Listener, BindingAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and state layout carry no binding expression, so they are found by id at
        // slots 4 and 5; slots 0 to 3 hold the root, refresh layout, list and top button.
        sViewsWithIds.put(R.id.v_title_bar, 4);
        sViewsWithIds.put(R.id.v_state_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final me.goldze.mvvmhabit.binding.command.BindingAction mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    public ActServiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActServiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields: 0 for uiState.isLoading, 1 for showToTop and
        // 2 for uiState.isHasMore.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.drake.statelayout.StateLayout) bindings[5]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (com.xuexiang.xui.widget.button.ButtonView) bindings[3]
            );
        // Tags on views with bindings only mark them for lookup and are cleared after casting.
        this.lvList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.twinklingRefreshLayout.setTag(null);
        this.vToTop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new BindingAction(this, 1);
        mCallback51 = new OnClickListener(this, 2);
        // Sets the full-rebind bit so the first pass attaches the click listener and runs every
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own passes every mask check in executeBindings, so other pending
                // bits can be dropped.
                mDirtyFlags = 0x40L;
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
        // Ids 10, 1 and 5 map to vm, adapter and click; any other id returns false, and a value of
        // a mismatched type fails the cast.
        if (10 == variableId) {
            setVm((ServiceSearchListViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((ServiceSearchListAdapter) variable);
        }
        else if (5 == variableId) {
            setClick((ServiceMainListActivity.InnerClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ServiceSearchListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read showToTop, onListRefresh and uiState from the
            // new model and re-register the LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ServiceSearchListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x10 passes only the initRecyclerView check (mask 0x50), so only the list setup
            // reruns.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable ServiceMainListActivity.InnerClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x20 matches none of the masks in executeBindings, since the click listener reads
            // mClick when the click happens rather than at bind time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each handler sets the bit
        // for its LiveData and returns true so that a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiStateIsLoading((me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowToTop((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmUiStateIsHasMore((me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiStateIsLoading(me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean> VmUiStateIsLoading, int fieldId) {
        // fieldId 0 is the whole-value change reported for an observed LiveData; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowToTop(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowToTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiStateIsHasMore(me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean> VmUiStateIsHasMore, int fieldId) {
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
            // Bits set by setters or LiveData during this pass land in the cleared field and are
            // handled in the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmUiStateIsLoadingGetValue = null;
        int vmShowToTopViewVISIBLEVmShowToTopViewGONE = 0;
        java.lang.Boolean vmUiStateIsHasMoreGetValue = null;
        me.goldze.mvvmhabit.binding.command.BindingAction vmOnListRefresh = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowToTop = null;
        boolean vmShowToTopGetValue = false;
        com.elmemex.mvvm.framework.UIState vmUiState = null;
        me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean> vmUiStateIsLoading = null;
        me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean> vmUiStateIsHasMore = null;
        com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel vm = mVm;
        com.elmemex.mvvm.ui.service.adapter.ServiceSearchListAdapter adapter = mAdapter;

        // 0x4f joins the full-rebind, vm and all three LiveData bits, so the value reads below run
        // only when one of their inputs changed.
        if ((dirtyFlags & 0x4fL) != 0) {


            // 0x4a is full rebind, vm or showToTop: when showToTop posts a new value the flags
            // become 0x2, and 0x2 & 0x4a is non-zero, so only this branch and the button
            // visibility update run.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (vm != null) {
                        // read vm.showToTop
                        vmShowToTop = vm.getShowToTop();
                    }
                    // Registering slot 1 even with null moves the observer to the current
                    // LiveData, so values from a replaced vm no longer trigger rebinds.
                    updateLiveDataRegistration(1, vmShowToTop);


                    if (vmShowToTop != null) {
                        // read vm.showToTop.getValue()
                        vmShowToTopGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowToTop.getValue());
                    }
                if((dirtyFlags & 0x4aL) != 0) {
                    if(vmShowToTopGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read vm.showToTop.getValue() ? View.VISIBLE : View.GONE
                    vmShowToTopViewVISIBLEVmShowToTopViewGONE = ((vmShowToTopGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x48 is full rebind or a new vm; onListRefresh is read through a plain getter and is
            // not observed.
            if ((dirtyFlags & 0x48L) != 0) {

                    if (vm != null) {
                        // read vm.onListRefresh
                        vmOnListRefresh = vm.getOnListRefresh();
                    }
            }
            // 0x4d covers full rebind, vm, isLoading or isHasMore; both LiveData values are read
            // together because setRefreshing takes both.
            if ((dirtyFlags & 0x4dL) != 0) {


                    if (vm != null) {
                        // read vm.uiState
                        vmUiState = vm.getUiState();
                    }


                    if (vmUiState != null) {
                        // read vm.uiState.isLoading()
                        vmUiStateIsLoading = vmUiState.isLoading();
                        // read vm.uiState.isHasMore()
                        vmUiStateIsHasMore = vmUiState.isHasMore();
                    }
                    // Slots 0 and 2 follow the uiState LiveData; when uiState is null both
                    // registrations are cleared and the values read below stay null.
                    updateLiveDataRegistration(0, vmUiStateIsLoading);
                    updateLiveDataRegistration(2, vmUiStateIsHasMore);


                    if (vmUiStateIsLoading != null) {
                        // read vm.uiState.isLoading().getValue()
                        vmUiStateIsLoadingGetValue = vmUiStateIsLoading.getValue();
                    }
                    if (vmUiStateIsHasMore != null) {
                        // read vm.uiState.isHasMore().getValue()
                        vmUiStateIsHasMoreGetValue = vmUiStateIsHasMore.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs on full rebind or an adapter change (0x50); the List, Boolean and
            // BindingCommand arguments are null, and mCallback50 is the action that reaches
            // vm.onLoadMore().
            com.elmemex.mvvm.util.BindingAdapter.initRecyclerView(this.lvList, adapter, (java.util.List) null, (java.lang.Boolean) null, (me.goldze.mvvmhabit.binding.command.BindingCommand) null, mCallback50);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // Either Boolean may be null here when vm, uiState or a LiveData value is missing.
            com.elmemex.mvvm.util.BindingAdapter.setRefreshing(this.twinklingRefreshLayout, vmUiStateIsLoadingGetValue, vmUiStateIsHasMoreGetValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // vmOnListRefresh is null when vm is null; the second action argument is always null.
            com.elmemex.mvvm.util.BindingAdapter.onRefreshCommand(this.twinklingRefreshLayout, vmOnListRefresh, (me.goldze.mvvmhabit.binding.command.BindingAction) null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind, because the listener object never changes and looks
            // up mClick itself.
            this.vToTop.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Applied under the same 0x4a mask as the computation above, so the default value of 0
            // is never written.
            this.vToTop.setVisibility(vmShowToTopViewVISIBLEVmShowToTopViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackCall(int sourceId ) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel vm = mVm;



        // With no vm the load-more action does nothing; sourceId is not checked because source 1
        // is the only BindingAction created here.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.onLoadMore();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.elmemex.mvvm.ui.service.ServiceMainListActivity.InnerClickHandler click = mClick;



        // A click with no handler set is ignored; otherwise it calls toListTop on the handler
        // stored at click time.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.toListTop();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState.isLoading
        flag 1 (0x2L): vm.showToTop
        flag 2 (0x4L): vm.uiState.isHasMore
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): click
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.showToTop ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.showToTop ? View.VISIBLE : View.GONE
    flag mapping end*/
}
