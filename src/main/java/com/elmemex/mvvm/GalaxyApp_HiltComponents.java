/*
 * Declares the Dagger/Hilt component tree that supplies dependencies to the application's
 * activities, fragments, views, services and view models. SingletonC is the root, and each nested
 * builder module makes the next level a child of the component that installs it. The chain runs
 * from SingletonC to ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and
 * ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. A
 * child sees every binding of its ancestors, so objects bound in AppModule, DataSourceModule and
 * ServiceCreatorModule reach every level. At runtime Hilt's component managers walk this chain
 * through the entry-point interfaces each component implements, taking a child's builder from a
 * live parent, so a parent must exist before its child can be built.
 */
package com.elmemex.mvvm;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.sytenia.neighborhood.home.bill.PayRecordActivity_GeneratedInjector;
import com.sytenia.neighborhood.parking.ParkingCarNumPayActivity_GeneratedInjector;
import com.sytenia.neighborhood.parking.viewmodel.ParkingCarNumPayViewModel_HiltModules;
import com.elmemex.mvvm.di.AppModule;
import com.elmemex.mvvm.di.DataSourceModule;
import com.elmemex.mvvm.di.ServiceCreatorModule;
import com.elmemex.mvvm.ui.car.model.ParkingPayHistoryModel_HiltModules;
import com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.checkout.viewmodel.CheckOutViewModel_HiltModules;
import com.elmemex.mvvm.ui.checkpwd.model.ChangePwdModel_HiltModules;
import com.elmemex.mvvm.ui.checkpwd.model.SettingPwdModel_HiltModules;
import com.elmemex.mvvm.ui.checkpwd.ui.ChangePwdActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.checkpwd.ui.SettingPwdActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.door.OpenDoorActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.door.OpenDoorFragment_GeneratedInjector;
import com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel_HiltModules;
import com.elmemex.mvvm.ui.door.model.OpenDoorMainModel_HiltModules;
import com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseChildFragment_GeneratedInjector;
import com.elmemex.mvvm.ui.goodhouse.ui.HelpFindHouseActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.goodhouse.ui.MortgageCalculationActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseChildViewModel_HiltModules;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseMapModel_HiltModules;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel_HiltModules;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.MortgageCalculationModel_HiltModules;
import com.elmemex.mvvm.ui.kankan.KanKanListFragment_GeneratedInjector;
import com.elmemex.mvvm.ui.kankan.KanKanMainActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.kankan.XingHeZuShouActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel_HiltModules;
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel_HiltModules;
import com.elmemex.mvvm.ui.login.UserLoginMainActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.login.UserLoginMainFragment_GeneratedInjector;
import com.elmemex.mvvm.ui.login.UserLoginMainViewModel_HiltModules;
import com.elmemex.mvvm.ui.login.UserRegisterFragment_GeneratedInjector;
import com.elmemex.mvvm.ui.login.UserSetNickNameFragment_GeneratedInjector;
import com.elmemex.mvvm.ui.login.UserSetPasswordFragment_GeneratedInjector;
import com.elmemex.mvvm.ui.main.HomeFragment_GeneratedInjector;
import com.elmemex.mvvm.ui.main.MainActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.main.praise.HouseKeeperPraiseActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel_HiltModules;
import com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel_HiltModules;
import com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel_HiltModules;
import com.elmemex.mvvm.ui.myself.model.ComplaintListModel_HiltModules;
import com.elmemex.mvvm.ui.myself.model.ComplaintModel_HiltModules;
import com.elmemex.mvvm.ui.myself.ui.ComplaintActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.myself.ui.ComplaintDetailActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.myself.ui.ComplaintListActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel_HiltModules;
import com.elmemex.mvvm.ui.payrecord.model.CarPayRecordViewModel_HiltModules;
import com.elmemex.mvvm.ui.payrecord.model.ConsolidateInvoiceModel_HiltModules;
import com.elmemex.mvvm.ui.payrecord.model.PayDetailCarViewModel_HiltModules;
import com.elmemex.mvvm.ui.payrecord.model.PayDetailPreModel_HiltModules;
import com.elmemex.mvvm.ui.payrecord.model.PayDetailPropertyModel_HiltModules;
import com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordFrgViewModel_HiltModules;
import com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel_HiltModules;
import com.elmemex.mvvm.ui.payrecord.ui.CarInvoiceDetailActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.payrecord.ui.CarPayRecordFrg_GeneratedInjector;
import com.elmemex.mvvm.ui.payrecord.ui.ConsolidateInvoiceActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.payrecord.ui.PayDetailCarActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.payrecord.ui.PayDetailPreActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.payrecord.ui.PayDetailPropertyActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordFrg_GeneratedInjector;
import com.elmemex.mvvm.ui.service.ServiceMainListActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.service.ServiceSearchListActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllActivityDetailWebModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllActivityFrgModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllActivitySignUpModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllCreateActivityModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupHistoryModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllCreateNewsModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllGroupDetailModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllGroupMemberModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllJoinGroupModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllMainModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllNewsModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllNewsVideoModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllNoticeDetailModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllNoticeModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllSelectCommunityModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllSelectTipModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllSharingSpaceFrgModel_HiltModules;
import com.elmemex.mvvm.ui.xll.model.XllSharingSpaceModel_HiltModules;
import com.elmemex.mvvm.ui.xll.ui.XllActivityDetailWebActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllActivityFrg_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllActivitySignUpActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllAnnouncementFrg_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllCreateActivityActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllCreateGroupActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllCreateGroupHistoryActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllCreateNewsActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllGroupChildDetailActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllGroupDetailActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllGroupFrg_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllGroupMemberActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllJoinGroupActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllMainActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllNewsFrg_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllNewsVideoActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllNoticeActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllNoticeDetailActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllNoticeFrg_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllSelectCommunityActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllSelectTipActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllSharingSpaceActivity_GeneratedInjector;
import com.elmemex.mvvm.ui.xll.ui.XllSharingSpaceFrg_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only to hold the nested component and module types. Dagger reads their annotations when
 * the code is compiled; the enclosing class itself has no state or behaviour.
 */
public final class GalaxyApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; none of the nested types needs an instance of it.
   */
  private GalaxyApp_HiltComponents() {
  }

  /**
   * Per-fragment component, made a child of ActivityC by FragmentCBuilderModule, so a fragment can
   * use activity, retained and singleton bindings as well as its own. Each fragment injector
   * interface it implements adds that fragment's inject method, and Hilt injects a fragment by
   * casting this component to that interface. An injectable fragment must therefore appear in this
   * list. It installs ViewWithFragmentCBuilderModule so views inside fragments get their own
   * child. Its ViewWithFragmentComponentBuilderEntryPoint is how the view component manager takes
   * that child's builder from a live FragmentC.
   */
  @Subcomponent(
      modules = {
          GalaxyApp_HiltComponents.ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements OpenDoorFragment_GeneratedInjector,
      GoodHouseChildFragment_GeneratedInjector, KanKanListFragment_GeneratedInjector, UserLoginMainFragment_GeneratedInjector, UserRegisterFragment_GeneratedInjector, UserSetNickNameFragment_GeneratedInjector, UserSetPasswordFragment_GeneratedInjector, HomeFragment_GeneratedInjector, CarPayRecordFrg_GeneratedInjector, PropertyPayRecordFrg_GeneratedInjector, XllActivityFrg_GeneratedInjector, XllAnnouncementFrg_GeneratedInjector, XllGroupFrg_GeneratedInjector, XllNewsFrg_GeneratedInjector, XllNoticeFrg_GeneratedInjector, XllSharingSpaceFrg_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // FragmentCBuilderModule exposes this builder as the library's FragmentComponentBuilder. The
    // fragment component manager takes it from ActivityC, passes in the fragment and builds, so
    // each fragment instance gets its own FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-activity component and a child of ActivityRetainedC. It is rebuilt with every activity
   * instance, so after a configuration change a new ActivityC sits under the same
   * ActivityRetainedC. Each activity injector interface supplies that activity's inject method,
   * including activities from packages outside this one; an injectable activity missing from the
   * list cannot be cast to its injector. The two builder modules make FragmentC and ViewC its
   * children. The entry points let the fragment and view managers reach those builders and give
   * activities their default view model factory.
   */
  @Subcomponent(
      modules = {
          GalaxyApp_HiltComponents.FragmentCBuilderModule.class,
          GalaxyApp_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements PayRecordActivity_GeneratedInjector, ParkingCarNumPayActivity_GeneratedInjector, ParkingPayHistoryActivity_GeneratedInjector, CheckOutActivity_GeneratedInjector, ChangePwdActivity_GeneratedInjector, SettingPwdActivity_GeneratedInjector, OpenDoorActivity_GeneratedInjector, HelpFindHouseActivity_GeneratedInjector, MortgageCalculationActivity_GeneratedInjector, KanKanMainActivity_GeneratedInjector, XingHeZuShouActivity_GeneratedInjector, UserLoginMainActivity_GeneratedInjector, MainActivity_GeneratedInjector, HouseKeeperPraiseActivity_GeneratedInjector, ComplaintActivity_GeneratedInjector, ComplaintDetailActivity_GeneratedInjector, ComplaintListActivity_GeneratedInjector, CarInvoiceDetailActivity_GeneratedInjector, ConsolidateInvoiceActivity_GeneratedInjector, PayDetailCarActivity_GeneratedInjector, PayDetailPreActivity_GeneratedInjector, PayDetailPropertyActivity_GeneratedInjector, PropertyPayRecordActivity_GeneratedInjector, ServiceMainListActivity_GeneratedInjector, ServiceSearchListActivity_GeneratedInjector, XllActivityDetailWebActivity_GeneratedInjector, XllActivitySignUpActivity_GeneratedInjector, XllCreateActivityActivity_GeneratedInjector, XllCreateGroupActivity_GeneratedInjector, XllCreateGroupHistoryActivity_GeneratedInjector, XllCreateNewsActivity_GeneratedInjector, XllGroupChildDetailActivity_GeneratedInjector, XllGroupDetailActivity_GeneratedInjector, XllGroupMemberActivity_GeneratedInjector, XllJoinGroupActivity_GeneratedInjector, XllMainActivity_GeneratedInjector, XllNewsVideoActivity_GeneratedInjector, XllNoticeActivity_GeneratedInjector, XllNoticeDetailActivity_GeneratedInjector, XllSelectCommunityActivity_GeneratedInjector, XllSelectTipActivity_GeneratedInjector, XllSharingSpaceActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule binds this as ActivityComponentBuilder. ActivityComponentManager
    // fetches it from ActivityRetainedC through ActivityComponentBuilderEntryPoint, sets the
    // activity and builds.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. It lists no modules of its own, so such
   * a view receives only what ActivityC and its ancestors bind, and nothing from any fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this as ViewComponentBuilder. The view component manager reads it
     * through the ViewComponentBuilderEntryPoint on ActivityC and supplies the view before
     * building.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views hosted inside a fragment and a child of FragmentC. Such a view can also
   * use fragment-level bindings, which a plain ViewC never sees.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Exposed as ViewWithFragmentComponentBuilder and reached only through the entry point on
     * FragmentC, so the hosting fragment's component must already exist.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component that builds view models. It is a child of ActivityRetainedC rather than of
   * ActivityC, so a view model can use retained and singleton bindings but never activity or
   * fragment objects; this matches view models outliving activity recreation. Each BindsModule
   * contributes one view model's provider, and HiltViewModelFactory reads the collected providers
   * through ViewModelFactoriesEntryPoint. This list and the KeyModule list on ActivityRetainedC
   * name the same view models. Adding a view model means adding its module to both lists. The
   * order of modules in the list has no effect.
   */
  @Subcomponent(
      modules = {
          CarInvoiceDetailViewModel_HiltModules.BindsModule.class,
          CarPayRecordViewModel_HiltModules.BindsModule.class,
          ChangePwdModel_HiltModules.BindsModule.class,
          CheckOutViewModel_HiltModules.BindsModule.class,
          ComplaintDetailModel_HiltModules.BindsModule.class,
          ComplaintListModel_HiltModules.BindsModule.class,
          ComplaintModel_HiltModules.BindsModule.class,
          ConsolidateInvoiceModel_HiltModules.BindsModule.class,
          GoodHouseChildViewModel_HiltModules.BindsModule.class,
          GoodHouseMapModel_HiltModules.BindsModule.class,
          HelpFindHouseViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          HouseKeeperPraiseViewModel_HiltModules.BindsModule.class,
          KanKanListFragmentViewModel_HiltModules.BindsModule.class,
          KanKanMainViewModel_HiltModules.BindsModule.class,
          MortgageCalculationModel_HiltModules.BindsModule.class,
          OpenDoorFrgModel_HiltModules.BindsModule.class,
          OpenDoorMainModel_HiltModules.BindsModule.class,
          ParkingCarNumPayViewModel_HiltModules.BindsModule.class,
          ParkingPayHistoryModel_HiltModules.BindsModule.class,
          PayDetailCarViewModel_HiltModules.BindsModule.class,
          PayDetailPreModel_HiltModules.BindsModule.class,
          PayDetailPropertyModel_HiltModules.BindsModule.class,
          PropertyPayRecordFrgViewModel_HiltModules.BindsModule.class,
          PropertyPayRecordViewModel_HiltModules.BindsModule.class,
          ServiceSearchListViewModel_HiltModules.BindsModule.class,
          SettingPwdModel_HiltModules.BindsModule.class,
          UserLoginMainViewModel_HiltModules.BindsModule.class,
          XllActivityDetailWebModel_HiltModules.BindsModule.class,
          XllActivityFrgModel_HiltModules.BindsModule.class,
          XllActivitySignUpModel_HiltModules.BindsModule.class,
          XllCreateActivityModel_HiltModules.BindsModule.class,
          XllCreateGroupHistoryModel_HiltModules.BindsModule.class,
          XllCreateGroupModel_HiltModules.BindsModule.class,
          XllCreateNewsModel_HiltModules.BindsModule.class,
          XllGroupDetailModel_HiltModules.BindsModule.class,
          XllGroupMemberModel_HiltModules.BindsModule.class,
          XllJoinGroupModel_HiltModules.BindsModule.class,
          XllMainModel_HiltModules.BindsModule.class,
          XllNewsModel_HiltModules.BindsModule.class,
          XllNewsVideoModel_HiltModules.BindsModule.class,
          XllNoticeDetailModel_HiltModules.BindsModule.class,
          XllNoticeModel_HiltModules.BindsModule.class,
          XllSelectCommunityModel_HiltModules.BindsModule.class,
          XllSelectTipModel_HiltModules.BindsModule.class,
          XllSharingSpaceFrgModel_HiltModules.BindsModule.class,
          XllSharingSpaceModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound as ViewModelComponentBuilder. The view model factory takes it from the retained
    // component and builds a fresh ViewModelC for each view model it creates, passing that view
    // model's saved state handle.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-service component and a direct child of SingletonC. Because no activity is among its
   * ancestors, a service sees only singleton-level bindings. It installs no modules of its own.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Exposed as ServiceComponentBuilder and fetched through the ServiceComponentBuilderEntryPoint
     * that SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component that spans an activity's configuration changes: one ActivityRetainedC stays while
   * successive ActivityC children are built beneath it. Each KeyModule adds one view model's key.
   * The resulting set tells the view model factory which view models this graph can build, while
   * the matching providers sit in ViewModelC. The lifecycle module and
   * ActivityRetainedLifecycleEntryPoint expose the retained lifecycle, which is how
   * retained-scoped objects learn that this component is being cleared. Its two builder modules
   * make ActivityC and ViewModelC siblings under it.
   */
  @Subcomponent(
      modules = {
          CarInvoiceDetailViewModel_HiltModules.KeyModule.class,
          CarPayRecordViewModel_HiltModules.KeyModule.class,
          ChangePwdModel_HiltModules.KeyModule.class,
          CheckOutViewModel_HiltModules.KeyModule.class,
          ComplaintDetailModel_HiltModules.KeyModule.class,
          ComplaintListModel_HiltModules.KeyModule.class,
          ComplaintModel_HiltModules.KeyModule.class,
          ConsolidateInvoiceModel_HiltModules.KeyModule.class,
          GalaxyApp_HiltComponents.ActivityCBuilderModule.class,
          GalaxyApp_HiltComponents.ViewModelCBuilderModule.class,
          GoodHouseChildViewModel_HiltModules.KeyModule.class,
          GoodHouseMapModel_HiltModules.KeyModule.class,
          HelpFindHouseViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          HouseKeeperPraiseViewModel_HiltModules.KeyModule.class,
          KanKanListFragmentViewModel_HiltModules.KeyModule.class,
          KanKanMainViewModel_HiltModules.KeyModule.class,
          MortgageCalculationModel_HiltModules.KeyModule.class,
          OpenDoorFrgModel_HiltModules.KeyModule.class,
          OpenDoorMainModel_HiltModules.KeyModule.class,
          ParkingCarNumPayViewModel_HiltModules.KeyModule.class,
          ParkingPayHistoryModel_HiltModules.KeyModule.class,
          PayDetailCarViewModel_HiltModules.KeyModule.class,
          PayDetailPreModel_HiltModules.KeyModule.class,
          PayDetailPropertyModel_HiltModules.KeyModule.class,
          PropertyPayRecordFrgViewModel_HiltModules.KeyModule.class,
          PropertyPayRecordViewModel_HiltModules.KeyModule.class,
          ServiceSearchListViewModel_HiltModules.KeyModule.class,
          SettingPwdModel_HiltModules.KeyModule.class,
          UserLoginMainViewModel_HiltModules.KeyModule.class,
          XllActivityDetailWebModel_HiltModules.KeyModule.class,
          XllActivityFrgModel_HiltModules.KeyModule.class,
          XllActivitySignUpModel_HiltModules.KeyModule.class,
          XllCreateActivityModel_HiltModules.KeyModule.class,
          XllCreateGroupHistoryModel_HiltModules.KeyModule.class,
          XllCreateGroupModel_HiltModules.KeyModule.class,
          XllCreateNewsModel_HiltModules.KeyModule.class,
          XllGroupDetailModel_HiltModules.KeyModule.class,
          XllGroupMemberModel_HiltModules.KeyModule.class,
          XllJoinGroupModel_HiltModules.KeyModule.class,
          XllMainModel_HiltModules.KeyModule.class,
          XllNewsModel_HiltModules.KeyModule.class,
          XllNewsVideoModel_HiltModules.KeyModule.class,
          XllNoticeDetailModel_HiltModules.KeyModule.class,
          XllNoticeModel_HiltModules.KeyModule.class,
          XllSelectCommunityModel_HiltModules.KeyModule.class,
          XllSelectTipModel_HiltModules.KeyModule.class,
          XllSharingSpaceFrgModel_HiltModules.KeyModule.class,
          XllSharingSpaceModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule and read through
    // the entry point on SingletonC. The retained component manager builds it once and keeps it
    // across configuration changes.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DataSourceModule.class,
          GalaxyApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          GalaxyApp_HiltComponents.ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ServiceCreatorModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GalaxyApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Listing FragmentC under subcomponents makes it a child of whichever component installs this
   * module, which here is ActivityC.
   */
  @Module(
      subcomponents = GalaxyApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * A request for the library's FragmentComponentBuilder is served with FragmentC's own Builder.
     * Dagger can supply that builder because of the subcomponents declaration above.
     */
    @Binds
    FragmentComponentBuilder bind(GalaxyApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so ActivityC becomes its child and is rebuilt under it for
   * each activity instance.
   */
  @Module(
      subcomponents = GalaxyApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager only knows ActivityComponentBuilder; this binding hands it
     * ActivityC's concrete builder.
     */
    @Binds
    ActivityComponentBuilder bind(GalaxyApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed on ActivityC, so ViewC hangs off the activity component and never off a fragment.
   */
  @Module(
      subcomponents = GalaxyApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the library's ViewComponentBuilder onto ViewC's builder for the view component manager.
     */
    @Binds
    ViewComponentBuilder bind(GalaxyApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC. Placing ViewModelC there rather than under ActivityC keeps
   * activity objects out of the view model graph.
   */
  @Module(
      subcomponents = GalaxyApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets the view model factory ask for ViewModelComponentBuilder without knowing ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(GalaxyApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed on SingletonC, so ServiceC shares only root bindings.
   */
  @Module(
      subcomponents = GalaxyApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder onto ServiceC's builder for the service component manager.
     */
    @Binds
    ServiceComponentBuilder bind(GalaxyApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed on SingletonC. This is the only link from the root to the activity side of the tree,
   * since every activity, fragment, view and view model component lies under ActivityRetainedC.
   */
  @Module(
      subcomponents = GalaxyApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder onto ActivityRetainedC's builder for the retained
     * component manager.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(GalaxyApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on FragmentC only, so fragment-hosted views are built beneath a particular
   * fragment's component.
   */
  @Module(
      subcomponents = GalaxyApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentComponentBuilder onto ViewWithFragmentC's builder for the view
     * component manager.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(GalaxyApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }
}
