/*
 * Declares the single callback through which a HomeFragment instance gets its dependencies
 * injected.
 */
package com.elmemex.mvvm.ui.main;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
