/*
 * Concrete binding for activity_pay_detail_car that copies carNo and area from vm.detailData into
 * tvCarInfo and tvParking. It also owns two included bindings, viewPayDetailTop and
 * viewPayRecordPayData, and forwards invalidation, pending state, the lifecycle owner and binding
 * passes to them. Changes mark bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes the bits, refreshes its own two text views when the relevant bits are set,
 * then runs the children's pending bindings on every pass.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ActivityPayDetailCarBindingImpl extends ActivityPayDetailCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array; setIncludes(1, ...) says the two included layouts
        // sit inside the view at slot 1 (mboundView1), with their bindings in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"view_pay_detail_top", "view_pay_record_pay_data"},
            new int[] {4, 5},
            new int[] {com.galvivik.xinghe.R.layout.view_pay_detail_top,
                com.galvivik.xinghe.R.layout.view_pay_record_pay_data});
        // Id-only views take slots 6 to 16; as the constructor's casts show, slots 0 to 3 are the
        // root, mboundView1, tvCarInfo and tvParking.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 6);
        sViewsWithIds.put(R.id.cl_car, 7);
        sViewsWithIds.put(R.id.tv_car_info_title, 8);
        sViewsWithIds.put(R.id.tv_parking_title, 9);
        sViewsWithIds.put(R.id.tv_time_title, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_start_time_title, 12);
        sViewsWithIds.put(R.id.tv_start_time, 13);
        sViewsWithIds.put(R.id.ll_end_time, 14);
        sViewsWithIds.put(R.id.tv_end_time_title, 15);
        sViewsWithIds.put(R.id.tv_end_time, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Bits: 0x1 viewPayDetailTop changed, 0x2 vm.detailData changed, 0x4 viewPayRecordPayData
     * changed, 0x8 vm replaced, 0x10 full invalidation; -1 marks everything pending until the
     * first pass.
     */
    private  long mDirtyFlags = -1L;

    public ActivityPayDetailCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPayDetailCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: id 0 is viewPayDetailTop, 1 is vm.detailData and 2 is
        // viewPayRecordPayData, as the cases in onFieldChange show.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[6]
            , (com.galvivik.xinghe.databinding.ViewPayDetailTopBinding) bindings[4]
            , (com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCarInfo.setTag(null);
        this.tvParking.setTag(null);
        // Registers each included binding as contained by this one, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.viewPayDetailTop);
        setContainedBinding(this.viewPayRecordPayData);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 alone is enough because it lies inside mask 0x1a; the children
                // are invalidated too, so the whole screen is rebound in one pass.
                mDirtyFlags = 0x10L;
        }
        viewPayDetailTop.invalidateAll();
        viewPayRecordPayData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding has changes not yet applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewPayDetailTop.hasPendingBindings()) {
            return true;
        }
        if (viewPayRecordPayData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id for vm; other ids return false.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies inside mask 0x1a, so a new vm makes the next pass reread detailData and
            // move the LiveData observer to the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so that LiveData used inside the included layouts is observed with the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewPayDetailTop.setLifecycleOwner(lifecycleOwner);
        viewPayRecordPayData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPayDetailTop((com.galvivik.xinghe.databinding.ViewPayDetailTopBinding) object, fieldId);
            case 1 :
                return onChangeVmDetailData((androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean>) object, fieldId);
            case 2 :
                return onChangeViewPayRecordPayData((com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewPayDetailTop(com.galvivik.xinghe.databinding.ViewPayDetailTopBinding ViewPayDetailTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDetailData(androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean> VmDetailData, int fieldId) {
        // Only fieldId 0 marks detailData dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPayRecordPayData(com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding ViewPayRecordPayData, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel vm = mVm;
        java.lang.String carInfoTitleVmDetailDataVmCarNoGetVmCarNo = null;
        com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean vmDetailDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean> vmDetailData = null;
        java.lang.String parkingTitleVmDetailDataVmAreaGetVmArea = null;

        // 0x1a = 0x2 | 0x8 | 0x10, so detailData is reread when its value, vm or everything
        // changed; changes in the included bindings alone (0x1 or 0x4) skip this.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.detailData
                    vmDetailData = vm.getDetailData();
                }
                // Called with null too, which drops the observer on a previous detailData after vm
                // is cleared.
                updateLiveDataRegistration(1, vmDetailData);


                if (vmDetailData != null) {
                    // read vm.detailData.getValue()
                    vmDetailDataGetValue = vmDetailData.getValue();
                }


                // If vm, detailData or its value is null, both strings stay null and both text
                // views get null text; for a bean with carNo and area set, those two strings are
                // shown as they are.
                if (vmDetailDataGetValue != null) {
                    // read vm.detailData.getValue().getCarNo()
                    carInfoTitleVmDetailDataVmCarNoGetVmCarNo = vmDetailDataGetValue.getCarNo();
                    // read vm.detailData.getValue().getArea()
                    parkingTitleVmDetailDataVmAreaGetVmArea = vmDetailDataGetValue.getArea();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarInfo, carInfoTitleVmDetailDataVmCarNoGetVmCarNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParking, parkingTitleVmDetailDataVmAreaGetVmArea);
        }
        // Runs on every pass so the included layouts apply their own pending changes in the same
        // pass, even when nothing here was dirty.
        executeBindingsOn(viewPayDetailTop);
        executeBindingsOn(viewPayRecordPayData);
    }
}
