/*
 * Declares the binding type for activity_pay_history: three TextViews, the included
 * view_for_recycle binding, and two variables, vm with the data and click with the tap handlers.
 * The concrete binding fills the fields in its constructor and implements setVm and setClick. The
 * static inflate and bind methods resolve to that class through ViewDataBinding with this layout
 * id.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * Binding for activity_pay_history, exposing its views by id and the vm and click variables.
 */
public abstract class ActivityPayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvConsolidatedInvoice;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * The included layout's own binding; its views and variables are reached through it, not through
   * this class.
   */
  @NonNull
  public final com.galvivik.xinghe.databinding.ViewForRecycleBinding viewForRecycle;

  @Bindable
  protected com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel mVm;

  /**
   * The concrete binding's click callbacks read this at tap time, not when the listeners are
   * attached.
   */
  @Bindable
  protected com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity.Click mClick;

  /**
   * The fields are final and set once here; the concrete constructor passes views cast from its
   * slot array.
   */
  protected ActivityPayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvConsolidatedInvoice,
      android.widget.TextView tvTime,
      android.widget.TextView tvType,
      com.galvivik.xinghe.databinding.ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConsolidatedInvoice = tvConsolidatedInvoice;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewForRecycle = viewForRecycle;
  }

  public abstract void setVm(@Nullable com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel vm);

  @Nullable
  public com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the concrete binding; with a null click, taps do nothing.
   */
  public abstract void setClick(@Nullable com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity.Click click);

  @Nullable
  public com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding; with attachToRoot true the root view is also
    // added to root.
    return ViewDataBinding.<ActivityPayHistoryBinding>inflateInternal(inflater, R.layout.activity_pay_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayHistoryBinding>inflateInternal(inflater, R.layout.activity_pay_history, null, false, component);
  }

  /**
   * Uses the default DataBindingComponent for a view already inflated from this layout.
   */
  public static ActivityPayHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayHistoryBinding)bind(component, view, R.layout.activity_pay_history);
  }
}
