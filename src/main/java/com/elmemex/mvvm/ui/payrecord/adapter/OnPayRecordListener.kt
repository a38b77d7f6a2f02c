/*
 * Callback for a tap on a receipt; the bill id may be null.
 */
package com.elmemex.mvvm.ui.payrecord.adapter

interface OnPayRecordListener {
    fun onReceiptClick(billId: Int?)
}
