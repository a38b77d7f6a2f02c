/*
 * Declares the single call that fills the injected members of a ComplaintListActivity.
 */
package com.elmemex.mvvm.ui.myself.ui;

public interface ComplaintListActivity_GeneratedInjector {
  void injectComplaintListActivity(ComplaintListActivity complaintListActivity);
}
