/*
 * Placeholder view model that adds nothing to CommonViewModel.
 */
package com.elmemex.mvvm.ui.xll.model

import com.elmemex.mvvm.ui.base.CommonViewModel

class XllShareSpaceSignUpResultModel : CommonViewModel() {
}
