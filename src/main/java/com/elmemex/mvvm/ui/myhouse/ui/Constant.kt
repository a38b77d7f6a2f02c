package com.elmemex.mvvm.ui.myhouse.ui

/** Extra keys of the house list screens. */
object Constant {
    /** The resident to edit, as JSON. */
    const val UPDATE_RESIDENT = "update_resident"
}
