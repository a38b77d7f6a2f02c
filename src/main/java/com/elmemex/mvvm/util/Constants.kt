/*
 * Holds one shared string constant, labelled for the Flutter engine.
 */
package com.elmemex.mvvm.util

object Constants {
    //Flutter engine
    const val FLUTTER_ENGINE_USER = "flutter_engine_user"
}
