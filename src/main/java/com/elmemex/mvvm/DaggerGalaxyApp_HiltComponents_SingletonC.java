/*
 * Builds and holds the app's object graph for Hilt at runtime. A root singleton component creates
 * one HTTP stack and gives each screen's ViewModel a repository that sits on top of it. Nested
 * builders carry control down from the singleton to the activity-retained, activity, fragment,
 * view and ViewModel components, and each child keeps references to its parents. Singleton objects
 * are built lazily by an id-keyed SwitchingProvider whose get() calls back into this class, and
 * DoubleCheck caches each one, so GalaxyHttpApiService, Retrofit, OkHttpClient and SSLParams are
 * each built at most once. ViewModels are looked up by class-name string and created fresh on
 * every provider call. Every component must be created through Builder with an
 * ApplicationContextModule before any provider is used.
 */
package com.elmemex.mvvm;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sytenia.neighborhood.home.bill.PayRecordActivity;
import com.sytenia.neighborhood.parking.ParkingCarNumPayActivity;
import com.sytenia.neighborhood.parking.viewmodel.ParkingCarNumPayViewModel;
import com.sytenia.neighborhood.parking.viewmodel.ParkingCarNumPayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.di.AppModule;
import com.elmemex.mvvm.di.AppModule_ProvideCoroutineContextFactory;
import com.elmemex.mvvm.di.DataSourceModule;
import com.elmemex.mvvm.di.ServiceCreatorModule;
import com.elmemex.mvvm.di.ServiceCreatorModule_PriorityServicesFactory;
import com.elmemex.mvvm.di.ServiceCreatorModule_ProvideGalaxyApiFactory;
import com.elmemex.mvvm.di.ServiceCreatorModule_ProvideOkHttpClientFactory;
import com.elmemex.mvvm.di.ServiceCreatorModule_ProvideRetrofitFactory;
import com.elmemex.mvvm.framework.HttpsUtils;
import com.elmemex.mvvm.http.GalaxyHttpApiService;
import com.elmemex.mvvm.http.GalaxyHttpRepository;
import com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel;
import com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;
import com.elmemex.mvvm.ui.checkout.viewmodel.CheckOutViewModel;
import com.elmemex.mvvm.ui.checkout.viewmodel.CheckOutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel;
import com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel;
import com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.checkpwd.ui.ChangePwdActivity;
import com.elmemex.mvvm.ui.checkpwd.ui.SettingPwdActivity;
import com.elmemex.mvvm.ui.door.OpenDoorActivity;
import com.elmemex.mvvm.ui.door.OpenDoorFragment;
import com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel;
import com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.door.model.OpenDoorMainModel;
import com.elmemex.mvvm.ui.door.model.OpenDoorMainModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseChildFragment;
import com.elmemex.mvvm.ui.goodhouse.ui.HelpFindHouseActivity;
import com.elmemex.mvvm.ui.goodhouse.ui.MortgageCalculationActivity;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseChildViewModel;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseChildViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseMapModel;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseMapModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.MortgageCalculationModel;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.MortgageCalculationModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.kankan.KanKanListFragment;
import com.elmemex.mvvm.ui.kankan.KanKanMainActivity;
import com.elmemex.mvvm.ui.kankan.XingHeZuShouActivity;
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel;
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel;
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.login.UserLoginMainActivity;
import com.elmemex.mvvm.ui.login.UserLoginMainFragment;
import com.elmemex.mvvm.ui.login.UserLoginMainViewModel;
import com.elmemex.mvvm.ui.login.UserLoginMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.login.UserRegisterFragment;
import com.elmemex.mvvm.ui.login.UserSetNickNameFragment;
import com.elmemex.mvvm.ui.login.UserSetPasswordFragment;
import com.elmemex.mvvm.ui.main.HomeFragment;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.elmemex.mvvm.ui.main.praise.HouseKeeperPraiseActivity;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel;
import com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel;
import com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.myself.model.ComplaintListModel;
import com.elmemex.mvvm.ui.myself.model.ComplaintListModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.myself.model.ComplaintModel;
import com.elmemex.mvvm.ui.myself.model.ComplaintModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.myself.ui.ComplaintActivity;
import com.elmemex.mvvm.ui.myself.ui.ComplaintDetailActivity;
import com.elmemex.mvvm.ui.myself.ui.ComplaintListActivity;
import com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel;
import com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.payrecord.model.CarPayRecordViewModel;
import com.elmemex.mvvm.ui.payrecord.model.CarPayRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.payrecord.model.ConsolidateInvoiceModel;
import com.elmemex.mvvm.ui.payrecord.model.ConsolidateInvoiceModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel;
import com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.payrecord.model.PayDetailPreModel;
import com.elmemex.mvvm.ui.payrecord.model.PayDetailPreModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.payrecord.model.PayDetailPropertyModel;
import com.elmemex.mvvm.ui.payrecord.model.PayDetailPropertyModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordFrgViewModel;
import com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordFrgViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel;
import com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.payrecord.ui.CarInvoiceDetailActivity;
import com.elmemex.mvvm.ui.payrecord.ui.CarPayRecordFrg;
import com.elmemex.mvvm.ui.payrecord.ui.ConsolidateInvoiceActivity;
import com.elmemex.mvvm.ui.payrecord.ui.PayDetailCarActivity;
import com.elmemex.mvvm.ui.payrecord.ui.PayDetailPreActivity;
import com.elmemex.mvvm.ui.payrecord.ui.PayDetailPropertyActivity;
import com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordActivity;
import com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordFrg;
import com.elmemex.mvvm.ui.service.ServiceMainListActivity;
import com.elmemex.mvvm.ui.service.ServiceSearchListActivity;
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel;
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllActivityDetailWebModel;
import com.elmemex.mvvm.ui.xll.model.XllActivityDetailWebModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllActivityFrgModel;
import com.elmemex.mvvm.ui.xll.model.XllActivityFrgModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllActivitySignUpModel;
import com.elmemex.mvvm.ui.xll.model.XllActivitySignUpModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel;
import com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupHistoryModel;
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupHistoryModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupModel;
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel;
import com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel;
import com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllGroupMemberModel;
import com.elmemex.mvvm.ui.xll.model.XllGroupMemberModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel;
import com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllMainModel;
import com.elmemex.mvvm.ui.xll.model.XllMainModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllNewsModel;
import com.elmemex.mvvm.ui.xll.model.XllNewsModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllNewsVideoModel;
import com.elmemex.mvvm.ui.xll.model.XllNewsVideoModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllNoticeDetailModel;
import com.elmemex.mvvm.ui.xll.model.XllNoticeDetailModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllNoticeModel;
import com.elmemex.mvvm.ui.xll.model.XllNoticeModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllSelectCommunityModel;
import com.elmemex.mvvm.ui.xll.model.XllSelectCommunityModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllSelectTipModel;
import com.elmemex.mvvm.ui.xll.model.XllSelectTipModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllSharingSpaceFrgModel;
import com.elmemex.mvvm.ui.xll.model.XllSharingSpaceFrgModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.model.XllSharingSpaceModel;
import com.elmemex.mvvm.ui.xll.model.XllSharingSpaceModel_HiltModules_KeyModule_ProvideFactory;
import com.elmemex.mvvm.ui.xll.ui.XllActivityDetailWebActivity;
import com.elmemex.mvvm.ui.xll.ui.XllActivityFrg;
import com.elmemex.mvvm.ui.xll.ui.XllActivitySignUpActivity;
import com.elmemex.mvvm.ui.xll.ui.XllAnnouncementFrg;
import com.elmemex.mvvm.ui.xll.ui.XllCreateActivityActivity;
import com.elmemex.mvvm.ui.xll.ui.XllCreateGroupActivity;
import com.elmemex.mvvm.ui.xll.ui.XllCreateGroupHistoryActivity;
import com.elmemex.mvvm.ui.xll.ui.XllCreateNewsActivity;
import com.elmemex.mvvm.ui.xll.ui.XllGroupChildDetailActivity;
import com.elmemex.mvvm.ui.xll.ui.XllGroupDetailActivity;
import com.elmemex.mvvm.ui.xll.ui.XllGroupFrg;
import com.elmemex.mvvm.ui.xll.ui.XllGroupMemberActivity;
import com.elmemex.mvvm.ui.xll.ui.XllJoinGroupActivity;
import com.elmemex.mvvm.ui.xll.ui.XllMainActivity;
import com.elmemex.mvvm.ui.xll.ui.XllNewsFrg;
import com.elmemex.mvvm.ui.xll.ui.XllNewsVideoActivity;
import com.elmemex.mvvm.ui.xll.ui.XllNoticeActivity;
import com.elmemex.mvvm.ui.xll.ui.XllNoticeDetailActivity;
import com.elmemex.mvvm.ui.xll.ui.XllNoticeFrg;
import com.elmemex.mvvm.ui.xll.ui.XllSelectCommunityActivity;
import com.elmemex.mvvm.ui.xll.ui.XllSelectTipActivity;
import com.elmemex.mvvm.ui.xll.ui.XllSharingSpaceActivity;
import com.elmemex.mvvm.ui.xll.ui.XllSharingSpaceFrg;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Both suppressions come from casts further down. The (T) cast in each SwitchingProvider.get() is
 * unchecked. getHiltViewModelMap casts each typed provider to a raw Provider so that it fits a Map
 * whose values are Provider<ViewModel>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGalaxyApp_HiltComponents_SingletonC extends GalaxyApp_HiltComponents.SingletonC {
  // Kept after construction because ActivityCImpl reads it through singletonC each time it builds
  // a ViewModel factory, to obtain the Application instance.
  private final ApplicationContextModule applicationContextModule;

  // Read lazily by SwitchingProvider case 4 the first time the CoroutineContext is needed.
  // Builder.build fills in a default AppModule, so this field is never null.
  private final AppModule appModule;

  // Field initializers run before the constructor body, so this reference is already set when
  // initialize() passes it to the SwitchingProviders. Every child builder and component receives
  // this same root instance instead of a copy.
  private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC = this;

  // Cached provider with id 3. okHttpClient() reads it, so the SSL parameters are created once and
  // shared by the single OkHttpClient.
  private Provider<HttpsUtils.SSLParams> priorityServicesProvider;

  // Cached provider with id 2. retrofit() reads it, so every Retrofit build path sees the same
  // client instance.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Cached provider with id 1. galaxyHttpApiService() reads it, so only one Retrofit instance
  // backs the API service.
  private Provider<Retrofit> provideRetrofitProvider;

  // Cached provider with id 0, the top of the HTTP chain. ViewModelCImpl.galaxyHttpRepository
  // reads it directly, so every repository shares one API service object.
  private Provider<GalaxyHttpApiService> provideGalaxyApiProvider;

  // Cached provider with id 4. It does not depend on the HTTP chain, and every
  // GalaxyHttpRepository receives the same CoroutineContext from it.
  private Provider<CoroutineContext> provideCoroutineContextProvider;

  // Private, so Builder.build is the only way in, and that method has already checked that
  // applicationContextModule is non-null. Both modules are stored before initialize() runs.
  // Nothing reads them until a provider's first get(), which can only happen after this
  // constructor returns.
  private DaggerGalaxyApp_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
    initialize(appModuleParam, applicationContextModuleParam);

  }

  // Static entry point. Each call returns a new, empty Builder, and no state is shared between
  // builders.
  public static Builder builder() {
    return new Builder();
  }

  // Reached only through SwitchingProvider case 2, which DoubleCheck wraps in
  // provideOkHttpClientProvider, so in normal use the client is built once. A direct call here
  // would build a second client, although it would reuse the cached SSLParams.
  private OkHttpClient okHttpClient() {
    return ServiceCreatorModule_ProvideOkHttpClientFactory.provideOkHttpClient(priorityServicesProvider.get());
  }

  // Reached only through SwitchingProvider case 1. It fetches the cached OkHttpClient, which
  // builds that client and its SSLParams on first use.
  private Retrofit retrofit() {
    return ServiceCreatorModule_ProvideRetrofitFactory.provideRetrofit(provideOkHttpClientProvider.get());
  }

  // Reached only through SwitchingProvider case 0. Asking for the API service is what triggers the
  // whole lazy chain below it.
  private GalaxyHttpApiService galaxyHttpApiService() {
    return ServiceCreatorModule_ProvideGalaxyApiFactory.provideGalaxyApi(provideRetrofitProvider.get());
  }

  // Only stores providers and calls no get(), so the order of assignment does not matter here.
  // Each provider looks up its dependency fields when get() is called, and by then all five are
  // set. Each id must equal the matching case number in the root SwitchingProvider.get().
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ApplicationContextModule applicationContextModuleParam) {
    // DoubleCheck.provider keeps the first value returned by the wrapped SwitchingProvider and
    // hands that same object to every later caller, on any thread.
    this.priorityServicesProvider = DoubleCheck.provider(new SwitchingProvider<HttpsUtils.SSLParams>(singletonC, 3));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 2));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 1));
    // A first get() here runs: id 0 calls galaxyHttpApiService(), which calls
    // provideRetrofitProvider.get() (id 1), which calls retrofit(), which calls
    // provideOkHttpClientProvider.get() (id 2), which calls okHttpClient(), which calls
    // priorityServicesProvider.get() (id 3). Later gets at any of these levels return the cached
    // objects.
    this.provideGalaxyApiProvider = DoubleCheck.provider(new SwitchingProvider<GalaxyHttpApiService>(singletonC, 0));
    // Id 4 is independent of the HTTP chain. It is built from appModule the first time a
    // repository needs it.
    this.provideCoroutineContextProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineContext>(singletonC, 4));
  }

  // GalaxyApp receives no members from this component, so the body is empty.
  @Override
  public void injectGalaxyApp(GalaxyApp galaxyApp) {
  }

  // Returns an immutable empty set, so any reader finds no Boolean entries and cannot add any.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  // Each call returns a new builder, and each build() on it creates a separate
  // ActivityRetainedCImpl with its own lifecycle provider.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Each call returns a new builder. It stays unusable until service() is given a non-null
  // Service.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Collects module instances before construction. Only applicationContextModule is required, and
  // appModule gets a default when it is missing.
  public static final class Builder {
    /**
     * Stays null unless appModule() is called. build() then substitutes new AppModule().
     */
    private AppModule appModule;

    /**
     * Has no default. build() fails when this is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException on null right away, so an explicit null cannot
     * slip through to the defaulting step in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = checkNotNull(appModule);
      return this;
    }

    /**
     * Must be called before build(). This is the only module the component cannot create for
     * itself.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Rejects null but does not store the argument, and build() never sees any DataSourceModule
     * instance.
     */
    @Deprecated
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      checkNotNull(dataSourceModule);
      return this;
    }

    /**
     * Rejects null and then drops the argument. No field in this class holds the module passed
     * here.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * ServiceCreatorModule's provisions are reached through static factory calls, as in
     * okHttpClient() and SwitchingProvider case 3, so no instance is needed. This method only
     * rejects null.
     */
    @Deprecated
    public Builder serviceCreatorModule(ServiceCreatorModule serviceCreatorModule) {
      checkNotNull(serviceCreatorModule);
      return this;
    }

    /**
     * Order matters here: appModule gets its default before the requirement check, and the
     * constructor receives two non-null modules.
     */
    public GalaxyApp_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // checkBuilderRequirement throws an IllegalStateException naming ApplicationContextModule
      // when the field is still null, so a missing call fails here and not later inside a
      // provider.
      checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerGalaxyApp_HiltComponents_SingletonC(appModule, applicationContextModule);
    }
  }

  // Needs no input beyond the root, so build() can be called right away.
  private static final class ActivityRetainedCBuilder implements GalaxyApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerGalaxyApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public GalaxyApp_HiltComponents.ActivityRetainedC build() {
      // Every build() returns a new retained component that shares the same root singletonC.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Creates the service-level component. The Service must be supplied before build().
  private static final class ServiceCBuilder implements GalaxyApp_HiltComponents.ServiceC.Builder {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerGalaxyApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service is rejected here with a NullPointerException, before build() runs its own
      // check.
      this.service = checkNotNull(service);
      return this;
    }

    @Override
    public GalaxyApp_HiltComponents.ServiceC build() {
      // Fails with IllegalStateException when service() was never called.
      checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Carries all three ancestors, so the component it builds can reach the singleton, retained,
  // activity and fragment levels.
  private static final class ViewWithFragmentCBuilder implements GalaxyApp_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null at once. build() checks separately that this setter was called at all.
      this.view = checkNotNull(view);
      return this;
    }

    @Override
    public GalaxyApp_HiltComponents.ViewWithFragmentC build() {
      // Without a prior view() call this throws IllegalStateException, and no component is
      // created.
      checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Obtained from ActivityCImpl.fragmentComponentBuilder. It already holds the activity chain, and
  // only the Fragment is still missing.
  private static final class FragmentCBuilder implements GalaxyApp_HiltComponents.FragmentC.Builder {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = checkNotNull(fragment);
      return this;
    }

    @Override
    public GalaxyApp_HiltComponents.FragmentC build() {
      // A missing fragment() call fails here with IllegalStateException.
      checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Same shape as ViewWithFragmentCBuilder but with no fragment parent. Views built through it can
  // reach the activity level only.
  private static final class ViewCBuilder implements GalaxyApp_HiltComponents.ViewC.Builder {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = checkNotNull(view);
      return this;
    }

    @Override
    public GalaxyApp_HiltComponents.ViewC build() {
      checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Its parents are only the singleton and the activity-retained component. Nothing built from it
  // can reach an Activity, Fragment or View instance.
  private static final class ViewModelCBuilder implements GalaxyApp_HiltComponents.ViewModelC.Builder {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws a NullPointerException here. build() separately requires that this
      // setter was called.
      this.savedStateHandle = checkNotNull(handle);
      return this;
    }

    @Override
    public GalaxyApp_HiltComponents.ViewModelC build() {
      // Every ViewModelCImpl needs a SavedStateHandle. Without one this throws
      // IllegalStateException before any ViewModel provider exists.
      checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder, so every activity component hangs
  // under one retained component.
  private static final class ActivityCBuilder implements GalaxyApp_HiltComponents.ActivityC.Builder {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = checkNotNull(activity);
      return this;
    }

    @Override
    public GalaxyApp_HiltComponents.ActivityC build() {
      checkBuilderRequirement(activity, Activity.class);
      // Fails with IllegalStateException when activity() was not called. Otherwise it links the
      // new component to both parents.
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Binds nothing of its own. It only keeps its four parents, and the View argument is not stored.
  private static final class ViewWithFragmentCImpl extends GalaxyApp_HiltComponents.ViewWithFragmentC {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Keeps its three parents. Its own reference is passed on to child view builders.
  private static final class FragmentCImpl extends GalaxyApp_HiltComponents.FragmentC {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity, so fragments use the activity's key set and the same
     * ViewModel-builder path. Because the activity method builds a new factory each time, so does
     * this one.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The returned builder carries this fragment component as the parent of any view created
     * through it.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Every inject method below has an empty body. No field of these fragments receives a value
     * from this component. Their ViewModels come through getHiltInternalFactoryFactory instead.
     */
    @Override
    public void injectCarPayRecordFrg(CarPayRecordFrg carPayRecordFrg) {
    }

    @Override
    public void injectGoodHouseChildFragment(GoodHouseChildFragment goodHouseChildFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectKanKanListFragment(KanKanListFragment kanKanListFragment) {
    }

    @Override
    public void injectOpenDoorFragment(OpenDoorFragment openDoorFragment) {
    }

    @Override
    public void injectPropertyPayRecordFrg(PropertyPayRecordFrg propertyPayRecordFrg) {
    }

    @Override
    public void injectUserLoginMainFragment(UserLoginMainFragment userLoginMainFragment) {
    }

    @Override
    public void injectUserRegisterFragment(UserRegisterFragment userRegisterFragment) {
    }

    @Override
    public void injectUserSetNickNameFragment(UserSetNickNameFragment userSetNickNameFragment) {
    }

    @Override
    public void injectUserSetPasswordFragment(UserSetPasswordFragment userSetPasswordFragment) {
    }

    @Override
    public void injectXllActivityFrg(XllActivityFrg xllActivityFrg) {
    }

    @Override
    public void injectXllAnnouncementFrg(XllAnnouncementFrg xllAnnouncementFrg) {
    }

    @Override
    public void injectXllGroupFrg(XllGroupFrg xllGroupFrg) {
    }

    @Override
    public void injectXllNewsFrg(XllNewsFrg xllNewsFrg) {
    }

    @Override
    public void injectXllNoticeFrg(XllNoticeFrg xllNoticeFrg) {
    }

    @Override
    public void injectXllSharingSpaceFrg(XllSharingSpaceFrg xllSharingSpaceFrg) {
    }
  }

  // Holds only its parents. The View argument to the constructor is not kept.
  private static final class ViewCImpl extends GalaxyApp_HiltComponents.ViewC {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Keeps the root and retained parents. It serves as the source of ViewModel keys and factories
  // for its activity and for every fragment under it.
  private static final class ActivityCImpl extends GalaxyApp_HiltComponents.ActivityC {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Like the fragment injectors, these bodies are empty. The activities receive no fields from
     * here and reach their ViewModels through the factory below.
     */
    @Override
    public void injectCarInvoiceDetailActivity(CarInvoiceDetailActivity carInvoiceDetailActivity) {
    }

    @Override
    public void injectChangePwdActivity(ChangePwdActivity changePwdActivity) {
    }

    @Override
    public void injectCheckOutActivity(CheckOutActivity checkOutActivity) {
    }

    @Override
    public void injectComplaintActivity(ComplaintActivity complaintActivity) {
    }

    @Override
    public void injectComplaintDetailActivity(ComplaintDetailActivity complaintDetailActivity) {
    }

    @Override
    public void injectComplaintListActivity(ComplaintListActivity complaintListActivity) {
    }

    @Override
    public void injectConsolidateInvoiceActivity(
        ConsolidateInvoiceActivity consolidateInvoiceActivity) {
    }

    @Override
    public void injectHelpFindHouseActivity(HelpFindHouseActivity helpFindHouseActivity) {
    }

    @Override
    public void injectHouseKeeperPraiseActivity(HouseKeeperPraiseActivity houseKeeperPraiseActivity) {
    }

    @Override
    public void injectKanKanMainActivity(KanKanMainActivity kanKanMainActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectMortgageCalculationActivity(
        MortgageCalculationActivity mortgageCalculationActivity) {
    }

    @Override
    public void injectOpenDoorActivity(OpenDoorActivity openDoorActivity) {
    }

    @Override
    public void injectParkingCarNumPayActivity(
        ParkingCarNumPayActivity parkingCarNumPayActivity) {
    }

    @Override
    public void injectParkingPayHistoryActivity(
        ParkingPayHistoryActivity parkingPayHistoryActivity) {
    }

    @Override
    public void injectPayDetailCarActivity(PayDetailCarActivity payDetailCarActivity) {
    }

    @Override
    public void injectPayDetailPreActivity(PayDetailPreActivity payDetailPreActivity) {
    }

    @Override
    public void injectPayDetailPropertyActivity(
        PayDetailPropertyActivity payDetailPropertyActivity) {
    }

    @Override
    public void injectPayRecordActivity(PayRecordActivity payRecordActivity) {
    }

    @Override
    public void injectPropertyPayRecordActivity(
        PropertyPayRecordActivity propertyPayRecordActivity) {
    }

    @Override
    public void injectServiceMainListActivity(ServiceMainListActivity serviceMainListActivity) {
    }

    @Override
    public void injectServiceSearchListActivity(
        ServiceSearchListActivity serviceSearchListActivity) {
    }

    @Override
    public void injectSettingPwdActivity(SettingPwdActivity settingPwdActivity) {
    }

    @Override
    public void injectUserLoginMainActivity(UserLoginMainActivity userLoginMainActivity) {
    }

    @Override
    public void injectXingHeZuShouActivity(XingHeZuShouActivity xingHeZuShouActivity) {
    }

    @Override
    public void injectXllActivityDetailWebActivity(
        XllActivityDetailWebActivity xllActivityDetailWebActivity) {
    }

    @Override
    public void injectXllActivitySignUpActivity(
        XllActivitySignUpActivity xllActivitySignUpActivity) {
    }

    @Override
    public void injectXllCreateActivityActivity(
        XllCreateActivityActivity xllCreateActivityActivity) {
    }

    @Override
    public void injectXllCreateGroupActivity(XllCreateGroupActivity xllCreateGroupActivity) {
    }

    @Override
    public void injectXllCreateGroupHistoryActivity(
        XllCreateGroupHistoryActivity xllCreateGroupHistoryActivity) {
    }

    @Override
    public void injectXllCreateNewsActivity(XllCreateNewsActivity xllCreateNewsActivity) {
    }

    @Override
    public void injectXllGroupChildDetailActivity(
        XllGroupChildDetailActivity xllGroupChildDetailActivity) {
    }

    @Override
    public void injectXllGroupDetailActivity(XllGroupDetailActivity xllGroupDetailActivity) {
    }

    @Override
    public void injectXllGroupMemberActivity(XllGroupMemberActivity xllGroupMemberActivity) {
    }

    @Override
    public void injectXllJoinGroupActivity(XllJoinGroupActivity xllJoinGroupActivity) {
    }

    @Override
    public void injectXllMainActivity(XllMainActivity xllMainActivity) {
    }

    @Override
    public void injectXllNewsVideoActivity(XllNewsVideoActivity xllNewsVideoActivity) {
    }

    @Override
    public void injectXllNoticeActivity(XllNoticeActivity xllNoticeActivity) {
    }

    @Override
    public void injectXllNoticeDetailActivity(XllNoticeDetailActivity xllNoticeDetailActivity) {
    }

    @Override
    public void injectXllSelectCommunityActivity(
        XllSelectCommunityActivity xllSelectCommunityActivity) {
    }

    @Override
    public void injectXllSelectTipActivity(XllSelectTipActivity xllSelectTipActivity) {
    }

    @Override
    public void injectXllSharingSpaceActivity(XllSharingSpaceActivity xllSharingSpaceActivity) {
    }

    /**
     * Builds a new factory on every call from three parts: the Application taken from the root's
     * ApplicationContextModule, the current key set, and a fresh ViewModelCBuilder. That builder
     * still needs a SavedStateHandle before it can produce a ViewModelCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Rebuilds the set on every call. 47 is the expected entry count and matches the 47 adds. Each
     * name added here also needs an entry in ViewModelCImpl.getHiltViewModelMap, a provider field,
     * an initialize line and a matching switch case.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(47).add(CarInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CarPayRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePwdModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CheckOutViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ComplaintDetailModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ComplaintListModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ComplaintModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConsolidateInvoiceModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GoodHouseChildViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GoodHouseMapModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HelpFindHouseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HouseKeeperPraiseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(KanKanListFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(KanKanMainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MortgageCalculationModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OpenDoorFrgModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OpenDoorMainModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ParkingCarNumPayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ParkingPayHistoryModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PayDetailCarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PayDetailPreModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PayDetailPropertyModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PropertyPayRecordFrgViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PropertyPayRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ServiceSearchListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingPwdModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserLoginMainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllActivityDetailWebModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllActivityFrgModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllActivitySignUpModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllCreateActivityModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllCreateGroupHistoryModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllCreateGroupModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllCreateNewsModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllGroupDetailModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllGroupMemberModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllJoinGroupModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllMainModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllNewsModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllNewsVideoModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllNoticeDetailModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllNoticeModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllSelectCommunityModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllSelectTipModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllSharingSpaceFrgModel_HiltModules_KeyModule_ProvideFactory.provide()).add(XllSharingSpaceModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Returns a new builder bound to this activity's retained parent. A SavedStateHandle must be
     * set on it before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * The builder carries this activity component, so fragments created from it delegate ViewModel
     * lookup back here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * For views that are not inside a fragment. The fragment-level builder is
     * ViewWithFragmentCBuilder.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  // One instance per ViewModelCBuilder.build(). Its 47 providers are plain SwitchingProviders
  // without DoubleCheck, so each get() constructs a new ViewModel and, for 46 of them, a new
  // repository.
  private static final class ViewModelCImpl extends GalaxyApp_HiltComponents.ViewModelC {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Id 0. Like every provider field below, it is filled in initialize() and read through
     * getHiltViewModelMap under its class-name key.
     */
    private Provider<CarInvoiceDetailViewModel> carInvoiceDetailViewModelProvider;

    private Provider<CarPayRecordViewModel> carPayRecordViewModelProvider;

    private Provider<ChangePwdModel> changePwdModelProvider;

    private Provider<CheckOutViewModel> checkOutViewModelProvider;

    private Provider<ComplaintDetailModel> complaintDetailModelProvider;

    private Provider<ComplaintListModel> complaintListModelProvider;

    private Provider<ComplaintModel> complaintModelProvider;

    private Provider<ConsolidateInvoiceModel> consolidateInvoiceModelProvider;

    private Provider<GoodHouseChildViewModel> goodHouseChildViewModelProvider;

    private Provider<GoodHouseMapModel> goodHouseMapModelProvider;

    private Provider<HelpFindHouseViewModel> helpFindHouseViewModelProvider;

    private Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

    private Provider<HouseKeeperPraiseViewModel> houseKeeperPraiseViewModelProvider;

    private Provider<KanKanListFragmentViewModel> kanKanListFragmentViewModelProvider;

    private Provider<KanKanMainViewModel> kanKanMainViewModelProvider;

    private Provider<MortgageCalculationModel> mortgageCalculationModelProvider;

    private Provider<OpenDoorFrgModel> openDoorFrgModelProvider;

    private Provider<OpenDoorMainModel> openDoorMainModelProvider;

    private Provider<ParkingCarNumPayViewModel> parkingCarNumPayViewModelProvider;

    private Provider<ParkingPayHistoryModel> parkingPayHistoryModelProvider;

    private Provider<PayDetailCarViewModel> payDetailCarViewModelProvider;

    private Provider<PayDetailPreModel> payDetailPreModelProvider;

    private Provider<PayDetailPropertyModel> payDetailPropertyModelProvider;

    private Provider<PropertyPayRecordFrgViewModel> propertyPayRecordFrgViewModelProvider;

    private Provider<PropertyPayRecordViewModel> propertyPayRecordViewModelProvider;

    private Provider<ServiceSearchListViewModel> serviceSearchListViewModelProvider;

    private Provider<SettingPwdModel> settingPwdModelProvider;

    private Provider<UserLoginMainViewModel> userLoginMainViewModelProvider;

    private Provider<XllActivityDetailWebModel> xllActivityDetailWebModelProvider;

    private Provider<XllActivityFrgModel> xllActivityFrgModelProvider;

    private Provider<XllActivitySignUpModel> xllActivitySignUpModelProvider;

    private Provider<XllCreateActivityModel> xllCreateActivityModelProvider;

    private Provider<XllCreateGroupHistoryModel> xllCreateGroupHistoryModelProvider;

    private Provider<XllCreateGroupModel> xllCreateGroupModelProvider;

    private Provider<XllCreateNewsModel> xllCreateNewsModelProvider;

    private Provider<XllGroupDetailModel> xllGroupDetailModelProvider;

    private Provider<XllGroupMemberModel> xllGroupMemberModelProvider;

    private Provider<XllJoinGroupModel> xllJoinGroupModelProvider;

    private Provider<XllMainModel> xllMainModelProvider;

    private Provider<XllNewsModel> xllNewsModelProvider;

    private Provider<XllNewsVideoModel> xllNewsVideoModelProvider;

    private Provider<XllNoticeDetailModel> xllNoticeDetailModelProvider;

    private Provider<XllNoticeModel> xllNoticeModelProvider;

    private Provider<XllSelectCommunityModel> xllSelectCommunityModelProvider;

    private Provider<XllSelectTipModel> xllSelectTipModelProvider;

    private Provider<XllSharingSpaceFrgModel> xllSharingSpaceFrgModelProvider;

    private Provider<XllSharingSpaceModel> xllSharingSpaceModelProvider;

    /**
     * Stores the parents before initialize(), because the SwitchingProviders created there receive
     * viewModelCImpl, which refers back to this object.
     */
    @SuppressWarnings("unchecked")
    private ViewModelCImpl(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Builds a new repository on every call. Both arguments come from the root's cached providers,
     * so two ViewModels get distinct repositories that share one API service and one
     * CoroutineContext.
     */
    private GalaxyHttpRepository galaxyHttpRepository() {
      return new GalaxyHttpRepository(singletonC.provideGalaxyApiProvider.get(), singletonC.provideCoroutineContextProvider.get());
    }

    /**
     * Like every factory method below, this builds a fresh repository and passes it to the
     * ViewModel's only constructor argument shown here. Nothing is cached at this level.
     */
    private CarInvoiceDetailViewModel carInvoiceDetailViewModel() {
      return new CarInvoiceDetailViewModel(galaxyHttpRepository());
    }

    private CarPayRecordViewModel carPayRecordViewModel() {
      return new CarPayRecordViewModel(galaxyHttpRepository());
    }

    private ChangePwdModel changePwdModel() {
      return new ChangePwdModel(galaxyHttpRepository());
    }

    private CheckOutViewModel checkOutViewModel() {
      return new CheckOutViewModel(galaxyHttpRepository());
    }

    private ComplaintDetailModel complaintDetailModel() {
      return new ComplaintDetailModel(galaxyHttpRepository());
    }

    private ComplaintListModel complaintListModel() {
      return new ComplaintListModel(galaxyHttpRepository());
    }

    private ComplaintModel complaintModel() {
      return new ComplaintModel(galaxyHttpRepository());
    }

    private ConsolidateInvoiceModel consolidateInvoiceModel() {
      return new ConsolidateInvoiceModel(galaxyHttpRepository());
    }

    private GoodHouseChildViewModel goodHouseChildViewModel() {
      return new GoodHouseChildViewModel(galaxyHttpRepository());
    }

    private GoodHouseMapModel goodHouseMapModel() {
      return new GoodHouseMapModel(galaxyHttpRepository());
    }

    private HelpFindHouseViewModel helpFindHouseViewModel() {
      return new HelpFindHouseViewModel(galaxyHttpRepository());
    }

    private HomeFragmentViewModel homeFragmentViewModel() {
      return new HomeFragmentViewModel(galaxyHttpRepository());
    }

    private HouseKeeperPraiseViewModel houseKeeperPraiseViewModel() {
      return new HouseKeeperPraiseViewModel(galaxyHttpRepository());
    }

    /**
     * KanKanMainViewModel has no factory method in this list. SwitchingProvider case 14 constructs
     * it inline.
     */
    private KanKanListFragmentViewModel kanKanListFragmentViewModel() {
      return new KanKanListFragmentViewModel(galaxyHttpRepository());
    }

    private MortgageCalculationModel mortgageCalculationModel() {
      return new MortgageCalculationModel(galaxyHttpRepository());
    }

    private OpenDoorFrgModel openDoorFrgModel() {
      return new OpenDoorFrgModel(galaxyHttpRepository());
    }

    private OpenDoorMainModel openDoorMainModel() {
      return new OpenDoorMainModel(galaxyHttpRepository());
    }

    private ParkingCarNumPayViewModel parkingCarNumPayViewModel() {
      return new ParkingCarNumPayViewModel(galaxyHttpRepository());
    }

    private ParkingPayHistoryModel parkingPayHistoryModel() {
      return new ParkingPayHistoryModel(galaxyHttpRepository());
    }

    private PayDetailCarViewModel payDetailCarViewModel() {
      return new PayDetailCarViewModel(galaxyHttpRepository());
    }

    private PayDetailPreModel payDetailPreModel() {
      return new PayDetailPreModel(galaxyHttpRepository());
    }

    private PayDetailPropertyModel payDetailPropertyModel() {
      return new PayDetailPropertyModel(galaxyHttpRepository());
    }

    private PropertyPayRecordFrgViewModel propertyPayRecordFrgViewModel() {
      return new PropertyPayRecordFrgViewModel(galaxyHttpRepository());
    }

    private PropertyPayRecordViewModel propertyPayRecordViewModel() {
      return new PropertyPayRecordViewModel(galaxyHttpRepository());
    }

    private ServiceSearchListViewModel serviceSearchListViewModel() {
      return new ServiceSearchListViewModel(galaxyHttpRepository());
    }

    private SettingPwdModel settingPwdModel() {
      return new SettingPwdModel(galaxyHttpRepository());
    }

    private UserLoginMainViewModel userLoginMainViewModel() {
      return new UserLoginMainViewModel(galaxyHttpRepository());
    }

    private XllActivityDetailWebModel xllActivityDetailWebModel() {
      return new XllActivityDetailWebModel(galaxyHttpRepository());
    }

    private XllActivityFrgModel xllActivityFrgModel() {
      return new XllActivityFrgModel(galaxyHttpRepository());
    }

    private XllActivitySignUpModel xllActivitySignUpModel() {
      return new XllActivitySignUpModel(galaxyHttpRepository());
    }

    private XllCreateActivityModel xllCreateActivityModel() {
      return new XllCreateActivityModel(galaxyHttpRepository());
    }

    private XllCreateGroupHistoryModel xllCreateGroupHistoryModel() {
      return new XllCreateGroupHistoryModel(galaxyHttpRepository());
    }

    private XllCreateGroupModel xllCreateGroupModel() {
      return new XllCreateGroupModel(galaxyHttpRepository());
    }

    private XllCreateNewsModel xllCreateNewsModel() {
      return new XllCreateNewsModel(galaxyHttpRepository());
    }

    private XllGroupDetailModel xllGroupDetailModel() {
      return new XllGroupDetailModel(galaxyHttpRepository());
    }

    private XllGroupMemberModel xllGroupMemberModel() {
      return new XllGroupMemberModel(galaxyHttpRepository());
    }

    private XllJoinGroupModel xllJoinGroupModel() {
      return new XllJoinGroupModel(galaxyHttpRepository());
    }

    private XllMainModel xllMainModel() {
      return new XllMainModel(galaxyHttpRepository());
    }

    private XllNewsModel xllNewsModel() {
      return new XllNewsModel(galaxyHttpRepository());
    }

    private XllNewsVideoModel xllNewsVideoModel() {
      return new XllNewsVideoModel(galaxyHttpRepository());
    }

    private XllNoticeDetailModel xllNoticeDetailModel() {
      return new XllNoticeDetailModel(galaxyHttpRepository());
    }

    private XllNoticeModel xllNoticeModel() {
      return new XllNoticeModel(galaxyHttpRepository());
    }

    private XllSelectCommunityModel xllSelectCommunityModel() {
      return new XllSelectCommunityModel(galaxyHttpRepository());
    }

    private XllSelectTipModel xllSelectTipModel() {
      return new XllSelectTipModel(galaxyHttpRepository());
    }

    private XllSharingSpaceFrgModel xllSharingSpaceFrgModel() {
      return new XllSharingSpaceFrgModel(galaxyHttpRepository());
    }

    private XllSharingSpaceModel xllSharingSpaceModel() {
      return new XllSharingSpaceModel(galaxyHttpRepository());
    }

    /**
     * Assigns ids 0 to 46 in the same alphabetical order used by the key set and the map. Adding a
     * ViewModel means the next unused id, currently 47, plus a matching case.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Id 0 leads to case 0, which calls carInvoiceDetailViewModel(). The ids on the lines below
      // follow the same one-to-one pattern.
      this.carInvoiceDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.carPayRecordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.changePwdModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.checkOutViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.complaintDetailModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.complaintListModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.complaintModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.consolidateInvoiceModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.goodHouseChildViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.goodHouseMapModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.helpFindHouseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.houseKeeperPraiseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.kanKanListFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      // Id 14 is the case that builds its ViewModel with no repository.
      this.kanKanMainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.mortgageCalculationModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.openDoorFrgModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.openDoorMainModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.parkingCarNumPayViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.parkingPayHistoryModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.payDetailCarViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.payDetailPreModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.payDetailPropertyModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.propertyPayRecordFrgViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.propertyPayRecordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.serviceSearchListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.settingPwdModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.userLoginMainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.xllActivityDetailWebModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.xllActivityFrgModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.xllActivitySignUpModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.xllCreateActivityModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      this.xllCreateGroupHistoryModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      this.xllCreateGroupModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
      this.xllCreateNewsModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 34);
      this.xllGroupDetailModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 35);
      this.xllGroupMemberModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 36);
      this.xllJoinGroupModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 37);
      this.xllMainModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 38);
      this.xllNewsModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 39);
      this.xllNewsVideoModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 40);
      this.xllNoticeDetailModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 41);
      this.xllNoticeModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 42);
      this.xllSelectCommunityModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 43);
      this.xllSelectTipModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 44);
      this.xllSharingSpaceFrgModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 45);
      // Id 46 is the highest id in use. The switch default is reached only by an id with no case,
      // and none is assigned here.
      this.xllSharingSpaceModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 46);
    }

    /**
     * Keys are fully qualified class-name strings. Renaming or moving a ViewModel class changes
     * the name it is looked up by, and the string here must be changed to match. One entry lives
     * under com.sytenia.neighborhood, not com.elmemex.mvvm, so a package-wide search can miss
     * it.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // A lookup of "com.elmemex.mvvm.ui.door.model.OpenDoorMainModel" returns
      // openDoorMainModelProvider, whose id 17 runs case 17, which calls openDoorMainModel() and
      // gets a new OpenDoorMainModel over a new repository. The raw (Provider) cast lets each
      // typed provider sit in a map of Provider<ViewModel>. 47 is the expected entry count and
      // matches the 47 puts.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(47).put("com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel", ((Provider) carInvoiceDetailViewModelProvider)).put("com.elmemex.mvvm.ui.payrecord.model.CarPayRecordViewModel", ((Provider) carPayRecordViewModelProvider)).put("com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel", ((Provider) changePwdModelProvider)).put("com.elmemex.mvvm.ui.checkout.viewmodel.CheckOutViewModel", ((Provider) checkOutViewModelProvider)).put("com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel", ((Provider) complaintDetailModelProvider)).put("com.elmemex.mvvm.ui.myself.model.ComplaintListModel", ((Provider) complaintListModelProvider)).put("com.elmemex.mvvm.ui.myself.model.ComplaintModel", ((Provider) complaintModelProvider)).put("com.elmemex.mvvm.ui.payrecord.model.ConsolidateInvoiceModel", ((Provider) consolidateInvoiceModelProvider)).put("com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseChildViewModel", ((Provider) goodHouseChildViewModelProvider)).put("com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseMapModel", ((Provider) goodHouseMapModelProvider)).put("com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel", ((Provider) helpFindHouseViewModelProvider)).put("com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel", ((Provider) homeFragmentViewModelProvider)).put("com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel", ((Provider) houseKeeperPraiseViewModelProvider)).put("com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel", ((Provider) kanKanListFragmentViewModelProvider)).put("com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel", ((Provider) kanKanMainViewModelProvider)).put("com.elmemex.mvvm.ui.goodhouse.viewmodel.MortgageCalculationModel", ((Provider) mortgageCalculationModelProvider)).put("com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel", ((Provider) openDoorFrgModelProvider)).put("com.elmemex.mvvm.ui.door.model.OpenDoorMainModel", ((Provider) openDoorMainModelProvider)).put("com.sytenia.neighborhood.parking.viewmodel.ParkingCarNumPayViewModel", ((Provider) parkingCarNumPayViewModelProvider)).put("com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel", ((Provider) parkingPayHistoryModelProvider)).put("com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel", ((Provider) payDetailCarViewModelProvider)).put("com.elmemex.mvvm.ui.payrecord.model.PayDetailPreModel", ((Provider) payDetailPreModelProvider)).put("com.elmemex.mvvm.ui.payrecord.model.PayDetailPropertyModel", ((Provider) payDetailPropertyModelProvider)).put("com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordFrgViewModel", ((Provider) propertyPayRecordFrgViewModelProvider)).put("com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel", ((Provider) propertyPayRecordViewModelProvider)).put("com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel", ((Provider) serviceSearchListViewModelProvider)).put("com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel", ((Provider) settingPwdModelProvider)).put("com.elmemex.mvvm.ui.login.UserLoginMainViewModel", ((Provider) userLoginMainViewModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllActivityDetailWebModel", ((Provider) xllActivityDetailWebModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllActivityFrgModel", ((Provider) xllActivityFrgModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllActivitySignUpModel", ((Provider) xllActivitySignUpModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel", ((Provider) xllCreateActivityModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllCreateGroupHistoryModel", ((Provider) xllCreateGroupHistoryModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllCreateGroupModel", ((Provider) xllCreateGroupModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel", ((Provider) xllCreateNewsModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel", ((Provider) xllGroupDetailModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllGroupMemberModel", ((Provider) xllGroupMemberModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel", ((Provider) xllJoinGroupModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllMainModel", ((Provider) xllMainModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllNewsModel", ((Provider) xllNewsModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllNewsVideoModel", ((Provider) xllNewsVideoModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllNoticeDetailModel", ((Provider) xllNoticeDetailModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllNoticeModel", ((Provider) xllNoticeModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllSelectCommunityModel", ((Provider) xllSelectCommunityModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllSelectTipModel", ((Provider) xllSelectTipModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllSharingSpaceFrgModel", ((Provider) xllSharingSpaceFrgModelProvider)).put("com.elmemex.mvvm.ui.xll.model.XllSharingSpaceModel", ((Provider) xllSharingSpaceModelProvider)).build();
    }

    /**
     * One class serves all 47 ViewModel providers. The int id picks which factory method get()
     * calls, so no separate provider class per ViewModel is needed.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case number equals the id passed in ViewModelCImpl.initialize. Changing one side
        // without the other returns the wrong ViewModel type, and that only shows up as a
        // ClassCastException at the caller.
        switch (id) {
          case 0: // com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel 
          return (T) viewModelCImpl.carInvoiceDetailViewModel();

          case 1: // com.elmemex.mvvm.ui.payrecord.model.CarPayRecordViewModel 
          return (T) viewModelCImpl.carPayRecordViewModel();

          case 2: // com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel 
          return (T) viewModelCImpl.changePwdModel();

          case 3: // com.elmemex.mvvm.ui.checkout.viewmodel.CheckOutViewModel 
          return (T) viewModelCImpl.checkOutViewModel();

          case 4: // com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel 
          return (T) viewModelCImpl.complaintDetailModel();

          case 5: // com.elmemex.mvvm.ui.myself.model.ComplaintListModel 
          return (T) viewModelCImpl.complaintListModel();

          case 6: // com.elmemex.mvvm.ui.myself.model.ComplaintModel 
          return (T) viewModelCImpl.complaintModel();

          case 7: // com.elmemex.mvvm.ui.payrecord.model.ConsolidateInvoiceModel 
          return (T) viewModelCImpl.consolidateInvoiceModel();

          case 8: // com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseChildViewModel 
          return (T) viewModelCImpl.goodHouseChildViewModel();

          case 9: // com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseMapModel 
          return (T) viewModelCImpl.goodHouseMapModel();

          case 10: // com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel 
          return (T) viewModelCImpl.helpFindHouseViewModel();

          case 11: // com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel 
          return (T) viewModelCImpl.homeFragmentViewModel();

          case 12: // com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel 
          return (T) viewModelCImpl.houseKeeperPraiseViewModel();

          case 13: // com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel 
          return (T) viewModelCImpl.kanKanListFragmentViewModel();

          case 14: // com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel 
          // Built directly with a no-argument constructor. Unlike every other case, this ViewModel
          // receives no GalaxyHttpRepository.
          return (T) new KanKanMainViewModel();

          case 15: // com.elmemex.mvvm.ui.goodhouse.viewmodel.MortgageCalculationModel 
          return (T) viewModelCImpl.mortgageCalculationModel();

          case 16: // com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel 
          return (T) viewModelCImpl.openDoorFrgModel();

          case 17: // com.elmemex.mvvm.ui.door.model.OpenDoorMainModel 
          return (T) viewModelCImpl.openDoorMainModel();

          // The only ViewModel in this switch whose class is outside com.elmemex.mvvm.
          case 18: // com.sytenia.neighborhood.parking.viewmodel.ParkingCarNumPayViewModel 
          return (T) viewModelCImpl.parkingCarNumPayViewModel();

          case 19: // com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel 
          return (T) viewModelCImpl.parkingPayHistoryModel();

          case 20: // com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel 
          return (T) viewModelCImpl.payDetailCarViewModel();

          case 21: // com.elmemex.mvvm.ui.payrecord.model.PayDetailPreModel 
          return (T) viewModelCImpl.payDetailPreModel();

          case 22: // com.elmemex.mvvm.ui.payrecord.model.PayDetailPropertyModel 
          return (T) viewModelCImpl.payDetailPropertyModel();

          case 23: // com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordFrgViewModel 
          return (T) viewModelCImpl.propertyPayRecordFrgViewModel();

          case 24: // com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel 
          return (T) viewModelCImpl.propertyPayRecordViewModel();

          case 25: // com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel 
          return (T) viewModelCImpl.serviceSearchListViewModel();

          case 26: // com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel 
          return (T) viewModelCImpl.settingPwdModel();

          case 27: // com.elmemex.mvvm.ui.login.UserLoginMainViewModel 
          return (T) viewModelCImpl.userLoginMainViewModel();

          case 28: // com.elmemex.mvvm.ui.xll.model.XllActivityDetailWebModel 
          return (T) viewModelCImpl.xllActivityDetailWebModel();

          case 29: // com.elmemex.mvvm.ui.xll.model.XllActivityFrgModel 
          return (T) viewModelCImpl.xllActivityFrgModel();

          case 30: // com.elmemex.mvvm.ui.xll.model.XllActivitySignUpModel 
          return (T) viewModelCImpl.xllActivitySignUpModel();

          case 31: // com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel 
          return (T) viewModelCImpl.xllCreateActivityModel();

          case 32: // com.elmemex.mvvm.ui.xll.model.XllCreateGroupHistoryModel 
          return (T) viewModelCImpl.xllCreateGroupHistoryModel();

          case 33: // com.elmemex.mvvm.ui.xll.model.XllCreateGroupModel 
          return (T) viewModelCImpl.xllCreateGroupModel();

          case 34: // com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel 
          return (T) viewModelCImpl.xllCreateNewsModel();

          case 35: // com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel 
          return (T) viewModelCImpl.xllGroupDetailModel();

          case 36: // com.elmemex.mvvm.ui.xll.model.XllGroupMemberModel 
          return (T) viewModelCImpl.xllGroupMemberModel();

          case 37: // com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel 
          return (T) viewModelCImpl.xllJoinGroupModel();

          case 38: // com.elmemex.mvvm.ui.xll.model.XllMainModel 
          return (T) viewModelCImpl.xllMainModel();

          case 39: // com.elmemex.mvvm.ui.xll.model.XllNewsModel 
          return (T) viewModelCImpl.xllNewsModel();

          case 40: // com.elmemex.mvvm.ui.xll.model.XllNewsVideoModel 
          return (T) viewModelCImpl.xllNewsVideoModel();

          case 41: // com.elmemex.mvvm.ui.xll.model.XllNoticeDetailModel 
          return (T) viewModelCImpl.xllNoticeDetailModel();

          case 42: // com.elmemex.mvvm.ui.xll.model.XllNoticeModel 
          return (T) viewModelCImpl.xllNoticeModel();

          case 43: // com.elmemex.mvvm.ui.xll.model.XllSelectCommunityModel 
          return (T) viewModelCImpl.xllSelectCommunityModel();

          case 44: // com.elmemex.mvvm.ui.xll.model.XllSelectTipModel 
          return (T) viewModelCImpl.xllSelectTipModel();

          case 45: // com.elmemex.mvvm.ui.xll.model.XllSharingSpaceFrgModel 
          return (T) viewModelCImpl.xllSharingSpaceFrgModel();

          case 46: // com.elmemex.mvvm.ui.xll.model.XllSharingSpaceModel 
          return (T) viewModelCImpl.xllSharingSpaceModel();

          // Reached only if a provider was created with an id that has no case. The AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Shared by every activity component built from it. It owns one lifecycle object that is created
  // on first request and cached.
  private static final class ActivityRetainedCImpl extends GalaxyApp_HiltComponents.ActivityRetainedC {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so each retained component hands out one ActivityRetainedLifecycle
     * for its whole life.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerGalaxyApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      // Runs after singletonC is assigned, and activityRetainedCImpl is already set by its field
      // initializer, so the SwitchingProvider gets both non-null parents.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 is the only case in this component's SwitchingProvider.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity built from this component shares its retained parent and lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the factory, and later calls on this
      // component return that same object.
      return lifecycleProvider.get();
    }

    /**
     * Has a single case. It exists so the lifecycle binding follows the same id-switch pattern as
     * the other components.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerGalaxyApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates a new lifecycle object. The DoubleCheck around this provider is what makes it
          // one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Only an id other than 0 can reach this line, and initialize() assigns 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds only the root. The Service argument is not stored, and no binding here reads it.
  private static final class ServiceCImpl extends GalaxyApp_HiltComponents.ServiceC {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerGalaxyApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  // Root-level provider. The int id chooses which singleton to build, and every instance is
  // wrapped in DoubleCheck by initialize().
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerGalaxyApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerGalaxyApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Ids 0 to 2 call private methods on the root, and each of those pulls its dependency
      // through another cached provider. Ids 3 and 4 call static module factories directly.
      switch (id) {
        case 0: // com.elmemex.mvvm.http.GalaxyHttpApiService 
        return (T) singletonC.galaxyHttpApiService();

        case 1: // retrofit2.Retrofit 
        return (T) singletonC.retrofit();

        case 2: // okhttp3.OkHttpClient 
        return (T) singletonC.okHttpClient();

        case 3: // com.elmemex.mvvm.framework.HttpsUtils.SSLParams 
        // No dependency is passed. The SSL parameters come entirely from this static factory call.
        return (T) ServiceCreatorModule_PriorityServicesFactory.priorityServices();

        case 4: // kotlin.coroutines.CoroutineContext 
        // Uses the root's appModule, which is the Builder-supplied module or the default, to build
        // the CoroutineContext shared by every repository.
        return (T) AppModule_ProvideCoroutineContextFactory.provideCoroutineContext(singletonC.appModule);

        // Reached only for an id outside 0 to 4. initialize() never assigns such an id.
        default: throw new AssertionError(id);
      }
    }
  }
}
