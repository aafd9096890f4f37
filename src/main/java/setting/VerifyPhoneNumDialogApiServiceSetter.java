package setting;

import com.lanmetor.ui.setting.VerifyPhoneNumDialog;
import app.api.ApiService;

/** Sets the injected apiService of a VerifyPhoneNumDialog. */
public final class VerifyPhoneNumDialogApiServiceSetter {
  /**
   * Assigns the lateinit field directly; Hilt runs this as the screen is created, before its own code reads the field.
   */
  public static void setApiService(VerifyPhoneNumDialog instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
