/*
 * Concrete binding for the consolidate-invoice layout. The constructor maps the layout's views,
 * links the included recycler binding and builds two click callbacks that route back into
 * _internalCallbackOnClick with source ids 1 and 2. All pending state lives in mDirtyFlags, a bit
 * set guarded by synchronized(this). Setters and invalidateAll set bits and request a rebind,
 * while executeBindings takes and clears the bits and attaches the listeners only when the
 * invalidate-all bit is set. Taps read mClick at click time, so a handler set later takes effect
 * without rewiring.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityConsolidateInvoiceBindingImpl extends ActivityConsolidateInvoiceBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has six slots. The include at root index 0 places the
        // view_for_recycle binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_for_recycle"},
            new int[] {3},
            new int[] {com.galvivik.xinghe.R.layout.view_for_recycle});
        // Views that have ids but no binding expression get fixed slots 4 and 5, so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.v_title_bar, 4);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.ll_bottom, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback40;

    public ActivityConsolidateInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 6-entry array indexed as set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConsolidateInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, the included binding being local field 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[2]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[3]
            );
        // Clears the binding tags from views already collected into the array.
        this.cbAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        // Links the included binding to this one as its container, so that its rebinds are handled
        // through this binding.
        setContainedBinding(this.viewForRecycle);
        setRootTag(root);
        // listeners
        mCallback41 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        // Starts a full rebind so that the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Earlier bits are dropped because 0x4 alone
                // forces every step in executeBindings to run.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also covers its views.
        viewForRecycle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (viewForRecycle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id used for click, and the same id is passed to notifyPropertyChanged.
        // Any other id returns false, so the caller learns the variable was not accepted.
        if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.payrecord.ui.ConsolidateInvoiceActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.elmemex.mvvm.ui.payrecord.ui.ConsolidateInvoiceActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x2 is set. executeBindings does nothing for it alone, since the callbacks
            // look mClick up at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewForRecycle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewForRecycle((com.galvivik.xinghe.databinding.ViewForRecycleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewForRecycle(com.galvivik.xinghe.databinding.ViewForRecycleBinding ViewForRecycle, int fieldId) {
        // Only field id 0, the id covering all properties, marks the included binding dirty. Other
        // ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means bits set by setters during this
            // pass are kept for the next rebind rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmemex.mvvm.ui.payrecord.ui.ConsolidateInvoiceActivity.Click clickVm = mClick;
        // Listeners are attached only on a full invalidate (0x4). Setting a new click handler
        // (0x2) does not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cbAll.setOnClickListener(mCallback40);
            this.tvConfirm.setOnClickListener(mCallback41);
        }
        // Runs the included binding's pending work after this binding's own work.
        executeBindingsOn(viewForRecycle);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 comes from tvConfirm and case 1 from cbAll. If mClick is null when tapped,
        // nothing happens.
        switch(sourceId) {
            case 2: {
                com.elmemex.mvvm.ui.payrecord.ui.ConsolidateInvoiceActivity.Click clickVm = mClick;
                boolean clickVmJavaLangObjectNull = false;



                clickVmJavaLangObjectNull = (clickVm) != (null);
                if (clickVmJavaLangObjectNull) {


                    clickVm.doConsolidateInvoice();
                }
                break;
            }
            case 1: {
                com.elmemex.mvvm.ui.payrecord.ui.ConsolidateInvoiceActivity.Click clickVm = mClick;
                boolean clickVmJavaLangObjectNull = false;



                clickVmJavaLangObjectNull = (clickVm) != (null);
                if (clickVmJavaLangObjectNull) {


                    clickVm.doSelectAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewForRecycle
        flag 1 (0x2L): click
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
