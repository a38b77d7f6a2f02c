/*
 * Fills one honour row. tvHonour shows the bean's honor and tvName shows its owner. setBean marks
 * the bean bit, notifies listeners and requests a rebind. executeBindings then takes the dirty
 * bits, and if either the bean bit or the invalidate bit is set, it writes both texts from the
 * current bean.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvivik.xinghe.R;

public class ViewItemXllHonourBindingImpl extends ViewItemXllHonourBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline1, 3);
    }

    public ViewItemXllHonourBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemXllHonourBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order: the guideline at 3, the root ConstraintLayout at 0 as item, tvHonour at 1
        // and tvName at 2. Zero local fields means the bean itself is not observed for changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.item.setTag(null);
        this.tvHonour.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which falls inside the 0x3 mask in executeBindings, so both texts
                // are rewritten on the next pass.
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
        // Id 4 is the bean; a value of another type throws ClassCastException, and any other id
        // returns false.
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
        this.mBean = Bean;
        // Marks bit 0x1. Property id 4 is announced to listeners, and the rebind is requested so
        // that executeBindings reads the new bean.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setBean that arrives
        // during the pass sets its bit again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanHonor = null;
        com.elmemex.mvvm.ui.xll.bean.XllHonourBean bean = mBean;
        java.lang.String beanOwner = null;

        // Example: after setBean alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the bean's
        // values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both values null, so both texts are set to null and the row
                // is cleared.
                if (bean != null) {
                    // read bean.honor
                    beanHonor = bean.getHonor();
                    // read bean.owner
                    beanOwner = bean.getOwner();
                }
        }
        // Same mask as above: whenever the values were read, both text views are updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHonour, beanHonor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanOwner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
