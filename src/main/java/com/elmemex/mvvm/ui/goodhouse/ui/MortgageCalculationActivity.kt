/*
 * Opens the mortgage calculation screen from activity_mortgage_calculation; @AndroidEntryPoint
 * lets Hilt supply the MortgageCalculationModel obtained through viewModels.
 */
package com.elmemex.mvvm.ui.goodhouse.ui

import androidx.activity.viewModels

import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.base.BaseGalaxyActivity
import com.elmemex.mvvm.ui.goodhouse.viewmodel.MortgageCalculationModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MortgageCalculationActivity : Hilt_MortgageCalculationActivity(R.layout.activity_mortgage_calculation){
    override val vm: MortgageCalculationModel by viewModels()

}
