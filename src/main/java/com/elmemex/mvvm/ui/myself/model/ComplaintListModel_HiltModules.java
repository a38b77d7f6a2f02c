/*
 * Registers ComplaintListModel with Dagger multibindings. BindsModule maps the model class name to
 * the model as a ViewModel, and KeyModule contributes the same name to a set of strings.
 */
package com.elmemex.mvvm.ui.myself.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ComplaintListModel_HiltModules {
  private ComplaintListModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elmemex.mvvm.ui.myself.model.ComplaintListModel")
    public abstract ViewModel binds(ComplaintListModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value has to equal the StringKey on binds, since both identify the same list model.
      return "com.elmemex.mvvm.ui.myself.model.ComplaintListModel";
    }
  }
}
