/*
 * Connects the complaint-list layout to its included view_for_recycle binding. Its only variable,
 * vm, is stored without scheduling anything. Each pass here just clears the flags and runs the
 * included binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * forwarded to the child, so the two bindings act as one.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvivik.xinghe.R;

public class ActivityComplaintListBindingImpl extends ActivityComplaintListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the include at 1 (placed inside the view at index 0), and
        // the title bar at 2 from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_for_recycle"},
            new int[] {1},
            new int[] {R.layout.view_for_recycle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityComplaintListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot; onFieldChange treats slot 0 as the included binding.
        super(bindingComponent, root, 1
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding, so the child's updates run as part of this binding's
        // passes.
        setContainedBinding(this.viewForRecycle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too; otherwise its own bindings would not be redone.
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
        // Pending work in the child counts as pending here, which matches executeBindings running
        // that work.
        if (viewForRecycle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.myself.model.ComplaintListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // vm is not used by any binding expression, so no rebind is requested
    public void setVm(@Nullable com.elmemex.mvvm.ui.myself.model.ComplaintListModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's LiveData is observed with the same owner; without it
        // those bindings would not update.
        viewForRecycle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewForRecycle((com.galvivik.xinghe.databinding.ViewForRecycleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewForRecycle(com.galvivik.xinghe.databinding.ViewForRecycleBinding ViewForRecycle, int fieldId) {
        // A change in the child sets bit 0x1, which schedules a pass even though executeBindings
        // never reads the bits.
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
        synchronized(this) {
            // No expression here reads vm, so the flags are cleared without being checked.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this pass.
        executeBindingsOn(viewForRecycle);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewForRecycle
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
