package com.elmemex.mvvm.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Material defaults, with body text at 16sp.
 */
val Typography = Typography(
    body1 = TextStyle(fontSize = 16.sp)
)

/**
 * Body text styles named by their size in sp, in the app's text black (#333333, colors.xml
 * xinghe_text_black): the theme's primary and background are both white, so a Scaffold's default
 * content colour is onPrimary (white) and text needs its own colour.
 */
val textStyle_15 = TextStyle(color = Color(0xFF333333), fontSize = 15.sp)
val textStyle_16 = TextStyle(color = Color(0xFF333333), fontSize = 16.sp)
