package areagroup;

import app.inject.keys.ViewModelKeys;

import app.inject.ViewModelRegistration;

/**
 * provides key of view model.
 */
public final class BottomAreaGroupViewModelKeyProvider implements ViewModelRegistration {
  /**
   * The key is the view model's fully qualified name; it must follow the class if it moves.
   */
  public static String getViewModelKey() {
    return ViewModelKeys.provide("com.lanmetor.ui.filter.area.group.BottomAreaGroupViewModel");
  }
}
