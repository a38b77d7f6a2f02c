/*
 * Gives typed access to the head image, two text views and the divider view of
 * view_item_xll_group_member. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with this layout's id. bind attaches to a view that is already
 * inflated. A concrete subclass locates the views and passes them to the constructor, which stores
 * them in the final fields.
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

public abstract class ViewItemXllGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  /**
   * Views arrive already located by the subclass; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ViewItemXllGroupMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, TextView tvName, TextView tvTips, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ViewItemXllGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemXllGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the new view to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewItemXllGroupMemberBinding>inflateInternal(inflater, R.layout.view_item_xll_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemXllGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ViewItemXllGroupMemberBinding>inflateInternal(inflater, R.layout.view_item_xll_group_member, null, false, component);
  }

  public static ViewItemXllGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, so the result is cast to this layout's type.
    return (ViewItemXllGroupMemberBinding)bind(component, view, R.layout.view_item_xll_group_member);
  }
}
