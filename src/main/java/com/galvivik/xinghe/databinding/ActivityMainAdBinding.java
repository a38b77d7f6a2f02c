/*
 * Gives typed access to the four views of the activity_main_ad layout: a ConstraintLayout
 * background, two ImageViews and a BLTextView timer, plus a bindable click handler. The static
 * factories either inflate that layout or wrap a view that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the ones that take one, and
 * those hand the layout id to ViewDataBinding, which returns the concrete subclass. setClick is
 * implemented by the subclass, which stores the handler and schedules a rebind; getClick only
 * reads the field.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.mainad.ui.MainAdActivity;
import com.noober.background.view.BLTextView;

public abstract class ActivityMainAdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final BLTextView tvTime;

  /**
   * Written by the subclass's setClick and read each time one of the four views is tapped; while
   * it is null, taps do nothing.
   */
  @Bindable
  protected MainAdActivity.Click mClick;

  protected ActivityMainAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, ImageView ivClose, ImageView ivImg, BLTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.tvTime = tvTime;
  }

  public abstract void setClick(@Nullable MainAdActivity.Click click);

  @Nullable
  public MainAdActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it, as with LayoutInflater.
    return ViewDataBinding.<ActivityMainAdBinding>inflateInternal(inflater, R.layout.activity_main_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent, so the root view gets no parent layout parameters
    // and stays detached.
    return ViewDataBinding.<ActivityMainAdBinding>inflateInternal(inflater, R.layout.activity_main_ad, null, false, component);
  }

  public static ActivityMainAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this layout's binding class.
    return (ActivityMainAdBinding)bind(component, view, R.layout.activity_main_ad);
  }
}
