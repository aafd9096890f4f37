/*
 * Builds a new HomeViewModel from the given repository and app service on every call; it keeps no
 * state and caches nothing.
 */
package app.home;

import com.lanmetor.ui.home.HomeViewModel;

import app.repository.Repository;

import app.service.AppService;

import app.inject.ViewModelRegistration;

/**
 * provides an instance of view model.
 */
public final class HomeViewModelFactory implements ViewModelRegistration {

  public static HomeViewModel createViewModel(Repository repository, AppService appService) {
    return new HomeViewModel(repository, appService);
  }
}
