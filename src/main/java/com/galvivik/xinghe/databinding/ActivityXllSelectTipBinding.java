package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.noober.background.view.BLTextView;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityXllSelectTipBinding extends ViewDataBinding {
  @NonNull
  public final FlowTagLayout tf;

  @NonNull
  public final BLTextView tvApplication;

  @NonNull
  public final TextView tvApplicationTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * Stores each view once, and because the fields are final, a binding never points at a different
   * view later.
   */
  protected ActivityXllSelectTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowTagLayout tf, BLTextView tvApplication, TextView tvApplicationTip, TextView tvContent,
      TextView tvTop, ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tf = tf;
    this.tvApplication = tvApplication;
    this.tvApplicationTip = tvApplicationTip;
    this.tvContent = tvContent;
    this.tvTop = tvTop;
    this.vTitleBar = vTitleBar;
  }

  @NonNull
  public static ActivityXllSelectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works the same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllSelectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXllSelectTipBinding>inflateInternal(inflater, R.layout.activity_xll_select_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXllSelectTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllSelectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach the result, leaving placement to the caller.
    return ViewDataBinding.<ActivityXllSelectTipBinding>inflateInternal(inflater, R.layout.activity_xll_select_tip, null, false, component);
  }

  public static ActivityXllSelectTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllSelectTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general result of ViewDataBinding.bind for this layout id to this type.
    return (ActivityXllSelectTipBinding)bind(component, view, R.layout.activity_xll_select_tip);
  }
}
