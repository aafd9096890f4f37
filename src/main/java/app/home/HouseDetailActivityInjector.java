package app.home;

import com.lanmetor.ui.home.HouseDetailActivity;

/**
 * Injects the members of a HouseDetailActivity.
 */
public interface HouseDetailActivityInjector {
  /**
   * Fills the injectable members of a house-detail activity that already exists.
   */
  void injectHouseDetailActivity(HouseDetailActivity activity);

}
