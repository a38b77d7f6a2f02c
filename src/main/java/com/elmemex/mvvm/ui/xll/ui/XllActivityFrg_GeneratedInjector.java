/*
 * Single-method interface that accepts an XllActivityFrg instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllActivityFrg_GeneratedInjector {
  void injectXllActivityFrg(XllActivityFrg xllActivityFrg);
}
