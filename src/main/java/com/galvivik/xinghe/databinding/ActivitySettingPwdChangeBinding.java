/*
 * Holds typed references to the views of the activity_setting_pwd_change layout: three password
 * EditTexts, three ImageViews, a title bar, a confirm text and a name text. It also holds one
 * bindable ChangePwdModel variable. The constructor stores each view once. The model is written
 * only through the abstract setVm and read back by getVm. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, using
 * DataBindingUtil's default component when none is supplied.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel;
import com.noober.background.view.BLTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivitySettingPwdChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edNewPwd;

  @NonNull
  public final EditText edOldPwd;

  @NonNull
  public final EditText edPwdNew2;

  @NonNull
  public final ImageView ivEyesNew;

  @NonNull
  public final ImageView ivEyesNew2;

  @NonNull
  public final ImageView ivEyesOld;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setVm is called. getVm returns whatever was set last, including null.
   */
  @Bindable
  protected ChangePwdModel mVm;

  protected ActivitySettingPwdChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edNewPwd, EditText edOldPwd, EditText edPwdNew2,
      ImageView ivEyesNew, ImageView ivEyesNew2, ImageView ivEyesOld,
      ActionBarCommon titleBar, BLTextView tvConfirm, TextView tvName) {
    // _localFieldCount is the number of observable fields the subclass tracks, and it is passed
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.edNewPwd = edNewPwd;
    this.edOldPwd = edOldPwd;
    this.edPwdNew2 = edPwdNew2;
    this.ivEyesNew = ivEyesNew;
    this.ivEyesNew2 = ivEyesNew2;
    this.ivEyesOld = ivEyesOld;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  public abstract void setVm(@Nullable ChangePwdModel vm);

  @Nullable
  public ChangePwdModel getVm() {
    return mVm;
  }

  /**
   * Inflation that may attach to root, following LayoutInflater's meaning of attachToRoot.
   */
  @NonNull
  public static ActivitySettingPwdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPwdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingPwdChangeBinding>inflateInternal(inflater, R.layout.activity_setting_pwd_change, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static ActivitySettingPwdChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPwdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingPwdChangeBinding>inflateInternal(inflater, R.layout.activity_setting_pwd_change, null, false, component);
  }

  /**
   * The view must be the root of an activity_setting_pwd_change inflation. The shared lookup
   * result is cast to this type.
   */
  @NonNull
  public static ActivitySettingPwdChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPwdChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySettingPwdChangeBinding)bind(component, view, R.layout.activity_setting_pwd_change);
  }
}
