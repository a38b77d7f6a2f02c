/*
 * Declares the binding for the activity_xll_create_group_history layout, with the title bar and
 * the included list binding as fields. Its static inflate and bind overloads create an instance,
 * or attach one to an existing view, through ViewDataBinding. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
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

public abstract class ActivityXllCreateGroupHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  /**
   * Subclasses pass in the views already found in the inflated layout. _localFieldCount sets how
   * many observed-field slots the base class keeps.
   */
  protected ActivityXllCreateGroupHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon titleBar, ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.viewForRecycle = viewForRecycle;
  }

  @NonNull
  public static ActivityXllCreateGroupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllCreateGroupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityXllCreateGroupHistoryBinding>inflateInternal(inflater, R.layout.activity_xll_create_group_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXllCreateGroupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllCreateGroupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityXllCreateGroupHistoryBinding>inflateInternal(inflater, R.layout.activity_xll_create_group_history, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_xll_create_group_history instead of
   * inflating a new one.
   */
  public static ActivityXllCreateGroupHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllCreateGroupHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXllCreateGroupHistoryBinding)bind(component, view, R.layout.activity_xll_create_group_history);
  }
}
