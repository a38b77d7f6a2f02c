/*
 * Concrete binding for the checkout layout. Its views are mapped from the tree in one pass, and
 * its only bound behavior is a click listener on the confirm-payment text that calls the current
 * Click handler's confirmPayment. setClick stores the handler and schedules a pass, while setVm
 * only stores the view model. No observable is registered, so invalidate-all (0x4) is the only bit
 * that executeBindings acts on.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is no include table.
        sIncludes = null;
        // Slots 2 to 7 are views found by ID; slot 0 (the root) and slot 1 (the confirm button)
        // are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.v_title_bar, 2);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_checkout_amount, 3);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_checkout_amount_tips, 4);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.cl_checkout, 5);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_checkout_pay_type_tips, 6);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.ry, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener for the confirm button; it forwards to _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public ActivityCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange has no slot to handle.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag that mapBindings used frees it for other use.
        this.tvCheckoutConfirmPayment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, the one that makes executeBindings attach the
                // listener.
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
        // 5 is the id setClick notifies with, and 10 is routed to setVm. Any other id returns
        // false.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.checkout.viewmodel.CheckOutViewModel) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.checkout.viewmodel.CheckOutViewModel Vm) {
        // Only stores the reference. No flag is set, no rebind is requested, and executeBindings
        // reads no view-model value.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so the pass this schedules leaves the button
            // as it is; the listener already reads mClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so bits set during the pass survive to the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity.Click click = mClick;
        // Example: the constructor's invalidateAll leaves 0x4, so the first pass attaches the
        // listener. A later setClick leaves 0x2, and 0x2 & 0x4 = 0, so the listener is not
        // attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvCheckoutConfirmPayment.setOnClickListener(mCallback34);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity.Click click = mClick;
        // click != null
        boolean jClickJavaLangObjectNull = false;

        // Without a handler the click is dropped.
        jClickJavaLangObjectNull = (click) != (null);
        if (jClickJavaLangObjectNull) {

            click.confirmPayment();
        }
    }
}
