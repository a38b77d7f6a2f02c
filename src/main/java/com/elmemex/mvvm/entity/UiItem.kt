/*
 * Pairs an icon name string with a title string.
 */
package com.elmemex.mvvm.entity

data class UiItem(val iconName:String, val title: String){

}
