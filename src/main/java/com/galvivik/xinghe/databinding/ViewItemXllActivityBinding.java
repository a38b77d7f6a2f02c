/*
 * Typed handle for the view_item_xll_activity layout, exposing nine final view fields and a
 * bindable mBean of type XllActivityBean.Content. setBean is abstract, and a subclass is expected
 * to store the bean and rebind, while getBean only returns the stored field. The inflate overloads
 * send R.layout.view_item_xll_activity to ViewDataBinding.inflateInternal, bind wraps a view that
 * is already inflated, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.bean.XllActivityBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public abstract class ViewItemXllActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActivityStatus;

  @NonNull
  public final CardView item;

  @NonNull
  public final ImageView ivActivityFinish;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final TextView tvActivityRegister;

  @NonNull
  public final BLTextView tvDoRegister;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected XllActivityBean.Content mBean;

  /**
   * Parameter order is the contract with the subclass, which supplies views by slot; tvLocation,
   * tvTime and tvTitle share the type TextView, so a swap would compile yet bind the wrong view.
   */
  protected ViewItemXllActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clActivityStatus, CardView item, ImageView ivActivityFinish,
      ShapeableImageView ivPhoto, TextView tvActivityRegister, BLTextView tvDoRegister,
      TextView tvLocation, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActivityStatus = clActivityStatus;
    this.item = item;
    this.ivActivityFinish = ivActivityFinish;
    this.ivPhoto = ivPhoto;
    this.tvActivityRegister = tvActivityRegister;
    this.tvDoRegister = tvDoRegister;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * A null bean is allowed by the annotation.
   */
  public abstract void setBean(@Nullable XllActivityBean.Content bean);

  @Nullable
  public XllActivityBean.Content getBean() {
    // Returns the last bean set, or null if none has been set yet.
    return mBean;
  }

  @NonNull
  public static ViewItemXllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity card under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must place the returned root in a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_activity, null, false, component);
  }

  public static ViewItemXllActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on this layout id resolving to this binding type.
    return (ViewItemXllActivityBinding)bind(component, view, R.layout.view_item_xll_activity);
  }
}
