/*
 * Single-method interface that accepts an XllSharingSpaceFrg instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllSharingSpaceFrg_GeneratedInjector {
  void injectXllSharingSpaceFrg(XllSharingSpaceFrg xllSharingSpaceFrg);
}
