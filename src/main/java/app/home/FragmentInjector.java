package app.home;

/**
 * Injects the members of a HomeFragment.
 */
public interface FragmentInjector {
  /**
   * BaseHiltFragment casts its generated component to this type to inject once.
   */
  void injectFragment(HomeFragment fragment);

}
