package config;

import com.lanmetor.ui.config.EnvironmentConfigActivity;
import retrofit2.Retrofit;

/** Sets the injected retrofit of a EnvironmentConfigActivity. */
public final class EnvironmentConfigActivityRetrofitSetter {
  /**
   * Assigns the lateinit field directly; Hilt runs this as the screen is created, before its own code reads the field.
   */
  public static void setRetrofit(EnvironmentConfigActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
