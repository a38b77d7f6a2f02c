/*
 * Declares the typed handle for the item_good_house_2 row, which shows three listings. It holds a
 * photo, average price and name view for each listing, plus the vm variable that a concrete
 * subclass binds into them. There is no click variable. Callers get an instance through inflate,
 * which creates the layout's views, or through bind, which attaches to views already created from
 * that layout. Both paths go through the data binding library, which resolves the concrete class
 * for the layout id.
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
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because setVm has no body here; the nine view fields are final and assigned once, so
 * they keep pointing at the same views.
 */
public abstract class ItemGoodHouse2Binding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivMainPhoto1;

  @NonNull
  public final ShapeableImageView ivMainPhoto2;

  @NonNull
  public final ShapeableImageView ivMainPhoto3;

  @NonNull
  public final TextView tvAveragePrice1;

  @NonNull
  public final TextView tvAveragePrice2;

  @NonNull
  public final TextView tvAveragePrice3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  /**
   * Read by the subclass on each pass to fill the photos and names; getVm returns it exactly as
   * last set.
   */
  @Bindable
  protected HomeFragmentViewModel mVm;

  /**
   * The subclass passes 1 for _localFieldCount, the one observable slot it uses for the
   * goodHouseForeIndex LiveData.
   */
  protected ItemGoodHouse2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivMainPhoto1, ShapeableImageView ivMainPhoto2,
      ShapeableImageView ivMainPhoto3, TextView tvAveragePrice1, TextView tvAveragePrice2,
      TextView tvAveragePrice3, TextView tvName1, TextView tvName2, TextView tvName3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainPhoto1 = ivMainPhoto1;
    this.ivMainPhoto2 = ivMainPhoto2;
    this.ivMainPhoto3 = ivMainPhoto3;
    this.tvAveragePrice1 = tvAveragePrice1;
    this.tvAveragePrice2 = tvAveragePrice2;
    this.tvAveragePrice3 = tvAveragePrice3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  /**
   * The subclass marks the data dirty and requests a rebind here, so the views change on the next
   * pass, not during this call.
   */
  public abstract void setVm(@Nullable HomeFragmentViewModel vm);

  @Nullable
  public HomeFragmentViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent, which may be null. With attachToRoot false, the parent
   * only supplies layout parameters.
   */
  @NonNull
  public static ItemGoodHouse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads forward here; the layout id is fixed to item_good_house_2.
   */
  @NonNull
  @Deprecated
  public static ItemGoodHouse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodHouse2Binding>inflateInternal(inflater, R.layout.item_good_house_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied until the row is added
   * somewhere.
   */
  @NonNull
  public static ItemGoodHouse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodHouse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodHouse2Binding>inflateInternal(inflater, R.layout.item_good_house_2, null, false, component);
  }

  /**
   * Expects a view inflated from item_good_house_2; the library looks up the binding for that
   * layout id.
   */
  @NonNull
  public static ItemGoodHouse2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodHouse2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to a subclass of this type, which holds when the
    // view came from this layout.
    return (ItemGoodHouse2Binding)bind(component, view, R.layout.item_good_house_2);
  }
}
