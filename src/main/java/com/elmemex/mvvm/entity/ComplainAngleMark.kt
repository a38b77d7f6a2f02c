package com.elmemex.mvvm.entity

/**
 * Pairs one IncidentCount with each state, identified by ID and StateName.
 */
data class ComplainAngleMark(
    val ID: Int,
    val IncidentCount: Int,
    val StateName: String
)
