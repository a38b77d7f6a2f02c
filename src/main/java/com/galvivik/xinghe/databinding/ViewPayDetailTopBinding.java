/*
 * Exposes the four TextViews of view_pay_detail_top as final fields named after their ids. The
 * inflate overloads go through ViewDataBinding.inflateInternal with R.layout.view_pay_detail_top,
 * and bind goes through ViewDataBinding's lookup by the same layout id. Any overload without a
 * component gets DataBindingUtil's default. The generated subclass finds the four views and passes
 * them in the constructor's parameter order: pay type, pay price, invoice, electronic receipt.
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
 * Binding for view_pay_detail_top, exposing its views by id.
 */
public abstract class ViewPayDetailTopBinding extends ViewDataBinding {

  /**
   * Taken from the view with id tv_pay_type; every field here is set once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final android.widget.TextView tvPayType;

  @NonNull
  public final android.widget.TextView tvPayPrice;

  @NonNull
  public final android.widget.TextView tvInvoice;

  @NonNull
  public final android.widget.TextView tvElectronicReceipt;

  /**
   * Argument order must match the order the subclass passes its casts in, or fields would hold the
   * wrong views.
   */
  protected ViewPayDetailTopBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvPayType, android.widget.TextView tvPayPrice, android.widget.TextView tvInvoice, android.widget.TextView tvElectronicReceipt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPayType = tvPayType;
    this.tvPayPrice = tvPayPrice;
    this.tvInvoice = tvInvoice;
    this.tvElectronicReceipt = tvElectronicReceipt;
  }

  @NonNull
  public static ViewPayDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the new view is also added to root.
    return ViewDataBinding.<ViewPayDetailTopBinding>inflateInternal(inflater, R.layout.view_pay_detail_top, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached root for the caller to place.
    return ViewDataBinding.<ViewPayDetailTopBinding>inflateInternal(inflater, R.layout.view_pay_detail_top, null, false, component);
  }

  public static ViewPayDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayDetailTopBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of view_pay_detail_top, since that layout id picks the binding type.
    return (ViewPayDetailTopBinding)bind(component, view, R.layout.view_pay_detail_top);
  }
}
