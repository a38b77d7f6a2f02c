/*
 * Supplies reusable compose() transformers for RxJava streams. Each factory returns a new
 * instance. The three response transformers flatMap every HttpResponse through a mapper class that
 * yields a one-item stream or an ApiException error. SchedulerTransformer changes only the
 * threads. Every transformer class implements both the Flowable and the Observable form, so one
 * instance works with either stream type.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.PageList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Compose 转换器：提供一些常用转换
 */
public class Transformers {

    public static SuccessTransformer successTransformer() {
        return new SuccessTransformer();
    }

    public static <T> SchedulerTransformer<T> schedulerTransformer() {
        return new SchedulerTransformer<>();
    }

    public static <T> DataTransformer<T> dataTransformer() {
        return new DataTransformer<>();
    }

    public static <T> PageListTransformer<T> pageListTransformer() {
        return new PageListTransformer<>();
    }

    /**
     * Subscribes to upstream and disposes it on the io scheduler, then delivers items, errors and
     * completion on the Android main thread. Because observeOn comes last, everything downstream
     * of this transformer runs on the main thread.
     */
    public static class SchedulerTransformer<T> implements FlowableTransformer<T, T>,
            ObservableTransformer<T, T> {

        SchedulerTransformer() {
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Unwraps each HttpResponse into its payload T; a failed response ends the stream with an
     * ApiException carrying its message and code.
     */
    public static class DataTransformer<T> implements FlowableTransformer<HttpResponse<T>, T>,
            ObservableTransformer<HttpResponse<T>, T> {

        DataTransformer() {
        }

        @Override
        public Publisher<T> apply(Flowable<HttpResponse<T>> upstream) {
            return upstream.flatMap(new FlowableDataMapper(this));
        }

        @Override
        public ObservableSource<T> apply(Observable<HttpResponse<T>> upstream) {
            return upstream.flatMap(new ObservableDataMapper(this));
        }
    }

    /**
     * Unwraps a response holding a PageResult into its PageList, treating a missing payload as a
     * failure.
     */
    public static class PageListTransformer<T> implements FlowableTransformer<HttpResponse<PageResult<T>>, PageList<T>>,
            ObservableTransformer<HttpResponse<PageResult<T>>, PageList<T>> {

        PageListTransformer() {
        }

        @Override
        public Publisher<PageList<T>> apply(Flowable<HttpResponse<PageResult<T>>> upstream) {
            return upstream.flatMap(new PageListFlowableMapper(this));
        }

        @Override
        public ObservableSource<PageList<T>> apply(Observable<HttpResponse<PageResult<T>>> upstream) {
            return upstream.flatMap(new PageListObservableMapper(this));
        }
    }

    /**
     * Emits the string "success" for each successful response whatever its payload type, so it
     * accepts raw HttpResponse streams.
     */
    public static class SuccessTransformer implements FlowableTransformer<HttpResponse, String>,
            ObservableTransformer<HttpResponse, String> {

        SuccessTransformer() {
        }

        @Override
        public Publisher<String> apply(Flowable<HttpResponse> upstream) {
            return upstream.flatMap(new SuccessFlowableMapper(this));
        }

        @Override
        public ObservableSource<String> apply(Observable<HttpResponse> upstream) {
            return upstream.flatMap(new SuccessObservableMapper(this));
        }
    }

    /**
     * Builds a one-item stream through create. Unlike Flowable.just, which throws at once on null,
     * a null value here ends the stream with a NullPointerException error, because RxJava 2
     * rejects null items. BUFFER holds the item until the subscriber requests it.
     */
    static <T> Flowable<T> justFlowable(T value) {
        return Flowable.create(new FlowableValueSource(value), BackpressureStrategy.BUFFER);
    }

    /**
     * Same as justFlowable but for Observable, which has no backpressure strategy.
     */
    static <T> Observable<T> justObservable(T value) {
        return Observable.create(new ObservableValueSource(value));
    }
}
