/*
 * Holds the views of the activity_consolidate_invoice layout that callers reach by field: a
 * select-all CheckBox, a bottom ConstraintLayout, a confirm BLTextView, a title bar and the
 * binding of an included recycler layout. It also carries one bindable click handler. The static
 * inflate and bind methods pass the fixed layout id to the ViewDataBinding base, which returns the
 * concrete subclass for that layout. That subclass implements setClick and wires the handler into
 * the views, so callers inflate or bind first and then pass a handler.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.payrecord.ui.ConsolidateInvoiceActivity;
import com.noober.background.view.BLTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityConsolidateInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * This is a nested binding for the included layout rather than a view, so its own views are
   * reached through its fields.
   */
  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  @Bindable
  protected ConsolidateInvoiceActivity.Click mClick;

  /**
   * _localFieldCount tells the base class how many observable sources this binding tracks. The
   * subclass casts the views out of its bindings array and passes them in this parameter order.
   */
  protected ActivityConsolidateInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAll, ConstraintLayout llBottom, BLTextView tvConfirm, ActionBarCommon vTitleBar,
      ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.llBottom = llBottom;
    this.tvConfirm = tvConfirm;
    this.vTitleBar = vTitleBar;
    this.viewForRecycle = viewForRecycle;
  }

  /**
   * Abstract so the layout-specific subclass can store the handler, set its dirty bit and request
   * a rebind.
   */
  public abstract void setClick(@Nullable ConsolidateInvoiceActivity.Click click);

  @Nullable
  public ConsolidateInvoiceActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityConsolidateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsolidateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and binds it. With attachToRoot false,
    // root only supplies layout params.
    return ViewDataBinding.<ActivityConsolidateInvoiceBinding>inflateInternal(inflater, R.layout.activity_consolidate_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsolidateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsolidateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view without parent layout params.
    return ViewDataBinding.<ActivityConsolidateInvoiceBinding>inflateInternal(inflater, R.layout.activity_consolidate_invoice, null, false, component);
  }

  /**
   * The view must come from activity_consolidate_invoice, because the layout id handed to the base
   * is fixed.
   */
  public static ActivityConsolidateInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsolidateInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityConsolidateInvoiceBinding)bind(component, view, R.layout.activity_consolidate_invoice);
  }
}
