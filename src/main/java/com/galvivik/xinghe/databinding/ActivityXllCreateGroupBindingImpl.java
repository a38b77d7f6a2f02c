/*
 * Keeps a create-group screen and an XllCreateGroupModel in two-way sync: six LiveData fields of
 * the model feed four edit fields and two selector text views, and text typed into the four edit
 * fields goes back into the matching LiveData. Changes are tracked as bits in mDirtyFlags.
 * invalidateAll, setVm and onFieldChange set bits and request a rebind. executeBindings later
 * takes and clears the bits, re-reads only the fields whose bits are set, re-registers their
 * LiveData observers and pushes the values into the views. The text watchers are attached on the
 * pass after invalidateAll, the only place shown that sets bit 0x80.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupModel;

public class ActivityXllCreateGroupBindingImpl extends ActivityXllCreateGroupBinding  {

    /**
     * Null because the layout includes no other layouts, so nothing beyond this layout's own views
     * is mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 13 hold views found only by ID. Slots 0 to 6 are the root and the six views
        // with binding expressions, which the constructor casts from bindings[0] to bindings[6].
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.tv_create_person_name, 9);
        sViewsWithIds.put(R.id.tv_tv_create_person_name_line, 10);
        sViewsWithIds.put(R.id.iv_create_group, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
        sViewsWithIds.put(R.id.tv_create_history, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edCreateGroupDetailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings attaches to edCreateGroupDetail. Setting
        // the LiveData reaches onFieldChange as slot 4, which sets bit 0x10, so the next pass
        // writes this same text back into the field.
        @Override
        public void onChange() {
            // write the edited text back into vm.createGroupDetail
            java.lang.String textString = TextViewBindingAdapter.getTextString(edCreateGroupDetail);
            // mVm is read once into a local, so the null check and the use below see the same
            // model even if setVm runs in between.
            XllCreateGroupModel vm = mVm;
            // With no model, or a model whose getter returns null, the typed text is dropped and
            // not stored anywhere.
            if (vm != null) {
                MutableLiveData<java.lang.String> vmCreateGroupDetail = vm.getCreateGroupDetail();
                if (vmCreateGroupDetail != null) {
                    // LiveData.setValue must run on the main thread, which holds here because the
                    // watcher fires from text changes on the view.
                    vmCreateGroupDetail.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener edCreatePersonNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the group-detail listener, for edCreatePersonName; the write comes back as
        // slot 3 and bit 0x8.
        @Override
        public void onChange() {
            // write the edited text back into vm.createPersonName
            java.lang.String textString = TextViewBindingAdapter.getTextString(edCreatePersonName);
            XllCreateGroupModel vm = mVm;
            if (vm != null) {
                MutableLiveData<java.lang.String> vmCreatePersonName = vm.getCreatePersonName();
                if (vmCreatePersonName != null) {
                    vmCreatePersonName.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener edCreatePersonPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for edCreatePersonPhone; the write comes back as slot 5 and bit 0x20.
        @Override
        public void onChange() {
            // write the edited text back into vm.createPersonPhone
            java.lang.String textString = TextViewBindingAdapter.getTextString(edCreatePersonPhone);
            XllCreateGroupModel vm = mVm;
            if (vm != null) {
                MutableLiveData<java.lang.String> vmCreatePersonPhone = vm.getCreatePersonPhone();
                if (vmCreatePersonPhone != null) {
                    vmCreatePersonPhone.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener edGroupNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for edGroupName, which is bound to createGroupName; the write comes back as
        // slot 1 and bit 0x2.
        @Override
        public void onChange() {
            // write the edited text back into vm.createGroupName
            java.lang.String textString = TextViewBindingAdapter.getTextString(edGroupName);
            XllCreateGroupModel vm = mVm;
            if (vm != null) {
                MutableLiveData<java.lang.String> vmCreateGroupName = vm.getCreateGroupName();
                if (vmCreateGroupName != null) {
                    vmCreateGroupName.setValue(textString);
                }
            }
        }
    };

    public ActivityXllCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array: slots 0 to 6 from the layout's binding
        // tags and slots 7 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityXllCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, the LiveData slots 0 to 5 that
        // updateLiveDataRegistration and onFieldChange share.
        super(bindingComponent, root, 6
            , (com.noober.background.view.BLEditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings read, so the bound views carry no leftover tag.
        this.edCreateGroupDetail.setTag(null);
        this.edCreatePersonName.setTag(null);
        this.edCreatePersonPhone.setTag(null);
        this.edGroupName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelectCommunity.setTag(null);
        this.tvSelectGroup.setTag(null);
        // Stores this binding on root, so a later lookup of the binding from the same view finds
        // this instance.
        setRootTag(root);
        // Schedules the first full pass, which reads every field and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not OR-ed. Every mask in executeBindings includes 0x80,
                // so this bit alone makes all six fields be read, all six views be written and the
                // watchers be attached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable ID for vm, the same one setVm passes to notifyPropertyChanged. Any
        // other ID makes this return false with nothing stored.
        if (10 == variableId) {
            // The cast throws ClassCastException if the value given for ID 10 is not an
            // XllCreateGroupModel.
            setVm((XllCreateGroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable XllCreateGroupModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every field mask of executeBindings, so a new model makes all six
            // LiveData be fetched again and registered in place of the old model's ones.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        // The rebind is only requested here; views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slot n
        // maps to dirty bit 1<<n; for example, slot 3 (createPersonName) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectCommunity((androidx.lifecycle.MutableLiveData<com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo>) object, fieldId);
            case 1 :
                return onChangeVmCreateGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSelectClub((androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.xll.bean.XllClubItem>) object, fieldId);
            case 3 :
                return onChangeVmCreatePersonName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCreateGroupDetail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCreatePersonPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested for them.
        return false;
    }
    private boolean onChangeVmSelectCommunity(androidx.lifecycle.MutableLiveData<com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo> VmSelectCommunity, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports. Any other fieldId
        // leaves the flags alone and returns false, and the five handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreateGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreateGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectClub(androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.xll.bean.XllClubItem> VmSelectClub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePersonName(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatePersonName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreateGroupDetail(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreateGroupDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatePersonPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreatePersonPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCreateGroupNameGetValue = null;
        com.elmemex.mvvm.ui.xll.bean.XllClubItem vmSelectClubGetValue = null;
        java.lang.String vmSelectClubGetValueClubName = null;
        java.lang.String vmCreatePersonNameGetValue = null;
        java.lang.String vmCreateGroupDetailGetValue = null;
        java.lang.String vmCreatePersonPhoneGetValue = null;
        // Reads the model once, so all six blocks below use the same instance.
        XllCreateGroupModel vm = mVm;
        com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo vmSelectCommunityGetValue = null;
        androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.xll.bean.XllClubItem> vmSelectClub = null;
        java.lang.String vmSelectCommunityCmtyname = null;
        androidx.lifecycle.MutableLiveData<com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo> vmSelectCommunity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreateGroupName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePersonName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreateGroupDetail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreatePersonPhone = null;

        // 0xff covers all eight bits. With none set, no field is read and every view check below
        // fails as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is bit 0x1 (this LiveData changed), 0x40 (new vm) and 0x80 (full rebind).
            // The other five blocks use the same pattern with their own bit: 0x2, 0x4, 0x8, 0x10
            // and 0x20.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read vm.selectCommunity
                    vmSelectCommunity = null;
                    if (vm != null) {
                        // read vm.selectCommunity
                        vmSelectCommunity = vm.getSelectCommunity();
                    }
                    // This is called even when the LiveData is null, so slot 0 never keeps
                    // observing a LiveData of a model that was replaced or cleared.
                    updateLiveDataRegistration(0, vmSelectCommunity);


                    if (vmSelectCommunity != null) {
                        // read vm.selectCommunity.getValue()
                        vmSelectCommunityGetValue = vmSelectCommunity.getValue();
                    }


                    // A null LiveData, a null value or a null name all leave
                    // vmSelectCommunityCmtyname null, and the setter near the end then shows the
                    // placeholder text instead.
                    if (vmSelectCommunityGetValue != null) {
                        // read vm.selectCommunity.getValue().getCmtyname()
                        vmSelectCommunityCmtyname = vmSelectCommunityGetValue.getCmtyname();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read vm.createGroupName
                    vmCreateGroupName = null;
                    if (vm != null) {
                        // read vm.createGroupName
                        vmCreateGroupName = vm.getCreateGroupName();
                    }
                    updateLiveDataRegistration(1, vmCreateGroupName);


                    // If the LiveData or its value is null, the local stays null and edGroupName
                    // is set to null text.
                    if (vmCreateGroupName != null) {
                        // read vm.createGroupName.getValue()
                        vmCreateGroupNameGetValue = vmCreateGroupName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read vm.selectClub
                    vmSelectClub = null;
                    if (vm != null) {
                        // read vm.selectClub
                        vmSelectClub = vm.getSelectClub();
                    }
                    updateLiveDataRegistration(2, vmSelectClub);


                    if (vmSelectClub != null) {
                        // read vm.selectClub.getValue()
                        vmSelectClubGetValue = vmSelectClub.getValue();
                    }


                    // As with the community, a null club or club name leaves the local null, and
                    // the placeholder is shown instead.
                    if (vmSelectClubGetValue != null) {
                        // read vm.selectClub.getValue().getClubName()
                        vmSelectClubGetValueClubName = vmSelectClubGetValue.getClubName();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read vm.createPersonName
                    vmCreatePersonName = null;
                    if (vm != null) {
                        // read vm.createPersonName
                        vmCreatePersonName = vm.getCreatePersonName();
                    }
                    updateLiveDataRegistration(3, vmCreatePersonName);


                    if (vmCreatePersonName != null) {
                        // read vm.createPersonName.getValue()
                        vmCreatePersonNameGetValue = vmCreatePersonName.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read vm.createGroupDetail
                    vmCreateGroupDetail = null;
                    if (vm != null) {
                        // read vm.createGroupDetail
                        vmCreateGroupDetail = vm.getCreateGroupDetail();
                    }
                    // Slot 4 must match case 4 in onFieldChange, which maps it back to bit 0x10.
                    updateLiveDataRegistration(4, vmCreateGroupDetail);


                    if (vmCreateGroupDetail != null) {
                        // read vm.createGroupDetail.getValue()
                        vmCreateGroupDetailGetValue = vmCreateGroupDetail.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read vm.createPersonPhone
                    vmCreatePersonPhone = null;
                    if (vm != null) {
                        // read vm.createPersonPhone
                        vmCreatePersonPhone = vm.getCreatePersonPhone();
                    }
                    updateLiveDataRegistration(5, vmCreatePersonPhone);


                    if (vmCreatePersonPhone != null) {
                        // read vm.createPersonPhone.getValue()
                        vmCreatePersonPhoneGetValue = vmCreatePersonPhone.getValue();
                    }
            }
        }
        // Views are written only for bits that changed. For example, dirtyFlags 0x10 writes only
        // edCreateGroupDetail, while 0x40 or 0x80 writes all six views.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreateGroupDetail, vmCreateGroupDetailGetValue);
        }
        // Only a full invalidate attaches the watchers, so setVm alone keeps the ones already in
        // place. A later setText on these fields fires its watcher, which writes the same text
        // back and causes one more pass. That pass ends because TextViewBindingAdapter.setText
        // leaves a view alone when its text already matches.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreateGroupDetail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreateGroupDetailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreatePersonName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreatePersonNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edCreatePersonPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edCreatePersonPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edGroupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edGroupNameandroidTextAttrChanged);
        }
        // Mask 0xc8 matches the block that read vmCreatePersonNameGetValue, so the value is
        // current whenever this runs.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreatePersonName, vmCreatePersonNameGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCreatePersonPhone, vmCreatePersonPhoneGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edGroupName, vmCreateGroupNameGetValue);
        }
        // With bit 0x1, 0x40 or 0x80 set, the selector shows either the chosen community's name or
        // the placeholder, never a stale name.
        if ((dirtyFlags & 0xc1L) != 0) {

            // vm.selectCommunity.cmtyname ?? "请选择所属项目": the field shows what it asks for until a choice is made
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectCommunity, ((vmSelectCommunityCmtyname) != (null)) ? (vmSelectCommunityCmtyname) : ("请选择所属项目"));
        }
        // The same rule holds for the club selector with bit 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {

            // vm.selectClub.clubName ?? "请选择所属社团组织": the field shows what it asks for until a choice is made
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectGroup, ((vmSelectClubGetValueClubName) != (null)) ? (vmSelectClubGetValueClubName) : ("请选择所属社团组织"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectCommunity
        flag 1 (0x2L): vm.createGroupName
        flag 2 (0x4L): vm.selectClub
        flag 3 (0x8L): vm.createPersonName
        flag 4 (0x10L): vm.createGroupDetail
        flag 5 (0x20L): vm.createPersonPhone
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
