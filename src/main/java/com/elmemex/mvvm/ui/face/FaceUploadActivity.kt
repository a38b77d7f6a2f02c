/*
 * Binds the act_face_upload layout to an activity-scoped FaceUploadViewModel through the shared
 * base activity.
 */
package com.elmemex.mvvm.ui.face

import androidx.activity.viewModels
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.base.BaseGalaxyActivity

class FaceUploadActivity : BaseGalaxyActivity(R.layout.act_face_upload) {
    override val vm: FaceUploadViewModel by viewModels()
}
