package settinginjection;

import com.lanmetor.ui.setting.SettingActivity;

/**
 * Injects the members of a SettingActivity; Hilt_SettingActivity casts its component to this type.
 */
public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity instance);
}
