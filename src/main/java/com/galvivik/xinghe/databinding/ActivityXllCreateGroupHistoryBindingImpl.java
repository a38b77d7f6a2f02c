/*
 * Binds the create-group history screen: a LinearLayout root holding a title bar and an included
 * view_for_recycle layout, whose binding it owns. It has no variables of its own, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings mainly pass work on to
 * the included binding.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;

public class ActivityXllCreateGroupHistoryBindingImpl extends ActivityXllCreateGroupHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the include at 1 and the title bar at 2.
        // setIncludes(0, ...) places the include inside the view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_for_recycle"},
            new int[] {1},
            new int[] {com.galvivik.xinghe.R.layout.view_for_recycle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityXllCreateGroupHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three slots and creates the included binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityXllCreateGroupHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included binding is observed in slot 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers viewForRecycle as a child of this binding, so its changes reach onFieldChange
        // as slot 0.
        setContainedBinding(this.viewForRecycle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag. The included binding is invalidated as
                // well, so both rebind.
                mDirtyFlags = 0x2L;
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
        // Work pending in the included binding also counts as pending here.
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
        // Passed on so LiveData bound inside the included layout follows the same lifecycle.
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
        // Only fieldId 0 sets bit 0x1; no binding code here reads that bit.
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
            // There are no expressions of its own to apply, so the flags are just cleared before
            // the included binding runs its pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewForRecycle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewForRecycle
        flag 1 (0x2L): null
    flag mapping end*/
}
