package nearby;

import app.inject.keys.ViewModelKeys;

import app.inject.ViewModelRegistration;

/**
 * provides key of view model.
 */
public final class NearbyAgentViewModelKeyProvider implements ViewModelRegistration {
  /**
   * Binary class name: the $ marks the view model nested inside its screen.
   */
  public static String getViewModelKey() {
    return ViewModelKeys.provide("com.lanmetor.ui.nearby.NearbyAgentActivity$NearbyAgentViewModel");
  }
}
