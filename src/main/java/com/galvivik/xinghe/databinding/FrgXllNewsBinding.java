/*
 * Holds typed references to seventeen views of the frg_xll_news layout: a PageRefreshLayout root,
 * three LinearLayouts, a ConstraintLayout with its own text views, two RecyclerViews, a ViewPager2
 * and several labels. No bindable variables are declared, so the binding only offers typed view
 * access. Static inflate and bind factories all route to ViewDataBinding with the frg_xll_news
 * layout id, and the short forms supply the default component.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.brv.PageRefreshLayout;
import com.galvivik.xinghe.R;
import com.noober.background.view.BLTextView;

public abstract class FrgXllNewsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNewsForetell;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout llHonour;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Root of the layout; the concrete class takes it from array index 0.
   */
  @NonNull
  public final PageRefreshLayout parentRefresh;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final RecyclerView ryVideo;

  @NonNull
  public final TextView tvHonour;

  @NonNull
  public final TextView tvHonourTitle;

  /**
   * Typed as BLTextView, unlike the other labels, so code that needs its subclass can use it
   * without casting.
   */
  @NonNull
  public final BLTextView tvNewsForetell;

  @NonNull
  public final TextView tvNewsForetellName;

  @NonNull
  public final TextView tvNewsForetellTime;

  @NonNull
  public final TextView tvNewsForetellTitle;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ViewPager2 vpHonour;

  /**
   * Parameters follow the field order, which is alphabetical, not the layout order; many share the
   * type TextView, so swapped arguments would still compile but bind the wrong views.
   */
  protected FrgXllNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNewsForetell, Guideline guideline1, LinearLayout llHonour,
      LinearLayout llNews, LinearLayout llVideo, PageRefreshLayout parentRefresh,
      RecyclerView ry, RecyclerView ryVideo, TextView tvHonour, TextView tvHonourTitle,
      BLTextView tvNewsForetell, TextView tvNewsForetellName, TextView tvNewsForetellTime,
      TextView tvNewsForetellTitle, TextView tvNewsTitle, TextView tvVideoTitle,
      ViewPager2 vpHonour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNewsForetell = clNewsForetell;
    this.guideline1 = guideline1;
    this.llHonour = llHonour;
    this.llNews = llNews;
    this.llVideo = llVideo;
    this.parentRefresh = parentRefresh;
    this.ry = ry;
    this.ryVideo = ryVideo;
    this.tvHonour = tvHonour;
    this.tvHonourTitle = tvHonourTitle;
    this.tvNewsForetell = tvNewsForetell;
    this.tvNewsForetellName = tvNewsForetellName;
    this.tvNewsForetellTime = tvNewsForetellTime;
    this.tvNewsForetellTitle = tvNewsForetellTitle;
    this.tvNewsTitle = tvNewsTitle;
    this.tvVideoTitle = tvVideoTitle;
    this.vpHonour = vpHonour;
  }

  @NonNull
  public static FrgXllNewsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllNewsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgXllNewsBinding>inflateInternal(inflater, R.layout.frg_xll_news, root, attachToRoot, component);
  }

  @NonNull
  public static FrgXllNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root that the caller must attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgXllNewsBinding>inflateInternal(inflater, R.layout.frg_xll_news, null, false, component);
  }

  public static FrgXllNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgXllNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for a view already inflated from frg_xll_news.
    return (FrgXllNewsBinding)bind(component, view, R.layout.frg_xll_news);
  }
}
