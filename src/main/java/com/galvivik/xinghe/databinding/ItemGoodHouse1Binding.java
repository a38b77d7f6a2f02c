/*
 * Declares the typed handle for the item_good_house_1 row, which shows two listings side by side.
 * It holds twelve view references: a status icon, photo, area, average price, call button and name
 * for each listing. It also holds the vm and click variables that a concrete subclass binds into
 * those views. Callers get an instance through inflate, which creates the layout's views, or
 * through bind, which attaches to views already created from that layout. Both paths go through
 * the data binding library, which resolves the concrete class for the layout id.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.main.HomeFragment;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

/**
 * Abstract because setVm and setClick have no body here, so the subclass decides how a new value
 * marks the views for refresh. The view fields are final and assigned once in the constructor, so
 * a binding points at the same views for its whole life.
 */
public abstract class ItemGoodHouse1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodHouseStatus1;

  @NonNull
  public final ImageView ivGoodHouseStatus2;

  @NonNull
  public final ShapeableImageView ivMainPhoto1;

  @NonNull
  public final ShapeableImageView ivMainPhoto2;

  @NonNull
  public final TextView tvArea1;

  @NonNull
  public final TextView tvArea2;

  @NonNull
  public final TextView tvAveragePrice1;

  @NonNull
  public final TextView tvAveragePrice2;

  @NonNull
  public final BLTextView tvCall1;

  @NonNull
  public final BLTextView tvCall2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  /**
   * The subclass reads this when filling photos and names, and reads it again when a call button
   * is clicked; getVm returns it exactly as last set.
   */
  @Bindable
  protected HomeFragmentViewModel mVm;

  /**
   * Only read when a call button is clicked; in the subclass a null proxy makes those clicks do
   * nothing.
   */
  @Bindable
  protected HomeFragment.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable values this binding may watch; the
   * subclass passes 1.
   */
  protected ItemGoodHouse1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodHouseStatus1, ImageView ivGoodHouseStatus2, ShapeableImageView ivMainPhoto1,
      ShapeableImageView ivMainPhoto2, TextView tvArea1, TextView tvArea2,
      TextView tvAveragePrice1, TextView tvAveragePrice2, BLTextView tvCall1, BLTextView tvCall2,
      TextView tvName1, TextView tvName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodHouseStatus1 = ivGoodHouseStatus1;
    this.ivGoodHouseStatus2 = ivGoodHouseStatus2;
    this.ivMainPhoto1 = ivMainPhoto1;
    this.ivMainPhoto2 = ivMainPhoto2;
    this.tvArea1 = tvArea1;
    this.tvArea2 = tvArea2;
    this.tvAveragePrice1 = tvAveragePrice1;
    this.tvAveragePrice2 = tvAveragePrice2;
    this.tvCall1 = tvCall1;
    this.tvCall2 = tvCall2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  /**
   * Implemented by the subclass, which also marks the data as dirty and asks for a rebind, so
   * views update on the next pass rather than at once.
   */
  public abstract void setVm(@Nullable HomeFragmentViewModel vm);

  @Nullable
  public HomeFragmentViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable HomeFragment.ClickProxy click);

  @Nullable
  public HomeFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Uses the default DataBindingComponent, which may be null when none was registered. With
   * attachToRoot false, the parent only supplies layout parameters and the caller adds the row
   * itself, as a list adapter must.
   */
  @NonNull
  public static ItemGoodHouse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads forward to this method. The layout id is fixed to
   * item_good_house_1, so the returned binding always matches this class's view fields.
   */
  @NonNull
  @Deprecated
  public static ItemGoodHouse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodHouse1Binding>inflateInternal(inflater, R.layout.item_good_house_1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ItemGoodHouse1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodHouse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodHouse1Binding>inflateInternal(inflater, R.layout.item_good_house_1, null, false, component);
  }

  /**
   * Expects a view inflated from item_good_house_1; the library looks up the binding for that
   * layout id.
   */
  @NonNull
  public static ItemGoodHouse1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodHouse1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to a subclass of this type, which holds when the
    // view came from this layout.
    return (ItemGoodHouse1Binding)bind(component, view, R.layout.item_good_house_1);
  }
}
