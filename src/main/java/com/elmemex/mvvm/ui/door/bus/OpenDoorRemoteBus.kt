package com.elmemex.mvvm.ui.door.bus

import com.elmemex.mvvm.ui.door.bean.DoorBean

/*
 *  远程开门
 */
data class OpenDoorRemoteBus(
    val doorBean: DoorBean
)
