/*
 * Declares the method through which the component injects dependencies into a
 * CarInvoiceDetailActivity instance.
 */
package com.elmemex.mvvm.ui.payrecord.ui;

public interface CarInvoiceDetailActivity_GeneratedInjector {
  void injectCarInvoiceDetailActivity(CarInvoiceDetailActivity carInvoiceDetailActivity);
}
