/*
 * Builds a MainViewModel by passing a saved-state handle, a repository and the application to its
 * constructor in that order. It holds no state, and each call makes a new instance.
 */
package com.lanmetor.ui.main;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.inject.ViewModelRegistration;

import app.repository.Repository;

public final class MainViewModel_Factory implements ViewModelRegistration {
  public static MainViewModel newInstance(SavedStateHandle savedStateHandle, Repository repository,
      Application application) {
    return new MainViewModel(savedStateHandle, repository, application);
  }
}
