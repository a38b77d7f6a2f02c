/*
 * Gives typed access to the single TextView in the view_item_xll_share_space_charge layout. Every
 * inflate and bind overload ends in a ViewDataBinding helper that is given
 * R.layout.view_item_xll_share_space_charge. Overloads without a component pass DataBindingUtil's
 * default one. The concrete subclass hands the found view to the protected constructor, which
 * stores it once.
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
 * Binding for view_item_xll_share_space_charge, exposing its views by id.
 */
public abstract class ViewItemXllShareSpaceChargeBinding extends ViewDataBinding {
  /**
   * Set once from the view with id tv and final, so it points at the same view for the binding's
   * whole life.
   */
  @NonNull
  public final android.widget.TextView tv;


  /**
   * Called only by the generated subclass after it has looked up the view; _localFieldCount is the
   * number of observed fields.
   */
  protected ViewItemXllShareSpaceChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ViewItemXllShareSpaceChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllShareSpaceChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<ViewItemXllShareSpaceChargeBinding>inflateInternal(inflater, R.layout.view_item_xll_share_space_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllShareSpaceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllShareSpaceChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is not attached and the caller must add it to a
    // container.
    return ViewDataBinding.<ViewItemXllShareSpaceChargeBinding>inflateInternal(inflater, R.layout.view_item_xll_share_space_charge, null, false, component);
  }

  public static ViewItemXllShareSpaceChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllShareSpaceChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, since the layout id passed here tells the lookup which
    // binding class to build.
    return (ViewItemXllShareSpaceChargeBinding)bind(component, view, R.layout.view_item_xll_share_space_charge);
  }
}
