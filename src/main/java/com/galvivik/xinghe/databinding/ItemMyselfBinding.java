/*
 * Binds the item_myself layout, a single TextView exposed as item, to a MySelfBean. The static
 * inflate and bind methods create an instance from a new or already inflated view, and mBean holds
 * the current bean for getBean. setBean is abstract, left to the subclass that raises the dirty
 * flag and rebinds.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.myself.bean.MySelfBean;

public abstract class ItemMyselfBinding extends ViewDataBinding {
  @NonNull
  public final TextView item;

  /**
   * Null until setBean runs; the subclass reads it when rebinding.
   */
  @Bindable
  protected MySelfBean mBean;

  protected ItemMyselfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  public abstract void setBean(@Nullable MySelfBean bean);

  @Nullable
  public MySelfBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component; attachToRoot decides whether
    // the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyselfBinding>inflateInternal(inflater, R.layout.item_myself, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemMyselfBinding>inflateInternal(inflater, R.layout.item_myself, null, false, component);
  }

  public static ItemMyselfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyselfBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_myself rather than inflating one.
    return (ItemMyselfBinding)bind(component, view, R.layout.item_myself);
  }
}
