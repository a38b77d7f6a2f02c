/*
 * Fills the complaint-detail screen from the detailData LiveData of a ComplaintDetailModel. setVm
 * and the LiveData callback set bits in mDirtyFlags and request a rebind. executeBindings takes
 * those bits under the lock and re-registers the observer on the current detailData. It then
 * writes the code, time and type through string resources, and the remark as plain text. Only the
 * four text views are bound here.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvivik.xinghe.R;

public class ActivityComplaintDetailBindingImpl extends ActivityComplaintDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding tag go to slots 5 to 7. Slot 0 is the root and slots 1 to
        // 4 are the tagged text views, 8 slots in all.
        sViewsWithIds.put(R.id.v_title_bar, 5);
        sViewsWithIds.put(R.id.tv_content_title, 6);
        sViewsWithIds.put(R.id.grid_images, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the initial bit
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityComplaintDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, which executeBindings fills with vm.detailData.
        super(bindingComponent, root, 1
            , (com.sytenia.neighborhood.view.GridViewForScrollView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComplaintNo.setTag(null);
        this.tvComplaintTime.setTag(null);
        this.tvComplaintType.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so all four texts are written even before any vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies the 0x7 mask, so a full invalidation rewrites every
                // text.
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
        // Only id 10, the vm, applies to this layout; any other id returns false.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass move the observer to the new vm's detailData and read it
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds vm.detailData, registered in executeBindings.
                return onChangeVmDetailData((androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.myself.bean.ComplaintDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetailData(androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.myself.bean.ComplaintDetailBean> VmDetailData, int fieldId) {
        // fieldId 0 is a LiveData value change; returning true asks the base class to schedule a
        // rebind.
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
            // Taken and cleared inside the lock, so updates made during the pass start another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvComplaintNoResourcesGetStringRStringComplaintNoVmDetailDataGetValueComplainCode = null;
        java.lang.String vmDetailDataGetValueRemark = null;
        androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.myself.bean.ComplaintDetailBean> vmDetailData = null;
        com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel vm = mVm;
        com.elmemex.mvvm.ui.myself.bean.ComplaintDetailBean vmDetailDataGetValue = null;
        java.lang.String tvComplaintTimeResourcesGetStringRStringComplaintTimeVmDetailDataGetValueCreateTime = null;
        java.lang.String tvComplaintTypeResourcesGetStringRStringTypeComplaintVmDetailDataGetValueComplainType = null;
        java.lang.String vmDetailDataGetValueCreateTime = null;
        java.lang.String vmDetailDataGetValueComplainType = null;
        java.lang.String vmDetailDataGetValueComplainCode = null;

        // 0x7 covers every flag: a change to detailData, to vm, or the initial pass all refresh
        // the same four texts.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.detailData
                    vmDetailData = vm.getDetailData();
                }
                // Registering null removes any earlier LiveData observer, so an old model stops
                // updating this screen after setVm(null).
                updateLiveDataRegistration(0, vmDetailData);


                if (vmDetailData != null) {
                    // read vm.detailData.getValue()
                    vmDetailDataGetValue = vmDetailData.getValue();
                }


                // Until a bean value exists, all four fields stay null, and those nulls go
                // unchanged into the format calls and setText.
                if (vmDetailDataGetValue != null) {
                    // read vm.detailData.getValue().getComplainCode()
                    vmDetailDataGetValueComplainCode = vmDetailDataGetValue.getComplainCode();
                    // read vm.detailData.getValue().getRemark()
                    vmDetailDataGetValueRemark = vmDetailDataGetValue.getRemark();
                    // read vm.detailData.getValue().getCreateTime()
                    vmDetailDataGetValueCreateTime = vmDetailDataGetValue.getCreateTime();
                    // read vm.detailData.getValue().getComplainType()
                    vmDetailDataGetValueComplainType = vmDetailDataGetValue.getComplainType();
                }


                // read tvComplaintNo.getResources().getString(R.string.complaint_no, vm.detailData.getValue().getComplainCode())
                tvComplaintNoResourcesGetStringRStringComplaintNoVmDetailDataGetValueComplainCode = tvComplaintNo.getResources().getString(R.string.complaint_no, vmDetailDataGetValueComplainCode);
                // read tvComplaintTime.getResources().getString(R.string.complaint_time, vm.detailData.getValue().getCreateTime())
                tvComplaintTimeResourcesGetStringRStringComplaintTimeVmDetailDataGetValueCreateTime = tvComplaintTime.getResources().getString(R.string.complaint_time, vmDetailDataGetValueCreateTime);
                // read tvComplaintType.getResources().getString(R.string.type_complaint_, vm.detailData.getValue().getComplainType())
                tvComplaintTypeResourcesGetStringRStringTypeComplaintVmDetailDataGetValueComplainType = tvComplaintType.getResources().getString(R.string.type_complaint_, vmDetailDataGetValueComplainType);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each label formats with its own view's resources. complaint_no, complaint_time and
            // type_complaint_ each take one string argument from the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplaintNo, tvComplaintNoResourcesGetStringRStringComplaintNoVmDetailDataGetValueComplainCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplaintTime, tvComplaintTimeResourcesGetStringRStringComplaintTimeVmDetailDataGetValueCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplaintType, tvComplaintTypeResourcesGetStringRStringTypeComplaintVmDetailDataGetValueComplainType);
            // The remark is set without formatting, unlike the other three texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, vmDetailDataGetValueRemark);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.detailData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
