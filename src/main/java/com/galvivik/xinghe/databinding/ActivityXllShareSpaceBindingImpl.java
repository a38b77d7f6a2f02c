package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityXllShareSpaceBindingImpl extends ActivityXllShareSpaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.title_bar, 1);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.cl_submit, 2);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_submit, 3);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.iv_top, 4);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_content_1, 5);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.view_title_start, 6);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_title_rule, 7);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_content_2, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityXllShareSpaceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: one for the root plus one for each id entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityXllShareSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvContent1 comes from bindings[5] and tvContent2 from bindings[8],
        // following the slots assigned to tv_content_1 and tv_content_2 in the static table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests a rebind, so one empty pass follows that just clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The flags are nonzero only from the field initializer or invalidateAll until
        // executeBindings resets them.
        return false;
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
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while keeping nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
