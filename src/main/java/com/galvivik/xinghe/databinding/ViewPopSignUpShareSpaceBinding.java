/*
 * Exposes the three EditTexts and five TextViews of view_pop_sign_up_share_space as final fields
 * named after their ids. Each inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.view_pop_sign_up_share_space. Overloads without a component use DataBindingUtil's
 * default. The constructor receives the views by parameter order, the three edits first and then
 * the text views alphabetically, and assigns them in a different order. That is harmless because
 * each assignment names its own parameter.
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
 * Binding for view_pop_sign_up_share_space, exposing its views by id.
 */
public abstract class ViewPopSignUpShareSpaceBinding extends ViewDataBinding {
  /**
   * From the view with id ed_name; like every field below it is set once in the constructor.
   */
  @NonNull
  public final android.widget.EditText edName;

  @NonNull
  public final android.widget.EditText edPersonNum;

  @NonNull
  public final android.widget.EditText edPhone;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvTitle;


  /**
   * The subclass must pass its casts in exactly this parameter order; its slot numbers differ from
   * this order.
   */
  protected ViewPopSignUpShareSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edName,
      android.widget.EditText edPersonNum,
      android.widget.EditText edPhone,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvDate,
      android.widget.TextView tvPrice,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments are by name, so their order need not follow the parameter list.
    this.edName = edName;
    this.edPersonNum = edPersonNum;
    this.edPhone = edPhone;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ViewPopSignUpShareSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopSignUpShareSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is also added to root.
    return ViewDataBinding.<ViewPopSignUpShareSpaceBinding>inflateInternal(inflater, R.layout.view_pop_sign_up_share_space, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPopSignUpShareSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopSignUpShareSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root with no parent, for the caller to attach.
    return ViewDataBinding.<ViewPopSignUpShareSpaceBinding>inflateInternal(inflater, R.layout.view_pop_sign_up_share_space, null, false, component);
  }

  public static ViewPopSignUpShareSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPopSignUpShareSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of this layout; the layout id chooses the binding type.
    return (ViewPopSignUpShareSpaceBinding)bind(component, view, R.layout.view_pop_sign_up_share_space);
  }
}
