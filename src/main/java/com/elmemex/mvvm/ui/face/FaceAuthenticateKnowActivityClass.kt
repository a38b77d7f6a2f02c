package com.elmemex.mvvm.ui.face

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.elmemex.mvvm.ui.theme.NeighborApp_Theme
import com.google.accompanist.insets.ProvideWindowInsets

/**
 * The notice read before face enrolment (FaceAuthenticateKnowScreen, in FaceAuthenticateKnowActivity.kt).
 * Back closes it; once the countdown allows, the button goes on to the photo example screen.
 */
class FaceAuthenticateKnowActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            ProvideWindowInsets {
                NeighborApp_Theme(false) {
                    FaceAuthenticateKnowScreen(
                        onBackPressed = { finish() },
                        onNextPage = { FaceUploadExampleActivity.start(this) }
                    )
                }
            }
        }
    }
}
