/*
 * Empty EventBus event type; receiving one makes MyActivityFrg reload its list.
 */
package com.elmemex.mvvm.ui.myactivity.bus

class RefreshActivityBus {}
