// Stand-in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: only the members this project calls.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * A view model with a model and a bag of subscriptions (cleared with it). Its showDialog, startActivity and
 * finish calls are forwarded to the BaseActivity that observes getUC(). As a Consumer of Disposable it can be
 * passed to doOnSubscribe to keep the subscription.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel
        implements DefaultLifecycleObserver, Consumer<Disposable> {
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
    }

    protected M model;
    private final UIChangeLiveData uc = new UIChangeLiveData();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void accept(Disposable disposable) {
        addSubscribe(disposable);
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        uc.showDialogEvent.postValue(title);
    }

    public void dismissDialog() {
        uc.dismissDialogEvent.call();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) params.put(ParameterField.BUNDLE, bundle);
        uc.startActivityEvent.postValue(params);
    }

    public void finish() {
        uc.finishEvent.call();
    }

    /** Called by BaseActivity after its onCreate set-up; subclasses subscribe to their buses here. */
    public void registerRxBus() {
    }

    /** Called by BaseActivity in onDestroy; undoes registerRxBus. */
    public void removeRxBus() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) model.onCleared();
        compositeDisposable.clear();
    }

    /** The events a BaseActivity observes. */
    public static final class UIChangeLiveData {
        final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
