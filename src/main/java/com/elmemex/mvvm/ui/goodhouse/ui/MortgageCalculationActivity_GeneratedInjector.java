package com.elmemex.mvvm.ui.goodhouse.ui;

/**
 * Members-injection entry point: an implementation fills the injected fields of the given
 * MortgageCalculationActivity.
 */
public interface MortgageCalculationActivity_GeneratedInjector {
  void injectMortgageCalculationActivity(MortgageCalculationActivity mortgageCalculationActivity);
}
