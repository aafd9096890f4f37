package mine;

import com.lanmetor.ui.mine.SetPersonalInfoActivity;

/**
 * Injects the members of a SetPersonalInfoActivity; Hilt_SetPersonalInfoActivity casts its component to this type.
 */
public interface SetPersonalInfoActivityInjector {
  void inject(SetPersonalInfoActivity instance);
}
