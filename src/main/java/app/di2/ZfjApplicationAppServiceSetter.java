package app.di2;

import com.lanmetor.ZfjApplication;
import app.service.AppService;

/** Sets the injected appService of a ZfjApplication. */
public final class ZfjApplicationAppServiceSetter {
  /**
   * Assigns the lateinit field directly; BaseApplication runs this before ZfjApplication.onCreate.
   */
  public static void setAppService(ZfjApplication instance, AppService appService) {
    instance.appService = appService;
  }
}
