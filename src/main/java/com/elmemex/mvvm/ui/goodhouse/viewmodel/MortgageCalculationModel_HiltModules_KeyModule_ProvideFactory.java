/*
 * Supplies the full MortgageCalculationModel class-name string from
 * MortgageCalculationModel_HiltModules.KeyModule to Dagger's key set. Both get() and provide()
 * call the module and reject a null result. create() returns the same factory object on every
 * call.
 */
package com.elmemex.mvvm.ui.goodhouse.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MortgageCalculationModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MortgageCalculationModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MortgageCalculationModel_HiltModules.KeyModule.provide());
  }

  // JVM class initialisation builds INSTANCE once, on the first create() call.
  private static final class InstanceHolder {
    private static final MortgageCalculationModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MortgageCalculationModel_HiltModules_KeyModule_ProvideFactory();
  }
}
