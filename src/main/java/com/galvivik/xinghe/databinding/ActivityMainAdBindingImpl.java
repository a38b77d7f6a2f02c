/*
 * Routes taps on the four views of activity_main_ad to the current click handler. The constructor
 * collects the views with mapBindings, creates one listener per view with ids 1 to 4, and calls
 * invalidateAll, which sets the 0x2 flag and requests a rebind. executeBindings later takes and
 * clears mDirtyFlags under the lock and, when 0x2 is set, attaches the listeners. A tap then
 * reaches _internalCallbackOnClick with that listener's id. The handler is read at tap time, so
 * replacing it needs no rebind.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.generated.callback.OnClickListener;

public class ActivityMainAdBindingImpl extends ActivityMainAdBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ActivityMainAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per view; with sViewsWithIds null, every view is found through its
        // binding tag rather than an android id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 0 is clBg, 1 ivImg, 2 tvTime, 3 ivClose.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[2]
            );
        // The tags were needed only for mapBindings to find the views; clearing them leaves View
        // tags free for other code.
        this.clBg.setTag(null);
        this.ivClose.setTag(null);
        this.ivImg.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Ids pair with views through executeBindings: 1 clBg, 2 ivImg, 3 tvTime, 4 ivClose.
        mCallback16 = new OnClickListener(this, 3);
        mCallback17 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 2);
        // Called last so every final field above is set before the first rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones starting value with exactly
                // the listener flag.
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
        // Any id other than the click variable returns false, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        // 5 is the binding id of the "click" variable
        if (5 == variableId) {
            // A value that is not a MainAdActivity.Click makes this cast throw ClassCastException.
            setClick((com.elmemex.mvvm.ui.mainad.ui.MainAdActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.elmemex.mvvm.ui.mainad.ui.MainAdActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x1 is never tested in executeBindings, so the listeners are not reattached;
            // they read mClick when tapped.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know the click property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock: a flag set while bindings run stays set for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmemex.mvvm.ui.mainad.ui.MainAdActivity.Click click = mClick;

        // Example: after the constructor the flags are 0x2, so the listeners are attached; a later
        // setClick alone leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clBg.setOnClickListener(mCallback14);
            this.ivClose.setOnClickListener(mCallback17);
            this.ivImg.setOnClickListener(mCallback15);
            this.tvTime.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.elmemex.mvvm.ui.mainad.ui.MainAdActivity.Click click = mClick;
        // Ids 1, 3 and 4 (clBg, tvTime, ivClose) all call closeAd; only 2 (ivImg) calls doJump.
        // Reading mClick once into a local keeps the null check and the call on the same handler.
        switch(sourceId) {
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.closeAd();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.closeAd();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.closeAd();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.doJump();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
