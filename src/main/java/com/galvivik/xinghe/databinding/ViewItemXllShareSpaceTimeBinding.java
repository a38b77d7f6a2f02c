/*
 * Gives typed access to the one TextView in view_item_xll_share_space_time. The two-argument and
 * one-argument inflate and the one-argument bind only add DataBindingUtil's default component and
 * forward to the matching overload. Those overloads call a ViewDataBinding helper with
 * R.layout.view_item_xll_share_space_time. The generated subclass passes the view it finds to the
 * protected constructor.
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
 * Binding for view_item_xll_share_space_time, exposing its views by id.
 */
public abstract class ViewItemXllShareSpaceTimeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id tv; final afterwards.
   */
  @NonNull
  public final android.widget.TextView tv;


  /**
   * Used only by the generated subclass, which supplies the already found view.
   */
  protected ViewItemXllShareSpaceTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ViewItemXllShareSpaceTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllShareSpaceTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root as well as returned through
    // the binding.
    return ViewDataBinding.<ViewItemXllShareSpaceTimeBinding>inflateInternal(inflater, R.layout.view_item_xll_share_space_time, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllShareSpaceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllShareSpaceTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller gets a detached root to place itself.
    return ViewDataBinding.<ViewItemXllShareSpaceTimeBinding>inflateInternal(inflater, R.layout.view_item_xll_share_space_time, null, false, component);
  }

  public static ViewItemXllShareSpaceTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllShareSpaceTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_item_xll_share_space_time inflation for the lookup by
    // layout id to yield this type.
    return (ViewItemXllShareSpaceTimeBinding)bind(component, view, R.layout.view_item_xll_share_space_time);
  }
}
