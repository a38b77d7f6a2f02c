package com.elmemex.mvvm.entity

/**
 * Pairs one IncidentCount with each state, identified by ID and StateName.
 */
data class ComplainAngleMark(
    val ID: Int,
    val IncidentCount: Int,
    val StateName: String
) {
    // Bean-style names for the fields above, as the complaint code uses them; they read the same
    // fields, and the JvmNames keep them apart from those fields' own accessors.
    val incidentCount: Int @JvmName("incidentCount") get() = IncidentCount
}
