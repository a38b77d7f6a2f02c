/*
 * Lays out the face-photo advice screen. A top bar's back icon calls onBack, and a centred column
 * below holds the face picture, the advice text and a pill button at the bottom that calls
 * onNextPage.
 */
package com.elmemex.mvvm.ui.face

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elmemex.mvvm.ui.theme.MyTopAppBar_Org
import com.elmemex.mvvm.ui.theme.OrgFF7A67
import com.elmemex.mvvm.ui.theme.textStyle_15
import com.galvivik.xinghe.R
import com.google.accompanist.insets.navigationBarsHeight

/**
 * Shows how the face picture should be taken before the upload screen opens: the face icon, the
 * shooting advice and one button that goes on to the upload.
 */
@Composable
fun FaceUploadExampleScreen(onBack: () -> Unit, onNextPage: () -> Unit) {
    Scaffold(
        topBar = {
            MyTopAppBar_Org(
                title = stringResource(id = R.string.face_info_collect),
                backIconClick = onBack
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        // Fills the Scaffold body, with 20dp on every side, and centres each child across the
        // width.
        Column(
            Modifier
                .fillMaxSize()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the picture as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.door_face_collect),
                contentDescription = null,
                modifier = Modifier.padding(top = 40.dp, bottom = 20.dp)
            )
            Text(stringResource(id = R.string.text_face_collect_know_detail1), style = textStyle_15)
            // Takes all the height the other children leave, which pushes the button to the bottom
            // edge.
            Spacer(Modifier.weight(1f))
            // Full width and at least 44dp tall. RoundedCornerShape(50) rounds each corner by half
            // the height, giving round ends.
            Button(
                onClick = onNextPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 44.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(backgroundColor = OrgFF7A67)
            ) {
                Text(stringResource(id = R.string.text_already_know), color = Color.White, fontSize = 15.sp)
            }
            // Leaves room for the navigation bar, so the button stays above it when content draws
            // under the system bars.
            Spacer(Modifier.navigationBarsHeight())
        }
    }
}
