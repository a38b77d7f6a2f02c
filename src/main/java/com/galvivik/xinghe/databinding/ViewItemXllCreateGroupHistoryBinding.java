/*
 * Gives typed access to four views of the view_item_xll_create_group_history layout, plus static
 * ways to get an instance. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal with this layout's id. bind wraps a view that is already
 * inflated instead of creating one. The view fields are final and are set once by the constructor,
 * which a concrete subclass calls after it has found the views.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public abstract class ViewItemXllCreateGroupHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvFromGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * The subclass passes the views it found in the inflated hierarchy; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ViewItemXllCreateGroupHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTop, TextView tvFromGroup, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.tvFromGroup = tvFromGroup;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ViewItemXllCreateGroupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemXllCreateGroupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ViewItemXllCreateGroupHistoryBinding>inflateInternal(inflater, R.layout.view_item_xll_create_group_history, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllCreateGroupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemXllCreateGroupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result has no parent.
    return ViewDataBinding.<ViewItemXllCreateGroupHistoryBinding>inflateInternal(inflater, R.layout.view_item_xll_create_group_history, null, false, component);
  }

  public static ViewItemXllCreateGroupHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllCreateGroupHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding type, hence the cast to this layout's
    // binding.
    return (ViewItemXllCreateGroupHistoryBinding)bind(component, view, R.layout.view_item_xll_create_group_history);
  }
}
