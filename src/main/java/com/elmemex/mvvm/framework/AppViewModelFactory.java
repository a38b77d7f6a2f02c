/*
 * Builds the complaint-screen ViewModels, giving each one the Application and one shared
 * DataRepository. A single factory is kept in a static field and created on the first getInstance
 * call, which is also when the repository is obtained from Injection. The create method picks the
 * ViewModel type by a chain of class checks, and destroyInstance drops the shared factory so the
 * next getInstance builds a new one.
 */
package com.elmemex.mvvm.framework;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elmemex.mvvm.http.DataRepository;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainDetailViewModel;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainEvaluateViewModel;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainMainViewModel;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainRecordViewModel;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainSearchViewModel;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Marked volatile so the double-checked locking in getInstance never exposes a half-built
     * factory to another thread.
     */
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;

    private final DataRepository mRepository;

    /**
     * The application argument is only used on the first call; later calls return the existing
     * factory and ignore it.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, Injection.provideHttpRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Objects that already hold the old factory keep using it and its repository; only later
     * getInstance calls see a new one.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private AppViewModelFactory(Application application, DataRepository repository) {
        mApplication = application;
        mRepository = repository;
    }

    /**
     * Each check asks whether the requested class is a supertype of a listed ViewModel, so order
     * matters: asking for ViewModel.class itself matches the first branch and yields a
     * ComplainMainViewModel.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ComplainMainViewModel.class)) {
            return (T) new ComplainMainViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ComplainSelectRoomViewModel.class)) {
            return (T) new ComplainSelectRoomViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ComplainRecordViewModel.class)) {
            return (T) new ComplainRecordViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ComplainDetailViewModel.class)) {
            return (T) new ComplainDetailViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ComplainEvaluateViewModel.class)) {
            return (T) new ComplainEvaluateViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ComplainSearchViewModel.class)) {
            return (T) new ComplainSearchViewModel(mApplication, mRepository);
        } else {
            // Any requested class not assignable from one of the six listed types ends here with
            // an exception naming it.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
