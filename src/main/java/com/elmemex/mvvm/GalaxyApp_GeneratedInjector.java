/*
 * Interface with one method that takes a GalaxyApp; implementors decide what the call does to it.
 */
package com.elmemex.mvvm;

public interface GalaxyApp_GeneratedInjector {
  void injectGalaxyApp(GalaxyApp galaxyApp);
}
