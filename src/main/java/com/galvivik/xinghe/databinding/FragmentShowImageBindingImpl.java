/*
 * Keeps the title text view of fragment_show_image in step with a LiveData held by the view model.
 * setVm and invalidateAll raise dirty bits and ask for a rebind. executeBindings then reads
 * vm.getTitleText(), registers that LiveData in observed slot 0 and sets the text. A later change
 * to that LiveData comes back through onFieldChange, which raises bit 0x1 so the next pass repeats
 * the read.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.BR;
import com.galvivik.xinghe.R;

/**
 * Binds the viewer's title (ps_tv_title, binding_1) to vm.titleText, the "current/total" counter ShowImageFragment posts.
 * mDirtyFlags bits: 0x1 vm.titleText, 0x2 vm, 0x4 invalidate all.
 */
public class FragmentShowImageBindingImpl extends FragmentShowImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes.
        sIncludes = null;
        // Slot 1 (ps_tv_title) is found through its binding tag, so it has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.ps_iv_left_back, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShowImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root, 1 is the title, and 2 to 4 are the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShowImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the title LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the title view's binding tag once the view is mapped.
        this.psTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the 0x7 mask in executeBindings includes it.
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
        // 10 is the id that setVm announces; any other id returns false.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.forum.model.ShowImageViewModel) variable);
        }
        else         {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.forum.model.ShowImageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks that vm was replaced, so the title LiveData must be fetched again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings.
                return onChangeVmTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitleText, int fieldId) {
        // Only BR._all is acted on; any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and resetting under the lock means a change that arrives during
            // binding sets a fresh bit.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleText = null;
        java.lang.String vmTitleTextGetValue = null;
        com.elmemex.mvvm.ui.forum.model.ShowImageViewModel vm = mVm;

        // Any of the three bits causes the title to be read again; for example, setVm leaves 0x2,
        // and 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.titleText
                    vmTitleText = vm.getTitleText();
                }
                // This runs outside the null check on vm, so slot 0 follows whatever was read,
                // including null.
                updateLiveDataRegistration(0, vmTitleText);

                // If vm or its LiveData is null, vmTitleTextGetValue stays null and the text view
                // is set to null.
                if (vmTitleText != null) {
                    // read vm.titleText.getValue()
                    vmTitleTextGetValue = vmTitleText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.psTvTitle, vmTitleTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
