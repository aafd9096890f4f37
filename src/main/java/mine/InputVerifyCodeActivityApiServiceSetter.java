package mine;

import com.lanmetor.ui.mine.InputVerifyCodeActivity;
import app.api.ApiService;

/** Sets the injected apiService of a InputVerifyCodeActivity. */
public final class InputVerifyCodeActivityApiServiceSetter {
  /**
   * Assigns the lateinit field directly; Hilt runs this as the screen is created, before its own code reads the field.
   */
  public static void setApiService(InputVerifyCodeActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
