/*
 * Declares the method through which the component injects dependencies into a
 * PropertyPayRecordActivity instance.
 */
package com.elmemex.mvvm.ui.payrecord.ui;

public interface PropertyPayRecordActivity_GeneratedInjector {
  void injectPropertyPayRecordActivity(PropertyPayRecordActivity propertyPayRecordActivity);
}
