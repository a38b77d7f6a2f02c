/*
 * Declares the single method a component uses to inject dependencies into
 * ParkingPayHistoryActivity.
 */
package com.elmemex.mvvm.ui.car.ui;

public interface ParkingPayHistoryActivity_GeneratedInjector {
  void injectParkingPayHistoryActivity(ParkingPayHistoryActivity parkingPayHistoryActivity);
}
