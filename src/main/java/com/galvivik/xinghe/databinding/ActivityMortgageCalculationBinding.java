/*
 * Gives typed access to the title bar of the activity_mortgage_calculation layout; the layout
 * declares no bindable variables. The static factories either inflate that layout or wrap a view
 * that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one, and those hand the layout id to
 * ViewDataBinding, which returns the concrete subclass.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityMortgageCalculationBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon vTitleBar;

  protected ActivityMortgageCalculationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTitleBar = vTitleBar;
  }

  @NonNull
  public static ActivityMortgageCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMortgageCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityMortgageCalculationBinding>inflateInternal(inflater, R.layout.activity_mortgage_calculation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMortgageCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMortgageCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityMortgageCalculationBinding>inflateInternal(inflater, R.layout.activity_mortgage_calculation, null, false, component);
  }

  public static ActivityMortgageCalculationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMortgageCalculationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here selects this layout's binding class.
    return (ActivityMortgageCalculationBinding)bind(component, view, R.layout.activity_mortgage_calculation);
  }
}
