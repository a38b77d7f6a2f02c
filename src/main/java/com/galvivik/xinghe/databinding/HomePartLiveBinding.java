/*
 * Typed handle for the home_part_live layout; it exposes no view fields, only two bindable
 * variables, a HomeFragmentViewModel and a HomeFragment.ClickProxy. The setters are abstract so
 * the concrete subclass can record the change and schedule a rebind, while the getters return the
 * stored values, null until set. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.home_part_live, the shorter ones filling in
 * DataBindingUtil's default component, and bind wraps a view tree that is already inflated.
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
import com.elmemex.mvvm.ui.main.HomeFragment;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;

public abstract class HomePartLiveBinding extends ViewDataBinding {
  @Bindable
  protected HomeFragmentViewModel mVm;

  /**
   * Click handler for the layout's views, stored alongside the view model and null until setClick
   * is called.
   */
  @Bindable
  protected HomeFragment.ClickProxy mClick;

  /**
   * Only the root and the local field count are passed, since there are no view fields to assign.
   */
  protected HomePartLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Writing mVm directly would skip the subclass's dirty marking, so the views would not refresh.
   */
  public abstract void setVm(@Nullable HomeFragmentViewModel vm);

  @Nullable
  public HomeFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable HomeFragment.ClickProxy click);

  @Nullable
  public HomeFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static HomePartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller adds the returned root view to a container.
    return (HomePartLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_part_live, null, false, component);
  }

  @NonNull
  public static HomePartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated view even if attachToRoot is
    // false.
    return (HomePartLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_part_live, root, attachToRoot, component);
  }

  public static HomePartLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePartLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view tree; the cast assumes the view was inflated from
    // home_part_live.
    return (HomePartLiveBinding)bind(component, view, R.layout.home_part_live);
  }
}
