/*
 * Pairs a nullable list of entries with an integer total.
 */
package com.elmemex.mvvm.entity

data class ServiceEntrustList(
    val content: List<ServiceEntrustItem>?,
    val total: Int
) {
}
