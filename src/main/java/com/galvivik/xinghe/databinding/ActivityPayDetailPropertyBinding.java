/*
 * Declares the binding type for activity_pay_detail_property, holding the RecyclerView and the vm
 * variable. Its static inflate and bind methods all go through ViewDataBinding with this layout
 * id, so the object returned is the concrete binding that implements setVm.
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
 * Binding for activity_pay_detail_property, exposing its views by id and the vm variable.
 */
public abstract class ActivityPayDetailPropertyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ry;

  @Bindable
  protected com.elmemex.mvvm.ui.payrecord.model.PayDetailPropertyModel mVm;


  protected ActivityPayDetailPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView ry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ry = ry;
  }

  /**
   * Left to the concrete binding, which also marks the binding dirty and asks for a rebind.
   */
  public abstract void setVm(@Nullable com.elmemex.mvvm.ui.payrecord.model.PayDetailPropertyModel vm);

  @Nullable
  public com.elmemex.mvvm.ui.payrecord.model.PayDetailPropertyModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPayDetailPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDetailPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayDetailPropertyBinding>inflateInternal(inflater, R.layout.activity_pay_detail_property, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayDetailPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayDetailPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a container itself.
    return ViewDataBinding.<ActivityPayDetailPropertyBinding>inflateInternal(inflater, R.layout.activity_pay_detail_property, null, false, component);
  }

  public static ActivityPayDetailPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayDetailPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout rather than inflating a new one.
    return (ActivityPayDetailPropertyBinding)bind(component, view, R.layout.activity_pay_detail_property);
  }
}
