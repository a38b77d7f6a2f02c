/*
 * Keeps an activity-creation form and an XllCreateActivityModel in sync in both directions. Nine
 * EditText fields and one BLEditText each show the String held in one of the model's
 * MutableLiveData objects, and typing in any of them writes the text back into that LiveData. The
 * constructor sorts the inflated view tree into an array, gives the views to the base class and
 * calls invalidateAll. setVm and the onChange* handlers set bits in the shared mDirtyFlags under a
 * lock and request a rebind. executeBindings takes a copy of those bits and clears them, then
 * re-reads, re-observes and pushes to the views only the LiveData whose bits are set; LiveData
 * local field id n always owns flag bit 1<<n.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * The view fields used here, such as edAmount and edCreateActivityTitle, and the mVm field are not
 * declared in this class, so they come from the ActivityXllCreateActivityBinding base class this
 * constructor fills through super.
 */
public class ActivityXllCreateActivityBindingImpl extends ActivityXllCreateActivityBinding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource id of each view that has an id but no binding expression to its slot
        // in the bindings array. Slots 11 to 42 are filled this way, while slots 0 to 10 hold the
        // root and the expression-bound views that mapBindings finds by their tags.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.title_bar lands in slot 11, and the private constructor casts
        // bindings[11] to ActionBarCommon for the base class.
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.cl_activity_info, 12);
        sViewsWithIds.put(R.id.iv_create_activity, 13);
        sViewsWithIds.put(R.id.tv_activity_time_to, 14);
        sViewsWithIds.put(R.id.tv_activity_time_start, 15);
        sViewsWithIds.put(R.id.tv_activity_time_end, 16);
        sViewsWithIds.put(R.id.tv_create_activity_community_title, 17);
        sViewsWithIds.put(R.id.tv_create_news_community, 18);
        sViewsWithIds.put(R.id.tv_create_activity_group_title, 19);
        sViewsWithIds.put(R.id.tv_select_group, 20);
        sViewsWithIds.put(R.id.rg_create_activity_type, 21);
        sViewsWithIds.put(R.id.rb_create_activity_type_1, 22);
        sViewsWithIds.put(R.id.rb_create_activity_type_2, 23);
        sViewsWithIds.put(R.id.rb_create_activity_type_3, 24);
        sViewsWithIds.put(R.id.ll_amount, 25);
        sViewsWithIds.put(R.id.ll_amount_adult, 26);
        sViewsWithIds.put(R.id.ll_amount_child, 27);
        sViewsWithIds.put(R.id.tv_create_activity_sign_up_time_title, 28);
        sViewsWithIds.put(R.id.tv_create_activity_sign_up_time, 29);
        sViewsWithIds.put(R.id.tv_create_activity_address, 30);
        sViewsWithIds.put(R.id.tv_create_activity_person_num_title, 31);
        sViewsWithIds.put(R.id.tv_create_activity_person_adult_title, 32);
        sViewsWithIds.put(R.id.tv_create_activity_person_child_title, 33);
        sViewsWithIds.put(R.id.tv_create_activity_sign_up_person_title, 34);
        sViewsWithIds.put(R.id.rg_create_activity_sign_up_person, 35);
        sViewsWithIds.put(R.id.rb_create_activity_sign_up_person_no, 36);
        sViewsWithIds.put(R.id.rb_create_activity_sign_up_person_yes, 37);
        sViewsWithIds.put(R.id.ll_create_activity_sign_up_person, 38);
        sViewsWithIds.put(R.id.tv_create_activity_sign_up_number_title, 39);
        sViewsWithIds.put(R.id.switch_create_activity_sign_up_number, 40);
        // Slot 42 for tv_confirm is the highest index, which is why the public constructor asks
        // mapBindings for an array of 43.
        sViewsWithIds.put(R.id.gv_uploadimage, 41);
        sViewsWithIds.put(R.id.tv_confirm, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 10 holds the BLEditText bound to vm.detailData. The base-class constructor receives
     * neither it nor the root at slot 0, so this class keeps its own fields for both.
     */
    @NonNull
    private final com.noober.background.view.BLEditText mboundView10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.amountData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAmount);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmAmountData = vm.getAmountData();
                if (vmAmountData != null) {
                    vmAmountData.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back as above, from edAmountAdult into vm.amountAdultData; the resulting LiveData
     * change sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener edAmountAdultandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.amountAdultData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAmountAdult);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmAmountAdultData = vm.getAmountAdultData();
                if (vmAmountAdultData != null) {
                    vmAmountAdultData.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the text of edAmountChild into vm.amountChildData; the resulting change sets bit 0x20
     * and re-reads the same value.
     */
    private androidx.databinding.InverseBindingListener edAmountChildandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.amountChildData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAmountChild);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmAmountChildData = vm.getAmountChildData();
                if (vmAmountChildData != null) {
                    vmAmountChildData.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the text of edCreateActivityAddress into vm.addressData; the change sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener edCreateActivityAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.addressData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCreateActivityAddress);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmAddressData = vm.getAddressData();
                if (vmAddressData != null) {
                    vmAddressData.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the text of edCreateActivityPerson into vm.personNumberData; the change sets bit
     * 0x200.
     */
    private androidx.databinding.InverseBindingListener edCreateActivityPersonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.personNumberData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCreateActivityPerson);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPersonNumberData = vm.getPersonNumberData();
                if (vmPersonNumberData != null) {
                    vmPersonNumberData.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the text of edCreateActivityPersonAdult into vm.personNumberAdultData; the change
     * sets bit 0x80.
     */
    private androidx.databinding.InverseBindingListener edCreateActivityPersonAdultandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.personNumberAdultData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCreateActivityPersonAdult);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPersonNumberAdultData = vm.getPersonNumberAdultData();
                if (vmPersonNumberAdultData != null) {
                    vmPersonNumberAdultData.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the text of edCreateActivityPersonChild into vm.personNumberChildData; the change
     * sets bit 0x100.
     */
    private androidx.databinding.InverseBindingListener edCreateActivityPersonChildandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.personNumberChildData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCreateActivityPersonChild);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPersonNumberChildData = vm.getPersonNumberChildData();
                if (vmPersonNumberChildData != null) {
                    vmPersonNumberChildData.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the text of edCreateActivitySignUpPerson into vm.personNumberSignUpData; the change
     * sets bit 0x4.
     */
    private androidx.databinding.InverseBindingListener edCreateActivitySignUpPersonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.personNumberSignUpData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCreateActivitySignUpPerson);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPersonNumberSignUpData = vm.getPersonNumberSignUpData();
                if (vmPersonNumberSignUpData != null) {
                    vmPersonNumberSignUpData.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the text of edCreateActivityTitle into vm.titleNameData; the change sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener edCreateActivityTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.titleNameData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCreateActivityTitle);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleNameData = vm.getTitleNameData();
                if (vmTitleNameData != null) {
                    vmTitleNameData.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the text of the slot-10 BLEditText into vm.detailData. That view has no base-class
     * field, so the listener reads mboundView10 directly; the change sets bit 0x40.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.detailData.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmDetailData = vm.getDetailData();
                if (vmDetailData != null) {
                    vmDetailData.setValue(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 43-slot array, using tags for slots 0
     * to 10 and sViewsWithIds for slots 11 to 42. The private constructor then reads that array.
     */
    public ActivityXllCreateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the base constructor's parameter order exactly. A slot that holds a
     * different view type than its cast fails with ClassCastException when the binding is built.
     */
    private ActivityXllCreateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields this binding tracks, ids 0 to 9, one for
        // each LiveData passed to updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (com.sytenia.neighborhood.view.PropertyUpLoadImageView) bindings[41]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.RadioGroup) bindings[21]
            , (com.xuexiang.xui.widget.button.switchbutton.SwitchButton) bindings[40]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[42]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the marker tags that mapBindings used to find these bound views. After this, each
        // view's tag is free for other use.
        this.edAmount.setTag(null);
        this.edAmountAdult.setTag(null);
        this.edAmountChild.setTag(null);
        this.edCreateActivityAddress.setTag(null);
        this.edCreateActivityPerson.setTag(null);
        this.edCreateActivityPersonAdult.setTag(null);
        this.edCreateActivityPersonChild.setTag(null);
        this.edCreateActivitySignUpPerson.setTag(null);
        this.edCreateActivityTitle.setTag(null);
        // The root LinearLayout and the slot-10 BLEditText are taken from the array here because
        // the base class was not given them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.noober.background.view.BLEditText) bindings[10];
        this.mboundView10.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind, which reads every LiveData of the current model and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones starting value with the
                // single flag 11. Each read and write mask in executeBindings includes 0x800; for
                // example 0x800 & 0xc01 is nonzero. So this one bit refreshes all ten fields and
                // also triggers the watcher setup, which only 0x800 guards.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData change that has not been bound yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id this binding uses for vm, the same id setVm passes to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false, so
        // the caller can tell that the variable does not belong to this layout.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel Vm) {
        // The model is never compared with the current one, so setting the same model again still
        // forces a full re-read.
        this.mVm = Vm;
        synchronized(this) {
            // 0x400 is part of every read and write mask (0xc01 through 0xe00), so a new model
            // re-reads and re-registers all ten LiveData. It does not include 0x800, so the text
            // watchers are not attached again.
            mDirtyFlags |= 0x400L;
        }
        // Tells any observers of this binding that the vm variable changed, before the rebind
        // runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each handler sets bit 1<<localFieldId. Returning true tells the base class that a bit
        // was set and a rebind is needed; an unknown id returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAmountAdultData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTitleNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPersonNumberSignUpData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAmountData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmAddressData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAmountChildData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmDetailData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmPersonNumberAdultData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmPersonNumberChildData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmPersonNumberData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0, meaning the whole value changed. This handler
     * marks local field 0 with bit 0x1; any other fieldId is ignored.
     */
    private boolean onChangeVmAmountAdultData(androidx.lifecycle.MutableLiveData<java.lang.String> VmAmountAdultData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 marks bit 0x2, so executeBindings re-reads titleNameData under mask 0xc02.
     */
    private boolean onChangeVmTitleNameData(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitleNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 marks bit 0x4, so personNumberSignUpData is re-read under mask 0xc04.
     */
    private boolean onChangeVmPersonNumberSignUpData(androidx.lifecycle.MutableLiveData<java.lang.String> VmPersonNumberSignUpData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 marks bit 0x8, so amountData is re-read under mask 0xc08 and pushed into
     * edAmount.
     */
    private boolean onChangeVmAmountData(androidx.lifecycle.MutableLiveData<java.lang.String> VmAmountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 marks bit 0x10, the bit tested by mask 0xc10 for addressData.
     */
    private boolean onChangeVmAddressData(androidx.lifecycle.MutableLiveData<java.lang.String> VmAddressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 marks bit 0x20, the bit tested by mask 0xc20 for amountChildData.
     */
    private boolean onChangeVmAmountChildData(androidx.lifecycle.MutableLiveData<java.lang.String> VmAmountChildData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 marks bit 0x40, the bit tested by mask 0xc40 for detailData and the slot-10
     * view.
     */
    private boolean onChangeVmDetailData(androidx.lifecycle.MutableLiveData<java.lang.String> VmDetailData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7 marks bit 0x80, the bit tested by mask 0xc80 for personNumberAdultData.
     */
    private boolean onChangeVmPersonNumberAdultData(androidx.lifecycle.MutableLiveData<java.lang.String> VmPersonNumberAdultData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 marks bit 0x100; 0x100 together with 0xc00 gives mask 0xd00.
     */
    private boolean onChangeVmPersonNumberChildData(androidx.lifecycle.MutableLiveData<java.lang.String> VmPersonNumberChildData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9 marks bit 0x200; 0x200 together with 0xc00 gives mask 0xe00.
     */
    private boolean onChangeVmPersonNumberData(androidx.lifecycle.MutableLiveData<java.lang.String> VmPersonNumberData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A LiveData change that arrives while
        // this pass runs then sets a fresh bit and causes another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAmountAdultDataGet = null;
        java.lang.String vmTitleNameDataGet = null;
        java.lang.String vmPersonNumberSignUpDataGet = null;
        java.lang.String vmAmountDataGet = null;
        java.lang.String vmAddressDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAmountAdultData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleNameData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAmountChildData = null;
        java.lang.String vmAmountChildDataGet = null;
        java.lang.String vmDetailDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPersonNumberSignUpData = null;
        java.lang.String vmPersonNumberAdultDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAmountData = null;
        java.lang.String vmPersonNumberChildDataGet = null;
        // The model is read into a local once, so every read in this pass uses the same model even
        // if setVm runs at the same time.
        com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel vm = mVm;
        java.lang.String vmPersonNumberDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAddressData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDetailData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPersonNumberAdultData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPersonNumberChildData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPersonNumberData = null;

        // 0xfff covers all twelve flags. With none set, the LiveData locals keep their null
        // values.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc01 is bit 0 for amountAdultData plus 0x400 for a new model plus 0x800 for a
            // full refresh. Any one of them causes a re-read.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (vm != null) {
                    // read vm.amountAdultData
                    vmAmountAdultData = vm.getAmountAdultData();
                }
                // Registers even when the LiveData is null, which drops the observer on whatever
                // object held slot 0 before. Without this, a replaced model's LiveData could keep
                // marking this binding dirty. The LiveData is only observed once a lifecycle owner
                // has been set on the binding.
                updateLiveDataRegistration(0, vmAmountAdultData);
                // A null LiveData leaves the value null, and the write step then passes null to
                // setText for edAmountAdult.
                if (vmAmountAdultData != null) {
                    // read vm.amountAdultData.getValue()
                    vmAmountAdultDataGet = vmAmountAdultData.getValue();
                }
            }
            // Same read, re-register and getValue sequence for titleNameData in slot 1.
            if ((dirtyFlags & 0xc02L) != 0) {
                if (vm != null) {
                    // read vm.titleNameData
                    vmTitleNameData = vm.getTitleNameData();
                }
                updateLiveDataRegistration(1, vmTitleNameData);
                if (vmTitleNameData != null) {
                    // read vm.titleNameData.getValue()
                    vmTitleNameDataGet = vmTitleNameData.getValue();
                }
            }
            // Same sequence for personNumberSignUpData in slot 2.
            if ((dirtyFlags & 0xc04L) != 0) {
                if (vm != null) {
                    // read vm.personNumberSignUpData
                    vmPersonNumberSignUpData = vm.getPersonNumberSignUpData();
                }
                updateLiveDataRegistration(2, vmPersonNumberSignUpData);
                if (vmPersonNumberSignUpData != null) {
                    // read vm.personNumberSignUpData.getValue()
                    vmPersonNumberSignUpDataGet = vmPersonNumberSignUpData.getValue();
                }
            }
            // Same sequence for amountData in slot 3; the write step under the same mask fills
            // edAmount.
            if ((dirtyFlags & 0xc08L) != 0) {
                if (vm != null) {
                    // read vm.amountData
                    vmAmountData = vm.getAmountData();
                }
                updateLiveDataRegistration(3, vmAmountData);
                if (vmAmountData != null) {
                    // read vm.amountData.getValue()
                    vmAmountDataGet = vmAmountData.getValue();
                }
            }
            // Same sequence for addressData in slot 4.
            if ((dirtyFlags & 0xc10L) != 0) {
                if (vm != null) {
                    // read vm.addressData
                    vmAddressData = vm.getAddressData();
                }
                updateLiveDataRegistration(4, vmAddressData);
                if (vmAddressData != null) {
                    // read vm.addressData.getValue()
                    vmAddressDataGet = vmAddressData.getValue();
                }
            }
            // Same sequence for amountChildData in slot 5.
            if ((dirtyFlags & 0xc20L) != 0) {
                if (vm != null) {
                    // read vm.amountChildData
                    vmAmountChildData = vm.getAmountChildData();
                }
                updateLiveDataRegistration(5, vmAmountChildData);
                if (vmAmountChildData != null) {
                    // read vm.amountChildData.getValue()
                    vmAmountChildDataGet = vmAmountChildData.getValue();
                }
            }
            // Same sequence for detailData in slot 6; its value goes to mboundView10.
            if ((dirtyFlags & 0xc40L) != 0) {
                if (vm != null) {
                    // read vm.detailData
                    vmDetailData = vm.getDetailData();
                }
                updateLiveDataRegistration(6, vmDetailData);
                if (vmDetailData != null) {
                    // read vm.detailData.getValue()
                    vmDetailDataGet = vmDetailData.getValue();
                }
            }
            // Same sequence for personNumberAdultData in slot 7.
            if ((dirtyFlags & 0xc80L) != 0) {
                if (vm != null) {
                    // read vm.personNumberAdultData
                    vmPersonNumberAdultData = vm.getPersonNumberAdultData();
                }
                updateLiveDataRegistration(7, vmPersonNumberAdultData);
                if (vmPersonNumberAdultData != null) {
                    // read vm.personNumberAdultData.getValue()
                    vmPersonNumberAdultDataGet = vmPersonNumberAdultData.getValue();
                }
            }
            // 0xd00 combines bit 0x100 for personNumberChildData with 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (vm != null) {
                    // read vm.personNumberChildData
                    vmPersonNumberChildData = vm.getPersonNumberChildData();
                }
                updateLiveDataRegistration(8, vmPersonNumberChildData);
                if (vmPersonNumberChildData != null) {
                    // read vm.personNumberChildData.getValue()
                    vmPersonNumberChildDataGet = vmPersonNumberChildData.getValue();
                }
            }
            // 0xe00 combines bit 0x200 for personNumberData with 0x400 and 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (vm != null) {
                    // read vm.personNumberData
                    vmPersonNumberData = vm.getPersonNumberData();
                }
                updateLiveDataRegistration(9, vmPersonNumberData);
                if (vmPersonNumberData != null) {
                    // read vm.personNumberData.getValue()
                    vmPersonNumberDataGet = vmPersonNumberData.getValue();
                }
            }
        }
        // Each view write uses exactly the mask of its read above. A view is only touched when its
        // value was read in this pass; with a mismatched mask, the still-null local would blank
        // the field.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAmount, vmAmountDataGet);
        }
        // Only invalidateAll sets 0x800, so the watchers are attached on the first bind and again
        // after any later invalidateAll. Each call passes only the inverse listener and leaves the
        // before, on and after callbacks null, so the only effect of typing is the write-back into
        // the model.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAmountAdult, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAmountAdultandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAmountChild, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAmountChildandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateActivityAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateActivityAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateActivityPerson, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateActivityPersonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateActivityPersonAdult, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateActivityPersonAdultandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateActivityPersonChild, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateActivityPersonChildandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateActivitySignUpPerson, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateActivitySignUpPersonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateActivityTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateActivityTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
        }
        // Pushes amountAdultData into edAmountAdult when bit 0x1, a new model or a full refresh is
        // pending.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAmountAdult, vmAmountAdultDataGet);
        }
        // Pushes amountChildData into edAmountChild under mask 0xc20.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAmountChild, vmAmountChildDataGet);
        }
        // Pushes addressData into edCreateActivityAddress under mask 0xc10.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateActivityAddress, vmAddressDataGet);
        }
        // Pushes personNumberData into edCreateActivityPerson under mask 0xe00.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateActivityPerson, vmPersonNumberDataGet);
        }
        // Pushes personNumberAdultData into edCreateActivityPersonAdult under mask 0xc80.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateActivityPersonAdult, vmPersonNumberAdultDataGet);
        }
        // Pushes personNumberChildData into edCreateActivityPersonChild under mask 0xd00.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateActivityPersonChild, vmPersonNumberChildDataGet);
        }
        // Pushes personNumberSignUpData into edCreateActivitySignUpPerson under mask 0xc04.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateActivitySignUpPerson, vmPersonNumberSignUpDataGet);
        }
        // Pushes titleNameData into edCreateActivityTitle under mask 0xc02.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateActivityTitle, vmTitleNameDataGet);
        }
        // Pushes detailData into the slot-10 BLEditText under mask 0xc40, the last of the ten
        // one-way writes.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmDetailDataGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.amountAdultData
        flag 1 (0x2L): vm.titleNameData
        flag 2 (0x4L): vm.personNumberSignUpData
        flag 3 (0x8L): vm.amountData
        flag 4 (0x10L): vm.addressData
        flag 5 (0x20L): vm.amountChildData
        flag 6 (0x40L): vm.detailData
        flag 7 (0x80L): vm.personNumberAdultData
        flag 8 (0x100L): vm.personNumberChildData
        flag 9 (0x200L): vm.personNumberData
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
    flag mapping end*/
}
