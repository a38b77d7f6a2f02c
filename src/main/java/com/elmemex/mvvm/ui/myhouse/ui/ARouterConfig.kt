package com.elmemex.mvvm.ui.myhouse.ui

/**
 * Route paths of the property screens that the house list opens. No screen of this app declares
 * them, so ARouter reports them as lost until one does.
 */
object ARouterConfig {
    object Property {
        const val ADD_RESIDENT = "/property/addresident"
        const val UPDATE_RESIDENT_INFORMATION = "/property/updateresident"
        const val MYHOUSE_CHANGE = "/property/myhousechange"
        const val APPLY_BINDING_HOUSE = "/property/applybindinghouse"
    }
}
