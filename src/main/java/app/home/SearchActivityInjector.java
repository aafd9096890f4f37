package app.home;

import com.lanmetor.ui.home.SearchActivity;

/**
 * Injects the members of a SearchActivity.
 */
public interface SearchActivityInjector {
  /**
   * Fills the injectable members of a search activity that already exists.
   */
  void injectSearchActivity(SearchActivity activity);

}
