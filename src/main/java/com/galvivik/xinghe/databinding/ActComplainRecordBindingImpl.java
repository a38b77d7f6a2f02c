/*
 * Keeps the complaint record screen in step with a ComplainRecordViewModel. It wires the view
 * model's tab, refresh and click commands onto the tab layout, the refresh layout and a header
 * view, and drives the refresh spinner from uiState.isLoading(). setViewModel and changes to the
 * isLoading LiveData set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and updates only the affected views. The isLoading LiveData is observed
 * through local field slot 0 and re-registered each time it is reread.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.galvivik.xinghe.R;
import com.elmemex.mvvm.framework.UIState;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainRecordViewModel;
import com.elmemex.mvvm.util.BindingAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ActComplainRecordBindingImpl extends ActComplainRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar, state layout and list are exposed as fields but receive no bound values.
        sViewsWithIds.put(R.id.v_title_bar, 4);
        sViewsWithIds.put(R.id.v_state_layout, 5);
        sViewsWithIds.put(R.id.lv_list, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;

    /**
     * mapBindings fills seven slots: indexes 0 to 3 for tagged bound views and 4 to 6 for the ids
     * listed above.
     */
    public ActComplainRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActComplainRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the isLoading LiveData in slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[3]
            , (StateLayout) bindings[5]
            , (TabLayout) bindings[1]
            , (ActionBarCommon) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.twinklingRefreshLayout.setTag(null);
        this.vTabLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind once all views are stored.
        invalidateAll();
    }

    // flag 0 (0x1L): viewModel.uiState.isLoading()
    // flag 1 (0x2L): viewModel
    // flag 2 (0x4L): full rebind
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks, 0x6 and 0x7, so every bound view is refreshed.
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
        // Only variable id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setViewModel((ComplainRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass reread both the commands and the loading state from the new view
     * model, which may be null.
     */
    public void setViewModel(@Nullable ComplainRecordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiStateIsLoading((SingleLiveEvent<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; other field ids return false and trigger no rebind.
     */
    private boolean onChangeViewModelUiStateIsLoading(SingleLiveEvent<Boolean> viewModelUiStateIsLoading, int fieldId) {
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
        // Takes and clears mDirtyFlags under the lock, so bits set during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            SingleLiveEvent<Boolean> viewModelUiStateIsLoading = null;
            Boolean viewModelUiStateIsLoadingValue = null;
            View.OnClickListener viewModelOnEnterOldComplain = null;
            UIState viewModelUiState = null;
            BindingCommand<Integer> viewModelOnTabSelected = null;
            BindingAction viewModelOnRefreshCommand = null;
            ComplainRecordViewModel viewModel = mViewModel;

        // The loading chain is reread for any bit. Each step tolerates null, ending with a null
        // value when the view model, uiState or LiveData is missing.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }

                if (viewModelUiState != null) {
                    // read viewModel.uiState.isLoading()
                    viewModelUiStateIsLoading = viewModelUiState.isLoading();
                }
                // Moves the slot 0 observer to the LiveData just read, or removes it when that is
                // null.
                updateLiveDataRegistration(0, viewModelUiStateIsLoading);

                if (viewModelUiStateIsLoading != null) {
                    // read viewModel.uiState.isLoading().getValue()
                    viewModelUiStateIsLoadingValue = viewModelUiStateIsLoading.getValue();
                }

            // Commands depend only on the view model, so a loading change alone (bit 0x1) skips
            // them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onTabSelected
                        viewModelOnTabSelected = viewModel.getOnTabSelected();
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                        // read viewModel.onEnterOldComplain
                        viewModelOnEnterOldComplain = viewModel.getOnEnterOldComplain();
                    }
            }
        }
        // Reinstalls the RelativeLayout's click listener, the refresh command and the tab handler;
        // the refresh adapter's second command argument is passed as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(viewModelOnEnterOldComplain);
            BindingAdapter.onRefreshCommand(this.twinklingRefreshLayout, viewModelOnRefreshCommand, (BindingAction) null);
            BindingAdapter.onTabChanged(this.vTabLayout, viewModelOnTabSelected);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The refreshing state follows the LiveData value, which may be null;
            // BindingAdapter.setRefreshing decides how null is handled.
            BindingAdapter.setRefreshing(this.twinklingRefreshLayout, viewModelUiStateIsLoadingValue, (Boolean) null);
        }
    }
}
