/*
 * Opens invoice and receipt pages from a given URL. The two invoice helpers branch on add. When
 * add is true, they open the in-app web view on the URL with a query string holding the user's
 * phone, a token, a time in seconds and helper-specific fields. When add is false, they pass the
 * URL to any app that handles ACTION_VIEW, or show a toast if the URL is null or blank. The
 * receipt helper always takes the ACTION_VIEW path.
 */
package com.elmemex.mvvm.ui.payrecord.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.sytenia.neighborhood.utils.ToastUtil

class GoPageUtil {

    companion object{
        /**
         * 开票（物业缴费）
         */
        fun goInvoiceForProperty(
            billId: Int, add: Boolean, url:String?, activity: Activity)
        {
            // The query starts with "?", so url must not already carry a query string. The time is
            // in Unix seconds: 1700000000123 ms becomes 1700000000. The token comes from the app
            // rather than from a parameter.
            if (add) {
                WebViewActivity.startByDoInvoices(
                    activity,
                    url + "?userPhone=" + NeighborApplication.getInstance()
                        .getUser_2().getUsername() + "&token=" + NeighborApplication.getInstance()
                        .getUserToken() + "&billId=" + billId + "&time=" + System.currentTimeMillis() / 1000
                )
            } else {
                if (url.isNullOrBlank()) {
                    ToastUtil.showShortToast(activity, R.string.url_error_invoice)
                } else {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                }
            }
        }

        /**
         * 车辆停车费发票
         */
        fun goInvoiceForCar(
            add: Boolean, token: String?, url: String?, activity: Activity
        )
        {
            // Unlike the property variant, this uses the caller's token, sends no billId and tags
            // the request with source=TC.
            if (add) {
                WebViewActivity.startByDoInvoices(
                    activity,
                    (url + "?userPhone=" + NeighborApplication.getInstance().getUser_2().getUsername()
                            + "&token=" + token + "&time=" + System.currentTimeMillis() / 1000
                            + "&source=TC")
                )
            } else {
                if (url.isNullOrBlank()) {
                    ToastUtil.showShortToast(activity, R.string.url_error_invoice)
                } else {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                }
            }
        }

        /**
         * 电子回执单
         */
        fun goElectronicReceipt(url: String?, activity: Activity)
        {
            if (url.isNullOrBlank()) {
                ToastUtil.showShortToast(
                   activity,
                    R.string.url_error_receipt
                )
            } else {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }
        }
    }



}
