/*
 * Holds the three views of the item_xll_home layout, the BLConstraintLayout root as item plus iv
 * and tv, with no bindable variables, so callers set the views' content directly. The static
 * inflate and bind overloads build it from that layout or from an already inflated view, and the
 * shorter overloads pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.noober.background.view.BLConstraintLayout;

public abstract class ItemXllHomeBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout item;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  protected ItemXllHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout item, ImageView iv, TextView tv) {
    // The subclass passes 0 local fields, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static ItemXllHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXllHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ItemXllHomeBinding>inflateInternal(inflater, R.layout.item_xll_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXllHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXllHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemXllHomeBinding>inflateInternal(inflater, R.layout.item_xll_home, null, false, component);
  }

  public static ItemXllHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXllHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from item_xll_home and casts it to this
    // type.
    return (ItemXllHomeBinding)bind(component, view, R.layout.item_xll_home);
  }
}
