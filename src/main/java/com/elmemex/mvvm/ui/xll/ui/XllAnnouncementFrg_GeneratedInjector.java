/*
 * Single-method interface that accepts an XllAnnouncementFrg instance and returns nothing.
 */
package com.elmemex.mvvm.ui.xll.ui;

public interface XllAnnouncementFrg_GeneratedInjector {
  void injectXllAnnouncementFrg(XllAnnouncementFrg xllAnnouncementFrg);
}
