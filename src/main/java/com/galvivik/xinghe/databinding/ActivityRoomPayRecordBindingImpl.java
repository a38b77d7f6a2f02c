/*
 * Implements the room pay record binding. It observes the model's roomPayRecordData LiveData and,
 * depending on whether its data list is missing or empty, shows either clPendingBill or tvEmpty.
 * setVm and LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits, derives extra condition bits in its local copy, sets the two
 * visibilities, and then runs the included recycler binding. The included binding also receives
 * the same lifecycle owner and full invalidations.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRoomPayRecordBindingImpl extends ActivityRoomPayRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Slot 1, clPendingBill, contains the view_for_recycle include stored
        // in slot 3. Slots 4 and 5 are found by id, and slot 2 is tvEmpty, found by tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_for_recycle"},
            new int[] {3},
            new int[] {com.galvivik.xinghe.R.layout.view_for_recycle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.v_title_bar, 4);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_pending_bill, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRoomPayRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRoomPayRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are observed: 0 is the roomPayRecordData LiveData and 1 is the included
        // binding.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[3]
            );
        this.clPendingBill.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmpty.setTag(null);
        setContainedBinding(this.viewForRecycle);
        setRootTag(root);
        // Starts with a full refresh, so the first pass sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is in mask 0xd, so the whole visibility
                // computation runs.
                mDirtyFlags = 0x8L;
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
        // Only variable id 10, which is vm, is accepted. Any other id returns false.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.payrecord.model.RoomPayRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.payrecord.model.RoomPayRecordModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new model re-registers its LiveData and recomputes both
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so its LiveData observers follow this
        // lifecycle.
        viewForRecycle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRoomPayRecordData((androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.payrecord.bean.RoomPayRecordRefreshData>) object, fieldId);
            case 1 :
                return onChangeViewForRecycle((com.galvivik.xinghe.databinding.ViewForRecycleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRoomPayRecordData(androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.payrecord.bean.RoomPayRecordRefreshData> VmRoomPayRecordData, int fieldId) {
        // Only fieldId 0 marks the data dirty and returns true, so a rebind is scheduled. Other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewForRecycle(com.galvivik.xinghe.databinding.ViewForRecycleBinding ViewForRecycle, int fieldId) {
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
        // The flags are copied and cleared in one locked step. Bits set by a change during this
        // pass start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.elmemex.mvvm.ui.propertybill.bean.MonthFeeItem> vmRoomPayRecordDataGetValueData = null;
        boolean vmRoomPayRecordDataGetValueDataNull = false;
        androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.payrecord.bean.RoomPayRecordRefreshData> vmRoomPayRecordData = null;
        com.elmemex.mvvm.ui.payrecord.model.RoomPayRecordModel vm = mVm;
        com.elmemex.mvvm.ui.payrecord.bean.RoomPayRecordRefreshData vmRoomPayRecordDataGetValue = null;
        int vmRoomPayRecordDataGetValueDataSize = 0;
        int vmRoomPayRecordDataViewTypeJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean vmRoomPayRecordDataGetValueDataSizeLess0 = false;
        int vmRoomPayRecordDataViewTypeJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean vmRoomPayRecordDataEmpty = false;

        // 0xd covers a LiveData change, a new model or a full refresh. A change in the included
        // binding alone (0x2) skips straight to executeBindingsOn.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (vm != null) {
                        // read vm.roomPayRecordData
                        vmRoomPayRecordData = vm.getRoomPayRecordData();
                    }
                    // This is called with null when there is no model, so the earlier registration
                    // in slot 0 is replaced.
                    updateLiveDataRegistration(0, vmRoomPayRecordData);


                if (vmRoomPayRecordData != null) {
                    // read vm.roomPayRecordData.getValue()
                    vmRoomPayRecordDataGetValue = vmRoomPayRecordData.getValue();
                }


                if (vmRoomPayRecordDataGetValue != null) {
                    // read vm.roomPayRecordData.getValue().data
                    vmRoomPayRecordDataGetValueData = vmRoomPayRecordDataGetValue.getData();
                }


                vmRoomPayRecordDataGetValueDataNull = (vmRoomPayRecordDataGetValueData) == (null);
            // The added bits live only in the local copy and decide whether the list size is read
            // below.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vmRoomPayRecordDataGetValueDataNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // The size is read only when data is non-null. For a null list the size stays 0 and the
        // empty result comes from the null check instead.
        if ((dirtyFlags & 0x40L) != 0) {

                if (vmRoomPayRecordDataGetValueData != null) {
                    // read vm.roomPayRecordData.getValue().data.size()
                    vmRoomPayRecordDataGetValueDataSize = vmRoomPayRecordDataGetValueData.size();
                }


                // read vm.roomPayRecordData.getValue().data.size() <= 0
                vmRoomPayRecordDataGetValueDataSizeLess0 = (vmRoomPayRecordDataGetValueDataSize) <= (0);
        }
        // Example: data null gives empty true. A list of 3 gives size 3, size <= 0 false, so empty
        // is false. An empty list gives size 0 and empty true. A null model or a null LiveData
        // value also leaves data null and counts as empty.
        if ((dirtyFlags & 0xdL) != 0) {

                // read data == null ? true : data.size() <= 0
                vmRoomPayRecordDataEmpty = ((vmRoomPayRecordDataGetValueDataNull) ? (true) : (vmRoomPayRecordDataGetValueDataSizeLess0));
            if ((dirtyFlags & 0xdL) != 0) {
                if (vmRoomPayRecordDataEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // pending bill is hidden and the empty hint shown when there is no data
                vmRoomPayRecordDataViewTypeJavaLangObjectNullViewVISIBLEViewGONE = ((vmRoomPayRecordDataEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmRoomPayRecordDataViewTypeJavaLangObjectNullViewGONEViewVISIBLE = ((vmRoomPayRecordDataEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Both visibilities are set together, so exactly one of the two views is VISIBLE after
        // this block. With 3 items clPendingBill shows; with 0 items tvEmpty shows.
        if ((dirtyFlags & 0xdL) != 0) {

            this.clPendingBill.setVisibility(vmRoomPayRecordDataViewTypeJavaLangObjectNullViewGONEViewVISIBLE);
            this.tvEmpty.setVisibility(vmRoomPayRecordDataViewTypeJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work last, in the same pass.
        executeBindingsOn(viewForRecycle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.roomPayRecordData
        flag 1 (0x2L): viewForRecycle
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): data is not empty (tvEmpty)
        flag 5 (0x20L): data is empty (tvEmpty)
        flag 6 (0x40L): vm.roomPayRecordData.getValue().data != null
        flag 7 (0x80L): vm.roomPayRecordData.getValue().data == null
        flag 8 (0x100L): data is not empty (clPendingBill)
        flag 9 (0x200L): data is empty (clPendingBill)
    flag mapping end*/
}
