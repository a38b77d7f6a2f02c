/*
 * ViewModel with no members of its own, so all its behaviour comes from CommonViewModel.
 */
package com.elmemex.mvvm.ui.xll.model

import com.elmemex.mvvm.ui.base.CommonViewModel

class XllNewsHonourModel: CommonViewModel() {

}
