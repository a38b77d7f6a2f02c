/*
 * Empty view model that adds nothing to CommonViewModel and inherits its behavior.
 */
package com.elmemex.mvvm.ui.xll.model

import com.elmemex.mvvm.ui.base.CommonViewModel

class PlayActivityModel : CommonViewModel() {

}
