/*
 * Exposes typed references to every id-bearing view of the sign-up form layout: the phone input,
 * three count inputs each with add and minus images, the price texts and the submit text. The
 * static inflate overloads create the tree from R.layout.activity_xll_sign_up_activity, and the
 * bind overloads attach to an existing tree. ViewDataBinding constructs the concrete subclass,
 * which feeds each view into the protected constructor. There are no bindable variables, so the
 * class only holds view handles for the code that drives the form.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityXllSignUpActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPerson;

  @NonNull
  public final ConstraintLayout clPersonAdult;

  @NonNull
  public final ConstraintLayout clPersonChild;

  /**
   * The three count inputs are BLEditText, while edPhone is a plain EditText, so each field keeps
   * its own declared type.
   */
  @NonNull
  public final BLEditText edPersonAdultNum;

  @NonNull
  public final BLEditText edPersonChildNum;

  @NonNull
  public final BLEditText edPersonNum;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivPersonAdd;

  @NonNull
  public final ImageView ivPersonAdultAdd;

  @NonNull
  public final ImageView ivPersonAdultMinus;

  @NonNull
  public final ImageView ivPersonChildAdd;

  @NonNull
  public final ImageView ivPersonChildMinus;

  @NonNull
  public final ImageView ivPersonMinus;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTips;

  /**
   * The submit control is a BLTextView rather than a Button, so its click handling is attached to
   * this text view.
   */
  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvSubmitTips;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The subclass must pass each
   * view in exactly this sequence: many parameters share a type, so a swap, for example
   * ivPersonAdd with ivPersonAdultAdd, would compile but wire the wrong view.
   */
  protected ActivityXllSignUpActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPerson, ConstraintLayout clPersonAdult,
      ConstraintLayout clPersonChild, BLEditText edPersonAdultNum, BLEditText edPersonChildNum,
      BLEditText edPersonNum, EditText edPhone, ImageView ivPersonAdd, ImageView ivPersonAdultAdd,
      ImageView ivPersonAdultMinus, ImageView ivPersonChildAdd, ImageView ivPersonChildMinus,
      ImageView ivPersonMinus, ActionBarCommon titleBar, TextView tvPhoneTip, TextView tvPhoneTitle,
      TextView tvPrice, TextView tvPriceTips, BLTextView tvSubmit, TextView tvSubmitTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPerson = clPerson;
    this.clPersonAdult = clPersonAdult;
    this.clPersonChild = clPersonChild;
    this.edPersonAdultNum = edPersonAdultNum;
    this.edPersonChildNum = edPersonChildNum;
    this.edPersonNum = edPersonNum;
    this.edPhone = edPhone;
    this.ivPersonAdd = ivPersonAdd;
    this.ivPersonAdultAdd = ivPersonAdultAdd;
    this.ivPersonAdultMinus = ivPersonAdultMinus;
    this.ivPersonChildAdd = ivPersonChildAdd;
    this.ivPersonChildMinus = ivPersonChildMinus;
    this.ivPersonMinus = ivPersonMinus;
    this.titleBar = titleBar;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTips = tvPriceTips;
    this.tvSubmit = tvSubmit;
    this.tvSubmitTips = tvSubmitTips;
  }

  @NonNull
  public static ActivityXllSignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and delegates to the component-taking variant, which is
    // deprecated.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllSignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, LayoutInflater adds the root to parent. Either way parent
    // supplies the root's layout params, and the binding is returned.
    return ViewDataBinding.<ActivityXllSignUpActivityBinding>inflateInternal(inflater, R.layout.activity_xll_sign_up_activity, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityXllSignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllSignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout params on the root are ignored until the caller adds
    // the view somewhere.
    return ViewDataBinding.<ActivityXllSignUpActivityBinding>inflateInternal(inflater, R.layout.activity_xll_sign_up_activity, null, false, component);
  }

  public static ActivityXllSignUpActivityBinding bind(@NonNull View view) {
    // Wraps a tree that already exists. The view must be the root of a tree inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllSignUpActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so that ViewDataBinding builds the matching subclass, then casts the
    // result to this type.
    return (ActivityXllSignUpActivityBinding)bind(component, view, R.layout.activity_xll_sign_up_activity);
  }
}
