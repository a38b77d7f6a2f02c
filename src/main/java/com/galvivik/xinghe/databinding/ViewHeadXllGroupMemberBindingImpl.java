/*
 * Binds a LinearLayout root that includes view_item_xll_group_member, and passes its own lifecycle
 * work on to the included binding. sIncludes has mapBindings put the child binding in slot 1 of a
 * two-slot array, with the root in slot 0. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each handle this binding's dirty flag first and then call the same step on
 * the child, so the child is refreshed whenever the parent is.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ViewHeadXllGroupMemberBindingImpl extends ViewHeadXllGroupMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the binding slots; setIncludes(0, ...) attaches the include to the view
        // in slot 0, naming it view_item_xll_group_member, placing its binding at index 1, and
        // giving its layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_item_xll_group_member"},
            new int[] {1},
            new int[] {R.layout.view_item_xll_group_member});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galvivik.xinghe.databinding.ViewItemXllGroupMemberBinding mboundView01;

    public ViewHeadXllGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHeadXllGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Because of sIncludes, slot 1 holds a child binding object rather than a View.
        this.mboundView01 = (com.galvivik.xinghe.databinding.ViewItemXllGroupMemberBinding) bindings[1];
        // Registers the child as contained by this binding, so the child's rebind requests go
        // through the parent.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, or its own views would keep stale values.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child alone is enough to report true.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner so any lifecycle-aware data in it is observed
        // under that owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent clears its own flag first, then runs the child's pending bindings.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
