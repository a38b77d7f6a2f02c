/*
 * Holds typed references to the views of the activity_xll_create_news layout together with one
 * bindable XllCreateNewsModel variable. Callers get an instance through one of the inflate
 * overloads, or through bind on an already inflated view. Every one of these overloads funnels
 * into the data binding library with the same layout id, so the returned object is a concrete
 * subclass whose constructor fills the final view fields once. After construction, setVm supplies
 * the model, and getVm reads back whatever mVm last held.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;
import com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityXllCreateNewsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCreateNewsCommunity;

  @NonNull
  public final BLEditText edCreateNewsInitLike;

  @NonNull
  public final BLEditText edCreateNewsInitStar;

  @NonNull
  public final EditText edCreateNewsTitle;

  @NonNull
  public final PropertyUpLoadImageView gvUploadimage;

  @NonNull
  public final ImageView ivCreateNews;

  @NonNull
  public final ImageView ivCreateNewsVideo;

  @NonNull
  public final LinearLayout llCreateNewsDetail;

  @NonNull
  public final LinearLayout llCreateNewsVideo;

  @NonNull
  public final LinearLayout llFromActivity;

  @NonNull
  public final RadioButton rbCreateNewsTypeNews;

  @NonNull
  public final RadioButton rbCreateNewsTypeVideo;

  @NonNull
  public final RadioGroup rgCreateNewsType;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvCreateNewsCommunity;

  @NonNull
  public final TextView tvCreateNewsCommunityTitle;

  @NonNull
  public final TextView tvCreateNewsInitNum;

  @NonNull
  public final TextView tvCreateNewsPublicTime;

  @NonNull
  public final TextView tvCreateNewsSelectTime;

  @NonNull
  public final TextView tvCreateNewsTypeTitle;

  @NonNull
  public final TextView tvSelectFromActivity;

  /**
   * Starts null and getVm returns it as is; in the code here it is written only by setVm in
   * ActivityXllCreateNewsBindingImpl, which also marks the views for refresh.
   */
  @Bindable
  protected XllCreateNewsModel mVm;

  /**
   * Stores each located view into its final field in parameter order, so a subclass must pass the
   * views in exactly this order; swapping two arguments of the same type, such as two TextViews,
   * still compiles but binds the wrong widgets.
   */
  protected ActivityXllCreateNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCreateNewsCommunity, BLEditText edCreateNewsInitLike,
      BLEditText edCreateNewsInitStar, EditText edCreateNewsTitle,
      PropertyUpLoadImageView gvUploadimage, ImageView ivCreateNews, ImageView ivCreateNewsVideo,
      LinearLayout llCreateNewsDetail, LinearLayout llCreateNewsVideo, LinearLayout llFromActivity,
      RadioButton rbCreateNewsTypeNews, RadioButton rbCreateNewsTypeVideo,
      RadioGroup rgCreateNewsType, SwitchButton switchButton, ActionBarCommon titleBar,
      BLTextView tvConfirm, TextView tvCreateNewsCommunity, TextView tvCreateNewsCommunityTitle,
      TextView tvCreateNewsInitNum, TextView tvCreateNewsPublicTime,
      TextView tvCreateNewsSelectTime, TextView tvCreateNewsTypeTitle,
      TextView tvSelectFromActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCreateNewsCommunity = clCreateNewsCommunity;
    this.edCreateNewsInitLike = edCreateNewsInitLike;
    this.edCreateNewsInitStar = edCreateNewsInitStar;
    this.edCreateNewsTitle = edCreateNewsTitle;
    this.gvUploadimage = gvUploadimage;
    this.ivCreateNews = ivCreateNews;
    this.ivCreateNewsVideo = ivCreateNewsVideo;
    this.llCreateNewsDetail = llCreateNewsDetail;
    this.llCreateNewsVideo = llCreateNewsVideo;
    this.llFromActivity = llFromActivity;
    this.rbCreateNewsTypeNews = rbCreateNewsTypeNews;
    this.rbCreateNewsTypeVideo = rbCreateNewsTypeVideo;
    this.rgCreateNewsType = rgCreateNewsType;
    this.switchButton = switchButton;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvCreateNewsCommunity = tvCreateNewsCommunity;
    this.tvCreateNewsCommunityTitle = tvCreateNewsCommunityTitle;
    this.tvCreateNewsInitNum = tvCreateNewsInitNum;
    this.tvCreateNewsPublicTime = tvCreateNewsPublicTime;
    this.tvCreateNewsSelectTime = tvCreateNewsSelectTime;
    this.tvCreateNewsTypeTitle = tvCreateNewsTypeTitle;
    this.tvSelectFromActivity = tvSelectFromActivity;
  }

  /**
   * A null model is accepted; in ActivityXllCreateNewsBindingImpl it empties the text-bound fields
   * and the activity picker falls back to its prompt text.
   */
  public abstract void setVm(@Nullable XllCreateNewsModel vm);

  @Nullable
  public XllCreateNewsModel getVm() {
    return mVm;
  }

  /**
   * Inflates with no parent, using whatever default binding component DataBindingUtil currently
   * holds, which may be null.
   */
  @NonNull
  public static ActivityXllCreateNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when the layout needs a parent for its layout parameters; attachToRoot
   * decides whether the inflated tree is added to root at once.
   */
  @NonNull
  public static ActivityXllCreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, both handing the fixed layout id to
   * inflateInternal, which inflates the tree and creates the matching binding.
   */
  @NonNull
  @Deprecated
  public static ActivityXllCreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXllCreateNewsBinding>inflateInternal(inflater, R.layout.activity_xll_create_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXllCreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXllCreateNewsBinding>inflateInternal(inflater, R.layout.activity_xll_create_news, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_xll_create_news; the lookup is keyed by that
   * layout id, so the view must come from it.
   */
  public static ActivityXllCreateNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllCreateNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityXllCreateNewsBinding)bind(component, view, R.layout.activity_xll_create_news);
  }
}
