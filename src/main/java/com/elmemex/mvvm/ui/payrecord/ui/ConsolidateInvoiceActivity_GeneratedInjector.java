/*
 * Declares the method through which the component injects dependencies into a
 * ConsolidateInvoiceActivity instance.
 */
package com.elmemex.mvvm.ui.payrecord.ui;

public interface ConsolidateInvoiceActivity_GeneratedInjector {
  void injectConsolidateInvoiceActivity(ConsolidateInvoiceActivity consolidateInvoiceActivity);
}
