/*
 * Declares the single method a component uses to inject dependencies into CheckOutActivity.
 */
package com.elmemex.mvvm.ui.checkout.ui;

public interface CheckOutActivity_GeneratedInjector {
  void injectCheckOutActivity(CheckOutActivity checkOutActivity);
}
