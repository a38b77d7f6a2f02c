/*
 * Gives typed access to the activity_xll_news_video layout: its titleBar view and the binding of
 * an included view_for_recycle layout. Static inflate and bind overloads without a component
 * forward to ones that pass DataBindingUtil's default component. Those end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_xll_news_video.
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

public abstract class ActivityXllNewsVideoBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon titleBar;

  /**
   * This is the included layout's own binding, not a plain view; the subclass forwards
   * invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  /**
   * _localFieldCount is 1 in ActivityXllNewsVideoBindingImpl, where slot 0 watches viewForRecycle.
   */
  protected ActivityXllNewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon titleBar, ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.viewForRecycle = viewForRecycle;
  }

  @NonNull
  public static ActivityXllNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXllNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true, the inflated view is also added
    // to root.
    return ViewDataBinding.<ActivityXllNewsVideoBinding>inflateInternal(inflater, R.layout.activity_xll_news_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXllNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ActivityXllNewsVideoBinding>inflateInternal(inflater, R.layout.activity_xll_news_video, null, false, component);
  }

  public static ActivityXllNewsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllNewsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is tied to R.layout.activity_xll_news_video.
    return (ActivityXllNewsVideoBinding)bind(component, view, R.layout.activity_xll_news_video);
  }
}
