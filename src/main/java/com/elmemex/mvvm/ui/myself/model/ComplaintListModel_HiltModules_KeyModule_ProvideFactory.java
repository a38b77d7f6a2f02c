/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide return the
 * list model key after a non-null check.
 */
package com.elmemex.mvvm.ui.myself.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplaintListModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComplaintListModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so it is a single shared instance, created lazily by the
    // InstanceHolder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ComplaintListModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ComplaintListModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComplaintListModel_HiltModules_KeyModule_ProvideFactory();
  }
}
