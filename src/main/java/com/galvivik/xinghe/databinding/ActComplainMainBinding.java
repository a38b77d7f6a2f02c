/*
 * Declares the binding type for the R.layout.act_complain_main layout. It holds final references
 * to the layout's named views, among them a commit button, a set of radio buttons, a content
 * EditText and a NoScrollRecyclerView, plus the bound ComplainMainViewModel. Subclasses pass the
 * resolved views in through the protected constructor and implement setViewModel. getViewModel
 * returns whatever was last stored in mViewModel. The static inflate and bind factories all end in
 * inflateInternal or the base bind with the same layout id, and the shorter forms fill in
 * DataBindingUtil's default component.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.view.NoScrollRecyclerView;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainMainViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActComplainMainBinding extends ViewDataBinding {

  @NonNull
  public final Button btCommit;

  @NonNull
  public final RadioButton cbComplain;

  @NonNull
  public final RadioButton cbIndoor;

  @NonNull
  public final RadioButton cbOutdoor;

  @NonNull
  public final RadioButton cbPraise;

  @NonNull
  public final RadioButton cbReport;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final FrameLayout vPickTime;

  @NonNull
  public final TextView vSwitchRoom;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * Null until setViewModel stores a model, so getViewModel may return null, as its annotation
   * allows.
   */
  @Bindable
  protected ComplainMainViewModel mViewModel;

  /**
   * Each view argument is stored unchanged into its public final field. _localFieldCount goes to
   * the base class, which sizes its observable-field slots from it.
   */
  protected ActComplainMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCommit, RadioButton cbComplain, RadioButton cbIndoor, RadioButton cbOutdoor,
      RadioButton cbPraise, RadioButton cbReport, EditText etContent,
      NoScrollRecyclerView recyclerView, FrameLayout vPickTime, TextView vSwitchRoom,
      ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.cbComplain = cbComplain;
    this.cbIndoor = cbIndoor;
    this.cbOutdoor = cbOutdoor;
    this.cbPraise = cbPraise;
    this.cbReport = cbReport;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.vPickTime = vPickTime;
    this.vSwitchRoom = vSwitchRoom;
    this.vTitleBar = vTitleBar;
  }

  public abstract void setViewModel(@Nullable ComplainMainViewModel viewModel);

  @Nullable
  public ComplainMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActComplainMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is attached to the given parent only when attachToRoot is true, following
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight to inflateInternal along with the fixed layout id,
    // so every inflate overload produces a binding for the same layout.
    return ViewDataBinding.<ActComplainMainBinding>inflateInternal(inflater, R.layout.act_complain_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActComplainMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root starts detached, and the
    // caller must attach it.
    return ViewDataBinding.<ActComplainMainBinding>inflateInternal(inflater, R.layout.act_complain_main, null, false, component);
  }

  @NonNull
  public static ActComplainMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of R.layout.act_complain_main and casts the base result to
    // this type.
    return (ActComplainMainBinding)bind(component, view, R.layout.act_complain_main);
  }
}
