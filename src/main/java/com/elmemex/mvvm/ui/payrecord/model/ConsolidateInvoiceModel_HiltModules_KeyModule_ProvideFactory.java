/*
 * Exposes the ConsolidateInvoiceModel key string as a Dagger factory. Both get and provide return
 * KeyModule.provide's value, and create always returns one shared instance held in a nested holder
 * class.
 */
package com.elmemex.mvvm.ui.payrecord.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsolidateInvoiceModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConsolidateInvoiceModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing on null if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(ConsolidateInvoiceModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConsolidateInvoiceModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsolidateInvoiceModel_HiltModules_KeyModule_ProvideFactory();
  }
}
