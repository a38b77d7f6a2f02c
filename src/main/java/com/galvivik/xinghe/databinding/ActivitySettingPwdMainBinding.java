/*
 * Declares the view fields and the vm variable for the activity_setting_pwd_main layout, plus the
 * static ways to get a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that is already inflated, and
 * ActivitySettingPwdMainBindingImpl supplies setVm and the update logic.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel;
import com.noober.background.view.BLTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivitySettingPwdMainBinding extends ViewDataBinding {

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final ImageView ivEyes;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final BLTextView tvConfirm;

  @Bindable
  protected SettingPwdModel mVm;

  /**
   * The four views arrive already located from the subclass's bindings array. _localFieldCount
   * passes on how many observed fields it tracks.
   */
  protected ActivitySettingPwdMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edPwd, ImageView ivEyes, ActionBarCommon titleBar, BLTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPwd = edPwd;
    this.ivEyes = ivEyes;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setVm(@Nullable SettingPwdModel vm);

  @Nullable
  public SettingPwdModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySettingPwdMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPwdMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySettingPwdMainBinding>inflateInternal(inflater, R.layout.activity_setting_pwd_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPwdMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPwdMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no container, so the layout is inflated unattached.
    return ViewDataBinding.<ActivitySettingPwdMainBinding>inflateInternal(inflater, R.layout.activity_setting_pwd_main, null, false, component);
  }

  public static ActivitySettingPwdMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingPwdMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_setting_pwd_main layout for this cast to hold.
    return (ActivitySettingPwdMainBinding)bind(component, view, R.layout.activity_setting_pwd_main);
  }
}
