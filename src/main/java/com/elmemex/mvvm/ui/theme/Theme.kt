/*
 * Wraps content in MaterialTheme with a palette chosen by the darkTheme flag, plus the shared
 * Typography and Shapes. It also paints the system bars after each composition.
 */
package com.elmemex.mvvm.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Both palettes set the same primary, primaryVariant and secondary colors, so the flag changes
 * only the darkColors or lightColors defaults for the other roles.
 */
private val DarkColorPalette = darkColors(
    primary = Color.White,
    primaryVariant = Color.White,
    secondary = Teal200
)

private val LightColorPalette = lightColors(
    primary = Color.White,
    primaryVariant = Color.White,
    secondary = Teal200
)

@Composable
fun NeighborApp_Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    statusBarColor: Color = Color.Transparent,
    content: @Composable () -> Unit
) {
    val colors = when {
        darkTheme -> DarkColorPalette
        else -> LightColorPalette
    }
    val systemUiController = rememberSystemUiController()
    val useDarkIcons = MaterialTheme.colors.isLight
    // SideEffect runs after every successful recomposition, so the bars take the current
    // statusBarColor with dark icons.
    SideEffect {

        systemUiController.setSystemBarsColor(
            color = statusBarColor,
            darkIcons = true
        )
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
