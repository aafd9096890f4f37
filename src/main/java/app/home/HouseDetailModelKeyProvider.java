/*
 * Returns the ViewModel key that ViewModelKeys.provide derives from HouseDetailModel's fully
 * qualified class name.
 */
package app.home;

import app.inject.keys.ViewModelKeys;

import app.inject.ViewModelRegistration;

/**
 * provides key of view model.
 */
public final class HouseDetailModelKeyProvider implements ViewModelRegistration {
  public static String getViewModelKey() {
    return ViewModelKeys.provide(HouseDetailModelName.getViewModelName());
  }
}
