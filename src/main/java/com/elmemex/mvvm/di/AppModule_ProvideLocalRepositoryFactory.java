/*
 * Supplies a LocalDataSource on demand by asking the held AppModule for one. Both get() and the
 * static provideLocalRepository take that one path, and nothing is cached here, so each get() call
 * goes back to the module. Build instances through create.
 */
package com.elmemex.mvvm.di;

import com.elmemex.mvvm.http.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalRepositoryFactory implements Factory<LocalDataSource> {
  private final AppModule module;

  public AppModule_ProvideLocalRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalDataSource get() {
    return provideLocalRepository(module);
  }

  public static AppModule_ProvideLocalRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideLocalRepositoryFactory(module);
  }

  public static LocalDataSource provideLocalRepository(AppModule module) {
    // A null returned by the module stops here with a NullPointerException and is never handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(module.provideLocalRepository());
  }
}
