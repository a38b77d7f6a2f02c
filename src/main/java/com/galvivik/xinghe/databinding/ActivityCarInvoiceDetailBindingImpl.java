/*
 * Binds the car invoice detail layout. It maps the inflated view tree into the typed fields of its
 * base class, shows the car number and area from the view model's detail LiveData in two text
 * views, and sends clicks on the order row to the Click handler. setVm, setClick and LiveData
 * changes each set a bit in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and updates only the views that the set bits affect. Two included layouts are
 * held as child bindings that share this binding's lifecycle owner, pending-state check and rebind
 * passes.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCarInvoiceDetailBindingImpl extends ActivityCarInvoiceDetailBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 36 matches the slot count passed to mapBindings, so indices 0 to 35 cover tagged
        // views, included layouts and views found by ID.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // The view in slot 1 contains two included layouts, and their bindings go into slots 5 and
        // 6.
        sIncludes.setIncludes(1, 
            new String[] {"view_pay_detail_top", "view_pay_record_pay_data"},
            new int[] {5, 6},
            new int[] {com.galvivik.xinghe.R.layout.view_pay_detail_top,
                com.galvivik.xinghe.R.layout.view_pay_record_pay_data});
        // Maps view IDs to slots 7 to 35 for views reached by ID rather than by a binding tag; the
        // constructor reads each slot and casts it to the type the base class expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvivik.xinghe.R.id.v_title_bar, 7);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.cl_invoice, 8);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_title, 9);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_type_title, 10);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_type, 11);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_content_title, 12);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_content, 13);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_title_type_title, 14);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_title_type, 15);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_title_name_title, 16);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_title_name, 17);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_amount_title, 18);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_amount, 19);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_time_title, 20);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_time, 21);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_application_time_title, 22);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_invoice_application_time, 23);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.cl_car, 24);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_car_info_title, 25);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_parking_title, 26);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_time_title, 27);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_time, 28);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_start_time_title, 29);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_start_time, 30);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.ll_end_time, 31);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_end_time_title, 32);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_end_time, 33);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_view, 34);
        sViewsWithIds.put(com.galvivik.xinghe.R.id.tv_order_num, 35);
    }
    /**
     * Root view (slot 0) and the container of both included layouts (slot 1), kept so their
     * binding tags can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The single click listener for the order row; it forwards to _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    /* flag mapping
        flag 0 (0x1L): vm.detailData
        flag 1 (0x2L): viewTop
        flag 2 (0x4L): viewPayRecordPayData
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root's view tree once and returns the 36-slot array that the private
     * constructor unpacks.
     */
    public ActivityCarInvoiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCarInvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slot 0 is vm.detailData, slot 1 is viewTop
        // and slot 2 is viewPayRecordPayData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[7]
            , (com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding) bindings[6]
            , (com.galvivik.xinghe.databinding.ViewPayDetailTopBinding) bindings[5]
            );
        // The binding tags were only needed by mapBindings; clearing them leaves each view's tag
        // free.
        this.clViewOrder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCarInfo.setTag(null);
        this.tvParking.setTag(null);
        // Linking each included binding to this one routes its rebind requests through this
        // binding, so both refresh in the same pass.
        setContainedBinding(this.viewPayRecordPayData);
        setContainedBinding(this.viewTop);
        setRootTag(root);
        // listeners
        mCallback45 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass attaches the listener and fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 alone is enough: both update masks in
                // executeBindings (0x29 and 0x20) include it.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        viewTop.invalidateAll();
        viewPayRecordPayData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or either included binding still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTop.hasPendingBindings()) {
            return true;
        }
        if (viewPayRecordPayData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id setVm notifies with and 5 is the one setClick uses. Any other id returns
        // false, so the caller knows the variable is not part of this layout.
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.payrecord.ui.CarInvoiceDetailActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x29 mask, so the next pass re-reads detailData and re-sets
            // both texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.elmemex.mvvm.ui.payrecord.ui.CarInvoiceDetailActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 is in no update mask. The click callback reads mClick directly, so this
            // only schedules a pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any LiveData they observe follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewTop.setLifecycleOwner(lifecycleOwner);
        viewPayRecordPayData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; slot 0 comes from
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDetailData((androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean>) object, fieldId);
            case 1 :
                return onChangeViewTop((com.galvivik.xinghe.databinding.ViewPayDetailTopBinding) object, fieldId);
            case 2 :
                return onChangeViewPayRecordPayData((com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetailData(androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean> VmDetailData, int fieldId) {
        // fieldId 0 means the whole object changed, which is how LiveData value changes arrive.
        // Returning true makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x4 record changes in the included bindings. No update mask tests them, because
     * executeBindingsOn runs the included bindings on every pass.
     */
    private boolean onChangeViewTop(com.galvivik.xinghe.databinding.ViewPayDetailTopBinding ViewTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPayRecordPayData(com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding ViewPayRecordPayData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel Vm = mVm;
        com.elmemex.mvvm.ui.payrecord.ui.CarInvoiceDetailActivity.Click click = mClick;
        androidx.lifecycle.MutableLiveData<com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean> vmDetailData = null;
        java.lang.String vmDetailDataGetValueArea1 = null;
        java.lang.String vmDetailDataGetValueCarNo = null;
        com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean vmDetailDataGetValue = null;

        // 0x29 is 0x20 (invalidate all) | 0x8 (vm) | 0x1 (detailData). Example: after only setVm,
        // dirtyFlags is 0x8, and 0x8 & 0x29 = 0x8, so this branch runs; after only setClick it is
        // 0x10, and 0x10 & 0x29 = 0, so the branch is skipped.
        if ((dirtyFlags & 0x29L) != 0) {

                if (Vm != null) {
                    // read Vm.detailData
                    vmDetailData = Vm.getDetailData();
                }
                // Observes the current LiveData in slot 0 and replaces any earlier registration.
                // With a null vm the argument is null and the slot is left unobserved.
                updateLiveDataRegistration(0, vmDetailData);

                if (vmDetailData != null) {
                    // read Vm.detailData.getValue()
                    vmDetailDataGetValue = vmDetailData.getValue();
                }

                // If vm, the LiveData or its value is null, both strings stay null and the text
                // views receive null text.
                if (vmDetailDataGetValue != null) {
                    // read Vm.detailData.getValue().carNo
                    vmDetailDataGetValueCarNo = vmDetailDataGetValue.getCarNo();
                    // read Vm.detailData.getValue().area
                    vmDetailDataGetValueArea1 = vmDetailDataGetValue.getArea();
                }
        }
        // This runs only on invalidate-all, which the constructor triggers, so the listener is
        // attached on the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.clViewOrder.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarInfo, vmDetailDataGetValueCarNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParking, vmDetailDataGetValueArea1);
        }
        // Runs any pending bindings of the included layouts in the same pass, whichever bits were
        // set here.
        executeBindingsOn(viewTop);
        executeBindingsOn(viewPayRecordPayData);
    }

    /**
     * sourceId is not checked because mCallback45, with id 1, is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean jClickJavaLangObjectNull = false;
        // click
        com.elmemex.mvvm.ui.payrecord.ui.CarInvoiceDetailActivity.Click click = mClick;

        // Clicks that arrive before setClick, or after the handler is set to null, do nothing.
        jClickJavaLangObjectNull = (click) != (null);
        if (jClickJavaLangObjectNull) {

            click.goOrderListPage();
        }
    }
}
