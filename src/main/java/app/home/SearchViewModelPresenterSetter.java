package app.home;

import com.lanmetor.ui.home.SearchViewModel;

import app.api.ApiService;

/** Sets the API service of a SearchViewModel. */
public final class SearchViewModelPresenterSetter {
  /**
   * Assigns the field directly, so it must stay public in the view model.
   */
  public static void setPresenter(SearchViewModel instance, ApiService presenter) {
    instance.apiService =presenter;
  }
}
