/*
 * Declares the method through which the component injects dependencies into a PayDetailCarActivity
 * instance.
 */
package com.elmemex.mvvm.ui.payrecord.ui;

public interface PayDetailCarActivity_GeneratedInjector {
  void injectPayDetailCarActivity(PayDetailCarActivity payDetailCarActivity);
}
