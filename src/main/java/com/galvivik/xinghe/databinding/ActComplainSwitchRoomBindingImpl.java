/*
 * Fills in the switch-room binding. A RecyclerView is driven from the view model's observable item
 * list and item binding. Three dirty bits record what changed: 0x1 means the list's contents
 * changed, 0x2 means a new view model was set, and 0x4 means a full invalidate. The list is
 * registered as observable slot 0. When it changes, onFieldChange sets 0x1, and the next
 * executeBindings pass reads the view model again and calls
 * BindingRecyclerViewAdapters.setAdapter. Any of the three bits leads to the same re-read and
 * adapter call.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ActComplainSwitchRoomBindingImpl extends ActComplainSwitchRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The mapped ids take slots 2 to 6. Slot 0 is the root, and slot 1 is the RecyclerView,
        // which has no id here, so mapBindings places it by its binding tag.
        sViewsWithIds.put(R.id.v_title_bar, 2);
        sViewsWithIds.put(R.id.tv_project_name, 3);
        sViewsWithIds.put(R.id.tv_use_label, 4);
        sViewsWithIds.put(R.id.tv_room_name, 5);
        sViewsWithIds.put(R.id.v_state_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActComplainSwitchRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, RecyclerView, and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActComplainSwitchRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings uses for the item
        // list.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.drake.statelayout.StateLayout) bindings[6]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RecyclerView is kept private rather than exposed as a public field; it is changed
        // only through the adapter call in executeBindings.
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full refresh; executeBindings tests the mask 0x7, so this bit
                // alone triggers the whole pass.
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
        // Id 9 is the one this binding routes to setViewModel; any other id returns false, telling
        // the caller the variable was not taken.
        if (9 == variableId) {
            setViewModel((com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending 0x1 from a list change instead of overwriting it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that id 9 changed, then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made for the item list, so the object is always that
                // list.
                return onChangeViewModelObservableItemList((androidx.databinding.ObservableArrayList<com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableItemList(androidx.databinding.ObservableArrayList<com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomItemViewModel> ViewModelObservableItemList, int fieldId) {
        // The list listener reports changes with field id 0. Setting 0x1 and returning true makes
        // the base class request a rebind.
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomItemViewModel> viewModelObservableItemList = null;
        com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomItemViewModel> viewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // When the view model is null, both list and item binding stay null, and
                // setAdapter receives nulls.
                if (viewModel != null) {
                    // read viewModel.observableItemList
                    viewModelObservableItemList = viewModel.getObservableItemList();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Re-registering slot 0 moves the listener onto whatever list the view model now
                // returns, or removes it when the list is null, so a replaced list stops
                // triggering rebinds.
                updateRegistration(0, viewModelObservableItemList);
        }
        // Any dirty bit re-applies the adapter. For example, adding one item sets only 0x1 (mask
        // result 1), and setAdapter is called again with the same list and item binding.
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelObservableItemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableItemList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
