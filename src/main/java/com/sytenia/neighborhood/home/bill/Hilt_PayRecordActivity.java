/*
 * Connects PayRecordActivity to its Hilt activity component. A context-available listener added in
 * the constructor calls inject, which fetches the component through a lazily created
 * ActivityComponentManager and injects the activity. The default ViewModel factory is wrapped so
 * Hilt can supply ViewModels.
 */
package com.sytenia.neighborhood.home.bill;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_PayRecordActivity extends BaseFragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * The volatile field and the lock give double-checked creation in componentManager(), so only
   * one manager is built even if two threads ask at once.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PayRecordActivity() {
    super();
    // Registered in the constructor, so the listener is in place before creation makes the context
    // available and injection runs.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes repeated calls harmless: each instance is injected once.
    if (!injected) {
      injected = true;
      ((PayRecordActivity_GeneratedInjector) this.generatedComponent()).injectPayRecordActivity(UnsafeCasts.<PayRecordActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
