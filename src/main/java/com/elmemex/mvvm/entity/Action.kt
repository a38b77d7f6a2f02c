/*
 * Immutable pair of a required Route and an optional Permission, which may be null.
 */
package com.elmemex.mvvm.entity

data class Action(val permission: Permission?, val route: Route)
