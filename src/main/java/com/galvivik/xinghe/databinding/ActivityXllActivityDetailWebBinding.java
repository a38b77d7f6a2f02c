/*
 * Holds typed references to five views of the activity_xll_activity_detail_web layout: a
 * CustomerWebView, a submit ConstraintLayout with its BLTextView, a back ImageView and a
 * Guideline. It declares no variables, so callers use it only to reach these views. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id. Those without a component
 * use DataBindingUtil.getDefaultComponent(), and bind wraps a view that is already inflated.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.view.customwebview.CustomerWebView;
import com.noober.background.view.BLTextView;

public abstract class ActivityXllActivityDetailWebBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final CustomerWebView webView;

  /**
   * The views arrive already located from the subclass's bindings array. The observed-field count
   * is passed straight to ViewDataBinding.
   */
  protected ActivityXllActivityDetailWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSubmit, Guideline guideline1, ImageView ivBack,
      BLTextView tvSubmit, CustomerWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubmit = clSubmit;
    this.guideline1 = guideline1;
    this.ivBack = ivBack;
    this.tvSubmit = tvSubmit;
    this.webView = webView;
  }

  @NonNull
  public static ActivityXllActivityDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllActivityDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityXllActivityDetailWebBinding>inflateInternal(inflater, R.layout.activity_xll_activity_detail_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXllActivityDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXllActivityDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no container, so the layout is inflated unattached.
    return ViewDataBinding.<ActivityXllActivityDetailWebBinding>inflateInternal(inflater, R.layout.activity_xll_activity_detail_web, null, false, component);
  }

  public static ActivityXllActivityDetailWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllActivityDetailWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityXllActivityDetailWebBinding)bind(component, view, R.layout.activity_xll_activity_detail_web);
  }
}
