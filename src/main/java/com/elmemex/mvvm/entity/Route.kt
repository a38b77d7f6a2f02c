/*
 * Pairs a path string with its parameters held as a Gson JsonObject.
 */
package com.elmemex.mvvm.entity

import com.google.gson.JsonObject

data class Route(val path: String, val params: JsonObject){
}
