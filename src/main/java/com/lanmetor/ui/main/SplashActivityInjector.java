package com.lanmetor.ui.main;

/**
 * Component interface that injects dependencies into a {@link SplashActivity}.
 */
public interface SplashActivityInjector {
  /**
   * Injects the given SplashActivity.
   */
  void inject(SplashActivity splashActivity);
}
