package com.elmemex.mvvm.ui.door.bus

import com.elmemex.mvvm.ui.door.bean.DoorBean

/*
 * 蓝牙开门
 */
data class OpenDoorBtBus(
    val doorBean: DoorBean
)
