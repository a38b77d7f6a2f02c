/*
 * Declares an empty class with no properties or behavior of its own.
 */
package com.elmemex.mvvm.ui.propertybill.bean

class BillPayHeadBean
