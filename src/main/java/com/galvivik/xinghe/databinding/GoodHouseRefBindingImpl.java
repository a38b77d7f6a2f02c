/*
 * Binds the good_house_ref layout to its view model and click handler. The constructor maps 14
 * views, clears their marker tags and builds four click callbacks that route back into
 * _internalCallbackOnClick by source id. Setting vm or click ORs a dirty bit and requests a
 * rebind, and changes to vm.searchText or vm.cityNameData reach onFieldChange and set their own
 * bits. executeBindings snapshots and clears the bits under lock, re-registers the LiveData it
 * needs, pushes their values into the search box and address text, and attaches listeners only on
 * a full refresh, while edits in the search box are written back to vm.searchText.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class GoodHouseRefBindingImpl extends GoodHouseRefBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Views with an id but no binding expressions are looked up by id; the numbers are their
        // slots in the bindings array, after slots 0 to 5, which hold the root and the five views
        // with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_good_house_top, 6);
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.view_good_house_head, 8);
        sViewsWithIds.put(R.id.tv_good_house_buy_policy, 9);
        sViewsWithIds.put(R.id.tv_good_house_search_house, 10);
        sViewsWithIds.put(R.id.tv_good_house_mortgage_calculation, 11);
        sViewsWithIds.put(R.id.tab_good_house, 12);
        sViewsWithIds.put(R.id.vp_good_house, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Source ids: 1 for the address text, 2 buy policy, 3 search house, 4 mortgage calculation,
     * matching the setOnClickListener calls in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher after the user edits etSearch and copies the text into
        // vm.searchText, the reverse half of the two-way binding.
        @Override
        public void onChange() {
            // Inverse of vm.searchText.getValue()
            //         is vm.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // vm
            com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseFrgViewModel vm = mVm;
            // With no vm or no searchText LiveData, the edit is dropped rather than failing.
            if (vm != null) {
                // vm.searchText
                androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchText1 = vm.getSearchText();
                if (vmSearchText1 != null) {
                    // setValue needs the main thread, which holds here because text watcher
                    // callbacks run on the UI thread.
                    vmSearchText1.setValue(callbackArg_0);
                }
            }
        }
    };

    public GoodHouseRefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, 0 to 13, filled by the id table and the views with expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GoodHouseRefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 observes vm.searchText and id 1 vm.cityNameData.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLConstraintLayout) bindings[3]
            , (com.noober.background.view.BLConstraintLayout) bindings[5]
            , (com.noober.background.view.BLConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // Only the views in slots 0 to 5, located by binding markers, have their marker tags
        // cleared.
        this.clGoodHouseBuyPolicy.setTag(null);
        this.clGoodHouseMortgageCalculation.setTag(null);
        this.clGoodHouseSearchHouse.setTag(null);
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArrowAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 3);
        mCallback30 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with the full-refresh flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh flag; because the masks 0x15 and 0x16 both include it,
                // a full refresh also re-reads both LiveData fields.
                mDirtyFlags = 0x10L;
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
        // 10 is the "vm" variable id, 5 the "click" variable id
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseFrgViewModel) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment.Click) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseFrgViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks vm and is part of both 0x15 and 0x16, so a new vm re-reads both LiveData
            // fields and moves the observers onto its instances.
            mDirtyFlags |= 0x4L;
        }
        // Property id 10 is vm's, the same id setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setClick(@Nullable com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 marks click, but no mask in executeBindings tests it: the callbacks read mClick
            // when tapped, so a new handler takes effect without rebinding views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the searchText LiveData registered in executeBindings.
                return onChangeVmSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCityNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchText, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x1, so the next rebind re-reads searchText but leaves
                    // cityNameData and the listeners alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 1, setting bit 0x2.
     */
    private boolean onChangeVmCityNameData(androidx.lifecycle.MutableLiveData<java.lang.String> VmCityNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the bind set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchText = null;
        java.lang.String vmSearchTextGetValue = null;
        com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseFrgViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCityNameData = null;
        com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment.Click click = mClick;
        java.lang.String vmCityNameDataGetValue = null;

        // 0x17 covers every bit that needs a LiveData read; a cityNameData change alone gives 0x2,
        // which fails the 0x15 test and passes 0x16.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    vmSearchText = vm.getSearchText();
                }
                // Called even when vmSearchText is null, so removing or replacing vm drops the
                // observer on the old LiveData.
                updateLiveDataRegistration(0, vmSearchText);

                if (vmSearchText != null) {
                    vmSearchTextGetValue = vmSearchText.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    vmCityNameData = vm.getCityNameData();
                }
                updateLiveDataRegistration(1, vmCityNameData);

                if (vmCityNameData != null) {
                    vmCityNameDataGetValue = vmCityNameData.getValue();
                }
            }
        }
        // Listeners and the text watcher are attached only on a full refresh, as from the
        // constructor's invalidateAll; partial rebinds leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clGoodHouseBuyPolicy.setOnClickListener(mCallback28);
            this.clGoodHouseMortgageCalculation.setOnClickListener(mCallback30);
            this.clGoodHouseSearchHouse.setOnClickListener(mCallback29);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.tvArrowAddress.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // setText skips the update when the text already matches, which keeps the watcher's
            // write-back from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmSearchTextGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // tvArrowAddress shows the city name and, through callback 1, also opens the city
            // page.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrowAddress, vmCityNameDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the callbacks built in the constructor.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment.Click click = mClick;
                // With no handler set, the tap is ignored.
                if (click != null) {
                    click.goCityPage();
                }
                break;
            }
            // Cases 2 to 4 delegate to helpers: 2 buy policy, 3 the search-house block, which
            // calls goFindCityPage, and 4 mortgage calculation.
            case 2:
                _internalCallbackOnClick1();
                break;
            case 3:
                _internalCallbackOnClick2();
                break;
            case 4:
                _internalCallbackOnClick3();
                break;
        }
    }
    private void _internalCallbackOnClick1() {
        // localize variables for thread safety
        com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment.Click click = mClick;
        if (click != null) {
            click.goBuyPolicy();
        }
    }
    private void _internalCallbackOnClick2() {
        // localize variables for thread safety
        com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment.Click click = mClick;
        if (click != null) {
            click.goFindCityPage();
        }
    }
    private void _internalCallbackOnClick3() {
        // localize variables for thread safety
        com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment.Click click = mClick;
        if (click != null) {
            click.goMortgageCalculation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.searchText
        flag 1 (0x2L): vm.cityNameData
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
