/*
 * Creates KanKanMainViewModel instances for Dagger; the ViewModel takes no dependencies, so the
 * factory holds no state.
 */
package com.elmemex.mvvm.ui.kankan.viewmodel;

import dagger.internal.Factory;

public final class KanKanMainViewModel_Factory implements Factory<KanKanMainViewModel> {
  @Override
  public KanKanMainViewModel get() {
    return newInstance();
  }

  public static KanKanMainViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KanKanMainViewModel newInstance() {
    return new KanKanMainViewModel();
  }

  /**
   * Created on the first call to create and shared by every caller.
   */
  private static final class InstanceHolder {
    private static final KanKanMainViewModel_Factory INSTANCE = new KanKanMainViewModel_Factory();
  }
}
