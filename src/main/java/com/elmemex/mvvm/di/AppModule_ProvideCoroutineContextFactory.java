/*
 * Supplies a CoroutineContext on demand by asking the held AppModule for one. Both get() and the
 * static provideCoroutineContext take that one path, and nothing is cached here, so each get()
 * call goes back to the module. Build instances through create.
 */
package com.elmemex.mvvm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class AppModule_ProvideCoroutineContextFactory implements Factory<CoroutineContext> {
  private final AppModule module;

  public AppModule_ProvideCoroutineContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideCoroutineContext(module);
  }

  public static AppModule_ProvideCoroutineContextFactory create(AppModule module) {
    return new AppModule_ProvideCoroutineContextFactory(module);
  }

  public static CoroutineContext provideCoroutineContext(AppModule module) {
    // A null returned by the module stops here with a NullPointerException and is never handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(module.provideCoroutineContext());
  }
}
