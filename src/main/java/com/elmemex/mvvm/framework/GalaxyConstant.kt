/*
 * Holds app-wide constants: the shared-preferences file name and a WeChat mini program ID.
 */
package com.elmemex.mvvm.framework

object GalaxyConstant {
    const val GLOBAL_SP_NAME="galaxy_sp"
    const val MINI_WX_MEIHAOJIA = "YOUR_MINI_PROGRAM_ID" //微信小程序的ID
}
