/*
 * Wires the app's object graph as a tree of components. AppComponent builds its shared services on
 * first use and reuses them. ActivityRetainedCImpl, ActivityCImpl and FragmentCImpl pass those
 * services to screens through setter calls, and ViewModelCImpl constructs view models on request.
 * Control starts at builder() and moves down through retainedComponentBuilder(),
 * activityComponentBuilder() and fragmentComponentBuilder(), and each child keeps a reference to
 * the one AppComponent. All shared state sits in AppComponent's provider fields: initialize()
 * fills them in the constructor, and nothing is built until a field is first read. A view-model
 * lookup goes from getHiltInternalFactoryFactory() to ViewModelCBuilder, then to
 * getHiltViewModelMap(), keyed by binary class name.
 */
package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.agent.GoldAgentFragment;
import agent.GoldAgentFragmentViewModelKeyProvider;
import agent.GoldAgentViewModelKeyProvider;
import album.AlbumPreviewViewModelKeyProvider;
import album.SubdistrictAlbumViewModelKeyProvider;
import album.SubdistrictVideoListViewModelKeyProvider;
import app.api.ApiService;
import area.BottomAreaViewModelKeyProvider;
import areagroup.BottomAreaGroupViewModelKeyProvider;
import app.filter.areasubway.AreaSubwayFilterFragment;
import areasubway.FilterViewModelKeyProvider;
import city.BottomCityViewModelKeyProvider;
import collectedagent.CollectedAgentListViewModelKeyProvider;
import collectedsubdistrict.CollectedSubdistrictListViewModelKeyProvider;
import com.lanmetor.ZfjApplication;
import com.lanmetor.db.AreaSubwayDatabase;
import com.lanmetor.demand.PublishDemandDialog2;
import com.lanmetor.demand.PublishDemandDialogViewModel;
import com.lanmetor.im.conversation.ConversationActivity;
import com.lanmetor.im.conversation.ConversationViewModel;
import com.lanmetor.im.conversation.ImHelpFindHouseDialog;
import com.lanmetor.ui.agent.GoldAgentActivity;
import com.lanmetor.ui.agent.GoldAgentFragmentViewModel;
import com.lanmetor.ui.agent.GoldAgentViewModel;
import com.lanmetor.ui.album.AlbumPreviewActivity;
import com.lanmetor.ui.album.AlbumPreviewViewModel;
import com.lanmetor.ui.album.AreaVideoListActivity;
import com.lanmetor.ui.album.SubdistrictAlbumActivity;
import com.lanmetor.ui.album.SubdistrictAlbumViewModel;
import com.lanmetor.ui.album.SubdistrictVideoListViewModel;
import com.lanmetor.ui.collection.agent.CollectedAgentListActivity;
import com.lanmetor.ui.collection.agent.CollectedAgentListViewModel;
import com.lanmetor.ui.collection.subdistrict.CollectedSubdistrictListActivity;
import com.lanmetor.ui.collection.subdistrict.CollectedSubdistrictListViewModel;
import com.lanmetor.ui.config.EnvironmentConfigActivity;
import com.lanmetor.ui.date.DatePickerDialog;
import com.lanmetor.ui.demand.FennoToActivity;
import com.lanmetor.ui.demand.FennoToViewModel;
import com.lanmetor.ui.demand.haggling.FindHouseDemandViewModel;
import com.lanmetor.ui.demand.haggling.HagglingViewModel;
import com.lanmetor.ui.demand.photo.FennoToPhotoSubmitViewModel;
import com.lanmetor.ui.demand.photo.FennoToTakePhotoViewModel;
import com.lanmetor.ui.demand.photo.FennoToVideoSubmitDialog;
import com.lanmetor.ui.filter.area.BottomAreaDialog;
import com.lanmetor.ui.filter.area.BottomAreaViewModel;
import com.lanmetor.ui.filter.area.BottomDateDialog;
import com.lanmetor.ui.filter.area.group.BottomAreaGroupDialog;
import com.lanmetor.ui.filter.area.group.BottomAreaGroupViewModel;
import com.lanmetor.ui.filter.areasubway.FilterViewModel;
import com.lanmetor.ui.filter.city.BottomCityDialog;
import com.lanmetor.ui.filter.city.BottomCityViewModel;
import com.lanmetor.ui.filter.sort.SortFilterViewModel;
import com.lanmetor.ui.home.ChoiceCityActivity;
import com.lanmetor.ui.home.ChoiceCityViewModel;
import com.lanmetor.ui.home.HomeViewModel;
import com.lanmetor.ui.home.HouseDetailActivity;
import com.lanmetor.ui.home.HouseDetailModel;
import com.lanmetor.ui.home.PublishDemandDialog;
import com.lanmetor.ui.home.SearchActivity;
import com.lanmetor.ui.home.SearchViewModel;
import com.lanmetor.ui.home.SubdistrictAgentListDialog;
import com.lanmetor.ui.home.ZfglDialog;
import com.lanmetor.ui.house.detail.KdyHouseDetailActivity;
import com.lanmetor.ui.house.detail.KdyHouseDetailViewModel;
import com.lanmetor.ui.login.LoginActivity;
import com.lanmetor.ui.login.LoginViewModel;
import com.lanmetor.ui.main.MainActivity;
import com.lanmetor.ui.main.MainViewModel;
import com.lanmetor.ui.main.MainViewModelMembersInjector;
import com.lanmetor.ui.main.MainViewModel_Factory;
import com.lanmetor.ui.main.MainViewModelKeyFactory;
import com.lanmetor.ui.main.PrivatePolicyDialog;
import com.lanmetor.ui.main.SplashActivity;
import com.lanmetor.ui.main.SplashActivity_MembersInjector;
import com.lanmetor.ui.main.SplashViewModel;
import com.lanmetor.ui.main.SplashViewModelKeyFactory;
import com.lanmetor.ui.mine.InputVerifyCodeActivity;
import com.lanmetor.ui.mine.MineViewModel;
import com.lanmetor.ui.mine.SetPersonalInfoActivity;
import com.lanmetor.ui.mine.SetPersonalInfoViewModel;
import com.lanmetor.ui.nearby.NearbyAgentActivity;
import com.lanmetor.ui.photo.PhotoPreviewActivity;
import com.lanmetor.ui.photo.PhotoPreviewViewModel;
import com.lanmetor.ui.qa.answer.MyQuestionsViewModel;
import com.lanmetor.ui.qa.detail.QaDetailActivity;
import com.lanmetor.ui.qa.detail.QaDetailViewModel;
import com.lanmetor.ui.qa.list.IxdeViaViewModel;
import com.lanmetor.ui.qa.list.QAListViewModel;
import com.lanmetor.ui.qa.list.SubletListViewModel;
import com.lanmetor.ui.qa.mine.MyQuestionsAndAnswersActivity;
import com.lanmetor.ui.qa.publish.PublishQuestionActivity;
import com.lanmetor.ui.qa.publish.PublishQuestionFrontActivity;
import com.lanmetor.ui.qa.publish.PublishQuestionFrontViewModel;
import com.lanmetor.ui.qa.publish.PublishQuestionViewModel;
import com.lanmetor.ui.qa.question.TalvoBexViewModel;
import com.lanmetor.ui.qa.subdistrict.SubdistrictQuestionsAndAnswersListActivity;
import com.lanmetor.ui.qa.subdistrict.SubdistrictQuestionsAndAnswersListViewModel;
import com.lanmetor.ui.recommend.RecommendSubdistrictActivity;
import com.lanmetor.ui.recommend.RecommendSubdistrictViewModel;
import com.lanmetor.ui.recommend.SmartFindHouseActivity;
import com.lanmetor.ui.recommend.SmartFindHouseDialog2;
import com.lanmetor.ui.recommend.SmartFindHouseViewModel;
import com.lanmetor.ui.search.AddressSearchActivity;
import com.lanmetor.ui.setting.SettingActivity;
import com.lanmetor.ui.setting.SettingViewModel;
import com.lanmetor.ui.setting.VerifyPhoneNumDialog;
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity;
import com.lanmetor.ui.subdistrict.SubdistrictDetailViewModel;
import com.lanmetor.ui.subdistrict.SubdistrictSearchActivity;
import com.lanmetor.ui.subdistrict.SubdistrictSearchViewModel;
import com.lanmetor.ui.sublet.detail.SubletDetailActivity;
import com.lanmetor.ui.sublet.detail.SubletDetailViewModel;
import com.lanmetor.ui.sublet.list.MySubletListActivity;
import com.lanmetor.ui.sublet.list.MySubletListViewModel;
import com.lanmetor.ui.sublet.list.SubletShareDialog;
import com.lanmetor.ui.sublet.list.SubletShareViewModel;
import com.lanmetor.ui.sublet.publish.PublishSubletActivity;
import com.lanmetor.ui.sublet.publish.PublishSubletViewModel;
import com.lanmetor.ui.video.VideoListPlayerActivity;
import com.lanmetor.ui.video.VideoListPlayerViewModel;
import com.lanmetor.ui.video.VideoPlayerActivity;
import com.lanmetor.ui.video.VideoPlayerViewModel;

import commute.filter.CommuteFilterFragment;

import config.EnvironmentConfigActivityRetrofitSetter;

import conversation.ConversationViewModelKeyProvider;
import conversation.ImHelpFindHouseViewModelKeyProvider;

import dao.AreaDao;
import dao.CityDao;
import dao.SubwayDao;

import demandphoto.FennoToPhotoSubmitViewModelKeyProvider;
import demandphoto.FennoToTakePhotoViewModelKeyProvider;
import fennoto.FennoToTakeVideoFragment;

import fennoto.FennoToViewModelKeyProvider;

import di.ApiServiceProvider;
import di.ApplicationProvider;
import di.AreaDaoProvider;
import di.CityDaoProvider;
import di.InterceptorProvider;
import di.ConverterProvider;
import di.DatabaseProvider;
import app.di.GsonRequestBodyConverter;
import di.GsonProvider;
import di.RetrofitProvider;
import di.OkHttpClientProvider;
import di.SubwayDaoProvider;

import haggling.FindHouseDemandViewModelKeyProvider;
import haggling.HagglingViewModelKeyProvider;

import app.home.ChoiceCityActivityModelSetter;
import app.home.ChoiceCityViewModelKeyProvider;
import app.home.FragmentModelSetter;
import app.home.HomeFragment;
import app.home.HomeViewModelCallbackSetter;
import app.home.HomeViewModelFactory;
import app.home.HomeViewModelKeyProvider;
import app.home.HouseDetailModelFactory;
import app.home.HouseDetailModelKeyProvider;
import app.home.HouseDetailModelPresenterSetter;
import app.home.PublishDemandViewModelKeyProvider;
import app.home.SearchActivityPresenterSetter;
import app.home.SearchViewModelFactory;
import app.home.SearchViewModelKeyProvider;
import app.home.SearchViewModelPresenterSetter;
import app.home.SubdistrictAgentListViewModelKeyProvider;
import app.home.ZfglViewModelKeyProvider;

import housedetail.KdyHouseDetailViewModelKeyProvider;

import java.util.Map;
import java.util.Set;

import login.LoginActivityApiServiceSetter;
import login.LoginViewModelKeyProvider;

import mine.InputVerifyCodeActivityApiServiceSetter;
import mine.MineFragment;
import mine.MineViewModelKeyProvider;
import mine.SetPersonalInfoViewModelKeyProvider;

import nearby.NearbyAgentViewModelKeyProvider;

import photo.PhotoPreviewViewModelKeyProvider;

import publishdemand.PublishDemandDialogViewModelKeyProvider;

import ui.myquestions.MyQuestionsFragment;
import qaanswer.MyQuestionsViewModelKeyProvider;

import qadetail.QaDetailViewModelKeyProvider;

import qalist.LocalsSayViewModelKeyProvider;
import app.ixdevia.QAListFragment;
import qalist.QAListViewModelKeyProvider;
import qalist.SubletListViewModelKeyProvider;

import qapublish.PublishQuestionFrontViewModelKeyProvider;
import qapublish.PublishQuestionViewModelKeyProvider;

import app.talvobex.WaitMyAnswerFragment;
import qaquestion.TalvoBexViewModelKeyProvider;

import qasubdistrict.SubdistrictQuestionsAndAnswersListViewModelKeyProvider;

import recommend.RecommendSubdistrictViewModelKeyProvider;
import recommend.SmartFindHouseActivityRepositorySetter;
import recommend.SmartFindHouseViewModelKeyProvider;

import app.repository.Repository;

import app.service.AppService;

import setting.SettingViewModelKeyProvider;
import setting.VerifyPhoneNumDialogApiServiceSetter;

import sort.SortFilterViewModelKeyProvider;

import subdistrict.SubdistrictDetailViewModelKeyProvider;
import subdistrict.SubdistrictSearchViewModelKeyProvider;

import subletdetail.SubletDetailViewModelKeyProvider;

import subletlist.MySubletListViewModelKeyProvider;
import subletlist.SubletShareViewModelKeyProvider;

import subletpublish.PublishSubletViewModelKeyProvider;

import video.VideoListPlayerViewModelKeyProvider;
import video.VideoPlayerViewModelKeyProvider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponent extends AppComponentBase {
  /**
   * Passed to every nested provider and builder. They read the provider fields below through it
   * rather than holding copies, so all children of this component share one set of app-level
   * instances.
   */
  public final AppComponent appComponent = this;

  /**
   * AppService binding, id 0, built from the Application in contextModule. It is read by
   * injectApplication and by the HomeViewModel case (16) of ViewModelSwitchingProvider.
   */
  public Provider<AppService> configProvider;

  /**
   * Interceptor binding, id 5. Its only reader is the OkHttpClient case (id 4), so the interceptor
   * is built the first time the client is.
   */
  public Provider<Interceptor> interceptorProvider;

  /**
   * OkHttpClient binding, id 4. It is read only by the Retrofit case (id 3), so the client is
   * built the first time Retrofit is.
   */
  public Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Gson binding, id 7. It is read by the Retrofit case, the converter case and getGson(). Because
   * the provider caches its value, all three receive the same Gson object.
   */
  public Provider<Gson> gsonProvider;

  /**
   * Request-body converter binding, id 6. It is built from the cached Gson and read only by the
   * Retrofit case.
   */
  public Provider<GsonRequestBodyConverter> converterProvider;

  /**
   * Retrofit binding, id 3. It is read by the ApiService case and by injectEnvironmentConfig, so
   * that activity gets the same Retrofit the ApiService was made from.
   */
  public Provider<Retrofit> retrofitProvider;

  /**
   * ApiService binding, id 2. Besides Repository, its readers are the HouseDetailModel and
   * SearchViewModel setters, the SubdistrictVideoListViewModel constructor, and the login,
   * verify-code, search-activity and phone-verify-dialog injections.
   */
  public Provider<ApiService> apiProvider;

  /**
   * AreaSubwayDatabase binding, id 8, built from the application Context. The three DAO cases,
   * Repository and injectMain all read it, so they share one database object.
   */
  public Provider<AreaSubwayDatabase> databaseProvider;

  /**
   * Holds the AreaDao binding (id 9) despite its name. It is read by the Repository case and by
   * injectHome.
   */
  public Provider<AreaDao> cacheDaoProvider;

  /**
   * SubwayDao binding, id 10, taken from the shared database. It is read only by the Repository
   * case.
   */
  public Provider<SubwayDao> subwayDaoProvider;

  /**
   * Holds the CityDao binding (id 11), not an AreaDao, despite its name. It is read only by the
   * Repository case.
   */
  public Provider<CityDao> areaDaoProvider;

  /**
   * Repository binding, id 1. Reading it the first time builds ApiService with its whole network
   * chain, plus the database and all three DAOs. Most view-model cases and several activity and
   * fragment injections read it.
   */
  public Provider<Repository> repositoryProvider;

  /**
   * ZfjApplication binding, id 12, built from the Application in contextModule. Its only reader is
   * injectSplash.
   */
  public Provider<ZfjApplication> applicationProvider;

  /**
   * The only constructor input. Ids 0, 4, 8 and 12, and view-model ids 11 and 22, read the
   * Application or Context from it each time they run, not once up front.
   */
  public final ApplicationContextModule contextModule;

  /**
   * Stores the module before initialize() runs. initialize() only creates providers, so no service
   * is built here; the first get() on a field does that. A null module is not checked here, but
   * AppBuilder.setContextModule rejects null before this constructor is reached.
   */
  public AppComponent(ApplicationContextModule contextModuleParam) {
    this.contextModule = contextModuleParam;

    initialize(contextModuleParam);

  }

  /**
   * Entry point. The caller must pass a module to setContextModule before build(); otherwise
   * build() fails its builder-requirement check.
   */
  public static AppBuilder builder() {
    return new AppBuilder();
  }

  /**
   * The first call builds Gson through id 7. Later calls, and the Retrofit and converter cases,
   * get that same cached instance.
   */
  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  /**
   * Delegates to injectApplication, which sets the cached AppService on the application object
   * passed in.
   */
  @Override
  public void injectZfjApplication(ZfjApplication application) {
    injectApplication(application);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty set on every call, so no binding contributes a value to it.
    return ImmutableSet.of();
  }

  /**
   * The first call builds everything under id 1: ApiService, Retrofit, OkHttp, the interceptor,
   * the converter, Gson, the database and its three DAOs. Later calls return the cached Repository
   * without touching any of them.
   */
  @Override
  public Repository getRepository() {
    return repositoryProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder. Every retained component built from it reads the same
    // app-level providers through appComponent.
    return new ActivityRetainedCBuilder(appComponent);
  }

  /**
   * Fields are assigned in an order that follows neither their ids nor their dependencies. This
   * works because SwitchingProvider reads other fields only inside get(). Every field must
   * therefore be assigned before any get() call, and the constructor guarantees this.
   * DoubleCheck.provider caches the first result, so each id builds at most once per AppComponent.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ApplicationContextModule contextModuleParam) {
    this.configProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 0));
    this.interceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 5));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 4));
    this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 7));
    this.converterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 6));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 3));
    this.apiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 2));
    this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 8));
    this.cacheDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 9));
    this.subwayDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 10));
    this.areaDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 11));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 1));
    this.applicationProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 12));
  }

  /**
   * Reads configProvider, so the first call builds AppService from the Application in
   * contextModule. It returns the same instance it was given.
   */
  public final ZfjApplication injectApplication(ZfjApplication instance) {
    ZfjApplicationAppServiceSetter.setAppService(instance, configProvider.get());
    return instance;
  }

  /**
   * Serves every app-level binding from one class, chosen by id. The provider holds no instance of
   * its own: each get() runs the matching case. Any reuse of instances comes from the
   * DoubleCheck.provider wrapper that initialize applies.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Read inside get() to reach the other provider fields and contextModule at the moment an
     * instance is needed.
     */
    public final AppComponent appComponent;

    /**
     * Selects the case in get(). Valid values are 0 to 12; any other value throws AssertionError
     * when get() runs, not when the provider is created.
     */
    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each id below builds one app-level type and fetches what it needs through the component's
      // fields when get() runs, not when the provider is created. A Repository request (id 1)
      // reaches ids 2, 3, 4, 5, 6 and 7 through ApiService, then reads databaseProvider four
      // times: once directly and once for each of the three DAOs (ids 9, 10, 11). gsonProvider is
      // read twice, by id 3 and by id 6. Whether these repeated reads share one object depends on
      // DoubleCheck.provider, not on this switch.
      switch (id) {
        case 0: // app.service.AppService
        // Takes the Application, not a Context, from contextModule.
        return (T) new AppService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule));

        case 1: // app.repository.Repository
        // The arguments follow the Repository constructor order: ApiService, database, AreaDao,
        // SubwayDao, CityDao. The three DAOs come from cacheDaoProvider, subwayDaoProvider and
        // areaDaoProvider, in that order.
        return (T) new Repository(appComponent.apiProvider.get(), appComponent.databaseProvider.get(), appComponent.cacheDaoProvider.get(), appComponent.subwayDaoProvider.get(), appComponent.areaDaoProvider.get());

        case 2: // app.api.ApiService
        // Built from the cached Retrofit, so the first read here also builds Retrofit (id 3) and
        // everything beneath it.
        return (T) ApiServiceProvider.provide(appComponent.retrofitProvider.get());

        case 3:
        // Needs the OkHttp client (id 4), the converter (id 6) and Gson (id 7). The converter also
        // reads Gson, so Gson is requested on two paths.
        return (T) RetrofitProvider.provide(appComponent.okHttpClientProvider.get(), appComponent.converterProvider.get(), appComponent.gsonProvider.get());

        case 4:
        // The only binding that takes both the interceptor (id 5) and the context from the
        // context module.
        return (T) OkHttpClientProvider.provide(appComponent.interceptorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));

        case 5:
        // Takes no input, so the interceptor is a leaf of the network chain.
        return (T) InterceptorProvider.provide();

        case 6: // app.di.GsonRequestBodyConverter
        // Built from the cached Gson, the same instance that Retrofit later receives directly.
        return (T) ConverterProvider.provide(appComponent.gsonProvider.get());

        case 7:
        // A leaf with no input. Because of the DoubleCheck wrapper, one Gson serves the whole app
        // component.
        return (T) GsonProvider.provide();

        case 8: // com.lanmetor.db.AreaSubwayDatabase
        // Built from the Context, unlike ids 0 and 12, which take the Application.
        return (T) DatabaseProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));

        case 9: // dao.AreaDao
        // Each DAO case reads the cached database, so all three DAOs come from one
        // AreaSubwayDatabase instance.
        return (T) AreaDaoProvider.provide(appComponent.databaseProvider.get());

        case 10: // dao.SubwayDao
        return (T) SubwayDaoProvider.provide(appComponent.databaseProvider.get());

        case 11: // dao.CityDao
        return (T) CityDaoProvider.provide(appComponent.databaseProvider.get());

        case 12: // com.lanmetor.ZfjApplication
        // Built from the Application in contextModule, the same source AppService uses.
        return (T) ApplicationProvider.provide(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule));

        // Reached only if a SwitchingProvider was created with an id outside 0 to 12.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects the single required module. build() may be called more than once, and each call
   * returns a separate component.
   */
  public static final class AppBuilder {
    /**
     * Stays null until setContextModule is called; build() checks it.
     */
    public ApplicationContextModule contextModule;

    public AppBuilder() {
    }

    public AppBuilder setContextModule(ApplicationContextModule contextModuleParam) {
      // checkNotNull rejects null at once, so a missing module is caught here rather than when a
      // service is first built.
      this.contextModule = Preconditions.checkNotNull(contextModuleParam);
      return this;
    }

    /**
     * Each call returns a new AppComponent with its own providers. Two builds therefore give two
     * Repositories, two databases and two HTTP stacks, never shared between them.
     */
    public AppComponentBase build() {
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      return new AppComponent(contextModule);
    }
  }

  /**
   * savedStateHandle(handle) and viewModelLifecycle(lifecycle) must come before build(). build()
   * builds a ViewModelCImpl around whatever handle savedStateHandle() stored, and every view model
   * that instance creates shares that handle.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Passed through to the new ViewModelCImpl so its view models can read the app-level
     * providers.
     */
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    /**
     * Holds the SavedStateHandle given to savedStateHandle(). It becomes
     * ViewModelCImpl.savedStateHandle.
     */
    public SavedStateHandle savedStateModule;

    /**
     * Only checked in build(); it is not passed on to ViewModelCImpl.
     */
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(AppComponent appComponent, ActivityRetainedCImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandleParam) {
      // A null handle throws here, before build() can be reached.
      this.savedStateModule = Preconditions.checkNotNull(savedStateHandleParam);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycleParam) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycleParam);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // The lifecycle is checked before the handle, so if neither was set, the failure names
      // ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      Preconditions.checkBuilderRequirement(savedStateModule, SavedStateHandle.class);
      // A new ViewModelCImpl on each build(), so view models from different builds never share a
      // handle.
      return new ViewModelCImpl(appComponent, retainedComponent, savedStateModule);
    }
  }

  /**
   * fragment(fragment) must precede build(). The fragment passes to FragmentCImpl, which does not
   * keep it.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    public final ActivityCImpl activityComponent;

    /**
     * Null until fragment() is called; build() checks it.
     */
    public Fragment fragment;

    public FragmentCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent, ActivityCImpl activityComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Returns a new FragmentCImpl on each call, tied to the activity component this builder was
      // made from.
      return new FragmentCImpl(appComponent, retainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Built by ViewModelCBuilder.build(). It owns one plain provider per view model, and each
   * provider reads this component's savedStateHandle and the app-level fields.
   */
  public static final class ViewModelCImpl extends ViewModelComponentBase {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    /**
     * The handle passed to view-model constructors and factories. It is set once in the
     * constructor and never replaced.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Self reference given to each ViewModelSwitchingProvider, so its cases can reach
     * savedStateHandle and the inject helpers below.
     */
    public final ViewModelCImpl viewModelComponent = this;

    /**
     * Each of the 55 provider fields is filled in initialize() with a distinct id from 0 to 54.
     * The same field also appears in getHiltViewModelMap() under its class's binary name.
     */
    public Provider<AlbumPreviewViewModel> albumPreviewViewModel;

    public Provider<BottomAreaGroupViewModel> bottomAreaGroupViewModel;

    public Provider<BottomAreaViewModel> bottomAreaViewModel;

    public Provider<BottomCityViewModel> bottomCityViewModel;

    public Provider<ChoiceCityViewModel> choiceCityViewModel;

    public Provider<CollectedAgentListViewModel> collectedAgentListViewModel;

    public Provider<CollectedSubdistrictListViewModel> collectedSubdistrictListViewModel;

    public Provider<ConversationViewModel> conversationViewModel;

    public Provider<FennoToPhotoSubmitViewModel> fennoToPhotoSubmitViewModel;

    public Provider<FennoToTakePhotoViewModel> fennoToTakePhotoViewModel;

    public Provider<FennoToViewModel> fennoToViewModel;

    public Provider<FilterViewModel> filterViewModel;

    public Provider<FindHouseDemandViewModel> findHouseDemandViewModel;

    public Provider<GoldAgentFragmentViewModel> goldAgentFragmentViewModel;

    public Provider<GoldAgentViewModel> goldAgentViewModel;

    public Provider<HagglingViewModel> hagglingViewModel;

    public Provider<HomeViewModel> homeViewModel;

    public Provider<HouseDetailModel> houseDetailModel;

    public Provider<ImHelpFindHouseDialog.ImHelpFindHouseViewModel> imHelpFindHouseViewModel;

    public Provider<KdyHouseDetailViewModel> kdyHouseDetailViewModel;

    public Provider<IxdeViaViewModel> ixdeViaViewModel;

    public Provider<LoginViewModel> loginViewModel;

    public Provider<MainViewModel> mainViewModel;

    public Provider<MineViewModel> mineViewModel;

    public Provider<MyQuestionsViewModel> myQuestionsViewModel;

    public Provider<MySubletListViewModel> mySubletListViewModel;

    public Provider<NearbyAgentActivity.NearbyAgentViewModel> nearbyAgentViewModel;

    public Provider<PhotoPreviewViewModel> photoPreviewViewModel;

    /**
     * Holds the com.lanmetor.demand view model (id 28). publishDemandDialogViewModel below holds
     * the class nested in PublishDemandDialog (id 29).
     */
    public Provider<PublishDemandDialogViewModel> publishDemandViewModel;

    public Provider<PublishDemandDialog.PublishDemandDialogViewModel> publishDemandDialogViewModel;

    public Provider<PublishQuestionFrontViewModel> publishQuestionFrontViewModel;

    public Provider<PublishQuestionViewModel> publishQuestionViewModel;

    public Provider<PublishSubletViewModel> publishSubletViewModel;

    public Provider<QAListViewModel> qaListViewModel;

    public Provider<QaDetailViewModel> qaDetailViewModel;

    public Provider<RecommendSubdistrictViewModel> recommendSubdistrictViewModel;

    public Provider<SearchViewModel> searchViewModel;

    public Provider<SetPersonalInfoViewModel> setPersonalInfoViewModel;

    public Provider<SettingViewModel> settingViewModel;

    public Provider<SmartFindHouseViewModel> smartFindHouseViewModel;

    public Provider<SortFilterViewModel> sortFilterViewModel;

    public Provider<SplashViewModel> splashViewModel;

    public Provider<SubdistrictAgentListDialog.SubdistrictAgentListViewModel> subdistrictAgentListViewModel;

    public Provider<SubdistrictAlbumViewModel> subdistrictAlbumViewModel;

    public Provider<SubdistrictDetailViewModel> subdistrictDetailViewModel;

    public Provider<SubdistrictQuestionsAndAnswersListViewModel> subdistrictQuestionsAndAnswersListViewModel;

    public Provider<SubdistrictSearchViewModel> subdistrictSearchViewModel;

    public Provider<SubdistrictVideoListViewModel> subdistrictVideoListViewModel;

    public Provider<SubletDetailViewModel> subletDetailViewModel;

    public Provider<SubletListViewModel> subletListViewModel;

    public Provider<SubletShareViewModel> subletShareViewModel;

    public Provider<VideoListPlayerViewModel> videoListPlayerViewModel;

    public Provider<VideoPlayerViewModel> videoPlayerViewModel;

    public Provider<TalvoBexViewModel> talvoBexViewModel;

    public Provider<ZfglDialog.ZfglViewModel> zfglViewModel;

    public ViewModelCImpl(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent, SavedStateHandle savedStateHandleModuleParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      // The handle is stored before initialize() runs, and the providers read it only inside
      // get(), so it is always set by then.
      this.savedStateHandle = savedStateHandleModuleParam;

      initialize(savedStateHandleModuleParam);

    }

    /**
     * Called only from case 16, after HomeViewModelFactory has built the instance. It then sets
     * the cached AreaDao through setCallback.
     */
    public final HomeViewModel injectHome(HomeViewModel instance) {
      HomeViewModelCallbackSetter.setCallback(instance, appComponent.cacheDaoProvider.get());
      return instance;
    }

    /**
     * Called only from case 17. The model receives Repository in its factory call, then the cached
     * ApiService through setPresenter.
     */
    public final HouseDetailModel injectHouseDetail(HouseDetailModel instance) {
      HouseDetailModelPresenterSetter.setPresenter(instance, appComponent.apiProvider.get());
      return instance;
    }

    /**
     * Called only from case 22, after MainViewModel_Factory.newInstance. It sets the shared
     * database, the same object Repository holds.
     */
    public final MainViewModel injectMain(MainViewModel instance) {
      MainViewModelMembersInjector.injectAreaSubwayDatabase(instance, appComponent.databaseProvider.get());
      return instance;
    }

    /**
     * Called only from case 36. SearchViewModel is built from the handle alone and receives
     * ApiService here; it never receives Repository.
     */
    public final SearchViewModel injectSearch(SearchViewModel instance) {
      SearchViewModelPresenterSetter.setPresenter(instance, appComponent.apiProvider.get());
      return instance;
    }

    /**
     * Creates plain providers, one per id; nothing is constructed until a provider's get() runs.
     * Unlike AppComponent.initialize, no DoubleCheck wrapper is applied.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleModuleParam) {
      this.albumPreviewViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 0);
      this.bottomAreaGroupViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 1);
      this.bottomAreaViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 2);
      this.bottomCityViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 3);
      this.choiceCityViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 4);
      this.collectedAgentListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 5);
      this.collectedSubdistrictListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 6);
      this.conversationViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 7);
      this.fennoToPhotoSubmitViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 8);
      this.fennoToTakePhotoViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 9);
      this.fennoToViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 10);
      this.filterViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 11);
      this.findHouseDemandViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 12);
      this.goldAgentFragmentViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 13);
      this.goldAgentViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 14);
      this.hagglingViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 15);
      this.homeViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 16);
      this.houseDetailModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 17);
      this.imHelpFindHouseViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 18);
      this.kdyHouseDetailViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 19);
      this.ixdeViaViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 20);
      this.loginViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 21);
      this.mainViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 22);
      this.mineViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 23);
      this.myQuestionsViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 24);
      this.mySubletListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 25);
      this.nearbyAgentViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 26);
      this.photoPreviewViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 27);
      this.publishDemandViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 28);
      this.publishDemandDialogViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 29);
      this.publishQuestionFrontViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 30);
      this.publishQuestionViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 31);
      this.publishSubletViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 32);
      this.qaListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 33);
      this.qaDetailViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 34);
      this.recommendSubdistrictViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 35);
      this.searchViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 36);
      this.setPersonalInfoViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 37);
      this.settingViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 38);
      this.smartFindHouseViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 39);
      this.sortFilterViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 40);
      this.splashViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 41);
      this.subdistrictAgentListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 42);
      this.subdistrictAlbumViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 43);
      this.subdistrictDetailViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 44);
      this.subdistrictQuestionsAndAnswersListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 45);
      this.subdistrictSearchViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 46);
      this.subdistrictVideoListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 47);
      this.subletDetailViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 48);
      this.subletListViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 49);
      this.subletShareViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 50);
      this.videoListPlayerViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 51);
      this.videoPlayerViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 52);
      this.talvoBexViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 53);
      this.zfglViewModel = new ViewModelSwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 54);
    }

    /**
     * Builds a new map on every call from the providers set in initialize(). Guava's builder
     * throws on a repeated key, so two entries sharing a name would fail at build(). For example,
     * looking up ZfglDialog's nested view model finds the key ending in "$ZfglViewModel". Its
     * provider has id 54, and each get() returns a new ZfglViewModel holding the cached
     * Repository.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are binary class names, so nested view models use '$' (for example
      // "com.lanmetor.ui.home.ZfglDialog$ZfglViewModel"), and a key must match its class exactly. There
      // are 55 entries, the same as the count passed in first and ids 0 to 54. The raw Provider
      // casts are needed because each field is typed to its own view model, not ViewModel.
      // LazyClassKeyMap looks a class up by that same binary name.
      return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(55).put("com.lanmetor.ui.album.AlbumPreviewViewModel", ((Provider) albumPreviewViewModel)).put("com.lanmetor.ui.filter.area.group.BottomAreaGroupViewModel", ((Provider) bottomAreaGroupViewModel)).put("com.lanmetor.ui.filter.area.BottomAreaViewModel", ((Provider) bottomAreaViewModel)).put("com.lanmetor.ui.filter.city.BottomCityViewModel", ((Provider) bottomCityViewModel)).put("com.lanmetor.ui.home.ChoiceCityViewModel", ((Provider) choiceCityViewModel)).put("com.lanmetor.ui.collection.agent.CollectedAgentListViewModel", ((Provider) collectedAgentListViewModel)).put("com.lanmetor.ui.collection.subdistrict.CollectedSubdistrictListViewModel", ((Provider) collectedSubdistrictListViewModel)).put("com.lanmetor.im.conversation.ConversationViewModel", ((Provider) conversationViewModel)).put("com.lanmetor.ui.demand.photo.FennoToPhotoSubmitViewModel", ((Provider) fennoToPhotoSubmitViewModel)).put("com.lanmetor.ui.demand.photo.FennoToTakePhotoViewModel", ((Provider) fennoToTakePhotoViewModel)).put("com.lanmetor.ui.demand.FennoToViewModel", ((Provider) fennoToViewModel)).put("com.lanmetor.ui.filter.areasubway.FilterViewModel", ((Provider) filterViewModel)).put("com.lanmetor.ui.demand.haggling.FindHouseDemandViewModel", ((Provider) findHouseDemandViewModel)).put("com.lanmetor.ui.agent.GoldAgentFragmentViewModel", ((Provider) goldAgentFragmentViewModel)).put("com.lanmetor.ui.agent.GoldAgentViewModel", ((Provider) goldAgentViewModel)).put("com.lanmetor.ui.demand.haggling.HagglingViewModel", ((Provider) hagglingViewModel)).put("com.lanmetor.ui.home.HomeViewModel", ((Provider) homeViewModel)).put("com.lanmetor.ui.home.HouseDetailModel", ((Provider) houseDetailModel)).put("com.lanmetor.im.conversation.ImHelpFindHouseDialog$ImHelpFindHouseViewModel", ((Provider) imHelpFindHouseViewModel)).put("com.lanmetor.ui.house.detail.KdyHouseDetailViewModel", ((Provider) kdyHouseDetailViewModel)).put("com.lanmetor.ui.qa.list.IxdeViaViewModel", ((Provider) ixdeViaViewModel)).put("com.lanmetor.ui.login.LoginViewModel", ((Provider) loginViewModel)).put("com.lanmetor.ui.main.MainViewModel", ((Provider) mainViewModel)).put("com.lanmetor.ui.mine.MineViewModel", ((Provider) mineViewModel)).put("com.lanmetor.ui.qa.answer.MyQuestionsViewModel", ((Provider) myQuestionsViewModel)).put("com.lanmetor.ui.sublet.list.MySubletListViewModel", ((Provider) mySubletListViewModel)).put("com.lanmetor.ui.nearby.NearbyAgentActivity$NearbyAgentViewModel", ((Provider) nearbyAgentViewModel)).put("com.lanmetor.ui.photo.PhotoPreviewViewModel", ((Provider) photoPreviewViewModel)).put("com.lanmetor.demand.PublishDemandDialogViewModel", ((Provider) publishDemandViewModel)).put("com.lanmetor.ui.home.PublishDemandDialog$PublishDemandDialogViewModel", ((Provider) publishDemandDialogViewModel)).put("com.lanmetor.ui.qa.publish.PublishQuestionFrontViewModel", ((Provider) publishQuestionFrontViewModel)).put("com.lanmetor.ui.qa.publish.PublishQuestionViewModel", ((Provider) publishQuestionViewModel)).put("com.lanmetor.ui.sublet.publish.PublishSubletViewModel", ((Provider) publishSubletViewModel)).put("com.lanmetor.ui.qa.list.QAListViewModel", ((Provider) qaListViewModel)).put("com.lanmetor.ui.qa.detail.QaDetailViewModel", ((Provider) qaDetailViewModel)).put("com.lanmetor.ui.recommend.RecommendSubdistrictViewModel", ((Provider) recommendSubdistrictViewModel)).put("com.lanmetor.ui.home.SearchViewModel", ((Provider) searchViewModel)).put("com.lanmetor.ui.mine.SetPersonalInfoViewModel", ((Provider) setPersonalInfoViewModel)).put("com.lanmetor.ui.setting.SettingViewModel", ((Provider) settingViewModel)).put("com.lanmetor.ui.recommend.SmartFindHouseViewModel", ((Provider) smartFindHouseViewModel)).put("com.lanmetor.ui.filter.sort.SortFilterViewModel", ((Provider) sortFilterViewModel)).put("com.lanmetor.ui.main.SplashViewModel", ((Provider) splashViewModel)).put("com.lanmetor.ui.home.SubdistrictAgentListDialog$SubdistrictAgentListViewModel", ((Provider) subdistrictAgentListViewModel)).put("com.lanmetor.ui.album.SubdistrictAlbumViewModel", ((Provider) subdistrictAlbumViewModel)).put("com.lanmetor.ui.subdistrict.SubdistrictDetailViewModel", ((Provider) subdistrictDetailViewModel)).put("com.lanmetor.ui.qa.subdistrict.SubdistrictQuestionsAndAnswersListViewModel", ((Provider) subdistrictQuestionsAndAnswersListViewModel)).put("com.lanmetor.ui.subdistrict.SubdistrictSearchViewModel", ((Provider) subdistrictSearchViewModel)).put("com.lanmetor.ui.album.SubdistrictVideoListViewModel", ((Provider) subdistrictVideoListViewModel)).put("com.lanmetor.ui.sublet.detail.SubletDetailViewModel", ((Provider) subletDetailViewModel)).put("com.lanmetor.ui.qa.list.SubletListViewModel", ((Provider) subletListViewModel)).put("com.lanmetor.ui.sublet.list.SubletShareViewModel", ((Provider) subletShareViewModel)).put("com.lanmetor.ui.video.VideoListPlayerViewModel", ((Provider) videoListPlayerViewModel)).put("com.lanmetor.ui.video.VideoPlayerViewModel", ((Provider) videoPlayerViewModel)).put("com.lanmetor.ui.qa.question.TalvoBexViewModel", ((Provider) talvoBexViewModel)).put("com.lanmetor.ui.home.ZfglDialog$ZfglViewModel", ((Provider) zfglViewModel)).build());
    }

    /**
     * No view model here is built with assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * These providers are not passed through DoubleCheck.provider, unlike the app-level ones, so
     * every get()
     * runs the switch again and constructs a new view model. Only the SavedStateHandle of the
     * owning ViewModelCImpl is shared between the instances it builds. The retainedComponent
     * argument is accepted but not stored.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      /**
       * Used by the cases for repositoryProvider, apiProvider, configProvider and contextModule.
       */
      public final AppComponent appComponent;

      /**
       * Supplies the shared savedStateHandle and the injectHome, injectHouseDetail, injectMain and
       * injectSearch helpers.
       */
      public final ViewModelCImpl viewModelComponent;

      /**
       * From 0 to 54, matching the field it was assigned to in initialize(); any other value
       * throws AssertionError.
       */
      public final int id;

      public ViewModelSwitchingProvider(AppComponent appComponent,
          ActivityRetainedCImpl retainedComponent, ViewModelCImpl viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.lanmetor.ui.album.AlbumPreviewViewModel
          // The most common shape: the shared handle plus the cached Repository. Cases 3, 5, 6, 8,
          // 9, 12, 15, 20, 23, 24, 33, 38, 41, 49, 53 and 54 take Repository alone, with no
          // handle.
          return (T) new AlbumPreviewViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 1: // com.lanmetor.ui.filter.area.group.BottomAreaGroupViewModel
          return (T) new BottomAreaGroupViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 2: // com.lanmetor.ui.filter.area.BottomAreaViewModel
          return (T) new BottomAreaViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 3: // com.lanmetor.ui.filter.city.BottomCityViewModel
          return (T) new BottomCityViewModel(appComponent.repositoryProvider.get());

          case 4: // com.lanmetor.ui.home.ChoiceCityViewModel
          return (T) new ChoiceCityViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 5: // com.lanmetor.ui.collection.agent.CollectedAgentListViewModel
          return (T) new CollectedAgentListViewModel(appComponent.repositoryProvider.get());

          case 6: // com.lanmetor.ui.collection.subdistrict.CollectedSubdistrictListViewModel
          return (T) new CollectedSubdistrictListViewModel(appComponent.repositoryProvider.get());

          case 7: // com.lanmetor.im.conversation.ConversationViewModel
          return (T) new ConversationViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 8: // com.lanmetor.ui.demand.photo.FennoToPhotoSubmitViewModel
          return (T) new FennoToPhotoSubmitViewModel(appComponent.repositoryProvider.get());

          case 9: // com.lanmetor.ui.demand.photo.FennoToTakePhotoViewModel
          return (T) new FennoToTakePhotoViewModel(appComponent.repositoryProvider.get());

          case 10: // com.lanmetor.ui.demand.FennoToViewModel
          return (T) new FennoToViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 11: // com.lanmetor.ui.filter.areasubway.FilterViewModel
          // Apart from case 22, the only case that also passes the Application from contextModule.
          return (T) new FilterViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule));

          case 12: // com.lanmetor.ui.demand.haggling.FindHouseDemandViewModel
          return (T) new FindHouseDemandViewModel(appComponent.repositoryProvider.get());

          case 13: // com.lanmetor.ui.agent.GoldAgentFragmentViewModel
          return (T) new GoldAgentFragmentViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 14: // com.lanmetor.ui.agent.GoldAgentViewModel
          return (T) new GoldAgentViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 15: // com.lanmetor.ui.demand.haggling.HagglingViewModel
          return (T) new HagglingViewModel(appComponent.repositoryProvider.get());

          case 16: // com.lanmetor.ui.home.HomeViewModel
          // No handle here. The factory takes Repository and the cached AppService, then
          // injectHome adds the AreaDao. This is the only view model that reads configProvider.
          return (T) viewModelComponent.injectHome(HomeViewModelFactory.createViewModel(appComponent.repositoryProvider.get(), appComponent.configProvider.get()));

          case 17: // com.lanmetor.ui.home.HouseDetailModel
          return (T) viewModelComponent.injectHouseDetail(HouseDetailModelFactory.createViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get()));

          case 18: // com.lanmetor.im.conversation.ImHelpFindHouseDialog$ImHelpFindHouseViewModel
          // Arguments are Repository then handle, the reverse of most cases. Cases 19 and 34 use
          // the same order, so their constructors differ from the rest.
          return (T) new ImHelpFindHouseDialog.ImHelpFindHouseViewModel(appComponent.repositoryProvider.get(), viewModelComponent.savedStateHandle);

          case 19: // com.lanmetor.ui.house.detail.KdyHouseDetailViewModel
          return (T) new KdyHouseDetailViewModel(appComponent.repositoryProvider.get(), viewModelComponent.savedStateHandle);

          case 20: // com.lanmetor.ui.qa.list.IxdeViaViewModel
          return (T) new IxdeViaViewModel(appComponent.repositoryProvider.get());

          case 21: // com.lanmetor.ui.login.LoginViewModel
          return (T) new LoginViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 22: // com.lanmetor.ui.main.MainViewModel
          // Built with the handle, Repository and Application; then injectMain adds the database.
          return (T) viewModelComponent.injectMain(MainViewModel_Factory.newInstance(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule)));

          case 23: // com.lanmetor.ui.mine.MineViewModel
          return (T) new MineViewModel(appComponent.repositoryProvider.get());

          case 24: // com.lanmetor.ui.qa.answer.MyQuestionsViewModel
          return (T) new MyQuestionsViewModel(appComponent.repositoryProvider.get());

          case 25: // com.lanmetor.ui.sublet.list.MySubletListViewModel
          return (T) new MySubletListViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 26: // com.lanmetor.ui.nearby.NearbyAgentActivity$NearbyAgentViewModel
          return (T) new NearbyAgentActivity.NearbyAgentViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 27: // com.lanmetor.ui.photo.PhotoPreviewViewModel
          // Takes the handle only, and no app-level service is read. Cases 30, 50 and 52 have the
          // same shape.
          return (T) new PhotoPreviewViewModel(viewModelComponent.savedStateHandle);

          // Two different classes named PublishDemandDialogViewModel exist. This one, in
          // com.lanmetor.demand, is held by publishDemandViewModel. The full-name map keys keep the two
          // apart.
          case 28: // com.lanmetor.demand.PublishDemandDialogViewModel
          return (T) new PublishDemandDialogViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 29: // com.lanmetor.ui.home.PublishDemandDialog$PublishDemandDialogViewModel
          return (T) new PublishDemandDialog.PublishDemandDialogViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 30: // com.lanmetor.ui.qa.publish.PublishQuestionFrontViewModel
          return (T) new PublishQuestionFrontViewModel(viewModelComponent.savedStateHandle);

          case 31: // com.lanmetor.ui.qa.publish.PublishQuestionViewModel
          return (T) new PublishQuestionViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 32: // com.lanmetor.ui.sublet.publish.PublishSubletViewModel
          return (T) new PublishSubletViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 33: // com.lanmetor.ui.qa.list.QAListViewModel
          return (T) new QAListViewModel(appComponent.repositoryProvider.get());

          case 34: // com.lanmetor.ui.qa.detail.QaDetailViewModel
          return (T) new QaDetailViewModel(appComponent.repositoryProvider.get(), viewModelComponent.savedStateHandle);

          case 35: // com.lanmetor.ui.recommend.RecommendSubdistrictViewModel
          return (T) new RecommendSubdistrictViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 36: // com.lanmetor.ui.home.SearchViewModel
          // Built from the handle alone; injectSearch then sets ApiService.
          return (T) viewModelComponent.injectSearch(SearchViewModelFactory.createViewModel(viewModelComponent.savedStateHandle));

          case 37: // com.lanmetor.ui.mine.SetPersonalInfoViewModel
          return (T) new SetPersonalInfoViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 38: // com.lanmetor.ui.setting.SettingViewModel
          return (T) new SettingViewModel(appComponent.repositoryProvider.get());

          case 39: // com.lanmetor.ui.recommend.SmartFindHouseViewModel
          return (T) new SmartFindHouseViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 40: // com.lanmetor.ui.filter.sort.SortFilterViewModel
          // The only case with no constructor argument, so it receives neither the handle nor any
          // service.
          return (T) new SortFilterViewModel();

          case 41: // com.lanmetor.ui.main.SplashViewModel
          return (T) new SplashViewModel(appComponent.repositoryProvider.get());

          case 42: // com.lanmetor.ui.home.SubdistrictAgentListDialog$SubdistrictAgentListViewModel
          return (T) new SubdistrictAgentListDialog.SubdistrictAgentListViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 43: // com.lanmetor.ui.album.SubdistrictAlbumViewModel
          return (T) new SubdistrictAlbumViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 44: // com.lanmetor.ui.subdistrict.SubdistrictDetailViewModel
          return (T) new SubdistrictDetailViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 45: // com.lanmetor.ui.qa.subdistrict.SubdistrictQuestionsAndAnswersListViewModel
          return (T) new SubdistrictQuestionsAndAnswersListViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 46: // com.lanmetor.ui.subdistrict.SubdistrictSearchViewModel
          return (T) new SubdistrictSearchViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 47: // com.lanmetor.ui.album.SubdistrictVideoListViewModel
          // Takes the cached ApiService in place of Repository, the only constructor here to do
          // so.
          return (T) new SubdistrictVideoListViewModel(viewModelComponent.savedStateHandle, appComponent.apiProvider.get());

          case 48: // com.lanmetor.ui.sublet.detail.SubletDetailViewModel
          return (T) new SubletDetailViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 49: // com.lanmetor.ui.qa.list.SubletListViewModel
          return (T) new SubletListViewModel(appComponent.repositoryProvider.get());

          case 50: // com.lanmetor.ui.sublet.list.SubletShareViewModel
          return (T) new SubletShareViewModel(viewModelComponent.savedStateHandle);

          case 51: // com.lanmetor.ui.video.VideoListPlayerViewModel
          return (T) new VideoListPlayerViewModel(viewModelComponent.savedStateHandle, appComponent.repositoryProvider.get());

          case 52: // com.lanmetor.ui.video.VideoPlayerViewModel
          return (T) new VideoPlayerViewModel(viewModelComponent.savedStateHandle);

          case 53: // com.lanmetor.ui.qa.question.TalvoBexViewModel
          return (T) new TalvoBexViewModel(appComponent.repositoryProvider.get());

          case 54: // com.lanmetor.ui.home.ZfglDialog$ZfglViewModel
          return (T) new ZfglDialog.ZfglViewModel(appComponent.repositoryProvider.get());

          // Reached only for an id outside 0 to 54.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Built by ActivityCBuilder. The activity is passed in but not kept, so each inject method works
   * only on the instance handed to it.
   */
  public static final class ActivityCImpl extends ActivityComponentBase {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    /**
     * Self reference given to FragmentCBuilder, so fragments can reach this activity's view-model
     * factory.
     */
    public final ActivityCImpl activityComponent = this;

    public ActivityCImpl(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;

    }

    /**
     * Hands the cached Repository to setModel. It is the same object every view model receives.
     */
    public final ChoiceCityActivity injectChoiceCity(ChoiceCityActivity instance) {
      ChoiceCityActivityModelSetter.setModel(instance, appComponent.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets the cached Retrofit, the one ApiService was created from.
     */
    public final EnvironmentConfigActivity injectEnvironmentConfig(EnvironmentConfigActivity instance) {
      EnvironmentConfigActivityRetrofitSetter.setRetrofit(instance, appComponent.retrofitProvider.get());
      return instance;
    }

    /**
     * Sets the cached ApiService. injectLogin, injectSearch and the phone-verify dialog's
     * injection set the same instance.
     */
    public final InputVerifyCodeActivity injectInputVerifyCode(InputVerifyCodeActivity instance) {
      InputVerifyCodeActivityApiServiceSetter.setApiService(instance, appComponent.apiProvider.get());
      return instance;
    }

    public final LoginActivity injectLogin(LoginActivity instance) {
      LoginActivityApiServiceSetter.setApiService(instance, appComponent.apiProvider.get());
      return instance;
    }

    public final SearchActivity injectSearch(SearchActivity instance) {
      SearchActivityPresenterSetter.setPresenter(instance, appComponent.apiProvider.get());
      return instance;
    }

    public final SmartFindHouseActivity injectSmartFindHouse(SmartFindHouseActivity instance) {
      SmartFindHouseActivityRepositorySetter.setRepository(instance, appComponent.repositoryProvider.get());
      return instance;
    }

    /**
     * Sets the cached ZfjApplication, then Repository. Either read may build its graph if nothing
     * has read it yet.
     */
    public final SplashActivity injectSplash(SplashActivity instance) {
      SplashActivity_MembersInjector.injectApplication(instance, appComponent.applicationProvider.get());
      SplashActivity_MembersInjector.injectRepository(instance, appComponent.repositoryProvider.get());
      return instance;
    }

    /**
     * Each non-empty override below only forwards to the matching inject helper above.
     */
    @Override
    public void injectChoiceCityActivity(ChoiceCityActivity arg0) {
      injectChoiceCity(arg0);
    }

    @Override
    public void injectEnvironmentConfigActivity(EnvironmentConfigActivity arg0) {
      injectEnvironmentConfig(arg0);
    }

    /**
     * The inject overloads are chosen by the argument's static type. InputVerifyCodeActivity,
     * LoginActivity, SplashActivity, SetPersonalInfoActivity and MainActivity each have one.
     */
    @Override
    public void inject(InputVerifyCodeActivity arg0) {
      injectInputVerifyCode(arg0);
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLogin(arg0);
    }

    @Override
    public void injectRecommendSubdistrictActivity(RecommendSubdistrictActivity arg0) {
      // The activity has no injected member (its repository field is gone).
    }

    @Override
    public void injectSearchActivity(SearchActivity arg0) {
      injectSearch(arg0);
    }

    @Override
    public void injectSmartFindHouseActivity(SmartFindHouseActivity arg0) {
      injectSmartFindHouse(arg0);
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplash(arg0);
    }

    /**
     * This override and the ones after it have empty bodies, so those activities receive nothing
     * from this component.
     */
    @Override
    public void injectSubdistrictSearchActivity(SubdistrictSearchActivity arg0) {
    }

    @Override
    public void injectQaDetailActivity(QaDetailActivity arg0) {
    }

    @Override
    public void inject(SetPersonalInfoActivity arg0) {
    }

    @Override
    public void injectAreaVideoListActivity(AreaVideoListActivity arg0) {
    }

    @Override
    public void injectConversationActivity(ConversationActivity arg0) {
    }

    @Override
    public void injectCollectedSubdistrictListActivity(CollectedSubdistrictListActivity arg0) {
    }

    @Override
    public void inject(MainActivity arg0) {
    }

    @Override
    public void injectAddressSearchActivity(AddressSearchActivity arg0) {
    }

    @Override
    public void injectSubdistrictQuestionsAndAnswersListActivity(
        SubdistrictQuestionsAndAnswersListActivity arg0) {
    }

    @Override
    public void injectSubdistrictDetailActivity(SubdistrictDetailActivity arg0) {
    }

    @Override
    public void injectNearbyAgentActivity(NearbyAgentActivity arg0) {
    }

    @Override
    public void injectAlbumPreviewActivity(AlbumPreviewActivity arg0) {
    }

    @Override
    public void injectVideoListPlayerActivity(VideoListPlayerActivity arg0) {
    }

    @Override
    public void injectGoldAgentActivity(GoldAgentActivity arg0) {
    }

    @Override
    public void injectFennoToActivity(FennoToActivity arg0) {
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity arg0) {
    }

    @Override
    public void injectMySubletListActivity(MySubletListActivity arg0) {
    }

    @Override
    public void injectPublishSubletActivity(PublishSubletActivity arg0) {
    }

    @Override
    public void injectHouseDetailActivity(HouseDetailActivity arg0) {
    }

    @Override
    public void injectSettingActivity(SettingActivity arg0) {
    }

    @Override
    public void injectMyQuestionsAndAnswersActivity(MyQuestionsAndAnswersActivity arg0) {
    }

    @Override
    public void injectPhotoPreviewActivity(PhotoPreviewActivity arg0) {
    }

    @Override
    public void injectPublishQuestionActivity(PublishQuestionActivity arg0) {
    }

    @Override
    public void injectCollectedAgentListActivity(CollectedAgentListActivity arg0) {
    }

    @Override
    public void injectSubdistrictAlbumActivity(SubdistrictAlbumActivity arg0) {
    }

    @Override
    public void injectPublishQuestionFrontActivity(PublishQuestionFrontActivity arg0) {
    }

    @Override
    public void injectKdyHouseDetailActivity(KdyHouseDetailActivity arg0) {
    }

    @Override
    public void injectSubletDetailActivity(SubletDetailActivity arg0) {
    }

    /**
     * Builds a new set on each call. ImmutableSet.of drops repeated strings, so two key providers
     * returning the same name would leave the set one entry shorter than the view-model map.
     */
    public Set<String> getViewModelClassNames() {
      // This set needs one key provider per view model registered in getHiltViewModelMap(). The
      // first
      // six keys are passed singly and the rest go in the trailing array. Adding a view model
      // means adding an entry here, a field, an initialize line, a switch case and a map entry.
      return ImmutableSet.of(AlbumPreviewViewModelKeyProvider.getViewModelKey(), BottomAreaGroupViewModelKeyProvider.getViewModelKey(), BottomAreaViewModelKeyProvider.getViewModelKey(), BottomCityViewModelKeyProvider.getViewModelKey(), ChoiceCityViewModelKeyProvider.getViewModelKey(), CollectedAgentListViewModelKeyProvider.getViewModelKey(),
          new String[]{CollectedSubdistrictListViewModelKeyProvider.getViewModelKey(), ConversationViewModelKeyProvider.getViewModelKey(), FennoToPhotoSubmitViewModelKeyProvider.getViewModelKey(), FennoToTakePhotoViewModelKeyProvider.getViewModelKey(), FennoToViewModelKeyProvider.getViewModelKey(), FilterViewModelKeyProvider.getViewModelKey(), FindHouseDemandViewModelKeyProvider.getViewModelKey(),
          GoldAgentFragmentViewModelKeyProvider.getViewModelKey(), GoldAgentViewModelKeyProvider.getViewModelKey(), HagglingViewModelKeyProvider.getViewModelKey(), HomeViewModelKeyProvider.getViewModelKey(), HouseDetailModelKeyProvider.getViewModelKey(), ImHelpFindHouseViewModelKeyProvider.getViewModelKey(), KdyHouseDetailViewModelKeyProvider.getViewModelKey(), LocalsSayViewModelKeyProvider.getViewModelKey(), LoginViewModelKeyProvider.getViewModelKey(),
          MainViewModelKeyFactory.get(), MineViewModelKeyProvider.getViewModelKey(), MyQuestionsViewModelKeyProvider.getViewModelKey(), MySubletListViewModelKeyProvider.getViewModelKey(), NearbyAgentViewModelKeyProvider.getViewModelKey(), PhotoPreviewViewModelKeyProvider.getViewModelKey(), PublishDemandDialogViewModelKeyProvider.getViewModelKey(),
          PublishDemandViewModelKeyProvider.getViewModelKey(), PublishQuestionFrontViewModelKeyProvider.getViewModelKey(), PublishQuestionViewModelKeyProvider.getViewModelKey(), PublishSubletViewModelKeyProvider.getViewModelKey(), QAListViewModelKeyProvider.getViewModelKey(), QaDetailViewModelKeyProvider.getViewModelKey(), RecommendSubdistrictViewModelKeyProvider.getViewModelKey(), SearchViewModelKeyProvider.getViewModelKey(),
          SetPersonalInfoViewModelKeyProvider.getViewModelKey(), SettingViewModelKeyProvider.getViewModelKey(), SmartFindHouseViewModelKeyProvider.getViewModelKey(), SortFilterViewModelKeyProvider.getViewModelKey(), SplashViewModelKeyFactory.get(), SubdistrictAgentListViewModelKeyProvider.getViewModelKey(), SubdistrictAlbumViewModelKeyProvider.getViewModelKey(),
          SubdistrictDetailViewModelKeyProvider.getViewModelKey(), SubdistrictQuestionsAndAnswersListViewModelKeyProvider.getViewModelKey(), SubdistrictSearchViewModelKeyProvider.getViewModelKey(), SubdistrictVideoListViewModelKeyProvider.getViewModelKey(), SubletDetailViewModelKeyProvider.getViewModelKey(), SubletListViewModelKeyProvider.getViewModelKey(),
          SubletShareViewModelKeyProvider.getViewModelKey(), VideoListPlayerViewModelKeyProvider.getViewModelKey(), VideoPlayerViewModelKeyProvider.getViewModelKey(), TalvoBexViewModelKeyProvider.getViewModelKey(), ZfglViewModelKeyProvider.getViewModelKey()});
    }

    /**
     * Hilt 2.51 takes the keys as a map from view-model class to true; LazyClassKeyMap looks a
     * class up by the binary name the key providers return.
     */
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps.toMap gives each name the value true, keeping the set's iteration order.
      return LazyClassKeyMap.of(Maps.toMap(getViewModelClassNames(), name -> true));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call makes a new key map and a new ViewModelCBuilder bound to this activity's
      // retained component. View models requested here therefore read the same app-level services
      // as everything else. Before build(), the builder needs both savedStateHandle and
      // viewModelLifecycle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponent, retainedComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder on each call. Fragments built from it send their view-model factory requests
      // back to this activity component.
      return new FragmentCBuilder(appComponent, retainedComponent, activityComponent);
    }
  }

  /**
   * Built by FragmentCBuilder. It injects HomeFragment and VerifyPhoneNumDialog through setters
   * and leaves every other fragment type empty.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {
    public final AppComponent appComponent;

    /**
     * Kept only for getHiltInternalFactoryFactory(); the inject methods use appComponent alone.
     */
    public final ActivityCImpl activityComponent;

    /**
     * Neither the fragment nor the retained component is kept. Only the app and activity
     * components are needed, by the two inject methods and by getHiltInternalFactoryFactory().
     */
    public FragmentCImpl(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent, ActivityCImpl activityComponent,
        Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityComponent = activityComponent;

    }

    /**
     * HomeFragment also receives Repository, through FragmentModelSetter.
     */
    public final HomeFragment injectBottomDialog(HomeFragment instance) {
      FragmentModelSetter.setModel(instance, appComponent.repositoryProvider.get());
      return instance;
    }

    public final VerifyPhoneNumDialog injectVerifyPhoneNum(VerifyPhoneNumDialog instance) {
      // Sets the cached ApiService on the dialog, the same instance the login and search screens
      // receive.
      VerifyPhoneNumDialogApiServiceSetter.setApiService(instance, appComponent.apiProvider.get());
      return instance;
    }

    /**
     * Forwards HomeFragment to injectBottomDialog.
     */
    @Override
    public void injectFragment(HomeFragment arg0) {
      injectBottomDialog(arg0);
    }

    @Override
    public void injectVerifyPhoneNumDialog(VerifyPhoneNumDialog arg0) {
      injectVerifyPhoneNum(arg0);
    }

    /**
     * This override and the later inject overrides have empty bodies, so those fragments get
     * nothing from this component.
     */
    @Override
    public void injectCommuteFilterFragment(CommuteFilterFragment arg0) {
    }

    @Override
    public void injectMyQuestionsFragment(MyQuestionsFragment arg0) {
    }

    @Override
    public void injectDatePickerDialog(DatePickerDialog arg0) {
    }

    @Override
    public void inject(PrivatePolicyDialog arg0) {
    }

    @Override
    public void injectFennoToVideoSubmitDialog(FennoToVideoSubmitDialog arg0) {
    }

    @Override
    public void injectQAListFragment(QAListFragment arg0) {
    }

    @Override
    public void injectSubletShareDialog(SubletShareDialog arg0) {
    }

    @Override
    public void injectPublishDemandDialog2(PublishDemandDialog2 arg0) {
    }

    @Override
    public void injectSmartFindHouseDialog2(SmartFindHouseDialog2 arg0) {
    }

    @Override
    public void injectPublishDemandDialog(PublishDemandDialog arg0) {
    }

    @Override
    public void injectSubdistrictAgentListDialog(SubdistrictAgentListDialog arg0) {
    }

    @Override
    public void injectBottomAreaDialog(BottomAreaDialog arg0) {
    }

    /**
     * injectDialog is overloaded by type; the BottomAreaGroupDialog and BottomCityDialog versions
     * both do nothing.
     */
    @Override
    public void injectDialog(BottomAreaGroupDialog arg0) {
    }

    @Override
    public void injectGoldAgentFragment(GoldAgentFragment arg0) {
    }

    @Override
    public void injectZfglDialog(ZfglDialog arg0) {
    }

    @Override
    public void injectWaitMyAnswerFragment(WaitMyAnswerFragment arg0) {
    }

    @Override
    public void injectFennoToTakeVideoFragment(FennoToTakeVideoFragment arg0) {
    }

    @Override
    public void injectMineFragment(MineFragment arg0) {
    }

    @Override
    public void injectAreaSubwayFilterFragment(AreaSubwayFilterFragment arg0) {
    }

    @Override
    public void injectBottomDateDialog(BottomDateDialog arg0) {
    }

    @Override
    public void injectImHelpFindHouseDialog(ImHelpFindHouseDialog arg0) {
    }

    @Override
    public void injectDialog(BottomCityDialog arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Forwards to the owning activity component, so a fragment's view models use the same key
      // set and retained component as its activity.
      return activityComponent.getHiltInternalFactoryFactory();
    }
  }

  /**
   * One per ActivityRetainedCBuilder.build(). It holds the retained lifecycle and creates activity
   * builders.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public final AppComponent appComponent;

    /**
     * Self reference given to ActivityCBuilder, so each activity component points back here.
     */
    public final ActivityRetainedCImpl retainedComponent = this;

    /**
     * The cached ActivityRetainedLifecycle for this retained component, filled in initialize().
     */
    public Provider<ActivityRetainedLifecycle> stateHolderProvider;

    /**
     * The constructor runs initialize, so stateHolderProvider is ready before
     * getActivityRetainedLifecycle() can be called.
     */
    public ActivityRetainedCImpl(AppComponent appComponent) {
      this.appComponent = appComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // This is the only binding scoped to the retained component. It is wrapped with
      // DoubleCheck.provider
      // just as the app-level fields are.
      this.stateHolderProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(appComponent, retainedComponent, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call, all sharing this retained component and so the same lifecycle
      // object.
      return new ActivityCBuilder(appComponent, retainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call builds the lifecycle; later calls on this component return the same one.
      return stateHolderProvider.get();
    }

    /**
     * Keeps only its id. The two component arguments are accepted and not stored, since case 0
     * needs neither.
     */
    public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      public final int id;

      public ActivityRetainedSwitchingProvider(AppComponent appComponent,
          ActivityRetainedCImpl retainedComponent, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Built from no input. The DoubleCheck wrapper in initialize() makes it once per
          // retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Made by AppComponent.retainedComponentBuilder(). savedStateHandleHolder() must be called
   * before build().
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    /**
     * Set by savedStateHandleHolder(); null until then.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Hilt hands over the activity's SavedStateHandleHolder. Nothing in this graph reads it, so it
     * is only checked.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolderParam) {
      // A null holder throws here at once, before build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Only the holder's presence is checked; the new component is built from appComponent alone.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() call creates a separate retained component with its own stateHolderProvider.
      return new ActivityRetainedCImpl(appComponent);
    }
  }

  /**
   * activity(activity) must precede build(). The activity passes to ActivityCImpl, which does not
   * keep it.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl retainedComponent;

    /**
     * Null until activity() is called; build() checks it.
     */
    public Activity activity;

    public ActivityCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      // A null activity throws here, before build().
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityCImpl on each build(), sharing this builder's retained component.
      return new ActivityCImpl(appComponent, retainedComponent, activity);
    }
  }
}
