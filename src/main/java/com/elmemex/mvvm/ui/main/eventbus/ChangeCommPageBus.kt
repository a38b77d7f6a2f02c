/*
 * Data class with one page number; equality compares that value.
 */
package com.elmemex.mvvm.ui.main.eventbus

data class ChangeCommPageBus(val page: Int)
