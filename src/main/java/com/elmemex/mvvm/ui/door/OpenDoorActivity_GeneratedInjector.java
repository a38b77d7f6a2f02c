/*
 * Declares the one method that injects the members of an OpenDoorActivity.
 */
package com.elmemex.mvvm.ui.door;

public interface OpenDoorActivity_GeneratedInjector {
  void injectOpenDoorActivity(OpenDoorActivity openDoorActivity);
}
