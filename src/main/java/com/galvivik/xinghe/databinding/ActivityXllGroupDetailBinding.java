/*
 * Declares the typed view fields and the vm variable for activity_xll_group_detail; a concrete
 * subclass fills them from a mapped view tree. Every inflate overload ends in inflateInternal with
 * this layout id, and every bind overload ends in the base bind with it, so a caller always gets
 * an instance typed to this layout. The overloads without a component use DataBindingUtil's
 * default component.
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
 * Binding for activity_xll_group_detail, exposing its views by id and the vm variable.
 */
public abstract class ActivityXllGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTop;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ryTop;

  @NonNull
  public final com.xuexiang.xui.widget.flowlayout.FlowTagLayout tf;

  @NonNull
  public final android.widget.TextView tvGroupDetail;

  @NonNull
  public final per.goweii.actionbarex.common.ActionBarCommon vTitleBar;

  /**
   * This holds the binding of the included view_for_recycle layout, not a View.
   */
  @NonNull
  public final com.galvivik.xinghe.databinding.ViewForRecycleBinding viewForRecycle;

  /**
   * Written only through the subclass's setVm, which also flags a rebind; getVm returns it
   * unchanged.
   */
  @Bindable
  protected com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel mVm;


  /**
   * The views arrive already cast by the subclass. _localFieldCount tells the base how many
   * observed fields to track.
   */
  protected ActivityXllGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivTop, androidx.recyclerview.widget.RecyclerView ryTop,
      com.xuexiang.xui.widget.flowlayout.FlowTagLayout tf, android.widget.TextView tvGroupDetail,
      per.goweii.actionbarex.common.ActionBarCommon vTitleBar,
      com.galvivik.xinghe.databinding.ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.ryTop = ryTop;
    this.tf = tf;
    this.tvGroupDetail = tvGroupDetail;
    this.vTitleBar = vTitleBar;
    this.viewForRecycle = viewForRecycle;
  }

  /**
   * Implementations store vm and request a rebind.
   */
  public abstract void setVm(@Nullable com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel vm);

  @Nullable
  public com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityXllGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, if one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityXllGroupDetailBinding>inflateInternal(inflater, R.layout.activity_xll_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXllGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityXllGroupDetailBinding>inflateInternal(inflater, R.layout.activity_xll_group_detail, null, false, component);
  }

  public static ActivityXllGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout id on view, cast to this type.
    return (ActivityXllGroupDetailBinding)bind(component, view, R.layout.activity_xll_group_detail);
  }
}
