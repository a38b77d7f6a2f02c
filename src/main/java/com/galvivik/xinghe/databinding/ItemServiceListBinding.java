/*
 * Declares the views of the item_service_list layout as public final fields, plus a bindable
 * ServiceEntrustItem that a concrete subclass turns into view content through setEntity. The
 * static inflate and bind methods build the binding either by inflating that layout or from a view
 * already inflated from it. The shorter overloads pass DataBindingUtil's default component on to
 * the deprecated ones, which do the work.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.entity.ServiceEntrustItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;

public abstract class ItemServiceListBinding extends ViewDataBinding {
  @NonNull
  public final Space bLeft;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStickFlag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final NineGridImageView<com.elmemex.mvvm.entity.ServiceEntrustItemThemeFile> vGrid;

  /**
   * In this document only the subclass's setEntity writes this field, so it stays null, and
   * getEntity returns null, until setEntity is called.
   */
  @Bindable
  protected ServiceEntrustItem mEntity;

  protected ItemServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bLeft, ShapeableImageView ivLogo, TextView tvName, TextView tvStar, TextView tvStickFlag,
      TextView tvTime, NineGridImageView<com.elmemex.mvvm.entity.ServiceEntrustItemThemeFile> vGrid) {
    // The local field count tells the base class how many observable listener slots to keep; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bLeft = bLeft;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvStar = tvStar;
    this.tvStickFlag = tvStickFlag;
    this.tvTime = tvTime;
    this.vGrid = vGrid;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; the views change only when
   * the pending binding pass runs.
   */
  public abstract void setEntity(@Nullable ServiceEntrustItem entity);

  @Nullable
  public ServiceEntrustItem getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemServiceListBinding>inflateInternal(inflater, R.layout.item_service_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemServiceListBinding>inflateInternal(inflater, R.layout.item_service_list, null, false, component);
  }

  public static ItemServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view that was already inflated from item_service_list and casts it
    // to this type.
    return (ItemServiceListBinding)bind(component, view, R.layout.item_service_list);
  }
}
