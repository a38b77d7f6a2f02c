/*
 * Single-method interface that accepts an XllNewsFrg instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllNewsFrg_GeneratedInjector {
  void injectXllNewsFrg(XllNewsFrg xllNewsFrg);
}
