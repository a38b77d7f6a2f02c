/*
 * Declares the method through which the component injects dependencies into a PayDetailPreActivity
 * instance.
 */
package com.elmemex.mvvm.ui.payrecord.ui;

public interface PayDetailPreActivity_GeneratedInjector {
  void injectPayDetailPreActivity(PayDetailPreActivity payDetailPreActivity);
}
