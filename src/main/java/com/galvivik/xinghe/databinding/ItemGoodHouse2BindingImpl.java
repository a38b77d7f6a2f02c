/*
 * Fills the three-listing row from the view model. setVm and changes of the observed
 * goodHouseForeIndex LiveData OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock. It reads content entries 0, 1 and 2 and writes each
 * entry's photo path and title into the matching photo and name view. No click listeners are
 * attached, and the average price views are exposed but not filled here.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * Unlike the two-listing row, this class is not a click listener target and builds no callbacks.
 */
public class ItemGoodHouse2BindingImpl extends ItemGoodHouse2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three average price views have ids but no expressions, so they are found by id into
     * slots 7 to 9. Slots 1 to 6 hold the photos and names found by their binding tags, and slot 0
     * holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_average_price_1, 7);
        sViewsWithIds.put(R.id.tv_average_price_2, 8);
        sViewsWithIds.put(R.id.tv_average_price_3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills 10 slots, indices 0 to 9, which covers the highest slot, 9, used above.
     */
    public ItemGoodHouse2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the super constructor's order: photos come from slots 1 to 3, price views
     * from slots 7 to 9 and names from slots 4 to 6.
     */
    private ItemGoodHouse2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the root and on the six views that carry expressions; the
        // price views were found by id and had no such tags.
        this.ivMainPhoto1.setTag(null);
        this.ivMainPhoto2.setTag(null);
        this.ivMainPhoto3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName1.setTag(null);
        this.tvName2.setTag(null);
        this.tvName3.setTag(null);
        // Lets a later lookup on this root return this binding rather than build another.
        setRootTag(root);
        // Forces the first pass to run the read block even while vm is still null, so all six
        // views start from a written value.
        invalidateAll();
    }

    /**
     * Sets only 0x4, which is inside the 0x7 mask, so the next pass recomputes and rewrites all
     * six views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set; executeBindings clears all bits at the start of each pass.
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
     * Only id 10 is accepted and routed to setVm. Any other id, including the id 5 that the
     * two-listing row uses for its click proxy, returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x2 is inside 0x7, so the next pass re-reads the chain from the new vm and moves the
     * LiveData observation to it.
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
     * Only local field 0, the goodHouseForeIndex LiveData, is registered; any other id returns
     * false, and no rebind is scheduled.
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
     * Only fieldId 0 sets bit 0x1. Returning true makes the base class schedule a pass, which
     * re-reads all three entries.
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
     * Runs on the pass scheduled after requestRebind and turns the collected dirty bits into view
     * updates.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setter's bit for a later pass
        // instead of dropping it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGoodHouseForeIndexContent0PhotoInfoFullpath = null;
        java.lang.String vmGoodHouseForeIndexContent1Title = null;
        java.lang.String vmGoodHouseForeIndexContent0Title = null;
        java.lang.String vmGoodHouseForeIndexContent1PhotoInfoFullpath = null;
        java.lang.String vmGoodHouseForeIndexContent2PhotoInfoFullpath = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO.PhotoInfoDTO vmGoodHouseForeIndexContent1PhotoInfo = null;
        java.lang.String vmGoodHouseForeIndexContent2Title = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean vmGoodHouseForeIndexValue = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO.PhotoInfoDTO vmGoodHouseForeIndexContent2PhotoInfo = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO.PhotoInfoDTO vmGoodHouseForeIndexContent0PhotoInfo = null;
        com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean> vmGoodHouseForeIndex = null;
        java.util.List<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO> vmGoodHouseForeIndexContent = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO vmGoodHouseForeIndexContent1 = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO vmGoodHouseForeIndexContent0 = null;
        com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean.ContentDTO vmGoodHouseForeIndexContent2 = null;

        // 0x7 covers all three bits, so any change recomputes the whole chain; no setter here has
        // a bit that gets skipped. Each link is read only when the one before it is non-null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.goodHouseForeIndex
                    vmGoodHouseForeIndex = vm.getGoodHouseForeIndex();
                }
                // Runs even with a null LiveData, so a null vm stops observation of the old one.
                // Updates arrive only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, vmGoodHouseForeIndex);


                if (vmGoodHouseForeIndex != null) {
                    // read vm.goodHouseForeIndex.getValue()
                    vmGoodHouseForeIndexValue = vmGoodHouseForeIndex.getValue();
                }


                if (vmGoodHouseForeIndexValue != null) {
                    // read vm.goodHouseForeIndex.getValue().content
                    vmGoodHouseForeIndexContent = vmGoodHouseForeIndexValue.content;
                }


                // getFromList yields null for indexes past the end. With two entries, entry 2 is
                // null, so the third photo gets a null path and the third name is cleared while
                // the first two are filled.
                if (vmGoodHouseForeIndexContent != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(1)
                    vmGoodHouseForeIndexContent1 = getFromList(vmGoodHouseForeIndexContent, 1);
                    // read vm.goodHouseForeIndex.getValue().content.get(0)
                    vmGoodHouseForeIndexContent0 = getFromList(vmGoodHouseForeIndexContent, 0);
                    // read vm.goodHouseForeIndex.getValue().content.get(2)
                    vmGoodHouseForeIndexContent2 = getFromList(vmGoodHouseForeIndexContent, 2);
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
                if (vmGoodHouseForeIndexContent2 != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(2).title
                    vmGoodHouseForeIndexContent2Title = vmGoodHouseForeIndexContent2.title;
                    // read vm.goodHouseForeIndex.getValue().content.get(2).photoInfo
                    vmGoodHouseForeIndexContent2PhotoInfo = vmGoodHouseForeIndexContent2.photoInfo;
                }


                if (vmGoodHouseForeIndexContent1PhotoInfo != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(1).photoInfo.fullpath
                    vmGoodHouseForeIndexContent1PhotoInfoFullpath = vmGoodHouseForeIndexContent1PhotoInfo.fullpath;
                }
                if (vmGoodHouseForeIndexContent0PhotoInfo != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(0).photoInfo.fullpath
                    vmGoodHouseForeIndexContent0PhotoInfoFullpath = vmGoodHouseForeIndexContent0PhotoInfo.fullpath;
                }
                if (vmGoodHouseForeIndexContent2PhotoInfo != null) {
                    // read vm.goodHouseForeIndex.getValue().content.get(2).photoInfo.fullpath
                    vmGoodHouseForeIndexContent2PhotoInfoFullpath = vmGoodHouseForeIndexContent2PhotoInfo.fullpath;
                }
        }
        // Every photo and name is written on each pass that had a dirty bit.
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so unchanged
        // names do not reset their views.
        if ((dirtyFlags & 0x7L) != 0) {

            com.elmemex.mvvm.util.BindingAdapter.initShapeableImageView(this.ivMainPhoto1, vmGoodHouseForeIndexContent0PhotoInfoFullpath);
            com.elmemex.mvvm.util.BindingAdapter.initShapeableImageView(this.ivMainPhoto2, vmGoodHouseForeIndexContent1PhotoInfoFullpath);
            com.elmemex.mvvm.util.BindingAdapter.initShapeableImageView(this.ivMainPhoto3, vmGoodHouseForeIndexContent2PhotoInfoFullpath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName1, vmGoodHouseForeIndexContent0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName2, vmGoodHouseForeIndexContent1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName3, vmGoodHouseForeIndexContent2Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.goodHouseForeIndex
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
