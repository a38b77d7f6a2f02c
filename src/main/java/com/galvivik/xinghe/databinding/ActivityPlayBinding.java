/*
 * Declares the binding type for activity_play, holding the ListGSYVideoPlayer view and the vm
 * variable. Its static inflate and bind methods resolve through ViewDataBinding with this layout
 * id to the concrete binding, which implements setVm.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * Binding for activity_play, exposing its views by id and the vm variable.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the concrete binding's slot array.
   */
  @NonNull
  public final com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer videoPlayer;

  @Bindable
  protected com.elmemex.mvvm.ui.xll.model.PlayActivityModel mVm;


  protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  public abstract void setVm(@Nullable com.elmemex.mvvm.ui.xll.model.PlayActivityModel vm);

  @Nullable
  public com.elmemex.mvvm.ui.xll.model.PlayActivityModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; true also adds the inflated
    // view to it.
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the returned root is unattached and has no parent layout parameters.
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, null, false, component);
  }

  public static ActivityPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_play instead of inflating a new one.
    return (ActivityPlayBinding)bind(component, view, R.layout.activity_play);
  }
}
