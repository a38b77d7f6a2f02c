/*
 * Declares the method through which the component injects dependencies into a PropertyPayRecordFrg
 * instance.
 */
package com.elmemex.mvvm.ui.payrecord.ui;

public interface PropertyPayRecordFrg_GeneratedInjector {
  void injectPropertyPayRecordFrg(PropertyPayRecordFrg propertyPayRecordFrg);
}
