package com.elmemex.mvvm.ui.goodhouse.ui;

/**
 * Members-injection entry point: an implementation fills the injected fields of the given
 * HelpFindHouseActivity.
 */
public interface HelpFindHouseActivity_GeneratedInjector {
  void injectHelpFindHouseActivity(HelpFindHouseActivity helpFindHouseActivity);
}
