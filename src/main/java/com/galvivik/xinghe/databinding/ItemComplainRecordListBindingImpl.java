/*
 * Binds a ComplainRecordItem to item_complain_record_list by writing its incident content into one
 * TextView. setEntity stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings reads and clears the bits under a lock and updates the text when
 * either bit was set. The constructor hands ivLogo and tvState to the parent, keeps the root and
 * the text view, and queues a first pass.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * item_complain_record_list binds the entity's content (binding_3); the other views are reached through the fields.
 */
public class ItemComplainRecordListBindingImpl extends ItemComplainRecordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids place the two views in slots 1 and 2; slot 3 holds the tagged text view, which
        // has no entry here.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_state, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemComplainRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, ivLogo 1, tvState 2, and the bound TextView 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemComplainRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Clears the tag used to locate this TextView, so the view's tag is free once mapping is
        // done.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-rebind bit replaces the all-ones starting value.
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
        // 6 matches setEntity's notifyPropertyChanged id; a value of another type throws
        // ClassCastException.
        if (6 == variableId) {
            setEntity((com.elmemex.mvvm.entity.ComplainRecordItem) variable);
        }
        else         {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.elmemex.mvvm.entity.ComplainRecordItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the null check and the getter call below use the same object.
        com.elmemex.mvvm.entity.ComplainRecordItem entity = mEntity;
        // 0x3 is the entity bit 0x1 plus the full-rebind bit 0x2. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 is 2, so the text is set. A null entity
        // sets the text to null instead of failing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3,
                    entity != null ? entity.getIncidentContent() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
