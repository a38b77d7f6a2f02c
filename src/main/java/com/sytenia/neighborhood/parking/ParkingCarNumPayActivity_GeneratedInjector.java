/*
 * Declares the Hilt entry point installed in the activity component, whose single method injects
 * dependencies into a ParkingCarNumPayActivity instance.
 */
package com.sytenia.neighborhood.parking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParkingCarNumPayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ParkingCarNumPayActivity_GeneratedInjector {
  void injectParkingCarNumPayActivity(ParkingCarNumPayActivity parkingCarNumPayActivity);
}
