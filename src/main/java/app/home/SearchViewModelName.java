package app.home;

/**
 * view model name for Hilt injection.
 */
public final class SearchViewModelName {
  /**
   * Fully qualified name. It must change whenever the view model class moves.
   */
  public static String getViewModelName() {
    return "com.lanmetor.ui.home.SearchViewModel";
  }
}
