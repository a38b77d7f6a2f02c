/*
 * Builds the share-space sign-up result binding from an inflated view tree and tracks when it
 * needs rebinding. Two static tables map the included pay-data layout and each id-bearing view to
 * a slot in a 15-entry array that mapBindings fills. The constructor then casts those slots into
 * the base class fields. No variables are bound here, so the real work is keeping the dirty bits
 * and the included binding in step: invalidation, pending checks, the lifecycle owner and
 * execution all cascade into viewPayRecordPayData.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityXllShareSpaceSignUpResultBindingImpl extends ActivityXllShareSpaceSignUpResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, hosts the include, and the include's binding lands in
        // slot 2. The size of 15 matches the array that mapBindings allocates.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"view_pay_record_pay_data"},
            new int[] {2},
            new int[] {com.galvivik.xinghe.R.layout.view_pay_record_pay_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 through 14, and slots 0 and 1 are the two LinearLayouts. Each index
        // must match a cast in the private constructor; for example, title_bar goes to slot 3,
        // which becomes titleBar.
        sViewsWithIds.put(com.galvivik.xinghe.R.id.title_bar, 3);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.iv_top, 4);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_sign_up_status, 5);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_tips, 6);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_charge_title, 7);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_time_title, 8);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_person_title, 9);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_phone_title, 10);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_charge, 11);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_time, 12);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_person, 13);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_phone, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityXllShareSpaceSignUpResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, one for each view or include named in the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityXllShareSpaceSignUpResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 because the included binding is observed as local field 0, which onFieldChange
        // routes below.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find this view during mapping, which leaves the view tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the child with ViewDataBinding as a contained binding so that its changes
        // reach onFieldChange.
        setContainedBinding(this.viewPayRecordPayData);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Bit 0x1 is kept for a change signalled by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full refresh also reaches the pay-data views.
        viewPayRecordPayData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the child is dirty, for example after the child's
        // own invalidateAll while this binding's flags are 0.
        if (viewPayRecordPayData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and ignores the value, since there is no variable field here to
        // store it in.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the child so that its observers follow the same lifecycle.
        viewPayRecordPayData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPayRecordPayData((com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewPayRecordPayData(com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding ViewPayRecordPayData, int fieldId) {
        // 0 is the "all properties changed" id
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the child's change. Returning true tells ViewDataBinding to schedule
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before running, so a change that arrives during execution sets
            // fresh bits instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // No view here receives a bound value, so running the child's pending bindings is the only
        // work left.
        executeBindingsOn(viewPayRecordPayData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
