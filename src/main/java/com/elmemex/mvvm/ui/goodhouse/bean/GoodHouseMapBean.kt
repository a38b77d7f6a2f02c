/*
 * Holds a name, a price and a quantity, all as plain strings.
 */
package com.elmemex.mvvm.ui.goodhouse.bean

data class GoodHouseMapBean(val name: String, val price: String, val quantity: String)
