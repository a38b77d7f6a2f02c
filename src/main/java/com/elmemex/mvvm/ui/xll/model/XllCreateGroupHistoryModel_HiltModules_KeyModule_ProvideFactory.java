/*
 * Exposes the name string from KeyModule through Dagger's Factory interface. get() and the static
 * provide() give the same value. create() hands out one shared instance, since the factory keeps
 * no state.
 */
package com.elmemex.mvvm.ui.xll.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XllCreateGroupHistoryModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static XllCreateGroupHistoryModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(XllCreateGroupHistoryModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on first use, and JVM class initialisation builds INSTANCE
     * once, without locking.
     */
    private static final XllCreateGroupHistoryModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XllCreateGroupHistoryModel_HiltModules_KeyModule_ProvideFactory();
  }
}
