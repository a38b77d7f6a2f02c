/*
 * Declares the typed binding for fragment_user_set_pwd: a bindable vm field with a getter, an
 * abstract setter for the concrete binding, and static factories. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads give ViewDataBinding this layout's id and return the binding it produces.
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
 * Binding for fragment_user_set_pwd, exposing its views by id and the vm variable.
 */
public abstract class FragmentUserSetPwdBinding extends ViewDataBinding {
  /**
   * The subclass's setVm writes this field; it stays null until the first call.
   */
  @Bindable
  protected com.elmemex.mvvm.ui.login.UserLoginMainViewModel mVm;


  protected FragmentUserSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Concrete bindings implement this to store vm and mark it dirty.
   */
  public abstract void setVm(@Nullable com.elmemex.mvvm.ui.login.UserLoginMainViewModel vm);

  @Nullable
  public com.elmemex.mvvm.ui.login.UserLoginMainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With root null or attachToRoot false, the returned root view is not yet in any parent.
    return ViewDataBinding.<FragmentUserSetPwdBinding>inflateInternal(inflater, R.layout.fragment_user_set_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller attaches the returned root view itself, because no parent is given.
    return ViewDataBinding.<FragmentUserSetPwdBinding>inflateInternal(inflater, R.layout.fragment_user_set_pwd, null, false, component);
  }

  public static FragmentUserSetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout, keyed by the layout id.
    return (FragmentUserSetPwdBinding)bind(component, view, R.layout.fragment_user_set_pwd);
  }
}
