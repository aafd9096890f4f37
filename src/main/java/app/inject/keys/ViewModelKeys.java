package app.inject.keys;

import dagger.internal.Preconditions;

/**
 * view model keys for Hilt injection.
 */
public final class ViewModelKeys {
  /**
   * The key is the view model's binary class name, as the name provider gives it.
   */
  public static String provide(String viewModelName) {
    return Preconditions.checkNotNullFromProvides(viewModelName);
  }
}
