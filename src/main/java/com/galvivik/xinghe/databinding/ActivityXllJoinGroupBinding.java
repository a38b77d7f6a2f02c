/*
 * Declares typed references to the eight views of activity_xll_group_join_group, including an
 * EditText, an ImageView and a BLTextView, plus the vm variable. A concrete subclass casts the
 * mapped views and passes them to the constructor. Every inflate overload ends in inflateInternal
 * with this layout id and every bind overload ends in the base bind, so callers get an instance
 * typed to this layout.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * Binding for activity_xll_join_group, exposing its views by id and the vm variable.
 */
public abstract class ActivityXllJoinGroupBinding extends ViewDataBinding {
  /**
   * Each field is final, so it is fixed once the constructor runs and can be read at any time
   * after that.
   */
  @NonNull
  public final android.widget.EditText edResult;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final com.noober.background.view.BLTextView tvApplication;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvTop;

  @NonNull
  public final per.goweii.actionbarex.common.ActionBarCommon vTitleBar;

  /**
   * The field is protected so the subclass's setVm can write it; getVm returns it unchanged.
   */
  @Bindable
  protected com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel mVm;


  /**
   * The parameter order must match the subclass's call; each view is stored unchanged.
   */
  protected ActivityXllJoinGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edResult,
      android.widget.ImageView ivHead,
      com.noober.background.view.BLTextView tvApplication,
      android.widget.TextView tvName,
      android.widget.TextView tvPhone,
      android.widget.TextView tvTip,
      android.widget.TextView tvTop,
      per.goweii.actionbarex.common.ActionBarCommon vTitleBar) {
    // The base constructor runs first; it records the root and sizes the observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.edResult = edResult;
    this.ivHead = ivHead;
    this.tvApplication = tvApplication;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvTop = tvTop;
    this.vTitleBar = vTitleBar;
  }

  /**
   * Implementations store vm and flag a rebind.
   */
  public abstract void setVm(@Nullable com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel vm);

  @Nullable
  public com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityXllJoinGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllJoinGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityXllJoinGroupBinding>inflateInternal(inflater, R.layout.activity_xll_join_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXllJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllJoinGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller adds the root view itself.
    return ViewDataBinding.<ActivityXllJoinGroupBinding>inflateInternal(inflater, R.layout.activity_xll_join_group, null, false, component);
  }

  public static ActivityXllJoinGroupBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllJoinGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this layout's type.
    return (ActivityXllJoinGroupBinding)bind(component, view, R.layout.activity_xll_join_group);
  }
}
