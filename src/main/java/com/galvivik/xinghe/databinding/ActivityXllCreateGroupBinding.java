/*
 * Holds typed references to the views of the activity_xll_create_group layout and to an
 * XllCreateGroupModel, so screen code reaches those views without id lookups. A static inflate or
 * bind method passes the layout id and a binding component to ViewDataBinding, which yields the
 * instance. The constructor stores each view once in a final field. getVm reads the protected mVm
 * field, which stays null until the class implementing the abstract setVm assigns it.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupModel;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityXllCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText edCreateGroupDetail;

  @NonNull
  public final EditText edCreatePersonName;

  @NonNull
  public final EditText edCreatePersonPhone;

  @NonNull
  public final EditText edGroupName;

  /**
   * guideline1 is a ConstraintLayout Guideline, a positioning aid that is never drawn. It is
   * exposed like the other views, so its position can be changed from code.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivCreateGroup;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvCreateHistory;

  @NonNull
  public final TextView tvCreatePersonName;

  @NonNull
  public final TextView tvSelectCommunity;

  @NonNull
  public final TextView tvSelectGroup;

  @NonNull
  public final TextView tvTvCreatePersonNameLine;

  @Bindable
  protected XllCreateGroupModel mVm;

  /**
   * Three EditTexts and then five TextViews come in a row, so the arguments must match the
   * parameter order exactly. A swapped pair still compiles but binds the wrong view to the field.
   */
  protected ActivityXllCreateGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLEditText edCreateGroupDetail, EditText edCreatePersonName,
      EditText edCreatePersonPhone, EditText edGroupName, Guideline guideline1,
      ImageView ivCreateGroup, ActionBarCommon titleBar, BLTextView tvConfirm,
      TextView tvCreateHistory, TextView tvCreatePersonName, TextView tvSelectCommunity,
      TextView tvSelectGroup, TextView tvTvCreatePersonNameLine) {
    // The base class is set up first, with the binding component, the layout's root view and
    // _localFieldCount passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.edCreateGroupDetail = edCreateGroupDetail;
    this.edCreatePersonName = edCreatePersonName;
    this.edCreatePersonPhone = edCreatePersonPhone;
    this.edGroupName = edGroupName;
    this.guideline1 = guideline1;
    this.ivCreateGroup = ivCreateGroup;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvCreateHistory = tvCreateHistory;
    this.tvCreatePersonName = tvCreatePersonName;
    this.tvSelectCommunity = tvSelectCommunity;
    this.tvSelectGroup = tvSelectGroup;
    this.tvTvCreatePersonNameLine = tvTvCreatePersonNameLine;
  }

  public abstract void setVm(@Nullable XllCreateGroupModel vm);

  @Nullable
  public XllCreateGroupModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot false and a
   * non-null root, root only supplies layout parameters and the new tree is not added to it.
   */
  @NonNull
  public static ActivityXllCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally, one should use the method
   * inflate(LayoutInflater, ViewGroup, boolean).
   */
  @Deprecated
  @NonNull
  public static ActivityXllCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXllCreateGroupBinding>inflateInternal(inflater, R.layout.activity_xll_create_group, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with no parent and no attach, so the caller adds the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityXllCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally, one should use the method
   * inflate(LayoutInflater).
   */
  @Deprecated
  @NonNull
  public static ActivityXllCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXllCreateGroupBinding>inflateInternal(inflater, R.layout.activity_xll_create_group, null, false, component);
  }

  /**
   * Use this when the layout is already inflated. The view passed in must be the root of
   * activity_xll_create_group for the cast below to succeed.
   */
  public static ActivityXllCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally, one should use the method
   * bind(View).
   */
  @Deprecated
  public static ActivityXllCreateGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, and the cast narrows it
    // to this type.
    return (ActivityXllCreateGroupBinding)bind(component, view, R.layout.activity_xll_create_group);
  }
}
