/*
 * Plain class holding a page number; equality uses instance identity.
 */
package com.elmemex.mvvm.ui.main.eventbus

class ChangeFragmentEventBus(val page: Int) {

}
