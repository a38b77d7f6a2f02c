/*
 * Implements every Transition.TransitionListener callback with an empty body, so subclasses can
 * override only the callbacks they need.
 */
package com.elmemex.mvvm.ui.xll.util

import android.transition.Transition

open class OnTransitionListener : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
    }
    override fun onTransitionResume(transition: Transition) {
    }
    override fun onTransitionPause(transition: Transition) {
    }
    override fun onTransitionCancel(transition: Transition) {
    }
    override fun onTransitionStart(transition: Transition) {
    }
}
