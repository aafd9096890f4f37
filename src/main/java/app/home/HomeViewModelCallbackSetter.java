package app.home;

import com.lanmetor.ui.home.HomeViewModel;

import dao.AreaDao;

/**
 * Sets the area DAO of a HomeViewModel.
 */
public final class HomeViewModelCallbackSetter {
  /**
   * Overwrites any earlier value. The field must stay public for this direct write.
   */
  public static void setCallback(HomeViewModel instance, AreaDao config) {
    instance.config =config;
  }
}
