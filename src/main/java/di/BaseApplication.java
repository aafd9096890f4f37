package di;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.di2.AppComponent;
import app.di2.AppComponentBase;

import com.lanmetor.ZfjApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The application's Hilt base. The app component is built on first use, around this application,
 * and ZfjApplication is injected in onCreate before its own code runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  // ApplicationComponentManager builds the component once, under its own lock.
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder().setContextModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    this.inject();
    super.onCreate();
  }

  public void inject() {
    // The flag is set before injecting, so fields are injected once.
    if (!this.injected) {
      this.injected = true;
      ((AppComponentBase) this.generatedComponent()).injectZfjApplication((ZfjApplication) UnsafeCasts.unsafeCast(this));
    }
  }
}
