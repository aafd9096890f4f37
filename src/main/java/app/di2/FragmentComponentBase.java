/*
 * Declares the fragment-scoped Hilt component as one abstract type, so a single generated
 * implementation can inject every fragment and dialog listed. Each entry in the implements list is
 * an injector interface whose method the generated subclass fills in. The few fragments without
 * such an interface get an abstract inject method below instead. A fragment injected through this
 * component that appears in neither place fails when its Hilt base casts the component to its
 * injector type.
 */
package app.di2;

import app.agent.GoldAgentFragment;
import app.filter.areasubway.AreaSubwayFilterFragment;
import app.home.FragmentInjector;
import app.home.PublishDemandDialogInjector;
import app.home.SubdistrictAgentListDialogInjector;
import app.home.ZfglDialogInjector;
import app.ixdevia.QAListFragment;
import app.talvobex.WaitMyAnswerFragmentInjector;

import areagroup.BottomAreaGroupInjector;

import city.BottomCityInjector;

import com.lanmetor.ui.main.PrivatePolicyDialogInjector;

import commute.filter.CommuteFilterFragment;
import components.ImHelpFindHouseDialogComponent;
import components.SmartFindHouseDialog2Component;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import datepicker.DatePickerDialogInjector;
import fennoto.FennoToTakeVideoFragment;
import fennoto.FennoToVideoSubmitComponent;
import filter.BottomAreaComponent;
import filter.BottomDateComponent;
import injection.PublishDemandDialogComponent;
import mine.MineFragmentInjector;
import settinginjection.VerifyPhoneNumDialog_GeneratedInjector;
import subletlistinjection.SubletShareDialog_GeneratedInjector;
import ui.myquestions.MyQuestionsFragmentInjector;

/**
 * One per fragment: the Hilt_* fragments and dialogs cast it to their injector, and
 * DefaultViewModelFactories reads the view-model factory from it.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    BottomAreaComponent, BottomAreaGroupInjector, BottomCityInjector, BottomDateComponent,
    DatePickerDialogInjector, FennoToVideoSubmitComponent, FragmentInjector,
    ImHelpFindHouseDialogComponent, MineFragmentInjector, MyQuestionsFragmentInjector,
    PrivatePolicyDialogInjector, PublishDemandDialogComponent, PublishDemandDialogInjector,
    SmartFindHouseDialog2Component, SubdistrictAgentListDialogInjector,
    SubletShareDialog_GeneratedInjector,
    VerifyPhoneNumDialog_GeneratedInjector, WaitMyAnswerFragmentInjector, ZfglDialogInjector {
  /**
   * These fragments have no injector interface of their own.
   */
  public abstract void injectAreaSubwayFilterFragment(AreaSubwayFilterFragment fragment);

  /**
   * As with the method above, the argument type alone selects which fragment's members get set, so
   * each fragment type needs its own method.
   */
  public abstract void injectCommuteFilterFragment(CommuteFilterFragment fragment);

  /**
   * Abstract here; the body that sets the fragment's injected fields lives in the generated
   * implementation.
   */
  public abstract void injectFennoToTakeVideoFragment(FennoToTakeVideoFragment fragment);

  public abstract void injectGoldAgentFragment(GoldAgentFragment fragment);

  /**
   * This is the last of the fragments injected through an explicit method rather than an injector
   * interface.
   */
  public abstract void injectQAListFragment(QAListFragment fragment);
}
