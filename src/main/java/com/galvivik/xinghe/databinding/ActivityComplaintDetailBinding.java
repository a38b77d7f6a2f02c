/*
 * Declares the data-binding handle for the complaint-detail layout. It exposes the image grid,
 * title bar and text views as final fields and holds one bindable ComplaintDetailModel. Every
 * inflate and bind factory resolves to R.layout.activity_complaint_detail through ViewDataBinding,
 * and the abstract setVm is left for the subclass to flag the rebind.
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
import com.sytenia.neighborhood.view.GridViewForScrollView;
import com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityComplaintDetailBinding extends ViewDataBinding {
  @NonNull
  public final GridViewForScrollView gridImages;

  @NonNull
  public final TextView tvComplaintNo;

  @NonNull
  public final TextView tvComplaintTime;

  @NonNull
  public final TextView tvComplaintType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * Change this through setVm; the subclass's setter marks the binding dirty, but a direct write
   * does not.
   */
  @Bindable
  protected ComplaintDetailModel mVm;

  /**
   * The subclass finds these views in the inflated hierarchy. _localFieldCount sizes the observer
   * slots the base class keeps for LiveData or observable fields.
   */
  protected ActivityComplaintDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridViewForScrollView gridImages, TextView tvComplaintNo,
      TextView tvComplaintTime, TextView tvComplaintType, TextView tvContent,
      TextView tvContentTitle, ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridImages = gridImages;
    this.tvComplaintNo = tvComplaintNo;
    this.tvComplaintTime = tvComplaintTime;
    this.tvComplaintType = tvComplaintType;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.vTitleBar = vTitleBar;
  }

  public abstract void setVm(@Nullable ComplaintDetailModel vm);

  @Nullable
  public ComplaintDetailModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and hands the work to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintDetailBinding>inflateInternal(inflater, R.layout.activity_complaint_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityComplaintDetailBinding>inflateInternal(inflater, R.layout.activity_complaint_detail, null, false, component);
  }

  @NonNull
  public static ActivityComplaintDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_complaint_detail, or the base bind or this cast fails.
    return (ActivityComplaintDetailBinding)bind(component, view, R.layout.activity_complaint_detail);
  }
}
