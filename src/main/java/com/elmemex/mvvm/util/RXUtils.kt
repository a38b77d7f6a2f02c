/*
 * Supplies reusable RxJava transformers for network calls. One turns any error into the result of
 * ExceptionHandle.handleException. The other subscribes on the IO scheduler, delivers on the
 * Android main thread and prints each error's stack trace.
 */
package com.elmemex.mvvm.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import me.goldze.mvvmhabit.http.ExceptionHandle

object RXUtils {
    fun <T> exceptionTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream -> upstream.onErrorResumeNext(HttpResponseFunc<T>()) }
    }

    fun <T> schedulersTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable -> observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { it.printStackTrace() } // 打印异常堆栈
        }
    }

    /**
     * Emits no items; it only re-emits the error after converting it.
     */
    private class HttpResponseFunc<T> : Function<Throwable, Observable<T>> {
        override fun apply(t: Throwable): Observable<T> =
            Observable.error<T>(ExceptionHandle.handleException(t))
    }
}
