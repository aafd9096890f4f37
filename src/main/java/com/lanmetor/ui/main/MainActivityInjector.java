package com.lanmetor.ui.main;

/**
 * Component interface that injects dependencies into a {@link MainActivity}.
 */
public interface MainActivityInjector {
  /**
   * Injects the given MainActivity.
   */
  void inject(MainActivity mainActivity);
}
