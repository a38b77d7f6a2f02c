/*
 * Declares the single callback through which a HouseKeeperPraiseActivity instance gets its
 * dependencies injected.
 */
package com.elmemex.mvvm.ui.main.praise;

public interface HouseKeeperPraiseActivity_GeneratedInjector {
  void injectHouseKeeperPraiseActivity(HouseKeeperPraiseActivity houseKeeperPraiseActivity);
}
