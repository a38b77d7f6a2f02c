/*
 * Declares the data-binding handle for the complaint-entry layout: it exposes that layout's views
 * as final fields and holds two bindable variables, a ComplaintModel and a ComplaintActivity.Click
 * handler. Every static inflate and bind factory resolves to R.layout.activity_complaint through
 * ViewDataBinding. The setters are abstract, so the concrete subclass decides how each change
 * schedules a rebind.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.myself.model.ComplaintModel;
import com.elmemex.mvvm.ui.myself.ui.ComplaintActivity;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityComplaintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final BLEditText edContent;

  @NonNull
  public final FlowTagLayout tfComplaint;

  @NonNull
  public final TextView tvComplaintTipTitle;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvImgTitle;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * Change this through the subclass's setVm, which also marks the binding dirty; a direct write
   * to the field changes nothing on screen until some other rebind runs.
   */
  @Bindable
  protected ComplaintModel mVm;

  @Bindable
  protected ComplaintActivity.Click mClick;

  /**
   * The subclass finds these views in the inflated hierarchy and passes them in. _localFieldCount
   * is the number of observer slots the base class reserves for tracking changes.
   */
  protected ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, BLEditText edContent, FlowTagLayout tfComplaint,
      TextView tvComplaintTipTitle, BLTextView tvConfirm, TextView tvImgTitle,
      ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.edContent = edContent;
    this.tfComplaint = tfComplaint;
    this.tvComplaintTipTitle = tvComplaintTipTitle;
    this.tvConfirm = tvConfirm;
    this.tvImgTitle = tvImgTitle;
    this.vTitleBar = vTitleBar;
  }

  public abstract void setVm(@Nullable ComplaintModel vm);

  @Nullable
  public ComplaintModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ComplaintActivity.Click click);

  @Nullable
  public ComplaintActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so callers need not pass one; attachToRoot has
    // its usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, null, false, component);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_complaint, otherwise the base bind or this cast fails.
    return (ActivityComplaintBinding)bind(component, view, R.layout.activity_complaint);
  }
}
