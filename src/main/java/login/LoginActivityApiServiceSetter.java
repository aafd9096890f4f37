package login;

import com.lanmetor.ui.login.LoginActivity;
import app.api.ApiService;

/** Sets the injected apiService of a LoginActivity. */
public final class LoginActivityApiServiceSetter {
  /**
   * Assigns the lateinit field directly; Hilt runs this as the screen is created, before its own code reads the field.
   */
  public static void setApiService(LoginActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
