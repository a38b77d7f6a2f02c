/*
 * Binds the help-find-house layout to a view model in both directions. executeBindings reads four
 * String LiveData values (range, city, contact and contact phone) into text views, and two inverse
 * listeners push edits from the contact fields back into their LiveData. Each LiveData is
 * registered as local field 0 to 3, so a value change reaches onFieldChange, sets that field's
 * dirty bit and triggers a rebind. setVm and setClick set bits for the whole model and for the
 * handler. executeBindings takes and clears mDirtyFlags under synchronized(this), updates only the
 * views whose bits are set, and attaches listeners and watchers on a full invalidate.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHelpFindHouseBindingImpl extends ActivityHelpFindHouseBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // These id-only views take slots 6 to 14. Slot 0 is the root, and slots 1 to 5 hold the
        // views with binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_title_intentional_city, 6);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_title_total_budget, 7);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_title_house_type, 8);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_title_house_area, 9);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_title_house_contact, 10);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.rs_find_house, 11);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.ft_house_type, 12);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.ft_house_area, 13);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.v_title_bar, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edHouseContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.contactData.getValue()
            //         is vm.contactData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edHouseContact);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel vm = mVm;
            // vm.contactData != null
            boolean vmContactDataJavaLangObjectNull = false;
            // vm.contactData
            androidx.lifecycle.MutableLiveData<java.lang.String> vmContactData = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmContactData = vm.getContactData();

                vmContactDataJavaLangObjectNull = (vmContactData) != (null);
                if (vmContactDataJavaLangObjectNull) {




                    // setValue notifies the LiveData observer, which sets bit 0x4 and rebinds
                    // edHouseContact. TextViewBindingAdapter.setText leaves the view alone when
                    // its text is unchanged, so an edit does not loop back into the field.
                    vmContactData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works the same way for edHouseContactTele, writing to vm.contactTeleData, whose change sets
     * bit 0x8.
     */
    private androidx.databinding.InverseBindingListener edHouseContactTeleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.contactTeleData.getValue()
            //         is vm.contactTeleData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edHouseContactTele);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel vm = mVm;
            // vm.contactTeleData != null
            boolean vmContactTeleDataJavaLangObjectNull = false;
            // vm.contactTeleData
            androidx.lifecycle.MutableLiveData<java.lang.String> vmContactTeleData = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmContactTeleData = vm.getContactTeleData();

                vmContactTeleDataJavaLangObjectNull = (vmContactTeleData) != (null);
                if (vmContactTeleDataJavaLangObjectNull) {




                    // LiveData.setValue is the main-thread setter, and text watchers fire on the
                    // main thread.
                    vmContactTeleData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityHelpFindHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 is the root NestedScrollView, 1 to 5 are the views with expressions, and 6
        // to 14 are the ids from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHelpFindHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one for each LiveData registered in executeBindings, with ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.noober.background.view.BLEditText) bindings[2]
            , (com.noober.background.view.BLEditText) bindings[3]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[13]
            , (com.xuexiang.xui.widget.flowlayout.FlowTagLayout) bindings[12]
            , (com.jaygoo.widget.RangeSeekBar) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[14]
            );
        // Clears the binding tags from views already collected into the array.
        this.edHouseContact.setTag(null);
        this.edHouseContactTele.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFindHouseSubmit.setTag(null);
        this.tvIntentionalCity.setTag(null);
        this.tvRange.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        // Starts a full rebind so that the first pass reads every LiveData and attaches the
        // watchers and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask in executeBindings contains it. For
                // example, 0x51 is 0x40, 0x10 and 0x1 combined.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the view model and id 5 the click handler. Any other id returns false.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.goodhouse.ui.HelpFindHouseActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 appears in all four LiveData masks (0x51, 0x52, 0x54 and 0x58). A new view
            // model therefore re-reads and re-registers all four LiveData, and a null model
            // unregisters them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.elmemex.mvvm.ui.goodhouse.ui.HelpFindHouseActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x20 is in none of the masks in executeBindings, so a new handler triggers no view
            // work. The callbacks read mClick at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the updateLiveDataRegistration calls: 0 is rangData, 1
        // cityData, 2 contactData and 3 contactTeleData.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRangData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCityData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmContactData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmContactTeleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRangData(androidx.lifecycle.MutableLiveData<java.lang.String> VmRangData, int fieldId) {
        // LiveData changes arrive with field id 0, so every value change sets this LiveData's bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCityData(androidx.lifecycle.MutableLiveData<java.lang.String> VmCityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactData(androidx.lifecycle.MutableLiveData<java.lang.String> VmContactData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactTeleData(androidx.lifecycle.MutableLiveData<java.lang.String> VmContactTeleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock keeps bits set during this pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRangDataGetValue = null;
        java.lang.String vmContactTeleDataGetValue = null;
        com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel vm = mVm;
        java.lang.String vmContactDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContactData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContactTeleData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRangData = null;
        com.elmemex.mvvm.ui.goodhouse.ui.HelpFindHouseActivity.Click clickVm = mClick;
        java.lang.String vmCityDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCityData = null;

        // 0x5f covers the four LiveData bits, vm and invalidateAll. A click-only change (0x20)
        // skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // For example, a rangData change sets 0x1. Since 0x1 & 0x51 is non-zero, only this
            // block and the tvRange update run.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.rangData
                        vmRangData = vm.getRangData();
                    }
                    // Called even when vmRangData is null, so a LiveData from an earlier view
                    // model is dropped. LiveData changes reach onFieldChange only once a lifecycle
                    // owner has been set on the binding.
                    updateLiveDataRegistration(0, vmRangData);


                    // A null view model or LiveData leaves the value null, and tvRange then gets
                    // null text.
                    if (vmRangData != null) {
                        // read vm.rangData.getValue()
                        vmRangDataGetValue = vmRangData.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.cityData
                        vmCityData = vm.getCityData();
                    }
                    updateLiveDataRegistration(1, vmCityData);


                    if (vmCityData != null) {
                        // read vm.cityData.getValue()
                        vmCityDataGetValue = vmCityData.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.contactData
                        vmContactData = vm.getContactData();
                    }
                    updateLiveDataRegistration(2, vmContactData);


                    if (vmContactData != null) {
                        // read vm.contactData.getValue()
                        vmContactDataGetValue = vmContactData.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.contactTeleData
                        vmContactTeleData = vm.getContactTeleData();
                    }
                    updateLiveDataRegistration(3, vmContactTeleData);


                    if (vmContactTeleData != null) {
                        // read vm.contactTeleData.getValue()
                        vmContactTeleDataGetValue = vmContactTeleData.getValue();
                    }
            }
        }
        // Runs on a contactData change, a new view model or a full invalidate, using the value
        // read above.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edHouseContact, vmContactDataGetValue);
        }
        // The watchers and listeners are attached once per full invalidate. The watchers call the
        // inverse listeners defined above.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edHouseContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edHouseContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edHouseContactTele, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edHouseContactTeleandroidTextAttrChanged);
            this.tvFindHouseSubmit.setOnClickListener(mCallback8);
            this.tvIntentionalCity.setOnClickListener(mCallback7);
        }
        // Runs for contactTeleData, a new view model or a full invalidate.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edHouseContactTele, vmContactTeleDataGetValue);
        }
        // Runs for cityData, a new view model or a full invalidate.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntentionalCity, vmCityDataGetValue);
        }
        // Runs for rangData, a new view model or a full invalidate.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRange, vmRangDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 comes from the submit view and case 1 from the city view. If mClick is null when
        // tapped, nothing happens.
        switch(sourceId) {
            case 2: {
                com.elmemex.mvvm.ui.goodhouse.ui.HelpFindHouseActivity.Click clickVm = mClick;
                boolean clickVmJavaLangObjectNull = false;



                clickVmJavaLangObjectNull = (clickVm) != (null);
                if (clickVmJavaLangObjectNull) {


                    clickVm.goSubmit();
                }
                break;
            }
            case 1: {
                com.elmemex.mvvm.ui.goodhouse.ui.HelpFindHouseActivity.Click clickVm = mClick;
                boolean clickVmJavaLangObjectNull = false;



                clickVmJavaLangObjectNull = (clickVm) != (null);
                if (clickVmJavaLangObjectNull) {


                    clickVm.goChooseCity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.rangData
        flag 1 (0x2L): vm.cityData
        flag 2 (0x4L): vm.contactData
        flag 3 (0x8L): vm.contactTeleData
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
