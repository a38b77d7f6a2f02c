/*
 * Shows a Compose example screen whose back action closes this activity and whose other action
 * opens FacePictureUploadActivity. The companion start helper launches it and finishes the caller,
 * so the caller leaves the back stack.
 */
package com.elmemex.mvvm.ui.face

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.sytenia.neighborhood.face.FacePictureUploadActivity
import com.elmemex.mvvm.ui.theme.NeighborApp_Theme
import com.elmemex.mvvm.ui.theme.OrgFF7A67
import com.google.accompanist.insets.ProvideWindowInsets

class FaceUploadExampleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so ProvideWindowInsets below supplies the insets
        // the composables need for padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            ProvideWindowInsets {
                NeighborApp_Theme(false, OrgFF7A67) {
                    FaceUploadExampleScreen(onBack = { finish() }) {
                        FacePictureUploadActivity.start(this)
                    }
                }
            }
        }
    }
    companion object{
        fun start(from:ComponentActivity){
            from.run {
                startActivity(Intent(from,FaceUploadExampleActivity::class.java))
                from.finish()
            }
        }
    }
}
