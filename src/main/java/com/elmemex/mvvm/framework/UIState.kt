/*
 * Bundles one-shot LiveData events that a ViewModel posts to its screen: loading and has-more
 * flags, page states with an optional message, and dialog show and hide requests. Each event is
 * created lazily on first access, and stateGone carries no data.
 */
package com.elmemex.mvvm.framework

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class UIState {
    val isLoading: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val isHasMore: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val stateLoading: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    val stateError: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    val stateEmpty: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    val stateGone: SingleLiveEvent<Void>   by lazy { SingleLiveEvent<Void>() }

    /**
     * 显示加载对话框
     */
    val showDialogUC by lazy { SingleLiveEvent<String>() }

    /**
     * 隐藏加载对话框
     */
    val hideDialogUC by lazy { SingleLiveEvent<String>() }
}
