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

public abstract class ActivityXllSelectCommunityBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon titleBar;

  /**
   * This is the binding of the included view_for_recycle layout, not a view, and its inner views
   * are reached through this object.
   */
  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass decides its value.
   */
  protected ActivityXllSelectCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon titleBar, ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.viewForRecycle = viewForRecycle;
  }

  @NonNull
  public static ActivityXllSelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which the deprecated overload below passes on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllSelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXllSelectCommunityBinding>inflateInternal(inflater, R.layout.activity_xll_select_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXllSelectCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllSelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the result is a detached tree that the
    // caller must add itself.
    return ViewDataBinding.<ActivityXllSelectCommunityBinding>inflateInternal(inflater, R.layout.activity_xll_select_community, null, false, component);
  }

  public static ActivityXllSelectCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllSelectCommunityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXllSelectCommunityBinding)bind(component, view, R.layout.activity_xll_select_community);
  }
}
