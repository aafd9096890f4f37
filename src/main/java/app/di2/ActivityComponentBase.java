package app.di2;

import app.agent.GoldAgentActivityInjector;
import app.comment.QaDetailComponent;
import app.home.ChoiceCityActivityInjector;
import app.home.HouseDetailActivityInjector;
import app.home.SearchActivityInjector;
import app.question.PublishQuestionComponent;
import app.question.PublishQuestionFrontComponent;
import app.subdistrict.AlbumPreviewActivityInjector;
import app.subdistrict.AreaVideoListActivityInjector;
import app.subdistrict.SubdistrictAlbumActivityInjector;
import app.ui.collected.CollectedSubdistrictListActivityInjector;

import com.lanmetor.ui.main.MainActivityInjector;
import com.lanmetor.ui.main.SplashActivityInjector;
import com.lanmetor.ui.video.VideoPlayerActivity;

import components.ConversationActivityComponent;
import config.EnvironmentConfigActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import demand.DemandSquareComponent;
import housedetail.KdyHouseDetailActivityInjector;
import login.LoginActivityInjector;
import mine.InputVerifyCodeActivityInjector;
import mine.SetPersonalInfoActivityInjector;
import myquestions.MyQuestionsComponent;
import nearbyagent.NearbyAgentComponent;
import photopreview.PhotoPreviewComponent;
import searchinjection.AddressSearchActivity_GeneratedInjector;
import settinginjection.SettingActivity_GeneratedInjector;
import subdistrictinjection.SubdistrictDetailActivity_GeneratedInjector;
import subdistrictinjection.SubdistrictSearchActivity_GeneratedInjector;
import subdistrictqa.SubdistrictQaListComponent;
import subletdetailinjection.SubletDetailActivity_GeneratedInjector;
import subletlistinjection.MySubletListActivity_GeneratedInjector;
import subletpublishinjection.PublishSubletActivity_GeneratedInjector;
import talsatec.CollectedAgentListActivityInjector;
import ui.adapter.RecommendSubdistrictComponent;
import ui.adapter.SmartFindHouseComponent;
import videoinjection.VideoListPlayerActivityInjector;

/**
 * One per activity: the Hilt_* activities cast it to their injector, DefaultViewModelFactories
 * reads the view-model factory from it, and fragments get their component builder here.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    AddressSearchActivity_GeneratedInjector, AlbumPreviewActivityInjector,
    AreaVideoListActivityInjector, ChoiceCityActivityInjector, CollectedAgentListActivityInjector,
    CollectedSubdistrictListActivityInjector, ConversationActivityComponent,
    DemandSquareComponent, EnvironmentConfigActivityInjector, GoldAgentActivityInjector,
    HouseDetailActivityInjector, InputVerifyCodeActivityInjector, KdyHouseDetailActivityInjector,
    LoginActivityInjector, MainActivityInjector, MyQuestionsComponent,
    MySubletListActivity_GeneratedInjector, NearbyAgentComponent, PhotoPreviewComponent,
    PublishQuestionComponent, PublishQuestionFrontComponent,
    PublishSubletActivity_GeneratedInjector, QaDetailComponent, RecommendSubdistrictComponent,
    SearchActivityInjector, SetPersonalInfoActivityInjector, SettingActivity_GeneratedInjector,
    SmartFindHouseComponent, SplashActivityInjector, SubdistrictAlbumActivityInjector,
    SubdistrictDetailActivity_GeneratedInjector, SubdistrictQaListComponent,
    SubdistrictSearchActivity_GeneratedInjector, SubletDetailActivity_GeneratedInjector,
    VideoListPlayerActivityInjector {
  /**
   * VideoPlayerActivity has no injector interface of its own.
   */
  public abstract void injectVideoPlayerActivity(VideoPlayerActivity activity);
}
