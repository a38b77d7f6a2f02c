/*
 * Fills the item_complaint_list binding. The constructor finds five views, clears their tags and
 * marks everything dirty, and each rebind copies the bean's complaint type, remark and creation
 * time into three text views. Changes pass through a long bit mask guarded by the instance lock:
 * setBean ORs in 0x1, invalidateAll replaces the mask with 0x2, and executeBindings snapshots and
 * clears it. The texts are written when either bit is set. A null bean leaves all three strings
 * null, and the text views are given null text.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * item_complaint_list binds the bean's type (binding_2), text (binding_3) and time (binding_4); the row is reached through the item field.
 */
public class ItemComplaintListBindingImpl extends ItemComplaintListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the row container needs an id lookup; it lands at index 1 of the bindings array,
        // with index 0 the root and 2 to 4 the tagged text views.
        sViewsWithIds.put(R.id.item, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemComplaintListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views, matched to the fields in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemComplaintListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker used to find the view, so the tag is free for other
        // code.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind writes the texts even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 is dropped, but the 0x3 test in
                // executeBindings still fires on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that exists until
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false so the caller knows the
        // variable does not belong here, and a value of another type throws ClassCastException at
        // the cast.
        if (4 == variableId) {
            setBean((com.elmemex.mvvm.ui.myself.bean.ComplaintListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.elmemex.mvvm.ui.myself.bean.ComplaintListBean Bean) {
        // The field is written before the bit is set, so a rebind that sees 0x1 reads the new
        // bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 4 changed, then asks for a rebind, which runs
        // executeBindings later rather than inside this call.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Example: setBean after the constructor gives 0x2 | 0x1 = 0x3; this snapshot takes
            // 0x3 and resets the mask to 0, so a setBean during the view updates sets 0x1 again
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanComplainType = null;
        java.lang.String beanRemark = null;
        java.lang.String beanCreateTime = null;
        com.elmemex.mvvm.ui.myself.bean.ComplaintListBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean skips all three getters, leaving the strings null.
                if (bean != null) {
                    // read bean.complainType
                    beanComplainType = bean.getComplainType();
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanComplainType);
            // The remark goes to the middle view, between the complaint type and the creation
            // time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
