/*
 * Immutable data class holding an int CommID plus string IncidentID and IncidentNum.
 */
package com.elmemex.mvvm.entity

data class AddComplainResponse(
    val CommID: Int,
    val IncidentID: String,
    val IncidentNum: String
)
