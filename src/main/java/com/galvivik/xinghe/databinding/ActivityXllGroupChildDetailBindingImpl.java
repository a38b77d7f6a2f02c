/*
 * Connects the activity_xll_group_child_detail view tree to its base binding's fields and keeps an
 * included view_for_recycle binding in step with it. The public constructor maps the tree into a
 * 13-slot array, and the private one casts those slots into fields and then marks everything
 * dirty. invalidateAll, hasPendingBindings and executeBindings each handle this binding's own flag
 * first and then pass through to the included binding.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * activity_xll_group_child_detail has no binding expressions: the views are reached through the fields.
 */
public class ActivityXllGroupChildDetailBindingImpl extends ActivityXllGroupChildDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: 0 is the root LinearLayout, 1 to 11 are the id views listed below,
        // and 12 is the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view_for_recycle include sits inside the view at slot 0, and its binding is stored
        // in slot 12.
        sIncludes.setIncludes(0,
            new String[] {"view_for_recycle"},
            new int[] {12},
            new int[] {com.galvivik.xinghe.R.layout.view_for_recycle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_admin_head, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.tv_admin_name, 4);
        sViewsWithIds.put(R.id.tv_admin_tips, 5);
        sViewsWithIds.put(R.id.tv_group_detail, 6);
        sViewsWithIds.put(R.id.tv_group_detail1, 7);
        sViewsWithIds.put(R.id.tv_join, 8);
        sViewsWithIds.put(R.id.tv_member_num, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.v_title_bar, 1);
        sViewsWithIds.put(R.id.view_top_bg, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityXllGroupChildDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array from the two tables before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityXllGroupChildDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed for changes. Each cast
        // must match the view at its slot; for example, slot 5 (tv_admin_tips) is a BLTextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[12]
            , (com.noober.background.view.BLView) bindings[11]
            );
        // This must come after super, which assigns viewForRecycle. It links the include to this
        // binding so the include is driven from here.
        setContainedBinding(this.viewForRecycle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This comes last because it reaches viewForRecycle, which must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so one rebind refreshes both bindings.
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
        // Reached only when this binding's own flag is clear; pending work in the include still
        // counts as pending.
        if (viewForRecycle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        {
            // There are no variables, so every id is rejected and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock lets hasPendingBindings report false once the pass
            // has started.
            mDirtyFlags = 0;
        }
        // The only work done here is running the included layout's pending bindings.
        executeBindingsOn(viewForRecycle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
