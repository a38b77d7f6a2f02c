/*
 * Declares the one method that injects the members of an OpenDoorFragment.
 */
package com.elmemex.mvvm.ui.door;

public interface OpenDoorFragment_GeneratedInjector {
  void injectOpenDoorFragment(OpenDoorFragment openDoorFragment);
}
