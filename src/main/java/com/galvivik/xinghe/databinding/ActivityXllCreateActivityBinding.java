/*
 * Holds typed references to the views of the activity_xll_create_activity layout and to an
 * XllCreateActivityModel, so screen code can read and change those views without looking them up
 * by id. An instance comes from one of the static methods. inflate builds a new view tree from the
 * layout, and bind wraps a tree that already exists; both pass the layout id and a binding
 * component to ViewDataBinding. The constructor then stores each view once in a final field. setVm
 * is left abstract, and getVm only reads the protected mVm field, which is null until something
 * assigns it.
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
import com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel;
import com.noober.background.view.BLTextView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract because setVm has no body here; callers get an instance through inflate or bind rather
 * than through the protected constructor.
 */
public abstract class ActivityXllCreateActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActivityInfo;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edAmountAdult;

  @NonNull
  public final EditText edAmountChild;

  @NonNull
  public final EditText edCreateActivityAddress;

  @NonNull
  public final EditText edCreateActivityPerson;

  @NonNull
  public final EditText edCreateActivityPersonAdult;

  @NonNull
  public final EditText edCreateActivityPersonChild;

  @NonNull
  public final EditText edCreateActivitySignUpPerson;

  @NonNull
  public final EditText edCreateActivityTitle;

  @NonNull
  public final PropertyUpLoadImageView gvUploadimage;

  @NonNull
  public final ImageView ivCreateActivity;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llAmountAdult;

  @NonNull
  public final LinearLayout llAmountChild;

  @NonNull
  public final LinearLayout llCreateActivitySignUpPerson;

  /**
   * Both the RadioButtons and their RadioGroups are exposed, so code can check or set a single
   * option directly or listen for changes on the whole group.
   */
  @NonNull
  public final RadioButton rbCreateActivitySignUpPersonNo;

  @NonNull
  public final RadioButton rbCreateActivitySignUpPersonYes;

  @NonNull
  public final RadioButton rbCreateActivityType1;

  @NonNull
  public final RadioButton rbCreateActivityType2;

  @NonNull
  public final RadioButton rbCreateActivityType3;

  @NonNull
  public final RadioGroup rgCreateActivitySignUpPerson;

  @NonNull
  public final RadioGroup rgCreateActivityType;

  @NonNull
  public final SwitchButton switchCreateActivitySignUpNumber;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final TextView tvActivityTimeEnd;

  @NonNull
  public final TextView tvActivityTimeStart;

  @NonNull
  public final TextView tvActivityTimeTo;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvCreateActivityAddress;

  @NonNull
  public final TextView tvCreateActivityCommunityTitle;

  @NonNull
  public final TextView tvCreateActivityGroupTitle;

  @NonNull
  public final TextView tvCreateActivityPersonAdultTitle;

  @NonNull
  public final TextView tvCreateActivityPersonChildTitle;

  @NonNull
  public final TextView tvCreateActivityPersonNumTitle;

  @NonNull
  public final TextView tvCreateActivitySignUpNumberTitle;

  @NonNull
  public final TextView tvCreateActivitySignUpPersonTitle;

  @NonNull
  public final TextView tvCreateActivitySignUpTime;

  @NonNull
  public final TextView tvCreateActivitySignUpTimeTitle;

  @NonNull
  public final TextView tvCreateNewsCommunity;

  @NonNull
  public final TextView tvSelectGroup;

  @Bindable
  protected XllCreateActivityModel mVm;

  /**
   * Many neighbouring parameters share a type, such as nine EditTexts in a row and long runs of
   * TextViews. The arguments must therefore follow the parameter order exactly, because swapping
   * two of them still compiles but binds the wrong view to the field.
   */
  protected ActivityXllCreateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clActivityInfo, EditText edAmount,
      EditText edAmountAdult, EditText edAmountChild, EditText edCreateActivityAddress,
      EditText edCreateActivityPerson, EditText edCreateActivityPersonAdult,
      EditText edCreateActivityPersonChild, EditText edCreateActivitySignUpPerson,
      EditText edCreateActivityTitle, PropertyUpLoadImageView gvUploadimage,
      ImageView ivCreateActivity, LinearLayout llAmount, LinearLayout llAmountAdult,
      LinearLayout llAmountChild, LinearLayout llCreateActivitySignUpPerson,
      RadioButton rbCreateActivitySignUpPersonNo, RadioButton rbCreateActivitySignUpPersonYes,
      RadioButton rbCreateActivityType1, RadioButton rbCreateActivityType2,
      RadioButton rbCreateActivityType3, RadioGroup rgCreateActivitySignUpPerson,
      RadioGroup rgCreateActivityType, SwitchButton switchCreateActivitySignUpNumber,
      ActionBarCommon titleBar, TextView tvActivityTimeEnd, TextView tvActivityTimeStart,
      TextView tvActivityTimeTo, BLTextView tvConfirm, TextView tvCreateActivityAddress,
      TextView tvCreateActivityCommunityTitle, TextView tvCreateActivityGroupTitle,
      TextView tvCreateActivityPersonAdultTitle, TextView tvCreateActivityPersonChildTitle,
      TextView tvCreateActivityPersonNumTitle, TextView tvCreateActivitySignUpNumberTitle,
      TextView tvCreateActivitySignUpPersonTitle, TextView tvCreateActivitySignUpTime,
      TextView tvCreateActivitySignUpTimeTitle, TextView tvCreateNewsCommunity,
      TextView tvSelectGroup) {
    // The base class is set up before any field is stored, with the binding component, the root
    // view of the layout and _localFieldCount, which is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clActivityInfo = clActivityInfo;
    this.edAmount = edAmount;
    this.edAmountAdult = edAmountAdult;
    this.edAmountChild = edAmountChild;
    this.edCreateActivityAddress = edCreateActivityAddress;
    this.edCreateActivityPerson = edCreateActivityPerson;
    this.edCreateActivityPersonAdult = edCreateActivityPersonAdult;
    this.edCreateActivityPersonChild = edCreateActivityPersonChild;
    this.edCreateActivitySignUpPerson = edCreateActivitySignUpPerson;
    this.edCreateActivityTitle = edCreateActivityTitle;
    this.gvUploadimage = gvUploadimage;
    this.ivCreateActivity = ivCreateActivity;
    this.llAmount = llAmount;
    this.llAmountAdult = llAmountAdult;
    this.llAmountChild = llAmountChild;
    this.llCreateActivitySignUpPerson = llCreateActivitySignUpPerson;
    this.rbCreateActivitySignUpPersonNo = rbCreateActivitySignUpPersonNo;
    this.rbCreateActivitySignUpPersonYes = rbCreateActivitySignUpPersonYes;
    this.rbCreateActivityType1 = rbCreateActivityType1;
    this.rbCreateActivityType2 = rbCreateActivityType2;
    this.rbCreateActivityType3 = rbCreateActivityType3;
    this.rgCreateActivitySignUpPerson = rgCreateActivitySignUpPerson;
    this.rgCreateActivityType = rgCreateActivityType;
    this.switchCreateActivitySignUpNumber = switchCreateActivitySignUpNumber;
    this.titleBar = titleBar;
    this.tvActivityTimeEnd = tvActivityTimeEnd;
    this.tvActivityTimeStart = tvActivityTimeStart;
    this.tvActivityTimeTo = tvActivityTimeTo;
    this.tvConfirm = tvConfirm;
    this.tvCreateActivityAddress = tvCreateActivityAddress;
    this.tvCreateActivityCommunityTitle = tvCreateActivityCommunityTitle;
    this.tvCreateActivityGroupTitle = tvCreateActivityGroupTitle;
    this.tvCreateActivityPersonAdultTitle = tvCreateActivityPersonAdultTitle;
    this.tvCreateActivityPersonChildTitle = tvCreateActivityPersonChildTitle;
    this.tvCreateActivityPersonNumTitle = tvCreateActivityPersonNumTitle;
    this.tvCreateActivitySignUpNumberTitle = tvCreateActivitySignUpNumberTitle;
    this.tvCreateActivitySignUpPersonTitle = tvCreateActivitySignUpPersonTitle;
    this.tvCreateActivitySignUpTime = tvCreateActivitySignUpTime;
    this.tvCreateActivitySignUpTimeTitle = tvCreateActivitySignUpTimeTitle;
    this.tvCreateNewsCommunity = tvCreateNewsCommunity;
    this.tvSelectGroup = tvSelectGroup;
  }

  public abstract void setVm(@Nullable XllCreateActivityModel vm);

  /**
   * Returns whatever mVm holds, so the result is null before a model has been assigned.
   */
  @Nullable
  public XllCreateActivityModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component from DataBindingUtil. root and attachToRoot act as in
   * LayoutInflater.inflate: attachToRoot true adds the new tree to root, while false with a
   * non-null root uses root only to build layout parameters.
   */
  @NonNull
  public static ActivityXllCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally, one should use the method
   * inflate(LayoutInflater, ViewGroup, boolean).
   */
  @Deprecated
  @NonNull
  public static ActivityXllCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding. The explicit type
    // argument sets the result type, so no cast is needed here.
    return ViewDataBinding.<ActivityXllCreateActivityBinding>inflateInternal(inflater, R.layout.activity_xll_create_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout parameters from a
   * parent. The caller must add it to a hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityXllCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally, one should use the method
   * inflate(LayoutInflater).
   */
  @Deprecated
  @NonNull
  public static ActivityXllCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with attachToRoot false is what makes the result of the one-argument
    // inflate detached.
    return ViewDataBinding.<ActivityXllCreateActivityBinding>inflateInternal(inflater, R.layout.activity_xll_create_activity, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_xll_create_activity, instead of
   * inflating a new one.
   */
  public static ActivityXllCreateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Normally, one should use the method
   * bind(View).
   */
  @Deprecated
  public static ActivityXllCreateActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, and the cast narrows it.
    // The view must come from this same layout for the cast to hold.
    return (ActivityXllCreateActivityBinding)bind(component, view, R.layout.activity_xll_create_activity);
  }
}
