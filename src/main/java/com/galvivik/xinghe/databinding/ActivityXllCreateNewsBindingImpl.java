/*
 * Keeps four edit fields in two-way sync with MutableLiveData fields of XllCreateNewsModel and
 * shows the chosen activity's name in a fifth view. Model changes reach onFieldChange, set a bit
 * in mDirtyFlags and are applied later in one executeBindings pass. Typing in an edit field runs
 * an InverseBindingListener that writes the new text back into the model. setVm and invalidateAll
 * also set bits and request a rebind. Every read or write of mDirtyFlags is under the object's
 * lock, so executeBindings takes and clears a consistent snapshot.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel;

public class ActivityXllCreateNewsBindingImpl extends ActivityXllCreateNewsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array;
     * slots 0 to 5 are absent because those views are found by their binding tags, giving 25 slots
     * numbered 0 to 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.tv_create_news_type_title, 7);
        sViewsWithIds.put(R.id.rg_create_news_type, 8);
        sViewsWithIds.put(R.id.rb_create_news_type_news, 9);
        sViewsWithIds.put(R.id.rb_create_news_type_video, 10);
        sViewsWithIds.put(R.id.ll_from_activity, 11);
        sViewsWithIds.put(R.id.iv_create_news, 12);
        sViewsWithIds.put(R.id.cl_create_news_community, 13);
        sViewsWithIds.put(R.id.tv_create_news_community_title, 14);
        sViewsWithIds.put(R.id.tv_create_news_community, 15);
        sViewsWithIds.put(R.id.tv_create_news_public_time, 16);
        sViewsWithIds.put(R.id.tv_create_news_select_time, 17);
        sViewsWithIds.put(R.id.tv_create_news_init_num, 18);
        sViewsWithIds.put(R.id.switchButton, 19);
        sViewsWithIds.put(R.id.ll_create_news_detail, 20);
        sViewsWithIds.put(R.id.gv_uploadimage, 21);
        sViewsWithIds.put(R.id.ll_create_news_video, 22);
        sViewsWithIds.put(R.id.iv_create_news_video, 23);
        sViewsWithIds.put(R.id.tv_confirm, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This BLEditText has no public field in the base class; it is bound two-way to
     * vm.newsDetailData through slot 5.
     */
    @NonNull
    private final com.noober.background.view.BLEditText mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edCreateNewsInitLikeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings after each edit of
        // edCreateNewsInitLike and reads the current text as a String.
        @Override
        public void onChange() {
            // Inverse of vm.initLikeNumData.getValue()
            java.lang.String vmInitLikeNumDataGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCreateNewsInitLike);
            // vm
            com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel vm = mVm;
            // vm.initLikeNumData != null
            boolean vmInitLikeNumDataJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.initLikeNumData
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInitLikeNumData = null;



            // With no model attached, or a model without initLikeNumData, the typed text is
            // dropped; otherwise setValue makes the LiveData notify this binding, flag 0x1 is set,
            // and the rebind's setText finds the text unchanged, so no second edit and no loop
            // follow.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmInitLikeNumData = vm.getInitLikeNumData();

                vmInitLikeNumDataJavaLangObjectNull = (vmInitLikeNumData) != (null);
                if (vmInitLikeNumDataJavaLangObjectNull) {




                    vmInitLikeNumData.setValue(((java.lang.String) (vmInitLikeNumDataGetValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edCreateNewsInitStarandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.initStarNumData.getValue()
            java.lang.String vmInitStarNumDataGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCreateNewsInitStar);
            // vm
            com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel vm = mVm;
            // vm.initStarNumData != null
            boolean vmInitStarNumDataJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.initStarNumData
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInitStarNumData = null;



            // Same path as the like-count listener: the text reaches initStarNumData only when
            // both vm and that LiveData exist, and the echo returns as flag 0x4.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmInitStarNumData = vm.getInitStarNumData();

                vmInitStarNumDataJavaLangObjectNull = (vmInitStarNumData) != (null);
                if (vmInitStarNumDataJavaLangObjectNull) {




                    vmInitStarNumData.setValue(((java.lang.String) (vmInitStarNumDataGetValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edCreateNewsTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.titleNameData.getValue()
            java.lang.String vmTitleNameDataGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edCreateNewsTitle);
            // vm
            com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel vm = mVm;
            // vm.titleNameData != null
            boolean vmTitleNameDataJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.titleNameData
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleNameData = null;



            // Same path again for the title field; a stored value comes back as flag 0x2 and
            // leaves the identical text in place.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTitleNameData = vm.getTitleNameData();

                vmTitleNameDataJavaLangObjectNull = (vmTitleNameData) != (null);
                if (vmTitleNameDataJavaLangObjectNull) {




                    vmTitleNameData.setValue(((java.lang.String) (vmTitleNameDataGetValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.newsDetailData.getValue()
            java.lang.String vmNewsDetailDataGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // vm
            com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel vm = mVm;
            // vm.newsDetailData != null
            boolean vmNewsDetailDataJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.newsDetailData
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNewsDetailData = null;



            // Same path for the detail field mboundView5; a stored value comes back as flag 0x8.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNewsDetailData = vm.getNewsDetailData();

                vmNewsDetailDataJavaLangObjectNull = (vmNewsDetailData) != (null);
                if (vmNewsDetailDataJavaLangObjectNull) {




                    vmNewsDetailData.setValue(((java.lang.String) (vmNewsDetailDataGetValue)));
                }
            }
        }
    };
    // Field id's
    private static final int VM_INIT_LIKE_NUM_DATA = 0;
    /**
     * These local slots, 0 to 4, are the ids given to updateLiveDataRegistration and come back as
     * localFieldId in onFieldChange; there are five of them, matching the count 5 passed to the
     * base constructor.
     */
    private static final int VM_TITLE_NAME_DATA = 1;
    private static final int VM_INIT_STAR_NUM_DATA = 2;
    private static final int VM_NEWS_DETAIL_DATA = 3;
    private static final int VM_SELECT_ACTIVITY = 4;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with just 0x40
     * before any pass runs; bits stay set until executeBindings clears the whole word.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.initLikeNumData
        flag 1 (0x2L): vm.titleNameData
        flag 2 (0x4L): vm.initStarNumData
        flag 3 (0x8L): vm.newsDetailData
        flag 4 (0x10L): vm.selectActivity
        flag 5 (0x20L): vm
        flag 6 (0x40L): text watcher setup
    flag mapping end*/
    public ActivityXllCreateNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates 25 views, the tagged ones by their tags and the rest through sViewsWithIds, then
        // hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityXllCreateNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the number of observable slots and casts each array entry to the type the
        // base constructor expects; slots 0 and 5 are kept privately below instead.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.noober.background.view.BLEditText) bindings[3]
            , (com.noober.background.view.BLEditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.sytenia.neighborhood.view.PropertyUpLoadImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (com.xuexiang.xui.widget.button.switchbutton.SwitchButton) bindings[19]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // The bound views carried tags only so mapBindings could find them; once their references
        // are stored the tags are cleared.
        this.edCreateNewsInitLike.setTag(null);
        this.edCreateNewsInitStar.setTag(null);
        this.edCreateNewsTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.noober.background.view.BLEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.tvSelectFromActivity.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns this
        // instance instead of creating another.
        setRootTag(root);
        // Requests the first pass; without it no text watcher would be attached and nothing from a
        // model would show until setVm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the setup bit 0x40 still gives a full refresh: every value mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x40, so all five values
                // are read again and the four watchers are reattached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is recognised and routed to setVm through an unchecked cast, so
        // another object type under that id throws ClassCastException; any other id changes
        // nothing and returns false.
        if (10 == variableId) {
            setVm((XllCreateNewsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable XllCreateNewsModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every value mask but is not 0x40, so a new model makes all five
            // LiveData fields be read and registered again without reattaching the watchers, which
            // read mVm at call time anyway.
            mDirtyFlags |= 0x20L;
        }
        // Uses id 10, the same id setVariable accepts, so listeners on this binding learn that the
        // model changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot the LiveData was registered under; an unknown slot returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case VM_INIT_LIKE_NUM_DATA :
                return onChangeVmInitLikeNumData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case VM_TITLE_NAME_DATA :
                return onChangeVmTitleNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case VM_INIT_STAR_NUM_DATA :
                return onChangeVmInitStarNumData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case VM_NEWS_DETAIL_DATA :
                return onChangeVmNewsDetailData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case VM_SELECT_ACTIVITY :
                return onChangeVmSelectActivity((androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.xll.bean.XllActivityItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInitLikeNumData(androidx.lifecycle.MutableLiveData<java.lang.String> VmInitLikeNumData, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData itself; then flag 0x1 is set and true
        // lets the base class schedule a rebind, so several changes before the next pass merge
        // into one update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleNameData(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitleNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInitStarNumData(androidx.lifecycle.MutableLiveData<java.lang.String> VmInitStarNumData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewsDetailData(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewsDetailData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectActivity(androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.xll.bean.XllActivityItem> VmSelectActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving while the views are
        // updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmInitLikeNumDataGetValue = null;
        java.lang.String vmInitStarNumDataGetValue = null;
        java.lang.String vmTitleNameDataGetValue = null;
        java.lang.String vmSelectActivityGetValueName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmInitLikeNumData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleNameData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmInitStarNumData = null;
        java.lang.String vmNewsDetailDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.xll.bean.XllActivityItem> vmSelectActivity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNewsDetailData = null;
        com.elmemex.mvvm.ui.xll.bean.XllActivityItem vmSelectActivityGetValue = null;
        // mVm is read once, so one pass works on a single model even if setVm runs meanwhile.
        com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel vm = mVm;

        // 0x7f covers all seven flags; the value blocks below run only when one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each value block runs when its own bit, the model bit 0x20 or the setup bit 0x40 is
            // set; for example, with only titleNameData changed dirtyFlags is 0x2, so just the
            // 0x62 block reads and only edCreateNewsTitle gets new text.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.initLikeNumData
                        vmInitLikeNumData = vm.getInitLikeNumData();
                    }
                    // Called even when vm is null, since registering null drops the observer on
                    // the previous LiveData, so an old model no longer triggers rebinds.
                    updateLiveDataRegistration(VM_INIT_LIKE_NUM_DATA, vmInitLikeNumData);

                if (vmInitLikeNumData != null) {
                    // read vm.initLikeNumData.getValue()
                    vmInitLikeNumDataGetValue = vmInitLikeNumData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.titleNameData
                        vmTitleNameData = vm.getTitleNameData();
                    }
                    updateLiveDataRegistration(VM_TITLE_NAME_DATA, vmTitleNameData);

                if (vmTitleNameData != null) {
                    // read vm.titleNameData.getValue()
                    vmTitleNameDataGetValue = vmTitleNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.initStarNumData
                        vmInitStarNumData = vm.getInitStarNumData();
                    }
                    updateLiveDataRegistration(VM_INIT_STAR_NUM_DATA, vmInitStarNumData);

                if (vmInitStarNumData != null) {
                    // read vm.initStarNumData.getValue()
                    vmInitStarNumDataGetValue = vmInitStarNumData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.newsDetailData
                        vmNewsDetailData = vm.getNewsDetailData();
                    }
                    updateLiveDataRegistration(VM_NEWS_DETAIL_DATA, vmNewsDetailData);

                if (vmNewsDetailData != null) {
                    // read vm.newsDetailData.getValue()
                    vmNewsDetailDataGetValue = vmNewsDetailData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.selectActivity
                        vmSelectActivity = vm.getSelectActivity();
                    }
                    updateLiveDataRegistration(VM_SELECT_ACTIVITY, vmSelectActivity);

                if (vmSelectActivity != null) {
                    // read vm.selectActivity.getValue()
                    vmSelectActivityGetValue = vmSelectActivity.getValue();
                }


                // A null at any step (no vm, no selectActivity, no value or no name) leaves the
                // name null, which selects the fallback text below.
                if (vmSelectActivityGetValue != null) {
                    // read vm.selectActivity.getValue().getName()
                    vmSelectActivityGetValueName = vmSelectActivityGetValue.getName();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // keeps an edit echoed back through the LiveData from resetting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateNewsInitLike, vmInitLikeNumDataGetValue);
        }
        // Watchers are attached only in a pass carrying bit 0x40, that is after invalidateAll;
        // only the inverse listener is passed, the other three callbacks are null.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateNewsInitLike, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateNewsInitLikeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateNewsInitStar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateNewsInitStarandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateNewsTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateNewsTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateNewsInitStar, vmInitStarNumDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateNewsTitle, vmTitleNameDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmNewsDetailDataGetValue);
        }
        // Runs when the selection, the model or a full refresh is dirty; this view is one-way,
        // with no inverse listener.
        if ((dirtyFlags & 0x70L) != 0) {

            // vm.selectActivity.name ?? "请选择所属活动": the field shows what it asks for until a choice is made
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectFromActivity, ((vmSelectActivityGetValueName) != (null)) ? (vmSelectActivityGetValueName) : ("请选择所属活动"));
        }
    }
}
