/*
 * Field-free marker type; @Keep stops code shrinkers removing or renaming it.
 */
package com.elmemex.mvvm.ui.xll.bus

import androidx.annotation.Keep

@Keep
class XllCreateActivitySuccessBus
