/*
 * Exposes the frg_xll_sharing_space layout as a typed binding whose only named child is the
 * binding of its included view_for_recycle layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and the overloads without a component
 * argument fill in DataBindingUtil's default component. bind wraps a view tree that is already
 * inflated instead of inflating a new one.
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

public abstract class FrgXllSharingSpaceBinding extends ViewDataBinding {
  /**
   * Binding of the included child layout, passed in by the concrete subclass, which links it as a
   * contained binding so its rebinds run through this one.
   */
  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  protected FrgXllSharingSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewForRecycle = viewForRecycle;
  }

  @NonNull
  public static FrgXllSharingSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllSharingSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the returned root view to a
    // container.
    return (FrgXllSharingSpaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frg_xll_sharing_space, null, false, component);
  }

  @NonNull
  public static FrgXllSharingSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllSharingSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FrgXllSharingSpaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frg_xll_sharing_space, root, attachToRoot, component);
  }

  public static FrgXllSharingSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgXllSharingSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view tree; the cast assumes the view was inflated from
    // frg_xll_sharing_space.
    return (FrgXllSharingSpaceBinding)bind(component, view, R.layout.frg_xll_sharing_space);
  }
}
