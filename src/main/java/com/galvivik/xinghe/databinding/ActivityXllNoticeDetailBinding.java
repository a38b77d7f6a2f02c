/*
 * Gives typed access to the activity_xll_notice_detail layout: a title bar and the title-name,
 * time and content texts. Static inflate and bind overloads without a component forward to ones
 * that pass DataBindingUtil's default component. Those end in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_xll_notice_detail.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityXllNoticeDetailBinding extends ViewDataBinding {
  /**
   * These view fields are final and set once in the constructor; this class never writes text into
   * them.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * Parameters are in field order; ActivityXllNoticeDetailBindingImpl fills them from slots 4, 3,
   * 2 and 1 in that order.
   */
  protected ActivityXllNoticeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTime, TextView tvTitleName,
      ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
    this.vTitleBar = vTitleBar;
  }

  @NonNull
  public static ActivityXllNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component when none is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXllNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true, the inflated view is also added
    // to root.
    return ViewDataBinding.<ActivityXllNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_xll_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXllNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ActivityXllNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_xll_notice_detail, null, false, component);
  }

  public static ActivityXllNoticeDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is tied to R.layout.activity_xll_notice_detail.
    return (ActivityXllNoticeDetailBinding)bind(component, view, R.layout.activity_xll_notice_detail);
  }
}
