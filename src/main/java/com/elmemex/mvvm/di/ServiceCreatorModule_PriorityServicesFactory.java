/*
 * Supplies HttpsUtils.SSLParams from the ServiceCreatorModule singleton and holds no state of its
 * own. Because it needs no inputs, create hands out one shared factory, and each get() call asks
 * the module again.
 */
package com.elmemex.mvvm.di;

import com.elmemex.mvvm.framework.HttpsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceCreatorModule_PriorityServicesFactory implements Factory<HttpsUtils.SSLParams> {
  @Override
  public HttpsUtils.SSLParams get() {
    return priorityServices();
  }

  public static ServiceCreatorModule_PriorityServicesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpsUtils.SSLParams priorityServices() {
    // A null SSLParams from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceCreatorModule.INSTANCE.priorityServices());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every create() returns
   * the same factory object.
   */
  private static final class InstanceHolder {
    private static final ServiceCreatorModule_PriorityServicesFactory INSTANCE = new ServiceCreatorModule_PriorityServicesFactory();
  }
}
