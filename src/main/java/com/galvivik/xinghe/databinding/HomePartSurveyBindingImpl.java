/*
 * Binds a card layout to a view model: the survey name, a formatted end time and the response
 * count are copied from the view model's survey LiveData into three text views, and two click
 * listeners forward taps to the click proxy. Setters and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and refreshes only the parts whose bits are set. Bit 0x1 means the survey value changed, 0x2 the
 * view model was replaced, 0x4 the click proxy was replaced, and 0x8 a full invalidation.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmemex.mvvm.ext.StringExtKt;

public class HomePartSurveyBindingImpl extends HomePartSurveyBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public HomePartSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views of the root into the array the private
        // constructor unpacks: index 1 is llKanKan, 0 is the root card, and 2 to 4 are the text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomePartSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the survey LiveData,
        // registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.llKanKan.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the listeners are attached and the texts filled even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so other pending bits are dropped; that loses
                // nothing because 0x8 falls inside the 0xb mask and so recomputes every text as
                // well as reattaching the listeners.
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
        // Ids 10 and 5 match the ids passed to notifyPropertyChanged in setVm and setClick; any
        // other id returns false, telling the caller this layout has no such variable.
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
            // Bit 0x4 is outside both masks in executeBindings, so a new click proxy causes no
            // view update; the click handlers read mClick at the moment of the tap instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSurveyEntity((androidx.lifecycle.LiveData<com.elmemex.mvvm.entity.HomeSurveyEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSurveyEntity(androidx.lifecycle.LiveData<com.elmemex.mvvm.entity.HomeSurveyEntity> VmSurveyEntity, int fieldId) {
        // Only field id 0 counts as a change of the LiveData's value; other ids return false and
        // leave the flags unchanged.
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
            // Clearing inside the lock means a change that arrives during the bind sets fresh bits
            // and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.elmemex.mvvm.entity.HomeSurveyEntity> vmSurveyEntity = null;
        java.lang.String vmSurveyResponseNum = null;
        int vmSurveyEntitySurveyResponseNum = 0;
        java.lang.String vmSurveyEntityEndTime = null;
        java.lang.String vmSurveyEntityEndTimeConvert2ZhDataStr = null;
        java.lang.String vmSurveyName = null;
        com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
        com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
        com.elmemex.mvvm.entity.HomeSurveyEntity vmSurveyEntityJavaLangObjectNull = null;

        // 0xb is 0x1 | 0x2 | 0x8. Example: after setVm the flags are 0x2, and 0x2 & 0xb = 0x2, so
        // the texts refresh; 0x2 & 0x8 = 0, so the listeners are not set again.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.surveyEntity
                    vmSurveyEntity = vm.getSurveyEntity();
                }
                // Runs even when vmSurveyEntity is null, moving observation of field 0 to the
                // current LiveData, or to none, so a replaced view model's LiveData stops driving
                // this card.
                updateLiveDataRegistration(0, vmSurveyEntity);


                if (vmSurveyEntity != null) {
                    // read vm.surveyEntity.getValue()
                    vmSurveyEntityJavaLangObjectNull = vmSurveyEntity.getValue();
                }


                if (vmSurveyEntityJavaLangObjectNull != null) {
                    // read vm.surveyEntity.getValue().surveyResponseNum
                    vmSurveyEntitySurveyResponseNum = vmSurveyEntityJavaLangObjectNull.getSurveyResponseNum();
                    // read vm.surveyEntity.getValue().surveyName
                    vmSurveyName = vmSurveyEntityJavaLangObjectNull.getSurveyName();
                    // read vm.surveyEntity.getValue().endTime
                    vmSurveyEntityEndTime = vmSurveyEntityJavaLangObjectNull.getEndTime();
                }


                // read ("") + (vm.surveyEntity.getValue().surveyResponseNum)
                vmSurveyResponseNum = ("") + (vmSurveyEntitySurveyResponseNum);
                // read StringExt.convert2ZhDataStr(vm.surveyEntity.getValue().endTime, "yyyy年MM月dd日 HH:mm")
                vmSurveyEntityEndTimeConvert2ZhDataStr = StringExtKt.convert2ZhDataStr(vmSurveyEntityEndTime, "yyyy年MM月dd日 HH:mm");
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.llKanKan.setOnClickListener(mCallback43);
            this.mboundView0.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSurveyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSurveyEntityEndTimeConvert2ZhDataStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSurveyResponseNum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1 and 2 are created in the constructor; any other id matches no case and does
        // nothing.
        switch(sourceId) {
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.startSurveyPage();
                }
                break;
            }
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm
                com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel vm = mVm;
                // click
                com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
                // vm.surveyEntity
                androidx.lifecycle.LiveData<com.elmemex.mvvm.entity.HomeSurveyEntity> vmSurveyEntity = null;
                // vm.surveyEntity != null
                boolean vmSurveyEntityJavaLangObjectNull = false;


                // Each link is checked at tap time, and a missing proxy, view model or LiveData
                // means the tap is ignored; the LiveData's current value is passed on without a
                // null check of its own.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    vmSurveyEntityJavaLangObjectNull = (vm) != (null);
                    if (vmSurveyEntityJavaLangObjectNull) {




                        vmSurveyEntity = vm.getSurveyEntity();


                        vmSurveyEntityJavaLangObjectNull = (vmSurveyEntity) != (null);
                        if (vmSurveyEntityJavaLangObjectNull) {


                            click.onNavToSurveyDetail(vmSurveyEntity.getValue());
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
