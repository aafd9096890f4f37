package config;

import com.lanmetor.ui.config.EnvironmentConfigActivity;

/**
 * Injects the members of an EnvironmentConfigActivity; Hilt_EnvironmentConfigActivity casts its component to this type.
 */
public interface EnvironmentConfigActivityInjector {
  void injectEnvironmentConfigActivity(EnvironmentConfigActivity instance);
}
