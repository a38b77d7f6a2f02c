/*
 * Fills the view_item_xll_activity binding. The constructor maps ten views, clears the root's tag
 * and marks the binding dirty, and each rebind copies the bean's name into tvTitle and its
 * activity address into tvLocation. A dirty mask guarded by the instance lock records changes:
 * setBean ORs in 0x1, invalidateAll replaces it with 0x2, and executeBindings snapshots and clears
 * it. Both texts are set when either bit is set. A null bean gives both text views null text.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * view_item_xll_activity has no binding expressions: the views are reached through the fields and bean is kept for the code that reads it back.
 */
public class ViewItemXllActivityBindingImpl extends ViewItemXllActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title sits at index 1 and the other ids at 2 to 9; the constructor passes index 1 as
        // its last argument.
        sViewsWithIds.put(R.id.cl_activity_status, 2);
        sViewsWithIds.put(R.id.item, 3);
        sViewsWithIds.put(R.id.iv_activity_finish, 4);
        sViewsWithIds.put(R.id.iv_photo, 5);
        sViewsWithIds.put(R.id.tv_activity_register, 6);
        sViewsWithIds.put(R.id.tv_do_register, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemXllActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewItemXllActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass constructor in its parameter order, which is why index 1
        // comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; every other view is found by its id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first rebind writes both texts even before setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a bit is pending, for example right after setBean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 maps to setBean; a value of another type throws ClassCastException at the
        // cast.
        if (4 == variableId) {
            setBean((com.elmemex.mvvm.ui.xll.bean.XllActivityBean.Content) variable);
        }
        else         {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.elmemex.mvvm.ui.xll.bean.XllActivityBean.Content Bean) {
        // Stored before 0x1 is set, so the rebind reads the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Example: the constructor gives 0x2 and setBean makes it 0x3; this snapshot takes 0x3
            // and resets the mask to 0, and the texts are written once.
            mDirtyFlags = 0;
        }
        com.elmemex.mvvm.ui.xll.bean.XllActivityBean.Content bean = mBean;
        java.lang.String beanName = null;
        java.lang.String beanActivityAddress = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean skips both getters, leaving both strings null.
            if (bean != null) {
                beanName = bean.getName();
                beanActivityAddress = bean.getActivityAddress();
            }
            // Both texts are written even when only one value changed, since one bit covers the
            // whole bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, beanActivityAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
