/*
 * Single-method interface that accepts an XllSelectCommunityActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllSelectCommunityActivity_GeneratedInjector {
  void injectXllSelectCommunityActivity(XllSelectCommunityActivity xllSelectCommunityActivity);
}
