/*
 * Fills the two-listing row from the view model and wires its two call buttons. setVm, setClick
 * and changes of the observed goodHouseForeIndex LiveData each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock. It re-reads
 * vm.goodHouseForeIndex down to content entries 0 and 1 and writes their photo paths and titles
 * into the photo and name views. Clicks on tvCall1 and tvCall2 arrive in _internalCallbackOnClick,
 * which walks the same chain again at click time and hands entry 0's or entry 1's phone to the
 * click proxy. Every method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.generated.callback.OnClickListener;

/**
 * Serves as its own click target: the two OnClickListener objects built in the constructor pass
 * their source id back to _internalCallbackOnClick.
 */
public class ItemGoodHouse1BindingImpl extends ItemGoodHouse1Binding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to splice in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression, mapped to their slots in the bindings
     * array. Slots 1 to 6 are the views located by their binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_good_house_status_1, 7);
        sViewsWithIds.put(R.id.tv_average_price_1, 8);
        sViewsWithIds.put(R.id.tv_area_1, 9);
        sViewsWithIds.put(R.id.iv_good_house_status_2, 10);
        sViewsWithIds.put(R.id.tv_average_price_2, 11);
        sViewsWithIds.put(R.id.tv_area_2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners for the two call buttons
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Public entry used when the layout is inflated or bound. mapBindings walks the view tree once
     * and returns 13 slots, indices 0 to 12, which the private constructor unpacks.
     */
    public ItemGoodHouse1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the super constructor's parameter order, not the slot numbers: for example,
     * ivGoodHouseStatus1 comes from slot 7 and ivMainPhoto1 from slot 1. If the layout's ids or
     * tags change, the slots move, and these casts must move with them.
     */
    private ItemGoodHouse1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings fills with the
        // goodHouseForeIndex LiveData through updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings read to find the root and the views with
        // expressions or listeners. After this, those views' tags are null.
        this.ivMainPhoto1.setTag(null);
        this.ivMainPhoto2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCall1.setTag(null);
        this.tvCall2.setTag(null);
        this.tvName1.setTag(null);
        this.tvName2.setTag(null);
        // Stores this binding on the root view, so a later lookup on that root returns this object
        // instead of building another.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on. mCallback5 (id 1) goes
        // on tvCall1 and mCallback6 (id 2) on tvCall2; swapping the ids would make each button
        // dial the other listing's phone.
        mCallback5 = new OnClickListener(this, 1);
        // Makes the first executeBindings both set the click listeners and read the view model,
        // even while vm is still null.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than OR-ing into them, which also overwrites the all-ones
     * start value. Because executeBindings tests 0xb for data and 0x8 for listeners, this one bit
     * is enough to run both blocks on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true while any flag bit is set. executeBindings clears the bits, so this turns false
     * right after a pass and true again after any setter or LiveData change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know variable ids. Id 10 goes to setVm, id 5 to
     * setClick, and any other id returns false without touching state. A value of the wrong type
     * for its id makes the cast throw ClassCastException.
     */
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
     * Bit 0x2 lies inside the 0xb mask, so the next pass re-reads the whole chain from the new vm
     * and moves the LiveData observation to it.
     */
    public void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies outside both masks tested in executeBindings (0x4 & 0xb is 0, and 0x4 & 0x8 is
     * 0), so a pass caused only by setClick changes no view. The new proxy still takes effect,
     * because the click handler reads mClick at click time.
     */
    public void setClick(@Nullable com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called by the base class when a watched observable reports a change. Only local field 0, the
     * goodHouseForeIndex LiveData, is ever registered; any other id returns false, and no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGoodHouseForeIndex((androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on. It sets 0x1, which is inside the 0xb mask, so the next pass
     * re-reads titles and photo paths. Returning true tells the base class to schedule that pass.
     */
    private boolean onChangeVmGoodHouseForeIndex(androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean> VmGoodHouseForeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass the base class schedules after requestRebind, and turns the collected dirty
     * bits into view updates.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit on the fresh value. That change then gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGoodHouseForeIndexContent1PhotoInfoFullpath = null;
        java.lang.String vmGoodHouseForeIndexContent0Title = null;
        java.lang.String vmGoodHouseForeIndexContent0PhotoInfoFullpath = null;
        java.lang.String vmGoodHouseForeIndexContent1Title = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO.PhotoInfoDTO vmGoodHouseForeIndexContent1PhotoInfo = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean vmGoodHouseForeIndexValue = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO.PhotoInfoDTO vmGoodHouseForeIndexContent0PhotoInfo = null;
        com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean> vmGoodHouseForeIndex = null;
        com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
        java.util.List<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO> vmGoodHouseForeIndexContent = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO vmGoodHouseForeIndexContent1 = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO vmGoodHouseForeIndexContent0 = null;

        // 0xb is 0x1 | 0x2 | 0x8: a LiveData change, a new vm or a full invalidate. Each link of
        // the chain is read only when the link before it is non-null. A missing link therefore
        // leaves every later local null instead of throwing.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.goodHouseForeIndex
                    vmGoodHouseForeIndex = vm.getGoodHouseForeIndex();
                }
                // Runs even when vm is null, so setting vm to null drops the observation of the
                // old LiveData. A non-null LiveData reports its updates to onFieldChange only
                // while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, vmGoodHouseForeIndex);


                if (vmGoodHouseForeIndex != null) {
                    // read vm.goodHouseForeIndex.getValue()
                    vmGoodHouseForeIndexValue = vmGoodHouseForeIndex.getValue();
                }


                if (vmGoodHouseForeIndexValue != null) {
                    // read vm.goodHouseForeIndex.getValue().content
                    vmGoodHouseForeIndexContent = vmGoodHouseForeIndexValue.content;
                }


                // getFromList returns null for an index past the end. With a one-entry content
                // list, entry 0 fills the first slot and entry 1 is null, so the second photo gets
                // a null path and the second name is cleared.
                if (vmGoodHouseForeIndexContent != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(1)
                    vmGoodHouseForeIndexContent1 = getFromList(vmGoodHouseForeIndexContent, 1);
                    // read vm.goodHouseForeIndex.getValue().content.get(0)
                    vmGoodHouseForeIndexContent0 = getFromList(vmGoodHouseForeIndexContent, 0);
                }


                if (vmGoodHouseForeIndexContent1 != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(1).photoInfo
                    vmGoodHouseForeIndexContent1PhotoInfo = vmGoodHouseForeIndexContent1.photoInfo;
                    // read vm.goodHouseForeIndex.getValue().content.get(1).title
                    vmGoodHouseForeIndexContent1Title = vmGoodHouseForeIndexContent1.title;
                }
                if (vmGoodHouseForeIndexContent0 != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(0).photoInfo
                    vmGoodHouseForeIndexContent0PhotoInfo = vmGoodHouseForeIndexContent0.photoInfo;
                    // read vm.goodHouseForeIndex.getValue().content.get(0).title
                    vmGoodHouseForeIndexContent0Title = vmGoodHouseForeIndexContent0.title;
                }


                if (vmGoodHouseForeIndexContent1PhotoInfo != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(1).photoInfo.fullpath
                    vmGoodHouseForeIndexContent1PhotoInfoFullpath = vmGoodHouseForeIndexContent1PhotoInfo.fullpath;
                }
                if (vmGoodHouseForeIndexContent0PhotoInfo != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(0).photoInfo.fullpath
                    vmGoodHouseForeIndexContent0PhotoInfoFullpath = vmGoodHouseForeIndexContent0PhotoInfo.fullpath;
                }
        }
        // Uses the same mask as the read block, so views are written exactly when their values
        // were recomputed. If the chain is broken at any link, both photos get a null path and
        // both names get null text.
        if ((dirtyFlags & 0xbL) != 0) {

            com.elmemex.mvvm.util.BindingAdapter.initShapeableImageView(this.ivMainPhoto1, vmGoodHouseForeIndexContent0PhotoInfoFullpath);
            com.elmemex.mvvm.util.BindingAdapter.initShapeableImageView(this.ivMainPhoto2, vmGoodHouseForeIndexContent1PhotoInfoFullpath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName1, vmGoodHouseForeIndexContent0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName2, vmGoodHouseForeIndexContent1Title);
        }
        // The listeners depend on no variable, so they are set only on a full invalidate, which
        // the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvCall1.setOnClickListener(mCallback5);
            this.tvCall2.setOnClickListener(mCallback6);
        }
    }
    /**
     * Reads mClick and mVm when the button is clicked, not the values last bound, so a click
     * follows the current LiveData value even before a pending rebind has run. Case 1 serves
     * tvCall1 with entry 0, and case 2 serves tvCall2 with entry 1. Any null along the chain ends
     * the click without a call, but the phone field itself is passed on as read.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm.goodHouseForeIndex.getValue().content.get(0)
                com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO vmGoodHouseForeIndexContent0 = null;
                // vm.goodHouseForeIndex.getValue().content.get(0) != null
                boolean vmGoodHouseForeIndexContent0JavaLangObjectNull = false;
                // click
                com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm
                com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // click != null && vm != null
                boolean clickJavaLangObjectNullVmJavaLangObjectNull = false;
                // vm.goodHouseForeIndex
                androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean> vmGoodHouseForeIndex = null;
                // vm.goodHouseForeIndex != null
                boolean vmGoodHouseForeIndexJavaLangObjectNull = false;
                // vm.goodHouseForeIndex.getValue()
                com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean vmGoodHouseForeIndexValue = null;
                // vm.goodHouseForeIndex.getValue() != null
                boolean vmGoodHouseForeIndexValueJavaLangObjectNull = false;
                // vm.goodHouseForeIndex.getValue().content
                java.util.List<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO> vmGoodHouseForeIndexContent = null;
                // vm.goodHouseForeIndex.getValue().content != null
                boolean vmGoodHouseForeIndexContentJavaLangObjectNull = false;



                // Both the proxy and the view model must be present; if either is null, the click
                // does nothing.
                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);
                clickJavaLangObjectNullVmJavaLangObjectNull = (clickJavaLangObjectNull) && (vmJavaLangObjectNull);
                if (clickJavaLangObjectNullVmJavaLangObjectNull) {


                    vmGoodHouseForeIndex = vm.getGoodHouseForeIndex();

                    vmGoodHouseForeIndexJavaLangObjectNull = (vmGoodHouseForeIndex) != (null);
                    if (vmGoodHouseForeIndexJavaLangObjectNull) {


                        vmGoodHouseForeIndexValue = vmGoodHouseForeIndex.getValue();

                        vmGoodHouseForeIndexValueJavaLangObjectNull = (vmGoodHouseForeIndexValue) != (null);
                        if (vmGoodHouseForeIndexValueJavaLangObjectNull) {


                            vmGoodHouseForeIndexContent = vmGoodHouseForeIndexValue.content;

                            vmGoodHouseForeIndexContentJavaLangObjectNull = (vmGoodHouseForeIndexContent) != (null);
                            if (vmGoodHouseForeIndexContentJavaLangObjectNull) {


                                // Follows the same out-of-range rule as executeBindings: with an
                                // empty content list, this gives null and no call is made.
                                vmGoodHouseForeIndexContent0 = getFromList(vmGoodHouseForeIndexContent, 0);

                                vmGoodHouseForeIndexContent0JavaLangObjectNull = (vmGoodHouseForeIndexContent0) != (null);
                                if (vmGoodHouseForeIndexContent0JavaLangObjectNull) {

                                    click.callPhoneByString(vmGoodHouseForeIndexContent0.phone);
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Mirrors case 1 with index 1, so with a one-entry content list the second call button
            // does nothing.
            case 2: {
                // localize variables for thread safety
                // vm.goodHouseForeIndex.getValue().content.get(1)
                com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO vmGoodHouseForeIndexContent1 = null;
                // vm.goodHouseForeIndex.getValue().content.get(1) != null
                boolean vmGoodHouseForeIndexContent1JavaLangObjectNull = false;
                // click
                com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm
                com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // click != null && vm != null
                boolean clickJavaLangObjectNullVmJavaLangObjectNull = false;
                // vm.goodHouseForeIndex
                androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean> vmGoodHouseForeIndex = null;
                // vm.goodHouseForeIndex != null
                boolean vmGoodHouseForeIndexJavaLangObjectNull = false;
                // vm.goodHouseForeIndex.getValue()
                com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean vmGoodHouseForeIndexValue = null;
                // vm.goodHouseForeIndex.getValue() != null
                boolean vmGoodHouseForeIndexValueJavaLangObjectNull = false;
                // vm.goodHouseForeIndex.getValue().content
                java.util.List<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO> vmGoodHouseForeIndexContent = null;
                // vm.goodHouseForeIndex.getValue().content != null
                boolean vmGoodHouseForeIndexContentJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);
                clickJavaLangObjectNullVmJavaLangObjectNull = (clickJavaLangObjectNull) && (vmJavaLangObjectNull);
                if (clickJavaLangObjectNullVmJavaLangObjectNull) {


                    vmGoodHouseForeIndex = vm.getGoodHouseForeIndex();

                    vmGoodHouseForeIndexJavaLangObjectNull = (vmGoodHouseForeIndex) != (null);
                    if (vmGoodHouseForeIndexJavaLangObjectNull) {


                        vmGoodHouseForeIndexValue = vmGoodHouseForeIndex.getValue();

                        vmGoodHouseForeIndexValueJavaLangObjectNull = (vmGoodHouseForeIndexValue) != (null);
                        if (vmGoodHouseForeIndexValueJavaLangObjectNull) {


                            vmGoodHouseForeIndexContent = vmGoodHouseForeIndexValue.content;

                            vmGoodHouseForeIndexContentJavaLangObjectNull = (vmGoodHouseForeIndexContent) != (null);
                            if (vmGoodHouseForeIndexContentJavaLangObjectNull) {


                                vmGoodHouseForeIndexContent1 = getFromList(vmGoodHouseForeIndexContent, 1);

                                vmGoodHouseForeIndexContent1JavaLangObjectNull = (vmGoodHouseForeIndexContent1) != (null);
                                if (vmGoodHouseForeIndexContent1JavaLangObjectNull) {

                                    click.callPhoneByString(vmGoodHouseForeIndexContent1.phone);
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
