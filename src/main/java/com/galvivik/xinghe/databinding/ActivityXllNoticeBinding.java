/*
 * Gives typed access to the activity_xll_notice layout: a title bar, a have-read label, two tab
 * groups and a frameLayout. Each tab group has a text, a point label and a view. Static inflate
 * and bind overloads without a component forward to ones that pass DataBindingUtil's default
 * component. Those end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_xll_notice.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityXllNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final BLTextView tvHaveRead;

  /**
   * tvTab1, tvTabPoint1 and viewTab1 form the first tab group; the matching 2 fields form the
   * second.
   */
  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final BLTextView tvTabPoint1;

  @NonNull
  public final BLTextView tvTabPoint2;

  @NonNull
  public final BLView viewTab1;

  @NonNull
  public final BLView viewTab2;

  /**
   * Parameters come in field order; ActivityXllNoticeBindingImpl passes views from the bindings
   * array in this order, not in slot order.
   */
  protected ActivityXllNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ActionBarCommon titleBar, BLTextView tvHaveRead, TextView tvTab1,
      TextView tvTab2, BLTextView tvTabPoint1, BLTextView tvTabPoint2, BLView viewTab1,
      BLView viewTab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
    this.tvHaveRead = tvHaveRead;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTabPoint1 = tvTabPoint1;
    this.tvTabPoint2 = tvTabPoint2;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
  }

  @NonNull
  public static ActivityXllNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXllNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; when attachToRoot is true, the inflated view is also added
    // to root.
    return ViewDataBinding.<ActivityXllNoticeBinding>inflateInternal(inflater, R.layout.activity_xll_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXllNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ActivityXllNoticeBinding>inflateInternal(inflater, R.layout.activity_xll_notice, null, false, component);
  }

  public static ActivityXllNoticeBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is tied to R.layout.activity_xll_notice.
    return (ActivityXllNoticeBinding)bind(component, view, R.layout.activity_xll_notice);
  }
}
