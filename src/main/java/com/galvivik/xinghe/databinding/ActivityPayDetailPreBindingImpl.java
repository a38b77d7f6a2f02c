/*
 * Wires activity_pay_detail_pre to its binding. The constructor walks the inflated tree once,
 * fills a 24-slot array, hands the views to the parent's fields and links the included
 * view_pay_detail_top binding as viewTop. The layout holds no expressions or variables, so a
 * binding pass only clears this class's flag and runs viewTop's own pass. Invalidation and the
 * pending check are forwarded to viewTop as well.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * activity_pay_detail_pre has no binding expressions: the views are reached through the fields.
 */
public class ActivityPayDetailPreBindingImpl extends ActivityPayDetailPreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 24 slots cover indexes 0 to 23: index 23 is the top of the included layout and index
        // 0 the root LinearLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
            new String[] {"view_pay_detail_top"},
            new int[] {23},
            new int[] {com.galvivik.xinghe.R.layout.view_pay_detail_top});
        // Maps each view id to the slot the constructor casts it from; for example R.id.cl_room
        // lands in slot 2 and becomes the ConstraintLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_room, 2);
        sViewsWithIds.put(R.id.ll_month, 3);
        sViewsWithIds.put(R.id.ll_pay_amount, 4);
        sViewsWithIds.put(R.id.tv_month, 8);
        sViewsWithIds.put(R.id.tv_month_title, 9);
        sViewsWithIds.put(R.id.tv_pay_amount, 11);
        sViewsWithIds.put(R.id.tv_pay_amount_title, 12);
        sViewsWithIds.put(R.id.tv_real_amount, 17);
        sViewsWithIds.put(R.id.tv_real_amount_title, 18);
        sViewsWithIds.put(R.id.tv_room_info, 19);
        sViewsWithIds.put(R.id.tv_room_info_title, 20);
        sViewsWithIds.put(R.id.v_title_bar, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayDetailPreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPayDetailPreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (com.galvivik.xinghe.databinding.ViewPayDetailTopBinding) bindings[23]
            );
        // Makes this binding the container of viewTop, so a rebind that viewTop requests is
        // carried out through this binding's pass.
        setContainedBinding(this.viewTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // viewTop is invalidated too, so both redraw in the same pass.
        viewTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted: the inner block always resets the result, so every call
        // returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a flag set while the pass runs
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs viewTop's pending bindings as part of this pass.
        executeBindingsOn(viewTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
