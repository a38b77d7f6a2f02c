/*
 * Gives typed access to the activity_xll_main layout, exposing its frameLayout view, and offers
 * static ways to inflate that layout or bind an already inflated view. Each overload without a
 * component forwards to the matching one with DataBindingUtil's default component. Those end in
 * ViewDataBinding.inflateInternal or bind, always with R.layout.activity_xll_main.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public abstract class ActivityXllMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass watches;
   * ActivityXllMainBindingImpl passes 0.
   */
  protected ActivityXllMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityXllMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXllMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true, the inflated view is also added
    // to root.
    return ViewDataBinding.<ActivityXllMainBinding>inflateInternal(inflater, R.layout.activity_xll_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXllMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is neither attached nor given the parent's layout
    // parameters.
    return ViewDataBinding.<ActivityXllMainBinding>inflateInternal(inflater, R.layout.activity_xll_main, null, false, component);
  }

  public static ActivityXllMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is tied to R.layout.activity_xll_main.
    return (ActivityXllMainBinding)bind(component, view, R.layout.activity_xll_main);
  }
}
