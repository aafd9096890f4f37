package app.home;

import app.repository.Repository;

/** Sets the repository of a HomeFragment. */
public final class FragmentModelSetter {
  /**
   * Assigns the field directly, so it must stay public in HomeFragment.
   */
  public static void setModel(HomeFragment instance, Repository repository) {
    instance.repository =repository;
  }
}
