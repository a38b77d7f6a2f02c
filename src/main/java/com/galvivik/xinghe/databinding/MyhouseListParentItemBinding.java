/*
 * Declares the typed handle for the myhouse_list_parent_item layout. It has six non-null view
 * fields, a nullable data slot holding one room, and static factories that inflate the layout or
 * bind an existing view. The subclass looks up the views, passes them to the constructor in field
 * order and supplies setData. Factories without a component argument call their deprecated twins
 * with DataBindingUtil's default component, and those twins reach ViewDataBinding with the layout
 * id.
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
 * Binding for myhouse_list_parent_item, exposing its views by id and the data variable.
 */
public abstract class MyhouseListParentItemBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor, so each keeps pointing at the same
   * view.
   */
  @NonNull
  public final android.widget.TextView childItemAddResident;

  @NonNull
  public final android.widget.TextView childItemUserName;

  @NonNull
  public final android.widget.TextView childItemUserPhone;

  /**
   * item is typed as a ConstraintLayout here, so code reaching it gets that type rather than a
   * plain View.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout item;

  @NonNull
  public final android.widget.ImageView ivIndicator;

  @NonNull
  public final android.widget.TextView viewDivider;

  /**
   * Room last given to setData; null until set, and getData returns it unchanged.
   */
  @Bindable
  protected com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo mData;


  /**
   * Argument order must match the field order, since several parameters share the TextView type
   * and a swap would still compile.
   */
  protected MyhouseListParentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView childItemAddResident,
      android.widget.TextView childItemUserName,
      android.widget.TextView childItemUserPhone,
      androidx.constraintlayout.widget.ConstraintLayout item,
      android.widget.ImageView ivIndicator,
      android.widget.TextView viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childItemAddResident = childItemAddResident;
    this.childItemUserName = childItemUserName;
    this.childItemUserPhone = childItemUserPhone;
    this.item = item;
    this.ivIndicator = ivIndicator;
    this.viewDivider = viewDivider;
  }

  /**
   * The implementation stores the room, marks the binding dirty and requests a rebind.
   */
  public abstract void setData(@Nullable com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo data);

  @Nullable
  public com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo getData() {
    return mData;
  }

  @NonNull
  public static MyhouseListParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyhouseListParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only builds layout
    // parameters.
    return ViewDataBinding.<MyhouseListParentItemBinding>inflateInternal(inflater, R.layout.myhouse_list_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyhouseListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyhouseListParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached.
    return ViewDataBinding.<MyhouseListParentItemBinding>inflateInternal(inflater, R.layout.myhouse_list_parent_item, null, false, component);
  }

  public static MyhouseListParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyhouseListParentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view through the myhouse_list_parent_item layout id.
    return (MyhouseListParentItemBinding)bind(component, view, R.layout.myhouse_list_parent_item);
  }
}
