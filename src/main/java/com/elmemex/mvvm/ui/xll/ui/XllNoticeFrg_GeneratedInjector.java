/*
 * Single-method interface that accepts an XllNoticeFrg instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllNoticeFrg_GeneratedInjector {
  void injectXllNoticeFrg(XllNoticeFrg xllNoticeFrg);
}
