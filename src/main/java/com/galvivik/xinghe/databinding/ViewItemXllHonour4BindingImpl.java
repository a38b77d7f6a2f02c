/*
 * Builds the binding for a LinearLayout root that includes view_item_xll_honour four times, each
 * with its own nested binding. The nested bindings are linked to this one and observed as local
 * fields 0 to 3. A change from one of them sets a dirty bit here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to all four
 * nested bindings. The bean is only stored and is not sent to the rows.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewItemXllHonour4BindingImpl extends ViewItemXllHonour4Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0 and the four includes at 1 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Under the root at slot 0, each included view_item_xll_honour fills the slot listed in
        // the int array with its own ViewItemXllHonourBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_item_xll_honour", "view_item_xll_honour", "view_item_xll_honour", "view_item_xll_honour"},
            new int[] {1, 2, 3, 4},
            new int[] {com.galvivik.xinghe.R.layout.view_item_xll_honour,
                com.galvivik.xinghe.R.layout.view_item_xll_honour,
                com.galvivik.xinghe.R.layout.view_item_xll_honour,
                com.galvivik.xinghe.R.layout.view_item_xll_honour});
        // No plain views need lookup by id; everything needed comes from the includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemXllHonour4BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemXllHonour4BindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 4 makes the base class observe the four nested bindings, as local
        // fields 0 to 3.
        super(bindingComponent, root, 4
            , (com.galvivik.xinghe.databinding.ViewItemXllHonourBinding) bindings[1]
            , (com.galvivik.xinghe.databinding.ViewItemXllHonourBinding) bindings[2]
            , (com.galvivik.xinghe.databinding.ViewItemXllHonourBinding) bindings[3]
            , (com.galvivik.xinghe.databinding.ViewItemXllHonourBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each nested binding to this one so that their rebind requests go through this
        // parent.
        setContainedBinding(this.viewItemXllHonour1);
        setContainedBinding(this.viewItemXllHonour2);
        setContainedBinding(this.viewItemXllHonour3);
        setContainedBinding(this.viewItemXllHonour4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; each nested binding is
                // invalidated on its own so that it refreshes its own views.
                mDirtyFlags = 0x20L;
        }
        viewItemXllHonour1.invalidateAll();
        viewItemXllHonour2.invalidateAll();
        viewItemXllHonour3.invalidateAll();
        viewItemXllHonour4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then each nested binding in order, and stops at the
        // first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewItemXllHonour1.hasPendingBindings()) {
            return true;
        }
        if (viewItemXllHonour2.hasPendingBindings()) {
            return true;
        }
        if (viewItemXllHonour3.hasPendingBindings()) {
            return true;
        }
        if (viewItemXllHonour4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the bean; a value of another type throws ClassCastException on the cast, and any
        // other id returns false.
        if (4 == variableId) {
            setBean((com.elmemex.mvvm.ui.xll.bean.XllHonourBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.elmemex.mvvm.ui.xll.bean.XllHonourBean Bean) {
        // Only stores the reference. executeBindings never reads mBean, so no flag is set and the
        // rows do not receive the bean.
        this.mBean = Bean;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner goes to every nested binding too, so that each can observe with it.
        super.setLifecycleOwner(lifecycleOwner);
        viewItemXllHonour1.setLifecycleOwner(lifecycleOwner);
        viewItemXllHonour2.setLifecycleOwner(lifecycleOwner);
        viewItemXllHonour3.setLifecycleOwner(lifecycleOwner);
        viewItemXllHonour4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field numbers do not follow row order. Field 0 is row 3 (bit 0x1), 1 is row 4
        // (0x2), 2 is row 1 (0x4) and 3 is row 2 (0x8). Keep this table and the constructor's
        // field order in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewItemXllHonour3((com.galvivik.xinghe.databinding.ViewItemXllHonourBinding) object, fieldId);
            case 1 :
                return onChangeViewItemXllHonour4((com.galvivik.xinghe.databinding.ViewItemXllHonourBinding) object, fieldId);
            case 2 :
                return onChangeViewItemXllHonour1((com.galvivik.xinghe.databinding.ViewItemXllHonourBinding) object, fieldId);
            case 3 :
                return onChangeViewItemXllHonour2((com.galvivik.xinghe.databinding.ViewItemXllHonourBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewItemXllHonour3(com.galvivik.xinghe.databinding.ViewItemXllHonourBinding ViewItemXllHonour3, int fieldId) {
        // Only fieldId 0 marks this row's bit and reports the change as handled; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewItemXllHonour4(com.galvivik.xinghe.databinding.ViewItemXllHonourBinding ViewItemXllHonour4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewItemXllHonour1(com.galvivik.xinghe.databinding.ViewItemXllHonourBinding ViewItemXllHonour1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewItemXllHonour2(com.galvivik.xinghe.databinding.ViewItemXllHonourBinding ViewItemXllHonour2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first. executeBindingsOn then runs each nested binding's pending
            // work at once, so the rows are current when this call returns.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewItemXllHonour1);
        executeBindingsOn(viewItemXllHonour2);
        executeBindingsOn(viewItemXllHonour3);
        executeBindingsOn(viewItemXllHonour4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
