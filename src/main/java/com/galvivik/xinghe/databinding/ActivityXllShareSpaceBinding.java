package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * The class is abstract with a protected constructor, so its fields are populated only through the
 * subclass that maps the layout.
 */
public abstract class ActivityXllShareSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvTitleRule;

  @NonNull
  public final BLView viewTitleStart;

  /**
   * The argument order here differs from the order in the layout; the subclass picks each view
   * from its own array slot.
   */
  protected ActivityXllShareSpaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSubmit, ImageView ivTop, ActionBarCommon titleBar,
      TextView tvContent1, TextView tvContent2, BLTextView tvSubmit, TextView tvTitleRule,
      BLView viewTitleStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubmit = clSubmit;
    this.ivTop = ivTop;
    this.titleBar = titleBar;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvSubmit = tvSubmit;
    this.tvTitleRule = tvTitleRule;
    this.viewTitleStart = viewTitleStart;
  }

  @NonNull
  public static ActivityXllShareSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the call with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllShareSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXllShareSpaceBinding>inflateInternal(inflater, R.layout.activity_xll_share_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXllShareSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllShareSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attach, so the returned root view has no parent yet.
    return ViewDataBinding.<ActivityXllShareSpaceBinding>inflateInternal(inflater, R.layout.activity_xll_share_space, null, false, component);
  }

  public static ActivityXllShareSpaceBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllShareSpaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the layout-keyed binding returned by ViewDataBinding.bind to this type.
    return (ActivityXllShareSpaceBinding)bind(component, view, R.layout.activity_xll_share_space);
  }
}
