/*
 * Declares the method through which the component injects dependencies into a
 * PayDetailPropertyActivity instance.
 */
package com.elmemex.mvvm.ui.payrecord.ui;

public interface PayDetailPropertyActivity_GeneratedInjector {
  void injectPayDetailPropertyActivity(PayDetailPropertyActivity payDetailPropertyActivity);
}
