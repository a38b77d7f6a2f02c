/*
 * Single-method interface that accepts an XllSharingSpaceActivity instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllSharingSpaceActivity_GeneratedInjector {
  void injectXllSharingSpaceActivity(XllSharingSpaceActivity xllSharingSpaceActivity);
}
