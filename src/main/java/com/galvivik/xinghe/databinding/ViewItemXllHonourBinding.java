/*
 * Gives typed access to one honour row's guideline, container and two text views, plus a bindable
 * XllHonourBean whose setter a concrete subclass supplies. The static inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with view_item_xll_honour. bind wraps a view that is already
 * inflated. The four-row binding in this package embeds one instance of this type for each
 * included row.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.bean.XllHonourBean;

public abstract class ViewItemXllHonourBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  /**
   * The subclass passes the root layout here, so item and the binding's root view are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvHonour;

  @NonNull
  public final TextView tvName;

  /**
   * Set through setBean; when null, the row's texts are shown empty.
   */
  @Bindable
  protected XllHonourBean mBean;

  /**
   * The views come from the subclass; _localFieldCount is how many observable fields the subclass
   * watches.
   */
  protected ViewItemXllHonourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, ConstraintLayout item, TextView tvHonour, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.item = item;
    this.tvHonour = tvHonour;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the bean and decides how its texts get refreshed.
   */
  public abstract void setBean(@Nullable XllHonourBean bean);

  @Nullable
  public XllHonourBean getBean() {
    return mBean;
  }

  @NonNull
  public static ViewItemXllHonourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemXllHonourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the row is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewItemXllHonourBinding>inflateInternal(inflater, R.layout.view_item_xll_honour, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllHonourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemXllHonourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach.
    return ViewDataBinding.<ViewItemXllHonourBinding>inflateInternal(inflater, R.layout.view_item_xll_honour, null, false, component);
  }

  public static ViewItemXllHonourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllHonourBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this row's binding type.
    return (ViewItemXllHonourBinding)bind(component, view, R.layout.view_item_xll_honour);
  }
}
