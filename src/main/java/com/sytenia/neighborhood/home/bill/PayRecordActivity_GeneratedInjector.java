/*
 * Declares the method that injects dependencies into a PayRecordActivity.
 */
package com.sytenia.neighborhood.home.bill;

public interface PayRecordActivity_GeneratedInjector {
  void injectPayRecordActivity(PayRecordActivity payRecordActivity);
}
