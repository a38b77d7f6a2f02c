package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityXllReservePayDetailBindingImpl extends ActivityXllReservePayDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has ten slots: 0 and 1 are the two layout containers, 2 and 3 the included
        // layouts, and 4 to 9 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Both includes sit inside the view at slot 1. view_pay_detail_top goes to slot 2 and
        // view_pay_record_pay_data to slot 3, which is why viewTop is read from bindings[2].
        sIncludes.setIncludes(1, 
            new String[] {"view_pay_detail_top", "view_pay_record_pay_data"},
            new int[] {2, 3},
            new int[] {com.galvivik.xinghe.R.layout.view_pay_detail_top,
                com.galvivik.xinghe.R.layout.view_pay_record_pay_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.v_title_bar, 4);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.cl_room, 5);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_room_info_title, 6);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_room_info, 7);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_real_amount_title, 8);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_real_amount, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityXllReservePayDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityXllReservePayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: local field 0 is viewTop and 1 is
        // viewPayRecordPayData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding) bindings[3]
            , (com.galvivik.xinghe.databinding.ViewPayDetailTopBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each included binding as contained, so its rebinding is driven from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.viewPayRecordPayData);
        setContainedBinding(this.viewTop);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x4 before any rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks this binding itself as dirty. The two child bits stay clear
                // because each child is invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        viewTop.invalidateAll();
        viewPayRecordPayData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first. A child with pending work also makes the
            // answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTop.hasPendingBindings()) {
            return true;
        }
        if (viewPayRecordPayData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTop.setLifecycleOwner(lifecycleOwner);
        viewPayRecordPayData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTop((com.galvivik.xinghe.databinding.ViewPayDetailTopBinding) object, fieldId);
            case 1 :
                return onChangeViewPayRecordPayData((com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTop(com.galvivik.xinghe.databinding.ViewPayDetailTopBinding ViewTop, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Example: with the flags at 0, a whole-object change of viewTop (fieldId 0)
                    // leaves them at 0x1, and hasPendingBindings turns true. Any other fieldId
                    // returns false and marks nothing.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewPayRecordPayData(com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding ViewPayRecordPayData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported during their
            // pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTop);
        executeBindingsOn(viewPayRecordPayData);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing anything, and always reports success.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTop
        flag 1 (0x2L): viewPayRecordPayData
        flag 2 (0x4L): null
    flag mapping end*/
}
