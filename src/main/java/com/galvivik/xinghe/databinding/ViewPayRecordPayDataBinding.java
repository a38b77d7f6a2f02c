/*
 * Exposes the five TextViews of view_pay_record_pay_data, covering pay way, order id, serial id,
 * create time and pay time, as final fields. The overloads without a component add
 * DataBindingUtil's default and forward. The others call ViewDataBinding's inflate or bind helpers
 * with R.layout.view_pay_record_pay_data. The generated subclass finds the views and hands them to
 * the constructor in its parameter order.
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
 * Binding for view_pay_record_pay_data, exposing its views by id.
 */
public abstract class ViewPayRecordPayDataBinding extends ViewDataBinding {

  /**
   * Taken from the view with id tv_pay_way; set once in the constructor, like every field below.
   */
  @NonNull
  public final android.widget.TextView tvPayWay;

  @NonNull
  public final android.widget.TextView tvOrderId;

  @NonNull
  public final android.widget.TextView tvSerialId;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvPayTime;

  /**
   * Parameter order is the contract with the subclass, which passes bindings[1] to bindings[5] in
   * this order.
   */
  protected ViewPayRecordPayDataBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvPayWay, android.widget.TextView tvOrderId, android.widget.TextView tvSerialId, android.widget.TextView tvCreateTime, android.widget.TextView tvPayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPayWay = tvPayWay;
    this.tvOrderId = tvOrderId;
    this.tvSerialId = tvSerialId;
    this.tvCreateTime = tvCreateTime;
    this.tvPayTime = tvPayTime;
  }

  @NonNull
  public static ViewPayRecordPayDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayRecordPayDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<ViewPayRecordPayDataBinding>inflateInternal(inflater, R.layout.view_pay_record_pay_data, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayRecordPayDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayRecordPayDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<ViewPayRecordPayDataBinding>inflateInternal(inflater, R.layout.view_pay_record_pay_data, null, false, component);
  }

  public static ViewPayRecordPayDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayRecordPayDataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of this layout, as the layout id decides which binding type the lookup
    // returns.
    return (ViewPayRecordPayDataBinding)bind(component, view, R.layout.view_pay_record_pay_data);
  }
}
