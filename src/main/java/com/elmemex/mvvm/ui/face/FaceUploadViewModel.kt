/*
 * Declares no members, so the face upload screen gets everything from CommonViewModel.
 */
package com.elmemex.mvvm.ui.face

import com.elmemex.mvvm.ui.base.CommonViewModel

class FaceUploadViewModel : CommonViewModel() {
}
