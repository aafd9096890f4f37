package app.home;

import com.lanmetor.ui.home.SearchActivity;

import app.api.ApiService;

/** Sets the API service of a SearchActivity. */
public final class SearchActivityPresenterSetter {
  /**
   * Assigns the field directly, so it must stay public in the activity.
   */
  public static void setPresenter(SearchActivity instance, ApiService presenter) {
    instance.apiService =presenter;
  }
}
