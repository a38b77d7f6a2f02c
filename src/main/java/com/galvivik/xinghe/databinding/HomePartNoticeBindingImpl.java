/*
 * Drives a notice section from three view model sources. An ObservableField<Boolean> shows or
 * hides mboundView1, a LiveData<Float> fee fills tvHomeFeecost and shows mboundView2, and a
 * LiveData list of AnnounceInfo shows mboundView4 when it has entries. Each source has its own
 * change bit, and executeBindings recomputes and writes only the views whose bits, or the vm and
 * invalidation bits, are set. One click listener on mboundView2 calls onNavBillPage on the current
 * proxy. Bits: 0x1 isShowFee, 0x2 feeCost, 0x4 noticeInfo, 0x8 vm set, 0x10 click set, 0x20 full
 * invalidation.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.generated.callback.OnClickListener;
import com.sytenia.neighborhood.model.notic.AnnounceInfo;
import com.elmemex.mvvm.ui.main.HomeFragment;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;

import java.util.List;

public class HomePartNoticeBindingImpl extends HomePartNoticeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only views take slots 5 and 6, after bound slots 0 to 4, which gives the 7-slot
        // array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_notice, 5);
        sViewsWithIds.put(R.id.mv_home_notice, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public HomePartNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomePartNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: id 0 is isShowFee, 1 is feeCost and 2 is noticeInfo, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.xuexiang.xui.widget.textview.marqueen.MarqueeView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvHomeFeecost.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x20 is part of all three data masks and of the listener test, so one pass refreshes every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x8 is in all three data masks, so a new vm makes the next pass re-read and re-register all
     * three sources.
     */
    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * No branch of executeBindings tests 0x10. The click handler reads mClick at tap time instead.
     */
    @Override
    public void setClick(@Nullable com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Maps a local field id to its handler. The ObservableField is registered with
     * updateRegistration and the LiveData values with updateLiveDataRegistration, but all three
     * report here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowFee((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmFeeCost((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeVmNoticeInfo((androidx.lifecycle.LiveData<java.util.List<com.sytenia.neighborhood.model.notic.AnnounceInfo>>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports fieldId 0, which marks bit 0x1. A change reported under any
     * other property id is ignored.
     */
    private boolean onChangeVmIsShowFee(androidx.databinding.ObservableField<java.lang.Boolean> VmIsShowFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFeeCost(androidx.lifecycle.LiveData<java.lang.Float> VmFeeCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoticeInfo(androidx.lifecycle.LiveData<java.util.List<com.sytenia.neighborhood.model.notic.AnnounceInfo>> VmNoticeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the flags and clears them under the lock, then works outside it, so changes that
     * arrive during the pass schedule another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Float vmFeeCostGetValue = null;
        HomeFragmentViewModel vm = mVm;
        String vmFeeCostGetValueJavaLangString = null;
        float vmFeeCostGetValueUnboxed = 0f;
        boolean vmIsShowFeeGetValueUnboxed = false;
        boolean vmNoticeInfoGetValueJavaLangObjectNull = false;
        boolean vmNoticeInfoGetValueEmpty = false;
        int vmIsShowFeeVisibility = 0;
        int vmFeeCostVisibility = 0;
        int vmNoticeInfoVisibility = 0;
        List<AnnounceInfo> vmNoticeInfoGetValue = null;
        ObservableField<Boolean> vmIsShowFee = null;
        Boolean vmIsShowFeeGetValue = null;
        LiveData<Float> vmFeeCost = null;
        HomeFragment.ClickProxy click = mClick;
        LiveData<List<AnnounceInfo>> vmNoticeInfo = null;

        // 0x2f covers the three source bits plus the vm and invalidation bits. Only a lone click
        // change (0x10) skips this block.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 means invalidation, a new vm, or an isShowFee change.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.isShowFee
                        vmIsShowFee = vm.isShowFee();
                    }
                    // Registering again, even with null, drops the observer on a previous vm's
                    // field.
                    updateRegistration(0, vmIsShowFee);


                    if (vmIsShowFee != null) {
                        // read vm.isShowFee.get()
                        vmIsShowFeeGetValue = vmIsShowFee.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing field or value hides
                    // mboundView1 with GONE.
                    vmIsShowFeeGetValueUnboxed = ViewDataBinding.safeUnbox(vmIsShowFeeGetValue);
                if ((dirtyFlags & 0x29L) != 0) {
                        // split expression vm.isShowFee.get()
                        dirtyFlags |= vmIsShowFeeGetValueUnboxed ? 0x800L : 0x400L;
                }
                    // read vm.isShowFee.get() ? View.VISIBLE : View.GONE
                    vmIsShowFeeVisibility = vmIsShowFeeGetValueUnboxed ? View.VISIBLE : View.GONE;
            }
            // 0x2a means invalidation, a new vm, or a feeCost change.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.feeCost
                        vmFeeCost = vm.getFeeCost();
                    }
                    updateLiveDataRegistration(1, vmFeeCost);


                    if (vmFeeCost != null) {
                        // read vm.feeCost.getValue()
                        vmFeeCostGetValue = vmFeeCost.getValue();
                    }


                    // read "-" + (vm.feeCost.getValue())
                    vmFeeCostGetValueJavaLangString = "-" + (vmFeeCostGetValue);


                    // safeUnbox maps a null Float to 0f, which fails the > 0f test and hides
                    // mboundView2. Example: 12.5f gives the text "-12.5元" and VISIBLE, while 0f or
                    // a negative value gives GONE.
                    vmFeeCostGetValueUnboxed = ViewDataBinding.safeUnbox(vmFeeCostGetValue);
                    // read (("-" + (vm.feeCost.getValue())) + "元")
                    vmFeeCostGetValueJavaLangString = (vmFeeCostGetValueJavaLangString + "元");


                if ((dirtyFlags & 0x2aL) != 0) {
                        // split expression vm.feeCost.getValue() > 0f
                        dirtyFlags |= ((vmFeeCostGetValueUnboxed) > (0f)) ? 0x80L : 0x40L;
                }
                    // read vm.feeCost.getValue() > 0f ? View.VISIBLE : View.GONE
                    vmFeeCostVisibility = (vmFeeCostGetValueUnboxed > 0f) ? View.VISIBLE : View.GONE;
            }
            // 0x2c means invalidation, a new vm, or a noticeInfo change.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.noticeInfo
                        vmNoticeInfo = vm.getNoticeInfo();
                    }
                    updateLiveDataRegistration(2, vmNoticeInfo);


                    if (vmNoticeInfo != null) {
                        // read vm.noticeInfo.getValue()
                        vmNoticeInfoGetValue = vmNoticeInfo.getValue();
                    }


                    // read (vm.noticeInfo.getValue()) == (null)
                    vmNoticeInfoGetValueJavaLangObjectNull = (vmNoticeInfoGetValue) == (null);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmNoticeInfoGetValueJavaLangObjectNull) {
                            // split expression (vm.noticeInfo.getValue()) == (null)
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            // split expression (vm.noticeInfo.getValue()) == (null)
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // Bit 0x1000 is set above only for a non-null list, so size() is read only in that case;
        // the inner null check repeats that guard.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read (vm.noticeInfo.getValue()).size() == 0
                vmNoticeInfoGetValueEmpty = ((vmNoticeInfoGetValue != null) ? vmNoticeInfoGetValue.size() : 0) == 0;
        }
        // A null list counts as empty. Example: null or an empty list gives true and GONE, and
        // three notices give false and VISIBLE.
        if ((dirtyFlags & 0x2cL) != 0) {

                // read (vm.noticeInfo.getValue()) == (null) ? true : (vm.noticeInfo.getValue()).size() == 0
                vmNoticeInfoGetValueEmpty = (vmNoticeInfoGetValueJavaLangObjectNull) ? true : (vmNoticeInfoGetValueEmpty);
            if((dirtyFlags & 0x2cL) != 0) {
                if(vmNoticeInfoGetValueEmpty) {
                        // split expression (vm.noticeInfo.getValue()) == (null) ? true : (vm.noticeInfo.getValue()).size() == 0
                        dirtyFlags |= 0x200L;
                }
                else {
                        // split expression (vm.noticeInfo.getValue()) == (null) ? true : (vm.noticeInfo.getValue()).size() == 0
                        dirtyFlags |= 0x100L;
                }
            }


                // read (vm.noticeInfo.getValue()) == (null) ? true : (vm.noticeInfo.getValue()).size() == 0 ? View.GONE : View.VISIBLE
                vmNoticeInfoVisibility = (vmNoticeInfoGetValueEmpty) ? View.GONE : View.VISIBLE;
        }
        // Each view is written only when its own source, the vm or invalidation changed. A feeCost
        // change alone leaves mboundView1 and mboundView4 untouched.
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView1.setVisibility(vmIsShowFeeVisibility);
        }
        // The listener is attached only on full invalidation, as after the constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setVisibility(vmFeeCostVisibility);
            TextViewBindingAdapter.setText(this.tvHomeFeecost, vmFeeCostGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView4.setVisibility(vmNoticeInfoVisibility);
        }
    }
    /**
     * sourceId is not examined because there is a single callback. The tap does nothing while no
     * click proxy is set.
     */
    @Override
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.onNavBillPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
