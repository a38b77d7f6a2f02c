/*
 * Fills the myhouse_list_parent_item binding. The constructor maps seven views, the root plus six
 * with ids, clears the root's tag and marks the binding dirty with 0x2. setData stores the room,
 * ORs 0x1 into the lock-guarded mask and requests a rebind. executeBindings only snapshots and
 * clears the mask and writes no view, so the room is reached through getData and the views through
 * the public fields.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * myhouse_list_parent_item has no binding expressions: the views are reached through the fields and data is kept for the code that reads it back.
 */
public class MyhouseListParentItemBindingImpl extends MyhouseListParentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 6 follow the order of the fields; index 0 is the root.
        sViewsWithIds.put(R.id.child_item_add_resident, 1);
        sViewsWithIds.put(R.id.child_item_user_name, 2);
        sViewsWithIds.put(R.id.child_item_user_phone, 3);
        sViewsWithIds.put(R.id.item, 4);
        sViewsWithIds.put(R.id.iv_indicator, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyhouseListParentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyhouseListParentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after setData the mask is 0x1, or 0x3 if invalidateAll came first, and this
            // returns true; after executeBindings it is 0 and the method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted; a value of another type throws ClassCastException at the cast.
        if (13 == variableId) {
            setData((com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo) variable);
        }
        else         {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of id 13 before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken only to reset the mask; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
