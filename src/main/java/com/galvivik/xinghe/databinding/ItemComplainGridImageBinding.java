/*
 * Declares the typed binding for item_complain_grid_image: a bindable String url with a getter, an
 * abstract setter for the concrete binding, and static factories. The inflate and bind overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads.
 * Those overloads pass this layout's id to ViewDataBinding and return its result.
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
 * Binding for item_complain_grid_image, exposing its views by id and the url variable.
 */
public abstract class ItemComplainGridImageBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setUrl; null until then, or whenever null is passed.
   */
  @Bindable
  protected java.lang.String mUrl;


  /**
   * _localFieldCount counts observable fields; the shown subclass passes 0.
   */
  protected ItemComplainGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(@Nullable java.lang.String url);

  @Nullable
  public java.lang.String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ItemComplainGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplainGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<ItemComplainGridImageBinding>inflateInternal(inflater, R.layout.item_complain_grid_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComplainGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplainGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<ItemComplainGridImageBinding>inflateInternal(inflater, R.layout.item_complain_grid_image, null, false, component);
  }

  public static ItemComplainGridImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComplainGridImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, selected by the layout id.
    return (ItemComplainGridImageBinding)bind(component, view, R.layout.item_complain_grid_image);
  }
}
