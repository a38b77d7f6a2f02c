/*
 * Binds a complaint-detail screen to a ComplainDetailViewModel. It reads two LiveData fields,
 * entity and opBtn, plus two click listeners, and pushes them into the text, visibility and click
 * handlers of the mapped views. Setting the view model, invalidating, or a LiveData change each
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes the flags under the
 * lock, recomputes only the values whose bits are set and writes only the affected views. The
 * LiveData registrations it makes feed back into onFieldChange. Bits 0x1 to 0x8 are the shared
 * state; higher bits exist only in the local copy of one pass.
 */
package com.galvivik.xinghe.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.BR;
import com.galvivik.xinghe.R;

/**
 * The abstract parent exposes the named views and mViewModel. This class keeps the remaining bound
 * views and the dirty-flag state that drives executeBindings.
 */
public class ActComplainDetailBindingImpl extends ActComplainDetailBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps four view ids to fixed slots 19 to 22 in
     * the array that mapBindings builds; slots 0 to 18 are located through the views' binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 19);
        sViewsWithIds.put(R.id.rv_fees, 20);
        sViewsWithIds.put(R.id.rv_dynamic, 21);
        sViewsWithIds.put(R.id.iv_image_grid, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN holds the view from slot N of the bindings array; these are the bound views
     * the parent class does not expose.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.Button mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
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

    /**
     * mapBindings walks the root and returns a 23-element array, one entry per slot 0 to 22, which
     * the private constructor unpacks.
     */
    public ActComplainDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActComplainDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData registrations used below: slot 0 for
        // entity and slot 1 for opBtn. The parent's public views come from slots 22, 21, 20, 16,
        // 19 and 14.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.sytenia.neighborhood.view.NoScrollRecyclerView) bindings[21]
            , (com.sytenia.neighborhood.view.NoScrollRecyclerView) bindings[20]
            , (android.widget.Button) bindings[16]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag after reading each view removes the binding marker that mapBindings
        // used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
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
        // The parent's views at slots 16 and 14 were also found by tag, so their tags are cleared
        // here too.
        this.tvCancel.setTag(null);
        this.vTop.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the initial all-ones value with only the invalidate bit.
                // 0x8 lies inside each of the masks 0xc, 0xd and 0xe tested in executeBindings, so
                // the next pass recomputes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 left by the constructor until the
            // first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false without changing state. A
        // value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.elmemex.mvvm.ui.complain.viewmodel.ComplainDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elmemex.mvvm.ui.complain.viewmodel.ComplainDetailViewModel ViewModel) {
        // Bit 0x4 is in the masks 0xc, 0xd and 0xe, so a new model re-reads the listeners, entity
        // and opBtn. A null model is allowed and leaves every derived value at its default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that viewModel changed, and requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0 for
        // entity and 1 for opBtn. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.entity.ComplainDetail>) object, fieldId);
            case 1 :
                return onChangeViewModelOpBtn((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.entity.ComplainDetail> ViewModelEntity, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Only then is bit 0x1 set, and returning
        // true tells the runtime that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpBtn(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOpBtn, int fieldId) {
        // Same rule as the entity handler, but it sets bit 0x2 for opBtn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing mDirtyFlags under the lock takes ownership of the pending bits.
        // Changes that arrive afterwards set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every value in this pass comes from the
        // same instance.
        com.elmemex.mvvm.ui.complain.viewmodel.ComplainDetailViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnCancelService = null;
        android.view.View.OnClickListener viewModelOnNextStep = null;
        androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.entity.ComplainDetail> viewModelEntity = null;
        com.elmemex.mvvm.entity.ComplainDetail corevalue = null;
        java.lang.String viewModelEntityIncidentNumViewModelEntityGetValueGetIncidentNum = null;
        java.lang.String viewModelEntityIncidentDealStateNameViewModelEntityGetValueGetIncidentDealStateName = null;
        java.lang.String viewModelEntityIncidentPlaceViewModelEntityGetValueGetIncidentPlace = null;
        java.lang.String viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalJavaLangString = null;
        java.lang.String viewModelEntityPhoneViewModelEntityGetValueGetPhone = null;
        java.lang.String viewModelEntityIncidentContentViewModelEntityGetValueGetIncidentContent = null;
        java.lang.String viewModelEntityIncidentImgURLViewModelEntityGetValueGetIncidentImgURL = null;
        java.util.List<com.elmemex.mvvm.entity.ComplainFlowData> viewModelEntityFlowDataViewModelEntityGetValueGetFlowData = null;
        java.lang.String viewModelEntityBigTypeNameViewModelEntityGetValueGetBigTypeName = null;
        java.lang.String viewModelEntityIncidentManViewModelEntityGetValueGetIncidentMan = null;
        java.lang.String viewModelEntityTitle = null;
        java.lang.String stringBuilderIncidentFeesTotal = null;
        java.lang.String stringBuilderBigTypeName = null;
        boolean viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalEmpty = false;
        boolean viewModelEntityIncidentImgURLViewModelEntityGetValueGetIncidentImgURLEmpty0 = false;
        int viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSizeJavaLangInteger02 = 0;
        boolean viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSize0 = false;
        int viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalActivateIfViewModelEntityGetValueGetIncidentFeesTotalEmptyViewModelEntityGetValueGetIncidentFeesTotalJavaLangStringValViewVISIBLEVISIBLEGONE = 0;
        int viewModelIncidentImgURLViewModelEntityGetValueGetIncidentImgURLEmpty0View = 0;
        int viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSizeJavaLangInteger0View = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOpBtn = null;
        java.lang.Integer viewModelOpBtnValue = null;
        int viewModelOpBtnGetValue = 0;
        boolean viewModelOpBtnIntVal10 = false;
        boolean viewModelOpBtnIntVal0 = false;
        boolean viewModelOpBtnIntVal20 = false;
        boolean viewModelOpBtnIntVal1 = false;
        int viewModelOpBtnIntVal0View = 0;
        int viewModelOpBtnValueInteger1View = 0;
        int viewModelOpBtnIntVal1View = 0;
        java.lang.String viewModelOpBtnValueViewTVConfirmBXStringBuilder = null;
        java.lang.String viewModelOpBtnValueViewTVConfirmCostStringBuilder = null;

        // 0xf is the union of the four shared bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // Only a new view model or the invalidate bit re-reads the listeners; a LiveData
            // change alone leaves them as they were.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onCancelService
                        viewModelOnCancelService = viewModel.getOnCancelService();
                        // read viewModel.onNextStep
                        viewModelOnNextStep = viewModel.getOnNextStep();
                    }
            }
            // 0xd adds bit 0x1, so an entity change recomputes every entity-derived value without
            // touching the opBtn values.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.getEntity();
                    }
                    // Registering slot 0 routes later entity changes to onChangeViewModelEntity.
                    // The call is made even when the LiveData is null.
                    updateLiveDataRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.getValue()
                    corevalue = viewModelEntity.getValue();
                }


                // If the model, the entity LiveData or its value is null, every string stays null
                // and the flow size stays 0. The views below then get null text, and the fee,
                // image and flow rows all become GONE. The text for mboundView6 comes from
                // getCommAddress, stored in the local named viewModelEntityTitle.
                if (corevalue != null) {
                    // read viewModel.entity.getValue().getIncidentNum()
                    viewModelEntityIncidentNumViewModelEntityGetValueGetIncidentNum = corevalue.getIncidentNum();
                    // read viewModel.entity.getValue().getIncidentDealStateName()
                    viewModelEntityIncidentDealStateNameViewModelEntityGetValueGetIncidentDealStateName = corevalue.getIncidentDealStateName();
                    // read viewModel.entity.getValue().getIncidentPlace()
                    viewModelEntityIncidentPlaceViewModelEntityGetValueGetIncidentPlace = corevalue.getIncidentPlace();
                    // read viewModel.entity.getValue().getIncidentFeesTotal()
                    viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalJavaLangString = corevalue.getIncidentFeesTotal();
                    // read viewModel.entity.getValue().getPhone()
                    viewModelEntityPhoneViewModelEntityGetValueGetPhone = corevalue.getPhone();
                    // read viewModel.entity.getValue().getIncidentContent()
                    viewModelEntityIncidentContentViewModelEntityGetValueGetIncidentContent = corevalue.getIncidentContent();
                    // read viewModel.entity.getValue().getIncidentImgURL()
                    viewModelEntityIncidentImgURLViewModelEntityGetValueGetIncidentImgURL = corevalue.getIncidentImgURL();
                    // read viewModel.entity.getValue().getFlowData()
                    viewModelEntityFlowDataViewModelEntityGetValueGetFlowData = corevalue.getFlowData();
                    // read viewModel.entity.getValue().getBigTypeName()
                    viewModelEntityBigTypeNameViewModelEntityGetValueGetBigTypeName = corevalue.getBigTypeName();
                    // read viewModel.entity.getValue().getIncidentMan()
                    viewModelEntityIncidentManViewModelEntityGetValueGetIncidentMan = corevalue.getIncidentMan();
                    // read viewModel.entity.getValue().getCommAddress()
                    viewModelEntityTitle = corevalue.getCommAddress();
                }


                // read ("￥") + (viewModel.entity.getValue().getIncidentFeesTotal())
                stringBuilderIncidentFeesTotal = ("￥") + (viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalJavaLangString);
                // read TextUtils.isEmpty(viewModel.entity.getValue().getIncidentFeesTotal())
                viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalEmpty = TextUtils.isEmpty(viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalJavaLangString);
                // read TextUtils.isEmpty(viewModel.entity.getValue().getIncidentImgURL())
                viewModelEntityIncidentImgURLViewModelEntityGetValueGetIncidentImgURLEmpty0 = TextUtils.isEmpty(viewModelEntityIncidentImgURLViewModelEntityGetValueGetIncidentImgURL);
                // read (viewModel.entity.getValue().getBigTypeName()) + ("人")
                stringBuilderBigTypeName = (viewModelEntityBigTypeNameViewModelEntityGetValueGetBigTypeName) + ("人");
               // The lines above build the fee text with a currency-sign prefix, so a total of
               // "120" shows as "￥120". A null total would give the sign followed by "null", but a
               // null or empty total also sets the fee row mboundView1 to GONE. The bits set from
               // here through 0x1000 record which branch each condition took, and they are kept
               // only in the local dirtyFlags.
               if((dirtyFlags & 0xdL) != 0) {
                   if(viewModelEntityIncidentImgURLViewModelEntityGetValueGetIncidentImgURLEmpty0) {
                            dirtyFlags |= 0x20000L;
                   }
                   else {
                            dirtyFlags |= 0x10000L;
                   }
               }
                   // A null flow-data list leaves the size at 0. A missing or empty list therefore
                   // hides mboundView3, while a list of 3 items shows it.
                   if(viewModelEntityFlowDataViewModelEntityGetValueGetFlowData != null) {
                       // read viewModel.entity.getValue().getFlowData().size()
                       viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSizeJavaLangInteger02 = viewModelEntityFlowDataViewModelEntityGetValueGetFlowData.size();
                   }
                // read viewModel.entity.getValue().getFlowData().size() > 0
                viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSize0 = (viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSizeJavaLangInteger02) > (0);
               if((dirtyFlags & 0xdL) != 0) {
                   if(!viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalEmpty) {
                            dirtyFlags |= 0x8000L;
                   }
                   else {
                            dirtyFlags |= 0x4000L;
                   }
               }
               if((dirtyFlags & 0xdL) != 0) {
                   if(viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSize0) {
                            dirtyFlags |= 0x2000L;
                   }
                   else {
                            dirtyFlags |= 0x1000L;
                   }
               }
                // read TextUtils.isEmpty(viewModel.entity.getValue().getIncidentFeesTotal()) ? (8) : (0)
                viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalActivateIfViewModelEntityGetValueGetIncidentFeesTotalEmptyViewModelEntityGetValueGetIncidentFeesTotalJavaLangStringValViewVISIBLEVISIBLEGONE = (viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalEmpty) ? (8) : (0);
                // read TextUtils.isEmpty(viewModel.entity.getValue().getIncidentImgURL()) ? (8) : (0)
                viewModelIncidentImgURLViewModelEntityGetValueGetIncidentImgURLEmpty0View = (viewModelEntityIncidentImgURLViewModelEntityGetValueGetIncidentImgURLEmpty0) ? (8) : (0);
                // read (viewModel.entity.getValue().getFlowData().size() > 0) ? (0) : (8)
                viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSizeJavaLangInteger0View = (viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSize0) ? (0) : (8);
            }
            // 0xe covers opBtn, the view model and invalidate. Registering slot 1 routes later
            // opBtn changes to onChangeViewModelOpBtn.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.opBtn
                        viewModelOpBtn = viewModel.getOpBtn();
                    }
                    updateLiveDataRegistration(1, viewModelOpBtn);


                // safeUnbox turns a null opBtn value into 0. A missing value therefore behaves
                // like 0: vTop, mboundView15 and mboundView18 all become GONE, and the button gets
                // the third label literal.
                if (viewModelOpBtn != null) {
                    // read viewModel.opBtn.getValue()
                    viewModelOpBtnValue = viewModelOpBtn.getValue();
                }
                // read viewModel.opBtn.getValue()
                viewModelOpBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpBtnValue);
                // read viewModel.opBtn.getValue() == 1
                viewModelOpBtnIntVal10 = (viewModelOpBtnGetValue) == (1);
                // read viewModel.opBtn.getValue() > 0
                viewModelOpBtnIntVal0 = (viewModelOpBtnGetValue) > (0);
               // When opBtn is 1, bits 0x20, 0x80 and 0x200000 are set; otherwise 0x10, 0x40 and
               // 0x100000 are set. Those last bits open the == 2 block below, so the == 2 label is
               // worked out only when opBtn is not 1.
               if((dirtyFlags & 0xeL) != 0) {
                   if(viewModelOpBtnIntVal10) {
                            dirtyFlags |= 0x20L | 0x80L | 0x200000L;
                   }
                   else {
                            dirtyFlags |= 0x10L | 0x40L | 0x100000L;
                   }
               }
               if((dirtyFlags & 0xeL) != 0) {
                   if(viewModelOpBtnIntVal0) {
                            dirtyFlags |= 0x800L;
                   }
                   else {
                            dirtyFlags |= 0x400L;
                   }
               }
                // read (viewModel.opBtn.getValue() > 0)?(0):(8)
                viewModelOpBtnIntVal0View = (viewModelOpBtnIntVal0) ? (0) : (8);
                // read (viewModel.opBtn.getValue() == 1)?(0):(8)
                viewModelOpBtnValueInteger1View = (viewModelOpBtnIntVal10) ? (0) : (8);
            }
        }
        // This block is entered only in a pass where opBtn is not 1. Otherwise
        // viewModelOpBtnIntVal20 stays false, and the == 1 test alone decides both the OR and the
        // label further down.
        if ((dirtyFlags & 0x100040L) != 0) {

                // read viewModel.opBtn.getValue() == 2
                viewModelOpBtnIntVal20 = (viewModelOpBtnGetValue) == (2);
            if((dirtyFlags & 0x100000L) != 0) {
                if(viewModelOpBtnIntVal20) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read (viewModel.opBtn.getValue() == 2)?("已知晓，同意该费用"):("去评价")
                viewModelOpBtnValueViewTVConfirmBXStringBuilder = ((viewModelOpBtnIntVal20) ? ("已知晓，同意该费用") : ("去评价"));
            }
        }
        // Worked example. opBtn 1 gives the first label and shows mboundView15 and mboundView18.
        // opBtn 2 gives the second label, hides mboundView15 and shows mboundView18. opBtn 3 gives
        // the third label and hides both. vTop is visible for any value above 0.
        if ((dirtyFlags & 0xeL) != 0) {

                // read (viewModel.opBtn.getValue() == 1) || (viewModel.opBtn.getValue() == 2)
                viewModelOpBtnIntVal1 = (viewModelOpBtnIntVal10) || (viewModelOpBtnIntVal20);
                // read (viewModel.opBtn.getValue() == 1)?("已知晓，同意该报价"):((viewModel.opBtn.getValue() == 2)?("已知晓，同意该费用"):("去评价"))
                viewModelOpBtnValueViewTVConfirmCostStringBuilder = ((viewModelOpBtnIntVal10) ? ("已知晓，同意该报价") : (viewModelOpBtnValueViewTVConfirmBXStringBuilder));

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelOpBtnIntVal1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read ((viewModel.opBtn.getValue() == 1) || (viewModel.opBtn.getValue() == 2))?(0):(8)
                viewModelOpBtnIntVal1View = (viewModelOpBtnIntVal1) ? (0) : (8);
        }
        // Views are written only in a pass whose mask matched, so the values set here persist
        // until the entity, view model or invalidate bit is set again.
        if ((dirtyFlags & 0xdL) != 0) {

            // The visibility values are the View constants chosen above: 0 is VISIBLE and 8 is
            // GONE.
            this.mboundView1.setVisibility(viewModelEntityFeesTotalViewModelEntityGetValueGetIncidentFeesTotalActivateIfViewModelEntityGetValueGetIncidentFeesTotalEmptyViewModelEntityGetValueGetIncidentFeesTotalJavaLangStringValViewVISIBLEVISIBLEGONE);
            // mboundView10 shows the raw big type name, and mboundView7 shows it with a
            // one-character suffix. A null name makes mboundView7 show "null" followed by the
            // suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelEntityBigTypeNameViewModelEntityGetValueGetBigTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelEntityIncidentPlaceViewModelEntityGetValueGetIncidentPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelEntityIncidentContentViewModelEntityGetValueGetIncidentContent);
            this.mboundView13.setVisibility(viewModelIncidentImgURLViewModelEntityGetValueGetIncidentImgURLEmpty0View);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringBuilderIncidentFeesTotal);
            this.mboundView3.setVisibility(viewModelEntityFlowDataViewModelEntityGetValueGetFlowDataSizeJavaLangInteger0View);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityIncidentNumViewModelEntityGetValueGetIncidentNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEntityIncidentDealStateNameViewModelEntityGetValueGetIncidentDealStateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringBuilderBigTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelEntityIncidentManViewModelEntityGetValueGetIncidentMan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelEntityPhoneViewModelEntityGetValueGetPhone);
        }
        // These depend only on opBtn: mboundView15 shows for value 1, mboundView18 for 1 or 2,
        // vTop for any value above 0, and mboundView17 takes the chosen label.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView15.setVisibility(viewModelOpBtnValueInteger1View);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelOpBtnValueViewTVConfirmCostStringBuilder);
            this.mboundView18.setVisibility(viewModelOpBtnIntVal1View);
            this.vTop.setVisibility(viewModelOpBtnIntVal0View);
        }
        // Listeners are reapplied only when the view model or invalidate bit is set. With a null
        // view model, both buttons are given null listeners.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView17.setOnClickListener(viewModelOnNextStep);
            this.tvCancel.setOnClickListener(viewModelOnCancelService);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.opBtn
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
