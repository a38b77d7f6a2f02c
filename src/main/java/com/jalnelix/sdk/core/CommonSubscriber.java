/*
 * Base RxJava Observer for API calls. Subclasses supply onStart and a typed onError. This class
 * keeps the Disposable for cancel, converts raw throwables through ExceptionHandler, and resets
 * ApiServiceImpl.pendingCount to 0 on subscribe and on completion.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;

import com.jalnelix.sdk.core.api2.ApiServiceImpl;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonSubscriber<T> implements Observer<T> {
    private static final String TAG = "CommonSubscriber";

    private Disposable mSubscription;

    /**
     * Does nothing until onSubscribe has stored a Disposable.
     */
    public void cancel() {
        if (mSubscription != null) {
            mSubscription.dispose();
        }
    }

    public abstract void onError(CustomerThrowable e);

    @Override
    public void onComplete() {
        ApiServiceImpl.pendingCount = 0;
    }

    @Override
    public final void onError(Throwable e) {
        if (e == null || e.getMessage() == null) {
            Logger2.verbose(TAG, "Throwable  || Message == Null");
        } else {
            Logger2.verbose(TAG, e.getMessage());
        }

        String cause = "";
        if (e.getCause() != null) {
            cause = e.getCause().getMessage();
        }
        Logger2.error(TAG, "--> " + cause);

        CustomerThrowable throwable = ExceptionHandler.handleException(e);
        onError(throwable);
        // Completion logic, including the pendingCount reset, also runs after an error, so a
        // subclass's onComplete override sees both outcomes.
        onComplete();
    }

    @Override
    public void onSubscribe(Disposable s) {
        mSubscription = s;
        ApiServiceImpl.pendingCount = 0;
        onStart();
    }

    public abstract void onStart();

}
