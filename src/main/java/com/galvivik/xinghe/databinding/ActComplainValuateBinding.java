/*
 * Declares the typed binding for the complaint-evaluation layout. Public final fields expose the
 * commit button, two radio groups, seven radio buttons and the title bar, and mViewModel holds the
 * bound ComplainEvaluateViewModel. The static inflate and bind methods create an instance from
 * R.layout.act_complain_valuate. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those call
 * inflateInternal or bind. A subclass supplies setViewModel and the view lookups.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainEvaluateViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActComplainValuateBinding extends ViewDataBinding {
  /**
   * The subclass sets this button's click listener from the view model's addIncidentEvaluate on
   * each rebind where the model changed.
   */
  @NonNull
  public final Button btCommit;

  /**
   * The subclass attaches the view model's kindCheckListener to this group.
   */
  @NonNull
  public final RadioGroup cbDealState;

  @NonNull
  public final RadioButton rbDeal;

  @NonNull
  public final RadioButton rbNotDeal;

  @NonNull
  public final RadioButton rbStart1;

  @NonNull
  public final RadioButton rbStart2;

  @NonNull
  public final RadioButton rbStart3;

  @NonNull
  public final RadioButton rbStart4;

  @NonNull
  public final RadioButton rbStart5;

  /**
   * The subclass attaches the view model's startCheckListener to this group.
   */
  @NonNull
  public final RadioGroup rgStartState;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * setViewModel in the subclass writes this field and then raises a property change. It stays
   * null until a model is set, and bindings treat null as empty.
   */
  @Bindable
  protected ComplainEvaluateViewModel mViewModel;

  /**
   * The constructor only stores the views it is passed; _localFieldCount sizes the base class's
   * table of observable slots.
   */
  protected ActComplainValuateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btCommit, @NonNull RadioGroup cbDealState, @NonNull RadioButton rbDeal,
      @NonNull RadioButton rbNotDeal, @NonNull RadioButton rbStart1, @NonNull RadioButton rbStart2,
      @NonNull RadioButton rbStart3, @NonNull RadioButton rbStart4, @NonNull RadioButton rbStart5,
      @NonNull RadioGroup rgStartState, @NonNull ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.cbDealState = cbDealState;
    this.rbDeal = rbDeal;
    this.rbNotDeal = rbNotDeal;
    this.rbStart1 = rbStart1;
    this.rbStart2 = rbStart2;
    this.rbStart3 = rbStart3;
    this.rbStart4 = rbStart4;
    this.rbStart5 = rbStart5;
    this.rgStartState = rgStartState;
    this.vTitleBar = vTitleBar;
  }

  public abstract void setViewModel(@Nullable ComplainEvaluateViewModel viewModel);

  @Nullable
  public ComplainEvaluateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActComplainValuateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without attaching the view to a parent; the caller adds getRoot() where it is
    // needed.
    return ViewDataBinding.<ActComplainValuateBinding>inflateInternal(inflater, R.layout.act_complain_valuate, null, false, component);
  }

  @NonNull
  public static ActComplainValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActComplainValuateBinding>inflateInternal(inflater, R.layout.act_complain_valuate, root, attachToRoot, component);
  }

  public static ActComplainValuateBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from act_complain_valuate, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActComplainValuateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActComplainValuateBinding)bind(component, view, R.layout.act_complain_valuate);
  }
}
