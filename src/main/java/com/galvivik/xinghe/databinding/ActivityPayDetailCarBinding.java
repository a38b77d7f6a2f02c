/*
 * Holds direct references to the views of the activity_pay_detail_car layout, its two included
 * sub-layout bindings and the vm variable, and offers static ways to create the binding. Every
 * inflate and bind overload funnels into inflateInternal or the superclass bind with
 * R.layout.activity_pay_detail_car. ActivityPayDetailCarBindingImpl fills the fields and
 * implements setVm.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public abstract class ActivityPayDetailCarBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor from the values it receives.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCar;
    @NonNull
    public final android.widget.LinearLayout llEndTime;
    @NonNull
    public final android.widget.TextView tvCarInfo;
    @NonNull
    public final android.widget.TextView tvCarInfoTitle;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvEndTimeTitle;
    @NonNull
    public final android.widget.TextView tvParking;
    @NonNull
    public final android.widget.TextView tvParkingTitle;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvStartTimeTitle;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTimeTitle;
    @NonNull
    public final per.goweii.actionbarex.common.ActionBarCommon vTitleBar;
    /**
     * Included layouts are exposed as their own binding objects rather than as views, so their
     * views are reached through these.
     */
    @NonNull
    public final com.galvivik.xinghe.databinding.ViewPayDetailTopBinding viewPayDetailTop;
    @NonNull
    public final com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding viewPayRecordPayData;
    /**
     * Written by the subclass's setVm, which also notifies property id 10 so that listeners on
     * this binding see the new value.
     */
    @Bindable
    protected com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel mVm;
    /**
     * _localFieldCount sizes the superclass's table of observed fields;
     * ActivityPayDetailCarBindingImpl passes 3.
     */
    protected ActivityPayDetailCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCar
        , android.widget.LinearLayout llEndTime
        , android.widget.TextView tvCarInfo
        , android.widget.TextView tvCarInfoTitle
        , android.widget.TextView tvEndTime
        , android.widget.TextView tvEndTimeTitle
        , android.widget.TextView tvParking
        , android.widget.TextView tvParkingTitle
        , android.widget.TextView tvStartTime
        , android.widget.TextView tvStartTimeTitle
        , android.widget.TextView tvTime
        , android.widget.TextView tvTimeTitle
        , per.goweii.actionbarex.common.ActionBarCommon vTitleBar
        , com.galvivik.xinghe.databinding.ViewPayDetailTopBinding viewPayDetailTop
        , com.galvivik.xinghe.databinding.ViewPayRecordPayDataBinding viewPayRecordPayData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCar = clCar;
        this.llEndTime = llEndTime;
        this.tvCarInfo = tvCarInfo;
        this.tvCarInfoTitle = tvCarInfoTitle;
        this.tvEndTime = tvEndTime;
        this.tvEndTimeTitle = tvEndTimeTitle;
        this.tvParking = tvParking;
        this.tvParkingTitle = tvParkingTitle;
        this.tvStartTime = tvStartTime;
        this.tvStartTimeTitle = tvStartTimeTitle;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
        this.vTitleBar = vTitleBar;
        this.viewPayDetailTop = viewPayDetailTop;
        this.viewPayRecordPayData = viewPayRecordPayData;
    }
    /**
     * ActivityPayDetailCarBindingImpl stores the value in mVm, marks it dirty and requests a
     * rebind; with null, the next pass writes null text into tvCarInfo and tvParking.
     */
    public abstract void setVm(@Nullable com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel Vm);
    @Nullable
    public com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityPayDetailCarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayDetailCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayDetailCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here, with the layout id naming the layout to inflate.
        return (ActivityPayDetailCarBinding)inflateInternal(inflater, R.layout.activity_pay_detail_car, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPayDetailCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPayDetailCarBinding)inflateInternal(inflater, R.layout.activity_pay_detail_car, null, false, component);
    }
    /**
     * Binds to a view already inflated from activity_pay_detail_car, using the default component.
     */
    public static ActivityPayDetailCarBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPayDetailCarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityPayDetailCarBinding)bind(component, view, R.layout.activity_pay_detail_car);
    }
}
