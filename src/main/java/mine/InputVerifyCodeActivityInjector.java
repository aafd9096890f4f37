package mine;

import com.lanmetor.ui.mine.InputVerifyCodeActivity;

/**
 * Injects the members of an InputVerifyCodeActivity; Hilt_InputVerifyCodeActivity casts its component to this type.
 */
public interface InputVerifyCodeActivityInjector {
  void inject(InputVerifyCodeActivity instance);
}
