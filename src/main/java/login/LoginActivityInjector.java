package login;

import com.lanmetor.ui.login.LoginActivity;

/**
 * Injects the members of a LoginActivity; Hilt_LoginActivity casts its component to this type.
 */
public interface LoginActivityInjector {
  void inject(LoginActivity instance);
}
