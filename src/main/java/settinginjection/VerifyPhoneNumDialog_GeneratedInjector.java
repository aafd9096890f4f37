package settinginjection;

import com.lanmetor.ui.setting.VerifyPhoneNumDialog;

/**
 * Injects the members of a VerifyPhoneNumDialog; Hilt_VerifyPhoneNumDialog casts its component to this type.
 */
public interface VerifyPhoneNumDialog_GeneratedInjector {
  void injectVerifyPhoneNumDialog(VerifyPhoneNumDialog instance);
}
