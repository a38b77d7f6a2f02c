/*
 * Shows a notice that users must read before face collection, inside a scaffold with a top bar
 * whose back icon calls onBackPressed. The notice text scrolls, and the confirm button stays
 * disabled until a three-second countdown, driven by a keyed LaunchedEffect, runs out. Only then
 * can a tap reach onNextPage. All countdown state lives in the inner composable, so the outer
 * screen only wires the two callbacks.
 */
package com.elmemex.mvvm.ui.face

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.theme.MyTopAppBar
import com.elmemex.mvvm.ui.theme.textStyle_15
import com.elmemex.mvvm.ui.theme.textStyle_16
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.navigationBarsHeight
import kotlinx.coroutines.delay

@Composable
fun FaceAuthenticateKnowScreen(onBackPressed: () -> Unit, onNextPage: () -> Unit) {
    Scaffold(
        topBar = {
            MyTopAppBar(
                title = stringResource(id = R.string.text_face_collect_know),
                backIconClick = onBackPressed,
            )
        },
        backgroundColor = MaterialTheme.colors.background,
        content = { padding ->
            BeforeFaceCollectNeedKnow(onNextPage)
        },
    )
}

@Composable
fun BeforeFaceCollectNeedKnow(onNextPage: () -> Unit) {
    val scrollState = rememberScrollState()
    // Held with remember rather than rememberSaveable, so a configuration change such as rotation
    // resets the countdown to 3 and locks the button again.
    var counterDownTime by remember {
        mutableStateOf(3)
    }
    var agreed by remember {
        mutableStateOf(false)
    }

    // Counts down one second per step; the button unlocks when it reaches zero
    LaunchedEffect(key1 = counterDownTime) {
        if (counterDownTime > 0 && !agreed) {
            delay(1000L)
            counterDownTime--
            agreed = counterDownTime == 0
        }
    }
    // The button's enabled flag comes only from agreed, so taps before the countdown ends do
    // nothing.
    val enable = agreed
    val shape = RoundedCornerShape(50) // 50 percent corner radius
    // The background color follows agreed and switches to the first value once the button unlocks.
    val colors = ButtonDefaults.buttonColors(backgroundColor = if (agreed) Color(0xFFFF7967) else Color(
        0xA6FF7967)
    )
    Column(
        Modifier.fillMaxHeight()
    ) {
        // weight(1f) gives this column all height left in the outer column, and verticalScroll
        // lets long notice text scroll inside it.
        Column(
            Modifier
                .weight(1f)
                .padding(12.dp)
                .verticalScroll(scrollState)
        ) {
            Text(stringResource(id = R.string.text_face_collect_know_client), style = textStyle_16)
            Text(
                stringResource(id = R.string.text_face_collect_know_detail1),
                lineHeight = 26.sp,
                style = textStyle_15
            )
            Text(
                stringResource(id = R.string.text_face_collect_know_from),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Right,
                style = textStyle_16
            )
            Text(
                stringResource(id = R.string.text_face_collect_know_date),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Right,
                style = textStyle_16
            )
            Button(
                onClick = onNextPage,
                Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .heightIn(min = 44.dp)
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 0.dp),
                enable,
                shape = shape,
                colors = colors
            ) {
                // While the button is locked, the label passes the remaining seconds into the
                // formatted string resource; afterwards it shows the acknowledgement text.
                if (!agreed && counterDownTime > 0) {
                    Text(stringResource(R.string.text_face_collect_know_read_count, counterDownTime),
                        fontSize = 15.sp)
                } else {
                    Text(stringResource(id = R.string.text_already_know), fontSize = 15.sp)
                }
            }

            // navigationBarsHeight reads insets supplied by an accompanist ProvideWindowInsets
            // ancestor, which keeps the end of the list clear of the navigation bar.
            Spacer(Modifier.navigationBarsHeight())
        }
    }

}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    // The screen is wrapped in ProvideWindowInsets here so that the spacer has insets to read in
    // the preview.
    ProvideWindowInsets {
        FaceAuthenticateKnowScreen(onBackPressed = { }, onNextPage = { })
    }
}
