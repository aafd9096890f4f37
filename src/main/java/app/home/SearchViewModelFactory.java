/*
 * Creates a new SearchViewModel on every call from the given SavedStateHandle alone, keeping
 * nothing between calls.
 */
package app.home;

import androidx.lifecycle.SavedStateHandle;

import com.lanmetor.ui.home.SearchViewModel;

import app.inject.ViewModelRegistration;

/**
 * provides an instance of view model.
 */
public final class SearchViewModelFactory implements ViewModelRegistration {
  public static SearchViewModel createViewModel(SavedStateHandle owner) {
    return new SearchViewModel(owner);
  }
}
