/*
 * Turns an inflated sign-up form tree into its binding. It resolves twenty id-bearing views plus
 * the root LinearLayout into a 21-slot array and hands them to the base constructor. With no
 * includes, no observed fields and no variables, the binding keeps only a single dirty bit:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it. When the layout
 * changes, the id-to-slot table and the casts in the private constructor must be kept in
 * agreement.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityXllSignUpActivityBindingImpl extends ActivityXllSignUpActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Ids take slots 1 to 20, and slot 0 is the root, which is why the array size below is 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.title_bar, 1);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_phone_tip, 2);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_phone_title, 3);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.ed_phone, 4);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.cl_person, 5);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.ed_person_num, 6);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.iv_person_add, 7);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.iv_person_minus, 8);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.cl_person_adult, 9);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.ed_person_adult_num, 10);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.iv_person_adult_add, 11);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.iv_person_adult_minus, 12);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.cl_person_child, 13);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.ed_person_child_num, 14);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.iv_person_child_add, 15);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.iv_person_child_minus, 16);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_price_tips, 17);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_price, 18);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_submit, 19);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_submit_tips, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityXllSignUpActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 means one slot for each table entry plus the root. A new id needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityXllSignUpActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange has no cases. Each cast reads the
        // slot its id got above; for example, cl_person was put at 5, so clPerson is bindings[5].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.noober.background.view.BLEditText) bindings[10]
            , (com.noober.background.view.BLEditText) bindings[14]
            , (com.noober.background.view.BLEditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing finer to track.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, because no variable fields exist here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, because no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
