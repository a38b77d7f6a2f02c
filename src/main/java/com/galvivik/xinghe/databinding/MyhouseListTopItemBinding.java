/*
 * Declares the typed handle for the myhouse_list_top_item layout. It has eight non-null view
 * fields, a nullable data slot holding one entry of the house list, and static factories that
 * inflate the layout or bind an existing view. The subclass finds the views, passes them in field
 * order, and implements setData so that a change rewrites the name text. Factories without a
 * component argument forward to their deprecated twins with DataBindingUtil's default component.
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
 * Binding for myhouse_list_top_item, exposing its views by id and the data variable.
 */
public abstract class MyhouseListTopItemBinding extends ViewDataBinding {
  /**
   * clTopItem is the only container among the fields; the other seven are TextViews.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTopItem;

  @NonNull
  public final android.widget.TextView line;

  @NonNull
  public final android.widget.TextView tvApplyBinding;

  @NonNull
  public final android.widget.TextView tvDel;

  @NonNull
  public final android.widget.TextView tvMyHouseChange;

  /**
   * tvName is the one view whose text the implementation writes on a rebind, so text set here
   * directly is replaced after the next setData or invalidateAll.
   */
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView viewDivider;

  @NonNull
  public final android.widget.TextView viewTop;

  /**
   * Entry last given to setData; null until set, and getData returns it unchanged.
   */
  @Bindable
  protected com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data mData;


  /**
   * Arguments follow field order; seven of them are TextViews, so a swap would compile but bind
   * the wrong view.
   */
  protected MyhouseListTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTopItem,
      android.widget.TextView line,
      android.widget.TextView tvApplyBinding,
      android.widget.TextView tvDel,
      android.widget.TextView tvMyHouseChange,
      android.widget.TextView tvName,
      android.widget.TextView viewDivider,
      android.widget.TextView viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopItem = clTopItem;
    this.line = line;
    this.tvApplyBinding = tvApplyBinding;
    this.tvDel = tvDel;
    this.tvMyHouseChange = tvMyHouseChange;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
    this.viewTop = viewTop;
  }

  /**
   * The implementation stores the entry and requests a rebind that copies its community name into
   * tvName.
   */
  public abstract void setData(@Nullable com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data data);

  @Nullable
  public com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data getData() {
    return mData;
  }

  @NonNull
  public static MyhouseListTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyhouseListTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<MyhouseListTopItemBinding>inflateInternal(inflater, R.layout.myhouse_list_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyhouseListTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyhouseListTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached.
    return ViewDataBinding.<MyhouseListTopItemBinding>inflateInternal(inflater, R.layout.myhouse_list_top_item, null, false, component);
  }

  public static MyhouseListTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyhouseListTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view through the myhouse_list_top_item layout id.
    return (MyhouseListTopItemBinding)bind(component, view, R.layout.myhouse_list_top_item);
  }
}
