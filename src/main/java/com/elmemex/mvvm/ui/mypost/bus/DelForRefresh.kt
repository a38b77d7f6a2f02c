/*
 * An empty class: no fields or methods, so instances carry no data.
 */
package com.elmemex.mvvm.ui.mypost.bus

class DelForRefresh {
}
