/*
 * Immutable value of a live type; backticks let the Kotlin keywords open and val serve as property
 * names.
 */
package com.elmemex.mvvm.entity

data class LiveType(val `open`: Boolean, val text: String, val `val`: Int)
