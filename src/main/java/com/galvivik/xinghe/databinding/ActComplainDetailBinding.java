/*
 * Declares the public side of the complaint-detail layout binding: final references to the
 * layout's named views, the bound ComplainDetailViewModel, and static factories that inflate or
 * bind R.layout.act_complain_detail. A subclass such as ActComplainDetailBindingImpl passes the
 * resolved views in through the protected constructor and implements setViewModel, which stores
 * into mViewModel so that getViewModel can return it. Every factory ends in inflateInternal or the
 * base bind with the same layout id. The shorter forms fill in DataBindingUtil's default
 * component.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.view.NoScrollRecyclerView;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainDetailViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActComplainDetailBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected ComplainDetailViewModel mViewModel;

  @NonNull
  public final RecyclerView ivImageGrid;

  @NonNull
  public final NoScrollRecyclerView rvDynamic;

  @NonNull
  public final NoScrollRecyclerView rvFees;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final ActionBarCommon vTitleBar;

  @NonNull
  public final LinearLayout vTop;

  /**
   * The views arrive already resolved by the subclass from its bindings array. _localFieldCount
   * sizes the base class's observable-field slots; the shown subclass passes 2.
   */
  protected ActComplainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ivImageGrid, NoScrollRecyclerView rvDynamic, NoScrollRecyclerView rvFees,
      Button tvCancel, ActionBarCommon vTitleBar, LinearLayout vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageGrid = ivImageGrid;
    this.rvDynamic = rvDynamic;
    this.rvFees = rvFees;
    this.tvCancel = tvCancel;
    this.vTitleBar = vTitleBar;
    this.vTop = vTop;
  }

  public abstract void setViewModel(@Nullable ComplainDetailViewModel viewModel);

  @Nullable
  public ComplainDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActComplainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, so every
    // inflation shares one code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActComplainDetailBinding>inflateInternal(inflater, R.layout.act_complain_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActComplainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root starts detached, and the
    // caller must attach it.
    return ViewDataBinding.<ActComplainDetailBinding>inflateInternal(inflater, R.layout.act_complain_detail, null, false, component);
  }

  @NonNull
  public static ActComplainDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of R.layout.act_complain_detail and casts the base result to
    // this type.
    return (ActComplainDetailBinding)bind(component, view, R.layout.act_complain_detail);
  }
}
