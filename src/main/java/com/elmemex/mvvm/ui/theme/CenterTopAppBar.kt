/*
 * Builds a Compose top app bar with a back button on the left and a single-line centered title,
 * plus two wrappers that stack a status-bar-height spacer, that bar and a faint divider.
 * CenterTitleAppBar takes its colors from the caller: isLight picks a dark text tint for light
 * backgrounds, otherwise white. MyTopAppBar passes isLight true on a white default background,
 * while MyTopAppBar_Org passes false on OrgFF7A67 with a resource back label by default. A back
 * click goes from the IconButton through each wrapper's lambda to the caller's backIconClick.
 */
package com.elmemex.mvvm.ui.theme

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvivik.xinghe.R
import com.google.accompanist.insets.statusBarsHeight

/**
 *描述: 自定义顶部导航栏
 *描述: 支持不同颜色的导航栏
 **/
val appBarHorizontalPadding = 4.dp
/**
 * Back-button slot fills the bar height and is 72dp minus the 4dp padding, so 68dp wide.
 */
val titleIconModifier = Modifier
    .fillMaxHeight()
    .width(72.dp - appBarHorizontalPadding)

@Composable
fun CenterTitleAppBar(
    title: String,
    backText: String = "",
    backIconRes: Int = R.mipmap.ic_arrow_back,
    backIconClick: () -> Unit,
    backgroundColor: Color,
    isLight: Boolean = false
) {
    // Dark tint when isLight, white otherwise; it colors the back label and the title, not the
    // back icon image.
    val tintColor: Color =if(isLight) Color(0xFF24232A) else Color.White

    // Zero elevation means no shadow, so in the wrappers the divider is the only line under the
    // bar.
    TopAppBar(
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        //标题左侧返回按钮
        Box(modifier = Modifier.height(32.dp), contentAlignment = Alignment.TopStart) {
            // Laid out inside the 32dp-tall Box, so fillMaxHeight here gives a 32dp-high,
            // 68dp-wide slot.
            Row(
                modifier = titleIconModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // High content alpha for the back button contents.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                    IconButton(
                        modifier = Modifier
                            .absolutePadding(left = 10.dp),
                        onClick = { backIconClick() }
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(id = backIconRes),
                                contentDescription = ""
                            )
                            // With an empty backText the fallback literal is still laid out but
                            // drawn at alpha 0, so the button keeps the same width whether or not
                            // a label shows.
                            Text(
                                modifier = Modifier
                                    .absolutePadding(left = 5.dp)
                                    .alpha(if (TextUtils.isEmpty(backText)) 0f else 1f),
                                text = if (TextUtils.isEmpty(backText)) "返回" else backText,
                                color = tintColor,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal,
                                textDecoration = TextDecoration.None
                            )
                        }
                    }
                }
            }
        }

        //中间标题文字:17号字，单行居中
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // h6 is only the base style; the explicit 17sp size and Medium weight below override
            // its size and weight.
            ProvideTextStyle(
                value = MaterialTheme.typography.h6
            ) {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                    // The Row fills the width left after the back slot, so the title is centered
                    // in that space rather than across the whole bar; maxLines 1 keeps it to one
                    // line.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        color = tintColor,
                        fontSize = 17.sp,
                        maxLines = 1,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Box(modifier = Modifier.fillMaxHeight()) {}
        }
    }
}

@Composable
fun MyTopAppBar(
    title: String,
    backText: String = "",
    backIconRes: Int = R.mipmap.ic_arrow_back,
    backIconClick: () -> Unit,
    backgroundColor: Color = Color.White
) {
    // Stacks the status-bar spacer, the bar and the divider from top to bottom.
    Column {
        // Height equals the status bar inset; it is painted with the theme's primaryVariant
        // whatever backgroundColor is passed.
        Spacer(
            modifier = Modifier
                .statusBarsHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colors.primaryVariant)
        )
        // isLight true gives the dark tint, which suits the white default background.
        CenterTitleAppBar(
            title = title,
            backText = backText,
            backIconRes = backIconRes,
            backIconClick = { backIconClick() },
            backgroundColor = backgroundColor,
            isLight = true
        )
        // Light gray at 30% alpha, a faint line under the bar.
        Divider(color = Color.LightGray.copy(0.3f))
    }
}


/**
 * The default backText comes from a string resource, so the back label is visible unless that
 * string is empty.
 */
@Composable
fun MyTopAppBar_Org(
    title: String,
    backText: String = stringResource(id = R.string.text_back),
    backIconRes: Int = R.mipmap.ic_complain_back,
    backIconClick: () -> Unit,
    backgroundColor: Color = OrgFF7A67
) {
    Column {
        Spacer(
            modifier = Modifier
                .statusBarsHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colors.primaryVariant)
        )
        // isLight false gives white text on the orange default background.
        CenterTitleAppBar(
            title = title,
            backText = backText,
            backIconRes = backIconRes,
            backIconClick = { backIconClick() },
            backgroundColor = backgroundColor,
            isLight = false
        )
        // Same faint divider as in MyTopAppBar.
        Divider(color = Color.LightGray.copy(0.3f))
    }
}
