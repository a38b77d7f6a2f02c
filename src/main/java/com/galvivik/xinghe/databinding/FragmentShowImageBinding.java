/*
 * Typed handle for the fragment_show_image layout. It exposes a title-bar ConstraintLayout with a
 * back ImageView and a title TextView, a ViewPager2, and a bindable ShowImageViewModel slot. A
 * subclass passes the views to the constructor and implements setVm, and getVm returns the stored
 * field. Static inflate and bind methods produce the binding from a new inflation or from an
 * existing view, with the default DataBindingComponent unless one is passed.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.forum.model.ShowImageViewModel;

public abstract class FragmentShowImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView psIvLeftBack;

  @NonNull
  public final TextView psTvTitle;

  @NonNull
  public final ViewPager2 vp;

  @Bindable
  protected ShowImageViewModel mVm;

  /**
   * Views must be passed in the order clTitle, psIvLeftBack, psTvTitle, vp to land in the matching
   * fields.
   */
  protected FragmentShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView psIvLeftBack, TextView psTvTitle, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.psIvLeftBack = psIvLeftBack;
    this.psTvTitle = psTvTitle;
    this.vp = vp;
  }

  /**
   * Abstract, so whether a new model triggers a rebind is up to the subclass.
   */
  public abstract void setVm(@Nullable ShowImageViewModel vm);

  @Nullable
  public ShowImageViewModel getVm() {
    // Returns null until a model has been set.
    return mVm;
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentShowImageBinding>inflateInternal(inflater, R.layout.fragment_show_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentShowImageBinding>inflateInternal(inflater, R.layout.fragment_show_image, null, false, component);
  }

  public static FragmentShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for an already inflated view; the result is cast to
    // this type.
    return (FragmentShowImageBinding)bind(component, view, R.layout.fragment_show_image);
  }
}
