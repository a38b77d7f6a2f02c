/*
 * Base view model that runs RxJava HTTP requests and mirrors their outcome into shared UI state
 * objects. Both send methods wrap the request with the exception and scheduler transformers,
 * register the subscription with BaseViewModel and call onStart when subscribed. They then pass
 * results to the callback while setting uiState. They differ only in the response type and in
 * whether the text is read from msg or message. uiState stays in loading from construction until a
 * request succeeds or fails.
 */
package com.elmemex.mvvm.framework

import android.app.Application
import com.elmemex.mvvm.entity.GalaxyHttpRes
import com.elmemex.mvvm.entity.GalaxyResTw
import com.elmemex.mvvm.util.RXUtils
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

abstract class BaseGViewModel<M : BaseModel>(application: Application, model: M) : BaseViewModel<M>(application, model) {

    /**
     * UI 交互
     */
    val uiState by lazy { UIState() }

    val pageState by lazy { PageState() }

    init {
        // Runs at construction, so every screen begins in the loading state before any request is
        // sent.
        uiState.stateLoading.call()
    }

    /**
     * Success requires isSuccessful and non-null data. Otherwise msg goes to stateError and
     * onFail. Stream errors set stateError to the throwable message, or the fallback text, and
     * call onError. dismissDialog runs on completion and after an error.
     */
    protected fun <T> sendHttp(request: Observable<GalaxyResTw<T>>, callback: HttpCallback<T>) {
        addSubscribe(request
            .compose(RXUtils.exceptionTransformer())
            .compose(RXUtils.schedulersTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                callback.onStart()
            }
            .subscribe(
                Consumer {
                    if (it.isSuccessful && it.data != null) {
                        uiState.stateGone.call()
                        // data was checked non-null just above, so the !! throws only if data
                        // changes in between.
                        callback.onSuccess(it.data!!, it.code, it.msg)
                    } else {
                        uiState.stateError.value = it.msg
                        // This branch does not dismiss the dialog itself. The completion Action
                        // does, once the stream completes after this item.
                        callback.onFail(it.code, it.msg)
                    }
                },
                Consumer {
                    uiState.stateError.value = it.message ?: "出现错误"
                    dismissDialog()
                    callback.onError(it)
                },
                Action {
                    dismissDialog()
                }
            ))
    }

    protected fun <T> sendNeiHttp(request: Observable<GalaxyHttpRes<T>>, callback: HttpCallback<T>) {
        addSubscribe(request
            .compose(RXUtils.exceptionTransformer())
            .compose(RXUtils.schedulersTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                callback.onStart()
            }
            .subscribe(
                Consumer {
                    if (it.isSuccessful && it.data != null) {
                        uiState.stateGone.call()
                        callback.onSuccess(it.data!!, it.code, it.message)
                    } else {
                        uiState.stateError.value = it.message
                        callback.onFail(it.code, it.message)
                    }
                },
                Consumer {
                    uiState.stateError.value = it.message ?: "出现错误"
                    dismissDialog()
                    callback.onError(it)
                },

                Action {
                    dismissDialog()
                }
            ))
    }


    /**
     * Empty by default, for subclasses to override.
     */
    open fun onRefresh() {}

}
