/*
 * Declares the method through which the component injects dependencies into a CarPayRecordFrg
 * instance.
 */
package com.elmemex.mvvm.ui.payrecord.ui;

public interface CarPayRecordFrg_GeneratedInjector {
  void injectCarPayRecordFrg(CarPayRecordFrg carPayRecordFrg);
}
