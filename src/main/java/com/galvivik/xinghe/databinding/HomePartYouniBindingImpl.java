/*
 * Fills a card from the first entry of the view model's activity list. The first theme file's url
 * goes to the logo, the start date is split into day and month texts, and the title, content,
 * labelled address and labelled deadline go to four more text views. Two listeners send taps to
 * the click proxy: one opens the activity page and one opens the first activity's detail by id.
 * Setters and the list LiveData set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits and updates only what they cover. Bits: 0x1 list value changed, 0x2
 * view model replaced, 0x4 click proxy replaced, 0x8 full invalidation.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmemex.mvvm.ext.StringExtKt;

public class HomePartYouniBindingImpl extends HomePartYouniBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public HomePartYouniBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten tagged views are mapped: index 3 is the logo, 0 the root card, 1 and 2 the clickable
        // rows, and 4 to 9 the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomePartYouniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the activity list LiveData, registered as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        this.ivActivityLogo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 2);
        // Source id 2 (used by mboundView2) and id 1 (used by mboundView1) pick the branch in
        // _internalCallbackOnClick.
        mCallback3 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        // Schedules a full bind, so the listeners and texts are set before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops other pending bits without loss, since 0x8 lies inside the
                // 0xb mask used for every view update.
                mDirtyFlags = 0x8L;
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
        // Ids 10 and 5 are the same ids notifyPropertyChanged uses in the setters below; any other
        // id reports false.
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

    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 is in no mask of executeBindings, so changing the click proxy updates no view;
            // the click handlers read mClick at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmActivityList((androidx.lifecycle.LiveData<java.util.List<com.elmemex.mvvm.entity.HomeActivityEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmActivityList(androidx.lifecycle.LiveData<java.util.List<com.elmemex.mvvm.entity.HomeActivityEntity>> VmActivityList, int fieldId) {
        // Only field id 0 marks the list value as changed; any other id leaves the flags alone and
        // returns false.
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
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock, so a change that lands during the bind sets new
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.elmemex.mvvm.entity.HomeActivityEntity>> vmActivityList = null;
        java.util.List<com.elmemex.mvvm.entity.HomeActivityEntity> vmActivityListValue = null;
        com.elmemex.mvvm.entity.HomeActivityEntity vmActivityListGet0 = null;
        java.lang.String vmActivityListGet0Enddate = null;
        java.lang.String vmActivityListGet0Address = null;
        java.lang.String vmActivityListGet0Startdate = null;
        java.util.List<com.elmemex.mvvm.entity.ThemeFile> vmActivityListGet0ThemeFile = null;
        java.lang.String vmActivityListGet0Content = null;
        java.lang.String vmActivityListGet0Title = null;
        java.lang.String enddateConvert2ZhDataStr = null;
        java.lang.String stringAddress = null;
        java.lang.String startdateGetDateDay = null;
        java.lang.String startdateGetDateMonth = null;
        java.lang.String stringDeadline = null;
        com.elmemex.mvvm.entity.ThemeFile vmActivityListGet0ThemeFileGet0 = null;
        java.lang.String vmActivityListGetLogoUrl = null;
        com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
        com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;

        // 0xb covers bits 0x1, 0x2 and 0x8. Example: a new list value gives 0x1, and 0x1 & 0xb =
        // 1, so every text and the logo are recomputed; a new click proxy alone gives 0x4 & 0xb =
        // 0 and skips this block.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.activityList
                    vmActivityList = vm.getActivityList();
                }
                // Moves the field-0 observer to the current LiveData, or drops it when there is no
                // view model or list, so an old list stops driving this card.
                updateLiveDataRegistration(0, vmActivityList);


                if (vmActivityList != null) {
                    // read vm.activityList.getValue()
                    vmActivityListValue = vmActivityList.getValue();
                }


                if (vmActivityListValue != null) {
                    // read vm.activityList.getValue().get(0)
                    vmActivityListGet0 = getFromList(vmActivityListValue, 0);
                }


                // When there is no first activity these stay null and the concatenations below
                // still run: the address view shows its label followed by the text "null", and the
                // deadline label is followed by whatever convert2ZhDataStr returns for null.
                if (vmActivityListGet0 != null) {
                    // read vm.activityList.getValue().get(0).enddate
                    vmActivityListGet0Enddate = vmActivityListGet0.getEnddate();
                    // read vm.activityList.getValue().get(0).address
                    vmActivityListGet0Address = vmActivityListGet0.getAddress();
                    // read vm.activityList.getValue().get(0).startdate
                    vmActivityListGet0Startdate = vmActivityListGet0.getStartdate();
                    // read vm.activityList.getValue().get(0).themeFile
                    vmActivityListGet0ThemeFile = vmActivityListGet0.getThemeFile();
                    // read vm.activityList.getValue().get(0).content
                    vmActivityListGet0Content = vmActivityListGet0.getContent();
                    // read vm.activityList.getValue().get(0).title
                    vmActivityListGet0Title = vmActivityListGet0.getTitle();
                }


                // read StringExt.convert2ZhDataStr(vm.activityList.getValue().get(0).enddate, "yyyy年MM月dd日")
                enddateConvert2ZhDataStr = StringExtKt.convert2ZhDataStr(vmActivityListGet0Enddate, "yyyy年MM月dd日");
                // read ("地点：") + (vm.activityList.getValue().get(0).address)
                stringAddress = ("地点：") + (vmActivityListGet0Address);
                // read StringExt.getDateDay(vm.activityList.getValue().get(0).startdate)
                startdateGetDateDay = StringExtKt.getDateDay(vmActivityListGet0Startdate);
                // read StringExt.getDateMonth(vm.activityList.getValue().get(0).startdate)
                startdateGetDateMonth = StringExtKt.getDateMonth(vmActivityListGet0Startdate);


                // Only the first theme file is used; with a null or empty file list the url stays
                // null and initShapeableImageView receives null.
                if (vmActivityListGet0ThemeFile != null) {
                    // read vm.activityList.getValue().get(0).themeFile.get(0)
                    vmActivityListGet0ThemeFileGet0 = getFromList(vmActivityListGet0ThemeFile, 0);
                }
                // read ("报名截止：") + (StringExt.convert2ZhDataStr(vm.activityList.getValue().get(0).enddate, "yyyy年MM月dd日"))
                stringDeadline = ("报名截止：") + (enddateConvert2ZhDataStr);


                if (vmActivityListGet0ThemeFileGet0 != null) {
                    // read vm.activityList.getValue().get(0).themeFile.get(0).url
                    vmActivityListGetLogoUrl = vmActivityListGet0ThemeFileGet0.getUrl();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // All seven views are written together whenever any bit of 0xb is set, so even a
            // partial change rewrites every one.
            com.elmemex.mvvm.util.BindingAdapter.initShapeableImageView(this.ivActivityLogo, vmActivityListGetLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, startdateGetDateDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, startdateGetDateMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmActivityListGet0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmActivityListGet0Content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringDeadline);
        }
        // Listeners are attached only on a full invalidation, from the constructor or a later
        // invalidateAll; they need no refresh because they read state at tap time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1 and 2 exist; any other id matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.activityList
                androidx.lifecycle.LiveData<java.util.List<com.elmemex.mvvm.entity.HomeActivityEntity>> vmActivityList = null;
                // vm
                com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
                // click
                com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
                // vm.activityList != null
                boolean vmActivityListJavaLangObjectNull = false;
                // vm.activityList.getValue()
                java.util.List<com.elmemex.mvvm.entity.HomeActivityEntity> vmActivityListValue = null;
                // vm.activityList.getValue() != null
                boolean vmActivityListValueJavaLangObjectNull = false;
                // vm.activityList.getValue().get(0)
                com.elmemex.mvvm.entity.HomeActivityEntity vmActivityListValueGet = null;


                // The chain of proxy, view model, LiveData, list and first item is checked link by
                // link at tap time. The id sent is therefore that of the list's current first
                // item, and any missing link means the tap is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {




                        vmActivityList = vm.getActivityList();


                        vmActivityListJavaLangObjectNull = (vmActivityList) != (null);
                        if (vmActivityListJavaLangObjectNull) {


                            vmActivityListValue = vmActivityList.getValue();


                            vmActivityListValueJavaLangObjectNull = (vmActivityListValue) != (null);
                            if (vmActivityListValueJavaLangObjectNull) {


                                vmActivityListValueGet = getFromList(vmActivityListValue, 0);


                                if(vmActivityListValueGet != null) {


                                    click.startActivityDetailPage(vmActivityListValueGet.getId());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;


                // Opening the activity page needs only the proxy; the view model is not read.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.startActivityPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
