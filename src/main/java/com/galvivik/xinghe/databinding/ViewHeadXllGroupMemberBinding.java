/*
 * Typed handle for the view_head_xll_group_member layout; it exposes no view fields and no
 * variables of its own. The inflate overloads pass that layout id to
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ViewHeadXllGroupMemberBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since this type holds no view references.
   */
  protected ViewHeadXllGroupMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHeadXllGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeadXllGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_head_xll_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeadXllGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeadXllGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_head_xll_group_member, null, false, component);
  }

  public static ViewHeadXllGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHeadXllGroupMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id resolving to this binding type.
    return (ViewHeadXllGroupMemberBinding)bind(component, view, R.layout.view_head_xll_group_member);
  }
}
