/*
 * Declares the single call that fills the injected members of a ComplaintActivity.
 */
package com.elmemex.mvvm.ui.myself.ui;

public interface ComplaintActivity_GeneratedInjector {
  void injectComplaintActivity(ComplaintActivity complaintActivity);
}
