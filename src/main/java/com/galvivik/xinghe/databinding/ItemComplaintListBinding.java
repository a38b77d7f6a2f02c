/*
 * Declares the typed handle for the item_complaint_list layout. It holds one public view field for
 * the row, a nullable bean slot that subclasses fill through setBean, and static factories that
 * either inflate the layout or bind an existing view. Each factory without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. Those twins call into
 * ViewDataBinding with the layout id, which produces the concrete binding for that layout.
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
 * Binding for item_complaint_list, exposing its views by id and the bean variable (a complaint of the list).
 */
public abstract class ItemComplaintListBinding extends ViewDataBinding {
  /**
   * Row container with id item; it is final, set once in the constructor and non-null from then
   * on.
   */
  @NonNull
  public final android.widget.LinearLayout item;

  /**
   * Bean last passed to setBean; null until then, and getBean hands it back as is.
   */
  @Bindable
  protected com.elmemex.mvvm.ui.myself.bean.ComplaintListBean mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; item arrives already
   * found by the subclass.
   */
  protected ItemComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  public abstract void setBean(@Nullable com.elmemex.mvvm.ui.myself.bean.ComplaintListBean bean);

  @Nullable
  public com.elmemex.mvvm.ui.myself.bean.ComplaintListBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemComplaintListBinding>inflateInternal(inflater, R.layout.item_complaint_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemComplaintListBinding>inflateInternal(inflater, R.layout.item_complaint_list, null, false, component);
  }

  public static ItemComplaintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComplaintListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view through the item_complaint_list layout id and casts the result
    // to this type.
    return (ItemComplaintListBinding)bind(component, view, R.layout.item_complaint_list);
  }
}
