/*
 * Returns the ViewModel key that ViewModelKeys.provide derives from the binary name of the view
 * model nested in PublishDemandDialog.
 */
package app.home;

import app.inject.keys.ViewModelKeys;

import app.inject.ViewModelRegistration;

/**
 * provides key of view model.
 */
public final class PublishDemandViewModelKeyProvider implements ViewModelRegistration {
  public static String getViewModelKey() {
    return ViewModelKeys.provide(PublishDemandViewModelName.getViewModelName());
  }
}
