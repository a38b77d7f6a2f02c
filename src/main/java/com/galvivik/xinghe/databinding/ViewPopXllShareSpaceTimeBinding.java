/*
 * Holds typed references to the views of the view_pop_xll_share_space_time layout, and offers
 * static factories that either inflate that layout or bind a view that is already inflated. Each
 * inflate and bind overload without a component argument passes DataBindingUtil's default
 * component to its twin that takes one. That twin calls into ViewDataBinding, which builds the
 * subclass for this layout id. The view fields are final and set once in the constructor, so a
 * caller can read them as soon as inflate or bind returns. No bindable variables are exposed, so
 * callers attach listeners and adapters to these fields directly.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.noober.background.view.BLTextView;

/**
 * Abstract so that ViewDataBinding can return the layout-specific subclass from inflateInternal
 * and bind, while callers only see this type.
 */
public abstract class ViewPopXllShareSpaceTimeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final RecyclerView ryCharge;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSat;

  /**
   * Declared as BLTextView rather than TextView, so the cast that fills it requires the layout's
   * submit view to be that class.
   */
  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThur;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTues;

  @NonNull
  public final TextView tvWed;

  /**
   * The views arrive in a fixed parameter order that the subclass must follow when it casts
   * entries out of its bindings array. A swapped argument still compiles wherever the types agree,
   * such as two TextViews, and leaves fields pointing at the wrong views.
   */
  protected ViewPopXllShareSpaceTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, Guideline guideline2, ImageView ivAdd, ImageView ivCancel,
      ImageView ivMinus, RecyclerView ry, RecyclerView ryCharge, TextView tvFri, TextView tvMon,
      TextView tvMonth, TextView tvSat, BLTextView tvSubmit, TextView tvSun, TextView tvThur,
      TextView tvTitle, TextView tvTues, TextView tvWed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAdd = ivAdd;
    this.ivCancel = ivCancel;
    this.ivMinus = ivMinus;
    this.ry = ry;
    this.ryCharge = ryCharge;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvMonth = tvMonth;
    this.tvSat = tvSat;
    this.tvSubmit = tvSubmit;
    this.tvSun = tvSun;
    this.tvThur = tvThur;
    this.tvTitle = tvTitle;
    this.tvTues = tvTues;
    this.tvWed = tvWed;
  }

  @NonNull
  public static ViewPopXllShareSpaceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-Object-typed inflate method or pass in a proper
   * implementation of DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_pop_xll_share_space_time, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ViewPopXllShareSpaceTimeBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root, and LayoutInflater ignores
    // the root element's layout_ attributes until a caller adds it to a parent.
    return ViewDataBinding.<ViewPopXllShareSpaceTimeBinding>inflateInternal(inflater, R.layout.view_pop_xll_share_space_time, null, false, component);
  }

  @NonNull
  public static ViewPopXllShareSpaceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-Object-typed inflate method or pass in a proper
   * implementation of DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_pop_xll_share_space_time, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ViewPopXllShareSpaceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot true the inflated tree is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ViewPopXllShareSpaceTimeBinding>inflateInternal(inflater, R.layout.view_pop_xll_share_space_time, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPopXllShareSpaceTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the non-Object-typed bind method or pass in a proper implementation
   * of DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static ViewPopXllShareSpaceTimeBinding bind(@NonNull View view, Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout, and the cast
    // narrows its ViewDataBinding result to this type.
    return (ViewPopXllShareSpaceTimeBinding)bind(component, view, R.layout.view_pop_xll_share_space_time);
  }
}
