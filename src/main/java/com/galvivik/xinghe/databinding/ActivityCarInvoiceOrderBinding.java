/*
 * Abstract binding type for the car invoice order screen. It holds the title bar and the included
 * recycle-list binding, and its static inflate and bind methods create the concrete binding for
 * the activity_car_invoice_order layout. The overloads without a component pass the default
 * DataBindingComponent to the ones that take it, which hand off to ViewDataBinding.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityCarInvoiceOrderBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon vTitleBar;

  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  /**
   * _localFieldCount is the number of observed objects the concrete binding tracks; the view
   * arguments come from that class's mapped bindings array.
   */
  protected ActivityCarInvoiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon vTitleBar, ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTitleBar = vTitleBar;
    this.viewForRecycle = viewForRecycle;
  }

  /**
   * With attachToParent false, parent only supplies layout params, and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static ActivityCarInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCarInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarInvoiceOrderBinding>inflateInternal(inflater, R.layout.activity_car_invoice_order, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCarInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCarInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarInvoiceOrderBinding>inflateInternal(inflater, R.layout.activity_car_invoice_order, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_car_invoice_order layout; the result is cast
   * to this type.
   */
  public static ActivityCarInvoiceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent passed as Object.
   */
  @Deprecated
  public static ActivityCarInvoiceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarInvoiceOrderBinding)bind(component, view, R.layout.activity_car_invoice_order);
  }
}
