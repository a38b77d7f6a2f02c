/*
 * Single-method interface that accepts an XllGroupFrg instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllGroupFrg_GeneratedInjector {
  void injectXllGroupFrg(XllGroupFrg xllGroupFrg);
}
