/*
 * Adds nothing of its own; all of its behaviour comes from CommonViewModel.
 */
package com.elmemex.mvvm.ui.kankan.viewmodel

import com.elmemex.mvvm.ui.base.CommonViewModel
import javax.inject.Inject

class KanKanMainViewModel @Inject constructor() : CommonViewModel() {
}
