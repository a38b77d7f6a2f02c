/*
 * Holds the two Int fields needCertifation and needLogin as an immutable value with generated
 * equals and copy.
 */
package com.elmemex.mvvm.entity

data class Permission(
    val needCertifation: Int,
    val needLogin: Int
)
