package app.home;

import com.lanmetor.ui.home.HouseDetailModel;

import app.api.ApiService;

/** Sets the API service of a HouseDetailModel. */
public final class HouseDetailModelPresenterSetter {
  /**
   * Writes apiService directly, so that field must stay public in HouseDetailModel.
   */
  public static void setPresenter(HouseDetailModel instance, ApiService presenter) {
    instance.apiService =presenter;
  }
}
