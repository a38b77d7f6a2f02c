/*
 * Declares the method through which the component injects dependencies into a
 * ServiceSearchListActivity instance.
 */
package com.elmemex.mvvm.ui.service;

public interface ServiceSearchListActivity_GeneratedInjector {
  void injectServiceSearchListActivity(ServiceSearchListActivity serviceSearchListActivity);
}
