package app.home;

import com.lanmetor.ui.home.ChoiceCityActivity;

import app.repository.Repository;

/** Sets the repository of a ChoiceCityActivity. */
public final class ChoiceCityActivityModelSetter {
  /**
   * Assigns the field directly, so it must stay public in the activity.
   */
  public static void setModel(ChoiceCityActivity instance, Repository repository) {
    instance.repository =repository;
  }
}
