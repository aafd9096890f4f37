/*
 * Creates a new HouseDetailModel on every call, passing the SavedStateHandle first and the
 * repository second to its constructor.
 */
package app.home;

import androidx.lifecycle.SavedStateHandle;

import com.lanmetor.ui.home.HouseDetailModel;

import app.repository.Repository;

import app.inject.ViewModelRegistration;

/**
 * provides an instance of view model.
 */
public final class HouseDetailModelFactory implements ViewModelRegistration {
  public static HouseDetailModel createViewModel(SavedStateHandle owner, Repository repository) {
    return new HouseDetailModel(owner, repository);
  }
}
