/*
 * Provides one shared, stateless instance usable wherever a function from a
 * CommonViewModel.ResultBuilder of NewCreateOrderBean to Unit is expected.
 */
package com.elmemex.mvvm.ui.main.viewmodel

import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.checkout.bean.NewCreateOrderBean

object UploadMobileInfoAction :
    Function1<CommonViewModel.ResultBuilder<NewCreateOrderBean>, Unit> {
    override fun invoke(resultBuilder: CommonViewModel.ResultBuilder<NewCreateOrderBean>) {

    }
}
