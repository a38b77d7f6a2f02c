/*
 * Adapts KeyModule.provide into a Dagger Factory of String. get and the static provide return the
 * ComplaintModel key after a non-null check.
 */
package com.elmemex.mvvm.ui.myself.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplaintModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComplaintModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one instance is shared, created on first access through
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ComplaintModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ComplaintModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComplaintModel_HiltModules_KeyModule_ProvideFactory();
  }
}
