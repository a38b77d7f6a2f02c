/*
 * Holds typed references to the views of the activity_xll_group_child_detail layout, including one
 * nested binding for an included layout. It declares no bindable variable, so calling code fills
 * these views directly rather than through expressions. Instances are obtained through the inflate
 * overloads or bind, all of which pass the same layout id to the data binding library, and the
 * constructor stores each view once into a final field.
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
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityXllGroupChildDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdminHead;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAdminName;

  @NonNull
  public final BLTextView tvAdminTips;

  @NonNull
  public final TextView tvGroupDetail;

  @NonNull
  public final TextView tvGroupDetail1;

  @NonNull
  public final BLTextView tvJoin;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * A binding object for an included layout rather than a view; its own fields reach the views
   * inside that include.
   */
  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  @NonNull
  public final BLView viewTopBg;

  /**
   * Fields are assigned in parameter order; two arguments of the same type, such as the TextViews,
   * could be swapped without a compile error.
   */
  protected ActivityXllGroupChildDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdminHead, ImageView ivTop, TextView tvAdminName,
      BLTextView tvAdminTips, TextView tvGroupDetail, TextView tvGroupDetail1, BLTextView tvJoin,
      TextView tvMemberNum, TextView tvTips, ActionBarCommon vTitleBar,
      ViewForRecycleBinding viewForRecycle, BLView viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdminHead = ivAdminHead;
    this.ivTop = ivTop;
    this.tvAdminName = tvAdminName;
    this.tvAdminTips = tvAdminTips;
    this.tvGroupDetail = tvGroupDetail;
    this.tvGroupDetail1 = tvGroupDetail1;
    this.tvJoin = tvJoin;
    this.tvMemberNum = tvMemberNum;
    this.tvTips = tvTips;
    this.vTitleBar = vTitleBar;
    this.viewForRecycle = viewForRecycle;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static ActivityXllGroupChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXllGroupChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end in this method or the next, passing the fixed layout id to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityXllGroupChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXllGroupChildDetailBinding>inflateInternal(inflater, R.layout.activity_xll_group_child_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXllGroupChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXllGroupChildDetailBinding>inflateInternal(inflater, R.layout.activity_xll_group_child_detail, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; uses the default component, which may be
   * null.
   */
  public static ActivityXllGroupChildDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllGroupChildDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXllGroupChildDetailBinding)bind(component, view, R.layout.activity_xll_group_child_detail);
  }
}
