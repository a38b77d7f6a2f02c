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
) : BaseObservable()
