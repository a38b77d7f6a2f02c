package com.elmemex.mvvm.ui.xll.weight

/**
 * One row of [XllSelectPop]: the id of the chosen item (community, club or activity) and the
 * name shown in the list.
 */
data class PopBean(val id: String?, val name: String?)
