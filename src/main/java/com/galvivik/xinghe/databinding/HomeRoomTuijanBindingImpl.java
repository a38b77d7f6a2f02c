/*
 * Binds a layout that includes two item layouts, held as the child bindings clGoodHouse2 and
 * clGoodHouse3, and forwards its vm and click variables to them. setVm and setClick set dirty bits
 * 0x1 and 0x2 and request a rebind, and invalidateAll sets 0x4 and invalidates both children.
 * executeBindings uses masks so that only changed values are pushed down, then runs each child's
 * pending bindings. hasPendingBindings reports work if this binding or either child has any.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * home_room_tuijan has no binding expressions: the views are reached through the fields and vm, click is kept for the code that reads it back.
 */
public class HomeRoomTuijanBindingImpl extends HomeRoomTuijanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 is the root, 1 and 2 are the views with ids below, and 3 and 4 are the two
        // includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit directly under slot 0, the root; their bindings go to slots 3 and 4
        // with the matching layouts.
        sIncludes.setIncludes(0,
            new String[] {"item_good_house_1", "item_good_house_2"},
            new int[] {3, 4},
            new int[] {com.galvivik.xinghe.R.layout.item_good_house_1, com.galvivik.xinghe.R.layout.item_good_house_2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_activity_logo, 1);
        sViewsWithIds.put(R.id.ll_item1, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeRoomTuijanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeRoomTuijanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galvivik.xinghe.databinding.ItemGoodHouse1Binding) bindings[3]
            , (com.galvivik.xinghe.databinding.ItemGoodHouse2Binding) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Ties each included child to this binding as its container.
        setContainedBinding(this.clGoodHouse2);
        setContainedBinding(this.clGoodHouse3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full rebind redraws the includes even if
        // their own variables did not change.
        clGoodHouse2.invalidateAll();
        clGoodHouse3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, even when this binding's own flags are 0.
        if (clGoodHouse2.hasPendingBindings()) {
            return true;
        }
        if (clGoodHouse3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 5 match the ids that setVm and setClick pass to notifyPropertyChanged.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel) variable);
        }
        else         if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy) variable);
        }
        else         {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setClick(@Nullable com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
        // 0x5 combines vm's bit 0x1 with the full-rebind bit 0x4. Example: after only setClick the
        // flags are 0x2, so 0x2 & 0x5 is 0 and vm is not pushed, while 0x2 & 0x6 is 2 and click
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.clGoodHouse2.setVm(mVm);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.clGoodHouse2.setClick(mClick);
        }
        // clGoodHouse3 receives vm only; click goes only to clGoodHouse2.
        if ((dirtyFlags & 0x5L) != 0) {
            this.clGoodHouse3.setVm(mVm);
        }
        // Runs the children's bindings now, after their variables are set above, so they show the
        // new values in this same pass.
        executeBindingsOn(clGoodHouse2);
        executeBindingsOn(clGoodHouse3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
