/*
 * Wires activity_xll_group_detail's views into the base fields and carries vm plus an included
 * view_for_recycle binding. mapBindings produces a 7-slot array that is cast into fields, after
 * which invalidateAll marks everything dirty. setVm and invalidateAll raise flag bits (0x1 for vm,
 * 0x2 for invalidate all), and executeBindings clears them before driving the include.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * activity_xll_group_detail has no binding expressions: the views are reached through the fields and vm is kept for the code that reads it back.
 */
public class ActivityXllGroupDetailBindingImpl extends ActivityXllGroupDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 5 are the id views, and slot 6 is the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"view_for_recycle"},
            new int[] {6},
            new int[] {com.galvivik.xinghe.R.layout.view_for_recycle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 1);
        sViewsWithIds.put(R.id.iv_top, 2);
        sViewsWithIds.put(R.id.tv_group_detail, 3);
        sViewsWithIds.put(R.id.ry_top, 4);
        sViewsWithIds.put(R.id.tf, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityXllGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityXllGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table; for example, ry_top at slot 4 becomes ryTop.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[6]
            );
        // This needs viewForRecycle, which super has already set.
        setContainedBinding(this.viewForRecycle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for everything; 0x1 is left for vm.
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
        if (viewForRecycle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id that setVm announces through notifyPropertyChanged, and any other id is
        // refused with false. A value that is not an XllGroupDetailModel fails the cast.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel) variable);
        }
        else         {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps any other pending bits; for example, right after construction the flags
            // become 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that vm (id 10) changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside vm never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock. vm is not read, because no view
            // depends on it.
            mDirtyFlags = 0;
        }
        // Running the include's pending bindings is the only binding work in this layout.
        executeBindingsOn(viewForRecycle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
