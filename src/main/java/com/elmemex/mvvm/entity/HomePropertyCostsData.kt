/*
 * Holds one Float total, with data-class equality, copy and toString generated.
 */
package com.elmemex.mvvm.entity

data class HomePropertyCostsData(
    val total: Float
)
