/*
 * Fixed ARGB color constants; Teal200 is the secondary color in both theme palettes.
 */
package com.elmemex.mvvm.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val OrgFF7A67 = Color(0xFFFF7A67)
