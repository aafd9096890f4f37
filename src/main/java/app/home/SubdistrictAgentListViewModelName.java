package app.home;

/**
 * view model name for Hilt injection.
 */
public final class SubdistrictAgentListViewModelName {
  /**
   * Binary class name. The $ marks the view model nested inside the dialog.
   */
  public static String getViewModelName() {
    return "com.lanmetor.ui.home.SubdistrictAgentListDialog$SubdistrictAgentListViewModel";
  }
}
