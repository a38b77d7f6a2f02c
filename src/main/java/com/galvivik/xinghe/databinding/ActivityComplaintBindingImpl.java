/*
 * Connects the complaint-entry layout to a ComplaintModel and a click handler. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the lock, then refreshes only the views whose inputs changed.
 * Text typed into edContent flows back into vm.contentData through an inverse-binding listener.
 * That LiveData update returns as a dirty bit, which refreshes both the edit field and the
 * character-count label. Taps on tvConfirm go through one callback that reads mClick when the tap
 * happens.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvivik.xinghe.R;

public class ActivityComplaintBindingImpl extends ActivityComplaintBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding tag to slots 5 to 8 of the bindings array. Slot
        // 0 is the root and slots 1 to 4 are tagged views, which gives the 9 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 5);
        sViewsWithIds.put(R.id.tv_complaint_tip_title, 6);
        sViewsWithIds.put(R.id.tf_complaint, 7);
        sViewsWithIds.put(R.id.tv_img_title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Character-count label taken from bindings[3]. It has no public field and is written only in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when edContent's text changes, reported by the text watcher installed in
        // executeBindings, and copies the current text into vm.contentData.
        @Override
        public void onChange() {
            // Inverse of vm.contentData.getValue()
            //         is vm.contentData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edContent);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.contentData
            androidx.lifecycle.MutableLiveData<java.lang.String> vmContentData = null;
            // vm.contentData != null
            boolean vmContentDataJavaLangObjectNull = false;
            // vm
            com.elmemex.mvvm.ui.myself.model.ComplaintModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            // With no vm, or a vm whose contentData is null, the typed text is not stored
            // anywhere.
            if (vmJavaLangObjectNull) {


                vmContentData = vm.getContentData();

                vmContentDataJavaLangObjectNull = (vmContentData) != (null);
                if (vmContentDataJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, and text-change
                    // callbacks arrive there. The new value returns through onChangeVmContentData
                    // and is set on edContent again; TextViewBindingAdapter.setText skips text
                    // that already matches, which stops the two-way loop.
                    vmContentData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the initial
     * bit 0x8 alone.
     */
    private long mDirtyFlags = -1L;

    public ActivityComplaintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observer slot, which executeBindings fills with vm.contentData
        // through updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.noober.background.view.BLEditText) bindings[2]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.clContent.setTag(null);
        this.edContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvConfirm.setTag(null);
        // Attaches this binding to the root view, so a later bind on that view returns this same
        // binding.
        setRootTag(root);
        // listeners
        mCallback44 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 on its own passes both the 0xb test and the 0x8
                // test in executeBindings, so a full invalidation redoes every binding.
                mDirtyFlags = 0x8L;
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
        // Only ids 10 (vm) and 5 (click) belong to this layout; any other id returns false, which
        // tells the caller the variable was not applied.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.myself.model.ComplaintModel) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.myself.ui.ComplaintActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.myself.model.ComplaintModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xb mask, so the next pass rereads contentData from the new
            // vm and moves the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setClick(@Nullable com.elmemex.mvvm.ui.myself.ui.ComplaintActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 & 0xb and 0x4 & 0x8 are both 0, so setting click redraws nothing. The new
            // handler still takes effect because the click callback reads mClick at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, vm.contentData, registered in
                // executeBindings.
                return onChangeVmContentData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContentData(androidx.lifecycle.MutableLiveData<java.lang.String> VmContentData, int fieldId) {
        // fieldId 0 is the value-change notice from the LiveData; returning true makes the base
        // class schedule a rebind.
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
            // Copy and reset inside the lock, so a change that arrives during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentDataGetValue = null;
        com.elmemex.mvvm.ui.myself.model.ComplaintModel vm = mVm;
        java.lang.String vmContentDataGetValueJavaLangObjectLengthMboundView3ResourcesGetStringRStringComplaintContentTextCountMboundView3ResourcesGetStringRStringComplaintContentTextCountVmContentDataGetValueJavaLangObjectLength = null;
        com.elmemex.mvvm.ui.myself.ui.ComplaintActivity.Click click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContentData = null;
        int vmContentDataGetValueJavaLangObjectLength = 0;
        java.lang.Integer vmContentDataGetValueJavaLangObjectLengthIntegerValueOf = null;

        // 0xb combines contentData (0x1), vm (0x2) and the initial pass (0x8); click (0x4) is left
        // out because no text depends on it.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.contentData
                    vmContentData = vm.getContentData();
                }
                // Called even with null, so the observer moves to the current vm's LiveData, or is
                // removed when there is none.
                updateLiveDataRegistration(0, vmContentData);


                if (vmContentData != null) {
                    // read vm.contentData.getValue()
                    vmContentDataGetValue = vmContentData.getValue();
                }


                // Null text counts as length 0. For example, "abc" gives 3 and null gives 0, and
                // that number becomes the format argument below.
                if (vmContentDataGetValue != null) {
                    // read vm.contentData.getValue().length()
                    vmContentDataGetValueJavaLangObjectLength = vmContentDataGetValue.length();
                }

                // read java.lang.Integer.valueOf(vm.contentData.getValue().length())
                vmContentDataGetValueJavaLangObjectLengthIntegerValueOf = java.lang.Integer.valueOf(vmContentDataGetValueJavaLangObjectLength);

                // read mboundView3.getResources().getString(R.string.complaint_content_text_count, vm.contentData.getValue().length())
                vmContentDataGetValueJavaLangObjectLengthMboundView3ResourcesGetStringRStringComplaintContentTextCountMboundView3ResourcesGetStringRStringComplaintContentTextCountVmContentDataGetValueJavaLangObjectLength = mboundView3.getResources().getString(R.string.complaint_content_text_count, vmContentDataGetValueJavaLangObjectLengthIntegerValueOf);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edContent, vmContentDataGetValue);
            // The label shows complaint_content_text_count formatted with the length. It refreshes
            // on each contentData change, so it follows typing through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmContentDataGetValueJavaLangObjectLengthMboundView3ResourcesGetStringRStringComplaintContentTextCountMboundView3ResourcesGetStringRStringComplaintContentTextCountVmContentDataGetValueJavaLangObjectLength);
        }
        // Runs only on the initial pass or after invalidateAll. It installs the watcher that feeds
        // edContentandroidTextAttrChanged, plus the confirm listener; neither needs to change
        // after that.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edContentandroidTextAttrChanged);
            this.tvConfirm.setOnClickListener(mCallback44);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback via click method(ComplaintActivity.Click)
        // click == null
        boolean clickJavaLangObjectNull = false;
        // click != null
        boolean clickJavaLangObjectNull1 = false;
        // click
        com.elmemex.mvvm.ui.myself.ui.ComplaintActivity.Click click = mClick;



        clickJavaLangObjectNull = (click) == (null);
        clickJavaLangObjectNull1 = !clickJavaLangObjectNull;
        // sourceId is ignored because this binding creates only one callback. With no click
        // handler set, a tap on tvConfirm does nothing.
        if (clickJavaLangObjectNull1) {


            click.doSubmit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.contentData
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
