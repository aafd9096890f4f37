package app.home;

import com.lanmetor.ui.home.ChoiceCityActivity;

/**
 * Injects the members of a ChoiceCityActivity.
 */
public interface ChoiceCityActivityInjector {
  /**
   * Fills the injectable members of a choice-city activity that already exists.
   */
  void injectChoiceCityActivity(ChoiceCityActivity activity);

}
