/*
 * Concrete binding for the car invoice order layout. It has no variables of its own: the root view
 * and an included recycle-list layout are mapped from the view tree. Its work is to keep the
 * included binding in step with this one for invalidation, pending checks, lifecycle owner and
 * each executeBindings pass. Flag 0x1 records changes in the included binding, and 0x2 stands for
 * invalidate-all.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCarInvoiceOrderBindingImpl extends ActivityCarInvoiceOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 contains one included layout, bound into slot 1 of the 3-slot array;
        // slot 2 is the title bar, found by ID.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_for_recycle"},
            new int[] {1},
            new int[] {com.galvivik.xinghe.R.layout.view_for_recycle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.v_title_bar, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): viewForRecycle
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public ActivityCarInvoiceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCarInvoiceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is viewForRecycle, the only case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewForRecycle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, since this layout binds no expressions of
                // its own.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so anything the included layout observes follows the same
        // lifecycle.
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
        // A whole-object change in the included binding sets 0x1 and returns true, so a rebind is
        // requested.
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
            // Flags are cleared without being read because no view here depends on them; the pass
            // only forwards to the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewForRecycle);
    }
}
