/*
 * Binds a home-screen card to a HomeFragmentViewModel and a HomeFragment.ClickProxy. It shows an
 * image while vm.isLiveOpen() holds true, and it fills two slots from the first two items of
 * vm.getLiveList(). Setters, observer callbacks and invalidateAll each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * recomputes only the view values whose inputs changed: 0x1 marks an isLiveOpen change, 0x2 a list
 * change, 0x4 a new vm, 0x8 a new click proxy and 0x10 a full refresh. Taps on three views come
 * back through _internalCallbackOnClick with source ids 1 to 3.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.util.BindingAdapter;

/**
 * Implements the callback listener interface so that each click wrapper built in the constructor
 * can route back to _internalCallbackOnClick with its own id.
 */
public class HomePartLiveBindingImpl extends HomePartLiveBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds the 13 views only
     * through their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Its visibility follows vm.isLiveOpen() alone and is rewritten only under the 0x15 mask.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Slot for the first list item: it is visible only while the list has at least one item, and a
     * tap on it reports item 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView4;
    /**
     * Shown only when item 0 has status 2, the same case in which mboundView7 shows the viewer
     * count.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Slot for the second item: it becomes INVISIBLE rather than GONE when the list has fewer than
     * two items, so it still takes up its space in the layout.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * The listeners are final and built once in the constructor, and executeBindings attaches them
     * only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // dirty flag
    private long mDirtyFlags;

    /**
     * mapBindings collects the 13 tagged views under root into an array indexed 0 to 12, which the
     * private constructor then casts into the fields by index.
     */
    public HomePartLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomePartLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local slots: slot 0 for isLiveOpen and slot 1 for the live
        // list, matching the ids that onFieldChange switches on.
        super(bindingComponent, root, 2);
        // All bits are set here until invalidateAll below narrows them to 0x10, which still passes
        // every mask that executeBindings tests.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tags served only to locate views in mapBindings, so each one is cleared once its
        // view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.imageview.ShapeableImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with root so that a later lookup of the binding for that view
        // can find it.
        setRootTag(root);
        // listeners
        mCallback32 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 3 are the case labels in _internalCallbackOnClick: mCallback31 goes on
        // mboundView1, mCallback32 on mboundView3 and mCallback33 on mboundView8.
        mCallback31 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; the views keep their layout defaults until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, since 0x10 alone enables every section
                // of executeBindings, including the one-time listener attachment.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 10 and 5 are the variable ids for vm and click; any other id returns false, so the
        // caller learns that this layout has no such variable.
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

    public void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel Vm) {
        // The field is written before the bit is set, so the bind that the bit triggers reads the
        // new view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setClick(@Nullable com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, because clicks read mClick at tap time; a
            // new proxy therefore takes effect on the next tap without any view being rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration; a
        // true return tells the caller that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLiveOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmLiveList((androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeLiveItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLiveOpen(androidx.databinding.ObservableField<java.lang.Boolean> VmIsLiveOpen, int fieldId) {
        // fieldId 0 stands for a change to the whole observable, which is how set() on an
        // ObservableField reports itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveList(androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeLiveItem>> VmLiveList, int fieldId) {
        // A new LiveData value arrives with fieldId 0, so each posted list marks bit 0x2.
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
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // while the views are being written sets fresh bits and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every section below works from the same
        // instance even if setVm runs meanwhile.
        com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsLiveOpen = null;
        java.lang.Boolean vmIsLiveOpenGet = null;
        boolean vmIsLiveOpenBoolean = false;
        int vmIsLiveOpenGetViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeLiveItem>> vmLiveList = null;
        java.util.ArrayList<com.elmemex.mvvm.entity.HomeLiveItem> vmGetLiveList = null;
        com.elmemex.mvvm.entity.HomeLiveItem vmGetLiveListGet0 = null;
        com.elmemex.mvvm.entity.HomeLiveItem vmGetLiveListGet1 = null;
        int vmGetLiveListGetSize = 0;
        boolean vmGetLiveListGetSizeGT0 = false;
        boolean vmGetLiveListGetSizeGT1 = false;
        int vmGetLiveListGetSizeGT0ViewVISIBLEViewGONE = 0;
        int vmGetLiveListGetSizeGT1ViewVISIBLEViewINVISIBLE = 0;
        int vmGetLiveListGet0LiveStatus = 0;
        int vmGetLiveListGet1LiveStatus = 0;
        java.lang.String vmGetLiveListGet0Photo = null;
        java.lang.String vmGetLiveListGet1Photo = null;
        boolean vmGetLiveListGet0LiveStatusEq1 = false;
        boolean vmGetLiveListGet0LiveStatusEq2 = false;
        boolean vmGetLiveListGet0LiveStatusEq3 = false;
        boolean vmGetLiveListGet1LiveStatusEq1 = false;
        boolean vmGetLiveListGet1LiveStatusEq2 = false;
        boolean vmGetLiveListGet1LiveStatusEq3 = false;
        int vmGetLiveListGet0LiveStatusEq2ViewVISIBLEViewGONE = 0;
        int vmGetLiveListGet1LiveStatusEq2ViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable vmGetLiveListGet0LiveStatusEq1SpLiveBeforeSpLiveTime = null;
        android.graphics.drawable.Drawable vmGetLiveListGet1LiveStatusEq1SpLiveBeforeSpLiveTime = null;
        java.lang.String vmGetLiveListGet0LiveStatusEq1NotStartedReplay = null;
        java.lang.String vmGetLiveListGet1LiveStatusEq1NotStartedReplay = null;
        java.lang.String vmGetLiveListGet0StartTime = null;
        java.lang.String vmGetLiveListGet1StartTime = null;
        java.lang.String vmGetLiveListGet0StartTimeSubstr516 = null;
        java.lang.String vmGetLiveListGet1StartTimeSubstr516 = null;
        java.lang.String vmGetLiveListGet0ClickNumWatching = null;
        java.lang.String vmGetLiveListGet1ClickNumWatching = null;
        java.lang.String mboundView7Text = null;
        java.lang.String mboundView12Text = null;
        boolean vmGetLiveListGet0LiveStatusEq1OrEq3 = false;
        boolean vmGetLiveListGet1LiveStatusEq1OrEq3 = false;
        int vmGetLiveListGet0LiveStatusEq1OrEq3ViewVISIBLEViewGONE = 0;
        int vmGetLiveListGet1LiveStatusEq1OrEq3ViewVISIBLEViewGONE = 0;

        // 0x17 covers an isLiveOpen change, a list change, a new vm and a full refresh; a lone
        // click-proxy change skips all value work.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.isLiveOpen()
                        vmIsLiveOpen = vm.isLiveOpen();
                    }
                    // Registration runs even when vmIsLiveOpen is null, so a new vm moves the
                    // observer off the old field and onto the new one, or onto none.
                    updateRegistration(0, vmIsLiveOpen);


                    if (vmIsLiveOpen != null) {
                        // read vm.isLiveOpen().get()
                        vmIsLiveOpenGet = vmIsLiveOpen.get();
                    }


                    // read safeUnbox(vm.isLiveOpen().get())
                    vmIsLiveOpenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLiveOpenGet);
                if(vmIsLiveOpenBoolean) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
                // read safeUnbox(vm.isLiveOpen().get()) ? View.VISIBLE : View.GONE
                vmIsLiveOpenGetViewVISIBLEViewGONE = ((vmIsLiveOpenBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The list section runs on a list change, a new vm or a full refresh, and with a null
            // vm every value below keeps its empty default.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.getLiveList()
                        vmLiveList = vm.getLiveList();
                    }
                    // Observes the LiveData through slot 1, so onChangeVmLiveList marks 0x2
                    // whenever a new list value is posted.
                    updateLiveDataRegistration(1, vmLiveList);


                    if (vmLiveList != null) {
                        // read vm.getLiveList().getValue()
                        vmGetLiveList = vmLiveList.getValue();
                    }


                    // getFromList yields null for an index past the end, so a one-item list gives
                    // item 1 as null without an exception; a null list leaves the size at 0.
                    if (vmGetLiveList != null) {
                        // read vm.getLiveList().getValue().get(0)
                        vmGetLiveListGet0 = getFromList(vmGetLiveList, 0);
                        // read vm.getLiveList().getValue().size()
                        vmGetLiveListGetSize = vmGetLiveList.size();
                        // read vm.getLiveList().getValue().get(1)
                        vmGetLiveListGet1 = getFromList(vmGetLiveList, 1);
                    }


                    // When the first item is missing, its status stays 0 and its photo stays null,
                    // so it matches none of the status checks below.
                    if (vmGetLiveListGet0 != null) {
                        // read vm.getLiveList().getValue().get(0).getLiveStatus()
                        vmGetLiveListGet0LiveStatus = vmGetLiveListGet0.getLiveStatus();
                        // read vm.getLiveList().getValue().get(0).getPhoto()
                        vmGetLiveListGet0Photo = vmGetLiveListGet0.getPhoto();
                    }


                    // read vm.getLiveList().getValue().size() > 0
                    vmGetLiveListGetSizeGT0 = (vmGetLiveListGetSize) > (0);
                    // read vm.getLiveList().getValue().size() > 1
                    vmGetLiveListGetSizeGT1 = (vmGetLiveListGetSize) > (1);
                if(vmGetLiveListGetSizeGT0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                if(vmGetLiveListGetSizeGT1) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }


                    if (vmGetLiveListGet1 != null) {
                        // read vm.getLiveList().getValue().get(1).getLiveStatus()
                        vmGetLiveListGet1LiveStatus = vmGetLiveListGet1.getLiveStatus();
                        // read vm.getLiveList().getValue().get(1).getPhoto()
                        vmGetLiveListGet1Photo = vmGetLiveListGet1.getPhoto();
                    }
                // read (vm.getLiveList().getValue().get(0).getLiveStatus()) == (2)
                vmGetLiveListGet0LiveStatusEq2 = (vmGetLiveListGet0LiveStatus) == (2);
                // read (vm.getLiveList().getValue().get(0).getLiveStatus()) == (1)
                vmGetLiveListGet0LiveStatusEq1 = (vmGetLiveListGet0LiveStatus) == (1);
                // read vm.getLiveList().getValue().size() > 0 ? View.VISIBLE : View.GONE
                vmGetLiveListGetSizeGT0ViewVISIBLEViewGONE = ((vmGetLiveListGetSizeGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.getLiveList().getValue().size() > 1 ? View.VISIBLE : View.INVISIBLE
                vmGetLiveListGetSizeGT1ViewVISIBLEViewINVISIBLE = ((vmGetLiveListGetSizeGT1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (vm.getLiveList().getValue().get(1).getLiveStatus()) == (2)
                vmGetLiveListGet1LiveStatusEq2 = (vmGetLiveListGet1LiveStatus) == (2);
                // read (vm.getLiveList().getValue().get(1).getLiveStatus()) == (1)
                vmGetLiveListGet1LiveStatusEq1 = (vmGetLiveListGet1LiveStatus) == (1);
                // Each status branch ORs in bits that choose which deferred values to compute
                // after the batch: for item 0, status 2 sets 0x400 for the viewer count, and any
                // other status sets 0x200 for the start time.
                if(vmGetLiveListGet0LiveStatusEq2) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                }
                // For item 0, any status other than 1 sets 0x20000000 so that the status-3 test
                // runs; with status 1 the label is shown anyway and that test is skipped.
                if(vmGetLiveListGet0LiveStatusEq1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000000L;
                }
                // Item 1 follows the same scheme: status 2 sets 0x1000000 for its viewer count,
                // and other statuses set 0x800000 for its start time.
                if(vmGetLiveListGet1LiveStatusEq2) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                // Any status other than 1 on item 1 sets 0x200000 for its status-3 test.
                if(vmGetLiveListGet1LiveStatusEq1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                // read (vm.getLiveList().getValue().get(0).getLiveStatus()) == (2) ? View.VISIBLE : View.GONE
                vmGetLiveListGet0LiveStatusEq2ViewVISIBLEViewGONE = ((vmGetLiveListGet0LiveStatusEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (vm.getLiveList().getValue().get(0).getLiveStatus()) == (1) ? @drawable/sp_live_before : @drawable/sp_live_time
                vmGetLiveListGet0LiveStatusEq1SpLiveBeforeSpLiveTime = ((vmGetLiveListGet0LiveStatusEq1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.sp_live_before)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.sp_live_time)));
                // read (vm.getLiveList().getValue().get(0).getLiveStatus()) == (1) ? "未开始" : "回放"
                vmGetLiveListGet0LiveStatusEq1NotStartedReplay = ((vmGetLiveListGet0LiveStatusEq1) ? ("未开始") : ("回放"));
                // read (vm.getLiveList().getValue().get(1).getLiveStatus()) == (2) ? View.VISIBLE : View.GONE
                vmGetLiveListGet1LiveStatusEq2ViewVISIBLEViewGONE = ((vmGetLiveListGet1LiveStatusEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (vm.getLiveList().getValue().get(1).getLiveStatus()) == (1) ? @drawable/sp_live_before : @drawable/sp_live_time
                vmGetLiveListGet1LiveStatusEq1SpLiveBeforeSpLiveTime = ((vmGetLiveListGet1LiveStatusEq1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.sp_live_before)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.sp_live_time)));
                // read (vm.getLiveList().getValue().get(1).getLiveStatus()) == (1) ? "未开始" : "回放"
                vmGetLiveListGet1LiveStatusEq1NotStartedReplay = ((vmGetLiveListGet1LiveStatusEq1) ? ("未开始") : ("回放"));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200000L) != 0) {

                // read (vm.getLiveList().getValue().get(1).getLiveStatus()) == (3)
                vmGetLiveListGet1LiveStatusEq3 = (vmGetLiveListGet1LiveStatus) == (3);
        }
        // Requires getStartTime() to have at least 16 characters, because substring(5, 16) throws
        // on a shorter string; the text shown is characters 5 through 15.
        if ((dirtyFlags & 0x800000L) != 0) {

                // A null item leaves the start time null, so the slot's text ends up empty.
                if (vmGetLiveListGet1 != null) {
                    // read vm.getLiveList().getValue().get(1).getStartTime()
                    vmGetLiveListGet1StartTime = vmGetLiveListGet1.getStartTime();
                }


                if (vmGetLiveListGet1StartTime != null) {
                    // read vm.getLiveList().getValue().get(1).getStartTime().substring(5, 16)
                    vmGetLiveListGet1StartTimeSubstr516 = vmGetLiveListGet1StartTime.substring(5, 16);
                }
        }
        // A null item counts as 0 viewers, so the text is still built from 0 plus the suffix.
        if ((dirtyFlags & 0x400L) != 0) {

                // read vm.getLiveList().getValue().get(0).getClickNum()+"人观看"
                vmGetLiveListGet0ClickNumWatching = ((vmGetLiveListGet0 != null) ? vmGetLiveListGet0.getClickNum() : 0) + "人观看";
        }
        if ((dirtyFlags & 0x20000000L) != 0) {

                // read (vm.getLiveList().getValue().get(0).getLiveStatus()) == (3)
                vmGetLiveListGet0LiveStatusEq3 = (vmGetLiveListGet0LiveStatus) == (3);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read vm.getLiveList().getValue().get(1).getClickNum()+"人观看"
                vmGetLiveListGet1ClickNumWatching = ((vmGetLiveListGet1 != null) ? vmGetLiveListGet1.getClickNum() : 0) + "人观看";
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (vmGetLiveListGet0 != null) {
                    // read vm.getLiveList().getValue().get(0).getStartTime()
                    vmGetLiveListGet0StartTime = vmGetLiveListGet0.getStartTime();
                }


                if (vmGetLiveListGet0StartTime != null) {
                    // read vm.getLiveList().getValue().get(0).getStartTime().substring(5, 16)
                    vmGetLiveListGet0StartTimeSubstr516 = vmGetLiveListGet0StartTime.substring(5, 16);
                }
        }
        // Runs under the list section's mask, so every value chosen by the branch bits above is
        // already computed or left at its default.
        if ((dirtyFlags & 0x16L) != 0) {

                // live items show their viewer count, the others their start time
                mboundView7Text = ((vmGetLiveListGet0LiveStatusEq2) ? (vmGetLiveListGet0ClickNumWatching) : (vmGetLiveListGet0StartTimeSubstr516));
                // For example, an item 1 with status 3 gives Eq1 false, so the precomputed Eq3
                // (true) decides and mboundView11 shows the second label on the sp_live_time
                // background; status 0 from a missing item gives false and hides the label.
                vmGetLiveListGet1LiveStatusEq1OrEq3 = ((vmGetLiveListGet1LiveStatusEq1) ? (true) : (vmGetLiveListGet1LiveStatusEq3));
                mboundView12Text = ((vmGetLiveListGet1LiveStatusEq2) ? (vmGetLiveListGet1ClickNumWatching) : (vmGetLiveListGet1StartTimeSubstr516));
                vmGetLiveListGet0LiveStatusEq1OrEq3 = ((vmGetLiveListGet0LiveStatusEq1) ? (true) : (vmGetLiveListGet0LiveStatusEq3));
            if(vmGetLiveListGet1LiveStatusEq1OrEq3) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if(vmGetLiveListGet0LiveStatusEq1OrEq3) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
            vmGetLiveListGet1LiveStatusEq1OrEq3ViewVISIBLEViewGONE = ((vmGetLiveListGet1LiveStatusEq1OrEq3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmGetLiveListGet0LiveStatusEq1OrEq3ViewVISIBLEViewGONE = ((vmGetLiveListGet0LiveStatusEq1OrEq3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All list-driven views are written together. A vm with no list writes null photos and
        // GONE status views, and it leaves the first slot GONE and the second INVISIBLE.
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView10.setVisibility(vmGetLiveListGet1LiveStatusEq2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, vmGetLiveListGet1LiveStatusEq1SpLiveBeforeSpLiveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmGetLiveListGet1LiveStatusEq1NotStartedReplay);
            this.mboundView11.setVisibility(vmGetLiveListGet1LiveStatusEq1OrEq3ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mboundView12Text);
            // For example, a one-item list shows mboundView3, makes mboundView8 INVISIBLE and
            // gives mboundView9 a null photo.
            this.mboundView3.setVisibility(vmGetLiveListGetSizeGT0ViewVISIBLEViewGONE);
            BindingAdapter.initShapeableImageView(this.mboundView4, vmGetLiveListGet0Photo);
            this.mboundView5.setVisibility(vmGetLiveListGet0LiveStatusEq2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, vmGetLiveListGet0LiveStatusEq1SpLiveBeforeSpLiveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmGetLiveListGet0LiveStatusEq1NotStartedReplay);
            this.mboundView6.setVisibility(vmGetLiveListGet0LiveStatusEq1OrEq3ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
            this.mboundView8.setVisibility(vmGetLiveListGetSizeGT1ViewVISIBLEViewINVISIBLE);
            BindingAdapter.initShapeableImageView(this.mboundView9, vmGetLiveListGet1Photo);
        }
        // Listeners are attached only on a full refresh; they read mVm and mClick at tap time, so
        // later setVm or setClick calls need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback31);
            this.mboundView3.setOnClickListener(mCallback32);
            this.mboundView8.setOnClickListener(mCallback33);
        }
        // Uses the isLiveOpen mask, so a list change alone leaves mboundView2 untouched.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setVisibility(vmIsLiveOpenGetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // clickProxy
        com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy clickProxy = mClick;
        // vm.getLiveList()
        androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeLiveItem>> vmGetLiveList = null;
        // vm
        com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy.onLiveClick(vm.getLiveList().getValue().get(1))
        com.elmemex.mvvm.entity.HomeLiveItem clickProxyOnLiveClickVmGetLiveListGetValueGet1 = null;
        // clickProxy.onLiveClick(vm.getLiveList().getValue().get(0))
        com.elmemex.mvvm.entity.HomeLiveItem clickProxyOnLiveClickVmGetLiveListGetValueGet0 = null;
        // vm.getLiveList().getValue()
        java.util.ArrayList<com.elmemex.mvvm.entity.HomeLiveItem> vmGetLiveListGetValue = null;
        // vm.getLiveList().getValue() != null
        boolean vmGetLiveListGetValueJavaLangObjectNull = false;



        // sourceId is the id given to each wrapper in the constructor: 1 comes from mboundView1, 2
        // from mboundView3 and 3 from mboundView8. Values are read from the fields at tap time,
        // not from the last bind.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);





                // Needs both a click proxy and a vm. If the list value is null, no call is made,
                // but an empty list still calls onLiveClick with null, because getFromList returns
                // null for a missing index.
                if (clickProxyJavaLangObjectNull&&vmJavaLangObjectNull) {


                    if (vm != null) {
                        // read vm.getLiveList()
                        vmGetLiveList = vm.getLiveList();
                    }


                    if (vmGetLiveList != null) {
                        // read vm.getLiveList().getValue()
                        vmGetLiveListGetValue = vmGetLiveList.getValue();
                        // read vm.getLiveList().getValue() != null
                        vmGetLiveListGetValueJavaLangObjectNull = (vmGetLiveListGetValue) != (null);


                        if (vmGetLiveListGetValueJavaLangObjectNull) {

                            // read vm.getLiveList().getValue().get(0)
                            clickProxyOnLiveClickVmGetLiveListGetValueGet0 = getFromList(vmGetLiveListGetValue, 0);

                                    clickProxy.onLiveClick(clickProxyOnLiveClickVmGetLiveListGetValueGet0);
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickProxy
                clickProxy = mClick;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);



                if (clickProxyJavaLangObjectNull) {



                                clickProxy.startLivePage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);





                // Mirrors case 2 for index 1, so a list with a single item passes null to
                // onLiveClick.
                if (clickProxyJavaLangObjectNull&&vmJavaLangObjectNull) {


                    if (vm != null) {
                        // read vm.getLiveList()
                        vmGetLiveList = vm.getLiveList();
                    }


                    if (vmGetLiveList != null) {
                        // read vm.getLiveList().getValue()
                        vmGetLiveListGetValue = vmGetLiveList.getValue();
                        // read vm.getLiveList().getValue() != null
                        vmGetLiveListGetValueJavaLangObjectNull = (vmGetLiveListGetValue) != (null);


                        if (vmGetLiveListGetValueJavaLangObjectNull) {

                            // read vm.getLiveList().getValue().get(1)
                            clickProxyOnLiveClickVmGetLiveListGetValueGet1 = getFromList(vmGetLiveListGetValue, 1);

                                    clickProxy.onLiveClick(clickProxyOnLiveClickVmGetLiveListGetValueGet1);
                        }
                    }
                }
                break;
            }
        }
    }
}
