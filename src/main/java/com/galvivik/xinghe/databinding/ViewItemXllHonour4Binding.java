/*
 * Holds four nested ViewItemXllHonourBinding instances, one for each row included in
 * view_item_xll_honour_4, plus a bindable XllHonourBean. The static inflate overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent() to the ones taking it. Those call
 * ViewDataBinding.inflateInternal with this layout's id. bind attaches to a view that is already
 * inflated. The concrete subclass builds the nested bindings, passes them to the constructor, and
 * implements setBean.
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
import com.elmemex.mvvm.ui.xll.bean.XllHonourBean;

public abstract class ViewItemXllHonour4Binding extends ViewDataBinding {
  @NonNull
  public final ViewItemXllHonourBinding viewItemXllHonour1;

  @NonNull
  public final ViewItemXllHonourBinding viewItemXllHonour2;

  @NonNull
  public final ViewItemXllHonourBinding viewItemXllHonour3;

  @NonNull
  public final ViewItemXllHonourBinding viewItemXllHonour4;

  /**
   * Written by the subclass's setBean and returned by getBean; null until a bean is set.
   */
  @Bindable
  protected XllHonourBean mBean;

  /**
   * Each nested binding is built by the subclass for one included row; _localFieldCount is how
   * many of them the subclass observes.
   */
  protected ViewItemXllHonour4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewItemXllHonourBinding viewItemXllHonour1, ViewItemXllHonourBinding viewItemXllHonour2,
      ViewItemXllHonourBinding viewItemXllHonour3, ViewItemXllHonourBinding viewItemXllHonour4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewItemXllHonour1 = viewItemXllHonour1;
    this.viewItemXllHonour2 = viewItemXllHonour2;
    this.viewItemXllHonour3 = viewItemXllHonour3;
    this.viewItemXllHonour4 = viewItemXllHonour4;
  }

  /**
   * The subclass decides whether storing a bean also marks anything dirty or requests a rebind.
   */
  public abstract void setBean(@Nullable XllHonourBean bean);

  @Nullable
  public XllHonourBean getBean() {
    return mBean;
  }

  @NonNull
  public static ViewItemXllHonour4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemXllHonour4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the new view to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewItemXllHonour4Binding>inflateInternal(inflater, R.layout.view_item_xll_honour_4, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllHonour4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemXllHonour4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ViewItemXllHonour4Binding>inflateInternal(inflater, R.layout.view_item_xll_honour_4, null, false, component);
  }

  public static ViewItemXllHonour4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllHonour4Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this layout's binding type.
    return (ViewItemXllHonour4Binding)bind(component, view, R.layout.view_item_xll_honour_4);
  }
}
