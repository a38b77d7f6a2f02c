/*
 * Holds the cancel and submit buttons of the home certification dialog layout and supplies inflate
 * and bind factories for R.layout.dialog_home_certification. The concrete subclass resolves the
 * two buttons and passes them to the constructor.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public abstract class DialogHomeCertificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * btnCancel comes before btnSubmit. Both are Buttons, so swapping the arguments would compile
   * yet bind each field to the other view.
   */
  protected DialogHomeCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static DialogHomeCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and delegates to the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeCertificationBinding>inflateInternal(inflater, R.layout.dialog_home_certification, parent, attachToParent, component);
  }

  @NonNull
  public static DialogHomeCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller places the root itself, for example as a dialog's
    // content view.
    return ViewDataBinding.<DialogHomeCertificationBinding>inflateInternal(inflater, R.layout.dialog_home_certification, null, false, component);
  }

  public static DialogHomeCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeCertificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a tree inflated from this dialog layout, because this id selects what is
    // built.
    return (DialogHomeCertificationBinding)bind(component, view, R.layout.dialog_home_certification);
  }
}
