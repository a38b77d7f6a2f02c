/*
 * Fills one list row from a view model: the entity held in the view model's observable field
 * supplies the commName, roomName and liveTypeName texts and an isChecked flag that picks either
 * the image in slot 5 or tvSwitch to show, and the view model's onItemClickCommand becomes the
 * click listener of tvSwitch. Setting the view model, a change of the observed entity field and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and refreshes only the views that depend on them.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRoomListBindingImpl extends ItemRoomListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a six-slot array: slot 0 is the FrameLayout root,
        // slots 1 to 4 the four text views and slot 5 the image. sViewsWithIds is null, so every
        // slot is found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves listener slot 0 for the view model's entity field, the
        // slot used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find each bound view once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvProjectName.setTag(null);
        this.tvRoomName.setTag(null);
        this.tvSwitch.setTag(null);
        this.tvUserKind.setTag(null);
        // setRootTag stores this binding on root, and invalidateAll then replaces the all-ones
        // start value of mDirtyFlags so that the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; it lies in both the 0x7 and the 0x6 masks of
                // executeBindings, so the texts, visibilities and click listener are all set.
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
        // Id 9 is this layout's only variable; any other id returns false and changes nothing, and
        // an object of another type fails the cast with ClassCastException.
        if (9 == variableId) {
            setViewModel((com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; it lies in both masks, so the entity views and the
            // click listener are both read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the entity field registered in executeBindings; there is no other
                // slot, so any other id returns false.
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.elmemex.mvvm.entity.ComplainMainSpaceItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.elmemex.mvvm.entity.ComplainMainSpaceItem> ViewModelEntity, int fieldId) {
        // Only property id 0 counts as a change here; it sets bit 0x1, which covers the entity
        // views but not the click listener. Returning true tells the base class to schedule a
        // rebind.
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
            // Copying and zeroing the flags in one lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityRoomName = null;
        int viewModelEntityIsCheckedMboundView5AndroidViewVisibilityViewVISIBLEMboundView5AndroidViewVisibilityViewGONE = 0;
        android.view.View.OnClickListener viewModelOnItemClickCommand = null;
        int viewModelEntityIsCheckedTvSwitchAndroidViewVisibilityViewGONETvSwitchAndroidViewVisibilityViewVISIBLE = 0;
        com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityCommName = null;
        java.lang.String viewModelEntityLiveTypeName = null;
        com.elmemex.mvvm.entity.ComplainMainSpaceItem viewModelEntityGetValue = null;
        androidx.databinding.ObservableField<com.elmemex.mvvm.entity.ComplainMainSpaceItem> viewModelEntity = null;
        boolean viewModelEntityIsChecked = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.getEntity();
                }
                // Runs on every pass, even with a null field, so listener slot 0 follows the field
                // of the view model that is current now.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGetValue = viewModelEntity.get();
                }


                // With no view model, no field or an empty field, all three texts stay null and
                // isChecked stays false, so the image is GONE and tvSwitch is VISIBLE.
                if (viewModelEntityGetValue != null) {
                    // read viewModel.entity.get().roomName
                    viewModelEntityRoomName = viewModelEntityGetValue.getRoomName();
                    // read viewModel.entity.get().liveTypeName
                    viewModelEntityLiveTypeName = viewModelEntityGetValue.getLiveTypeName();
                    // read viewModel.entity.get().commName
                    viewModelEntityCommName = viewModelEntityGetValue.getCommName();
                    // read viewModel.entity.get().isChecked()
                    viewModelEntityIsChecked = viewModelEntityGetValue.isChecked();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEntityIsChecked) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.entity.get().isChecked() ? View.VISIBLE : View.GONE
                viewModelEntityIsCheckedMboundView5AndroidViewVisibilityViewVISIBLEMboundView5AndroidViewVisibilityViewGONE = ((viewModelEntityIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.entity.get().isChecked() ? View.GONE : View.VISIBLE
                viewModelEntityIsCheckedTvSwitchAndroidViewVisibilityViewGONETvSwitchAndroidViewVisibilityViewVISIBLE = ((viewModelEntityIsChecked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only bits 0x2 and 0x4 refresh the listener. For example, flags of 0x1 from an entity
        // change pass the 0x7 test but fail 0x6, so tvSwitch keeps the command it already has.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.getOnItemClickCommand();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // isChecked true makes the image VISIBLE and tvSwitch GONE; false does the opposite,
            // so exactly one of the two is shown.
            this.mboundView5.setVisibility(viewModelEntityIsCheckedMboundView5AndroidViewVisibilityViewVISIBLEMboundView5AndroidViewVisibilityViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectName, viewModelEntityCommName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, viewModelEntityRoomName);
            this.tvSwitch.setVisibility(viewModelEntityIsCheckedTvSwitchAndroidViewVisibilityViewGONETvSwitchAndroidViewVisibilityViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserKind, viewModelEntityLiveTypeName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model gives a null listener here, which removes any earlier click
            // handler from tvSwitch.
            this.tvSwitch.setOnClickListener(viewModelOnItemClickCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
