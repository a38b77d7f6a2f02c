/*
 * Fills one praise group: the group name goes to a text view, and the group's userList is handed
 * together with the adapter to the initRecyclerView helper for gvTopStaff. setAdapter, setEntity
 * and invalidateAll each set their own bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits and decides for each view whether to refresh it.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemValuatePraiseGroupBindingImpl extends ItemValuatePraiseGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemValuatePraiseGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 the group-name text and 2 gvTopStaff;
        // sViewsWithIds is null, so no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemValuatePraiseGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sytenia.neighborhood.view.NoScrollRecyclerView) bindings[2]
            );
        this.gvTopStaff.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies in both masks that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Id 1 selects the adapter and id 6 the entity; any other id returns false and stores
        // nothing.
        if (1 == variableId) {
            setAdapter((com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperAdapter) variable);
        }
        else if (6 == variableId) {
            setEntity((com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainGroupList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x1 marks a new adapter, and setEntity below uses 0x2 for a new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainGroupList Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityGroupName = null;
        com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperAdapter adapter = mAdapter;
        com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainGroupList entity = mEntity;
        java.util.List entityUserList = null;

        // The entity is read for any of the three bits, even for an adapter-only change, because
        // the list call below needs its userList.
        if ((dirtyFlags & 0x7L) != 0) {



                if (entity != null) {
                    // read entity.groupName
                    entityGroupName = entity.getGroupName();
                    // read entity.userList
                    entityUserList = entity.getUserList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when the adapter, the entity or everything has changed. For example, setAdapter
            // alone leaves flags of 0x1: this call runs with the current userList, and the text
            // update below is skipped.
            com.elmemex.mvvm.util.BindingAdapter.initRecyclerView(this.gvTopStaff, adapter, entityUserList, (java.lang.Boolean)null, (me.goldze.mvvmhabit.binding.command.BindingCommand)null, (me.goldze.mvvmhabit.binding.command.BindingAction)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only a new entity or a full refresh (0x6) rewrites the name; a null entity writes
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
