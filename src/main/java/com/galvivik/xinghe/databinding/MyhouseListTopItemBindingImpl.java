/*
 * Fills the myhouse_list_top_item binding. The constructor maps nine views, clears the tags of the
 * root and the name view, and marks the binding dirty, and each rebind copies data's cmtyname into
 * tvName. A dirty mask guarded by the instance lock drives this: setData ORs in 0x1, invalidateAll
 * replaces it with 0x2, and executeBindings snapshots and clears it. The text is written when
 * either bit is set. A null data gives tvName null text.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * myhouse_list_top_item binds the community's name (data.cmtyname) to tv_name; the other views are reached through the fields.
 */
public class MyhouseListTopItemBindingImpl extends MyhouseListTopItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_name is absent from this table because it is found through its binding tag at index
        // 1, which the constructor passes in the tvName position.
        sViewsWithIds.put(R.id.cl_top_item, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv_apply_binding, 4);
        sViewsWithIds.put(R.id.tv_del, 5);
        sViewsWithIds.put(R.id.tv_my_house_change, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.view_top, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyhouseListTopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, tvName at 1 and the seven id views at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyhouseListTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag once tvName has been found, leaving the tag free for other code.
        this.tvName.setTag(null);
        setRootTag(root);
        // Ensures the first rebind writes tvName even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2; the 0x3 test in executeBindings still fires on it.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 maps to setData; other ids return false.
        if (13 == variableId) {
            setData((com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data) variable);
        }
        else         {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data Data) {
        // Stored before 0x1 is set, so the next rebind reads the new entry.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Example: the constructor followed by setData gives 0x3; this snapshot takes 0x3 and
            // resets the mask to 0, and tvName is written once.
            mDirtyFlags = 0;
        }
        com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data data = mData;
        java.lang.String dataCmtyname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data skips the getter, leaving dataCmtyname null.
                if (data != null) {
                    // read data.cmtyname
                    dataCmtyname = data.getCmtyname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataCmtyname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
