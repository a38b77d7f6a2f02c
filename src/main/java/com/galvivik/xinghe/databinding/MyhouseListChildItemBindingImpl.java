/*
 * Fills the myhouse_list_child_item binding. The constructor maps thirteen views, the root plus
 * twelve found by id, clears the root's tag and marks the binding dirty. A long mask guarded by
 * the instance lock records changes: setData ORs in 0x1 and requests a rebind, while invalidateAll
 * replaces the mask with 0x2. executeBindings only snapshots and clears that mask, so
 * hasPendingBindings turns false after each rebind.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * myhouse_list_child_item has no binding expressions: the views are reached through the fields and data is kept for the code that reads it back.
 */
public class MyhouseListChildItemBindingImpl extends MyhouseListChildItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number places a view in the bindings array: ids take indexes 1 to 12, the root
        // takes 0, and the constructor reads the same indexes.
        sViewsWithIds.put(R.id.btn_delete_member, 10);
        sViewsWithIds.put(R.id.btn_set_member, 11);
        sViewsWithIds.put(R.id.btn_set_renter_pay, 12);
        sViewsWithIds.put(R.id.child_item_add_resident, 1);
        sViewsWithIds.put(R.id.child_item_cl_icons, 2);
        sViewsWithIds.put(R.id.child_item_edit_icon, 3);
        sViewsWithIds.put(R.id.child_item_user_icon, 4);
        sViewsWithIds.put(R.id.child_item_user_name, 5);
        sViewsWithIds.put(R.id.child_item_user_phone, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.view_bg, 9);
    }
    @NonNull
    private final com.sytenia.neighborhood.view.SwipeMenuLayout mboundView0;

    public MyhouseListChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and the twelve id views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyhouseListChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (com.sytenia.neighborhood.view.SwipeMenuLayout) bindings[0];
        // Only the root's tag is cleared; every other view is found by its id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask, so 0x2 alone remains until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example between setData and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only one accepted; other ids return false and the value is
        // ignored.
        if (13 == variableId) {
            setData((com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo.AppCusMember) variable);
        }
        else         {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo.AppCusMember Data) {
        // Stored before the bit is set, so any rebind that sees 0x1 already has the new member.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask is all that happens here; hasPendingBindings then returns false
            // until setData or invalidateAll sets a bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
