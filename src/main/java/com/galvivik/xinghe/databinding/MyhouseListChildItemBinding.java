/*
 * Declares the typed handle for the myhouse_list_child_item layout. It has twelve non-null view
 * fields covering buttons, texts, icons, a content container and a background view, plus a
 * nullable data slot holding one room member. Static factories inflate the layout or bind an
 * existing view. The subclass finds each view and hands it to the constructor, which stores them
 * once, and the subclass also implements setData. Factories without a component argument forward
 * to their deprecated twins with DataBindingUtil's default component.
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
 * Binding for myhouse_list_child_item, exposing its views by id and the data variable.
 */
public abstract class MyhouseListChildItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so it refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final android.widget.Button btnDeleteMember;

  @NonNull
  public final android.widget.Button btnSetMember;

  @NonNull
  public final android.widget.Button btnSetRenterPay;

  @NonNull
  public final android.widget.TextView childItemAddResident;

  @NonNull
  public final android.widget.TextView childItemClIcons;

  @NonNull
  public final android.widget.ImageView childItemEditIcon;

  @NonNull
  public final android.widget.ImageView childItemUserIcon;

  @NonNull
  public final android.widget.TextView childItemUserName;

  @NonNull
  public final android.widget.TextView childItemUserPhone;

  @NonNull
  public final android.widget.TextView line;

  /**
   * llContent is the only container among the fields; all the others are buttons, text views or
   * image views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llContent;

  @NonNull
  public final android.widget.TextView viewBg;

  /**
   * Member last given to setData; null until set, and getData returns it unchanged.
   */
  @Bindable
  protected com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo.AppCusMember mData;


  /**
   * Views arrive in field order; swapping two arguments of the same type would still compile but
   * bind the wrong view to a field.
   */
  protected MyhouseListChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDeleteMember,
      android.widget.Button btnSetMember,
      android.widget.Button btnSetRenterPay,
      android.widget.TextView childItemAddResident,
      android.widget.TextView childItemClIcons,
      android.widget.ImageView childItemEditIcon,
      android.widget.ImageView childItemUserIcon,
      android.widget.TextView childItemUserName,
      android.widget.TextView childItemUserPhone,
      android.widget.TextView line,
      androidx.constraintlayout.widget.ConstraintLayout llContent,
      android.widget.TextView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteMember = btnDeleteMember;
    this.btnSetMember = btnSetMember;
    this.btnSetRenterPay = btnSetRenterPay;
    this.childItemAddResident = childItemAddResident;
    this.childItemClIcons = childItemClIcons;
    this.childItemEditIcon = childItemEditIcon;
    this.childItemUserIcon = childItemUserIcon;
    this.childItemUserName = childItemUserName;
    this.childItemUserPhone = childItemUserPhone;
    this.line = line;
    this.llContent = llContent;
    this.viewBg = viewBg;
  }

  /**
   * The implementation stores the member, marks the binding dirty and requests a rebind, but
   * writes no view from it.
   */
  public abstract void setData(@Nullable com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo.AppCusMember data);

  @Nullable
  public com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean.Data.RoomInfo.AppCusMember getData() {
    return mData;
  }

  @NonNull
  public static MyhouseListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyhouseListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<MyhouseListChildItemBinding>inflateInternal(inflater, R.layout.myhouse_list_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyhouseListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyhouseListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<MyhouseListChildItemBinding>inflateInternal(inflater, R.layout.myhouse_list_child_item, null, false, component);
  }

  public static MyhouseListChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyhouseListChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for view through the myhouse_list_child_item layout id and casts it to
    // this type.
    return (MyhouseListChildItemBinding)bind(component, view, R.layout.myhouse_list_child_item);
  }
}
