/*
 * Supplies the UserLoginMainViewModel key string from KeyModule through one shared, stateless
 * factory.
 */
package com.elmemex.mvvm.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLoginMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserLoginMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null; the value here is a constant
    // string.
    return Preconditions.checkNotNullFromProvides(UserLoginMainViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, the first time create reaches this holder.
   */
  private static final class InstanceHolder {
    private static final UserLoginMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserLoginMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
