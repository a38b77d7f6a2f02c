/*
 * Declares the single call that fills the injected members of a ComplaintDetailActivity.
 */
package com.elmemex.mvvm.ui.myself.ui;

public interface ComplaintDetailActivity_GeneratedInjector {
  void injectComplaintDetailActivity(ComplaintDetailActivity complaintDetailActivity);
}
