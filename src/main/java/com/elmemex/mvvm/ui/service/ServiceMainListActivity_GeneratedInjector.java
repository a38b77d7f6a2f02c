/*
 * Declares the method through which the component injects dependencies into a
 * ServiceMainListActivity instance.
 */
package com.elmemex.mvvm.ui.service;

public interface ServiceMainListActivity_GeneratedInjector {
  void injectServiceMainListActivity(ServiceMainListActivity serviceMainListActivity);
}
