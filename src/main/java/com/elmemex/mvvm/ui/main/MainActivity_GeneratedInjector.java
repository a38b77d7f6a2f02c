/*
 * Declares the single callback through which a MainActivity instance gets its dependencies
 * injected.
 */
package com.elmemex.mvvm.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
