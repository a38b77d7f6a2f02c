/*
 * Declares the typed view holder for the car invoice detail layout. The constructor stores each
 * labelled text view, the three constraint blocks, the end-time row, the title bar and two nested
 * bindings for included layouts. The protected mVm and mClick hold a view model and a click
 * handler. Subclasses must implement setVm and setClick, while getVm and getClick return whatever
 * those fields currently hold. Instances come from the static inflate and bind methods, which all
 * resolve to R.layout.activity_car_invoice_detail and cast the result to this type.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel;
import com.elmemex.mvvm.ui.payrecord.ui.CarInvoiceDetailActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

@SuppressWarnings("unchecked")
public abstract class ActivityCarInvoiceDetailBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected CarInvoiceDetailViewModel mVm;
    /**
     * Handler of the activity's nested Click type, read back unchanged by getClick.
     */
    @Bindable
    protected CarInvoiceDetailActivity.Click mClick;
    @NonNull
    public final ConstraintLayout clCar;
    @NonNull
    public final ConstraintLayout clInvoice;
    @NonNull
    public final ConstraintLayout clViewOrder;
    @NonNull
    public final LinearLayout llEndTime;
    @NonNull
    public final TextView tvCarInfo;
    @NonNull
    public final TextView tvCarInfoTitle;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvEndTimeTitle;
    @NonNull
    public final TextView tvInvoiceAmount;
    @NonNull
    public final TextView tvInvoiceAmountTitle;
    @NonNull
    public final TextView tvInvoiceApplicationTime;
    @NonNull
    public final TextView tvInvoiceApplicationTimeTitle;
    @NonNull
    public final TextView tvInvoiceContent;
    @NonNull
    public final TextView tvInvoiceContentTitle;
    @NonNull
    public final TextView tvInvoiceTime;
    @NonNull
    public final TextView tvInvoiceTimeTitle;
    @NonNull
    public final TextView tvInvoiceTitle;
    @NonNull
    public final TextView tvInvoiceTitleName;
    @NonNull
    public final TextView tvInvoiceTitleNameTitle;
    @NonNull
    public final TextView tvInvoiceTitleType;
    @NonNull
    public final TextView tvInvoiceTitleTypeTitle;
    @NonNull
    public final TextView tvInvoiceType;
    @NonNull
    public final TextView tvInvoiceTypeTitle;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvParking;
    @NonNull
    public final TextView tvParkingTitle;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvStartTimeTitle;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeTitle;
    @NonNull
    public final TextView tvView;
    @NonNull
    public final ActionBarCommon vTitleBar;
    /**
     * Binding of an included layout, so the views inside it are reached through this field rather
     * than as direct fields here.
     */
    @NonNull
    public final ViewPayRecordPayDataBinding viewPayRecordPayData;
    /**
     * Second included layout, held the same way as viewPayRecordPayData.
     */
    @NonNull
    public final ViewPayDetailTopBinding viewTop;
    /**
     * Every argument is assigned once to a final field, so after construction each field keeps
     * pointing at the same view or nested binding for the life of this binding. _localFieldCount
     * is passed straight to the base class.
     */
    protected ActivityCarInvoiceDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull ConstraintLayout clCar, @NonNull ConstraintLayout clInvoice, @NonNull ConstraintLayout clViewOrder, @NonNull LinearLayout llEndTime, @NonNull TextView tvCarInfo, @NonNull TextView tvCarInfoTitle, @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeTitle, @NonNull TextView tvInvoiceAmount, @NonNull TextView tvInvoiceAmountTitle, @NonNull TextView tvInvoiceApplicationTime, @NonNull TextView tvInvoiceApplicationTimeTitle, @NonNull TextView tvInvoiceContent, @NonNull TextView tvInvoiceContentTitle, @NonNull TextView tvInvoiceTime, @NonNull TextView tvInvoiceTimeTitle, @NonNull TextView tvInvoiceTitle, @NonNull TextView tvInvoiceTitleName, @NonNull TextView tvInvoiceTitleNameTitle, @NonNull TextView tvInvoiceTitleType, @NonNull TextView tvInvoiceTitleTypeTitle, @NonNull TextView tvInvoiceType, @NonNull TextView tvInvoiceTypeTitle, @NonNull TextView tvOrderNum, @NonNull TextView tvParking, @NonNull TextView tvParkingTitle, @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvView, @NonNull ActionBarCommon vTitleBar, @NonNull ViewPayRecordPayDataBinding viewPayRecordPayData, @NonNull ViewPayDetailTopBinding viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCar = clCar;
        this.clInvoice = clInvoice;
        this.clViewOrder = clViewOrder;
        this.llEndTime = llEndTime;
        this.tvCarInfo = tvCarInfo;
        this.tvCarInfoTitle = tvCarInfoTitle;
        this.tvEndTime = tvEndTime;
        this.tvEndTimeTitle = tvEndTimeTitle;
        this.tvInvoiceAmount = tvInvoiceAmount;
        this.tvInvoiceAmountTitle = tvInvoiceAmountTitle;
        this.tvInvoiceApplicationTime = tvInvoiceApplicationTime;
        this.tvInvoiceApplicationTimeTitle = tvInvoiceApplicationTimeTitle;
        this.tvInvoiceContent = tvInvoiceContent;
        this.tvInvoiceContentTitle = tvInvoiceContentTitle;
        this.tvInvoiceTime = tvInvoiceTime;
        this.tvInvoiceTimeTitle = tvInvoiceTimeTitle;
        this.tvInvoiceTitle = tvInvoiceTitle;
        this.tvInvoiceTitleName = tvInvoiceTitleName;
        this.tvInvoiceTitleNameTitle = tvInvoiceTitleNameTitle;
        this.tvInvoiceTitleType = tvInvoiceTitleType;
        this.tvInvoiceTitleTypeTitle = tvInvoiceTitleTypeTitle;
        this.tvInvoiceType = tvInvoiceType;
        this.tvInvoiceTypeTitle = tvInvoiceTypeTitle;
        this.tvOrderNum = tvOrderNum;
        this.tvParking = tvParking;
        this.tvParkingTitle = tvParkingTitle;
        this.tvStartTime = tvStartTime;
        this.tvStartTimeTitle = tvStartTimeTitle;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
        this.tvView = tvView;
        this.vTitleBar = vTitleBar;
        this.viewPayRecordPayData = viewPayRecordPayData;
        this.viewTop = viewTop;
    }
    /**
     * Abstract, so the concrete binding decides how the view model is stored and when the views
     * refresh. Null is an accepted argument.
     */
    public abstract void setVm(@Nullable CarInvoiceDetailViewModel Vm);
    @Nullable
    public CarInvoiceDetailViewModel getVm() {
        return mVm;
    }
    /**
     * Same contract as setVm but for the click handler. Null is accepted.
     */
    public abstract void setClick(@Nullable CarInvoiceDetailActivity.Click Click);
    @Nullable
    public CarInvoiceDetailActivity.Click getClick() {
        return mClick;
    }
    @NonNull
    public static ActivityCarInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCarInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding object for it. The cast
        // holds because this layout id maps to this binding type.
        return (ActivityCarInvoiceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_invoice_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCarInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form but with no parent, always detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCarInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attachToRoot false, so the caller receives a detached root and must
        // attach it.
        return (ActivityCarInvoiceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_invoice_detail, null, false, component);
    }
    public static ActivityCarInvoiceDetailBinding bind(@NonNull View view) {
        // For a view that is already inflated. The default component is used, as in the inflate
        // overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCarInvoiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_car_invoice_detail. The layout id decides which binding
        // bind creates before the cast.
        return (ActivityCarInvoiceDetailBinding)bind(component, view, R.layout.activity_car_invoice_detail);
    }
}
