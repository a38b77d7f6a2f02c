/*
 * Immutable message holding one cityId string and no other state.
 */
package com.elmemex.mvvm.ui.main.eventbus

class ChangeCityEventBus(val cityId: String) {

}
