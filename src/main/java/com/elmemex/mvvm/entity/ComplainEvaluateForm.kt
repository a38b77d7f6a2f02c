package com.elmemex.mvvm.entity

import androidx.databinding.BaseObservable

/**
 * Empty-string defaults let the form be created with no arguments and filled in later.
 */
data class ComplainEvaluateForm(
    var CommID:String = "",
    var IncidentID:String = "",
    var CommentContent:String = "",
    var ServiceQuality:String = "",
    var IsHandle:String = ""
) : BaseObservable() {
    // Bean-style names for the fields above, as the complaint code uses them; they read the same
    // fields, and the JvmNames keep them apart from those fields' own accessors.
    var commID: String @JvmName("commID") get() = CommID; @JvmName("commID") set(value) { CommID = value }
    var incidentID: String @JvmName("incidentID") get() = IncidentID; @JvmName("incidentID") set(value) { IncidentID = value }
    var serviceQuality: String @JvmName("serviceQuality") get() = ServiceQuality; @JvmName("serviceQuality") set(value) { ServiceQuality = value }
    var isHandle: String @JvmName("isHandle") get() = IsHandle; @JvmName("isHandle") set(value) { IsHandle = value }
    val commentContent: String @JvmName("commentContent") get() = CommentContent
}
