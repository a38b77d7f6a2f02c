package com.elmemex.mvvm.ui.goodhouse.viewmodel

import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import javax.inject.Inject

/**
 * 按揭试算
 */
class MortgageCalculationModel @Inject constructor(
    var httpRepository: GalaxyHttpRepository
): CommonViewModel (){




}
