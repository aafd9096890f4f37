/*
 * Gives the screen a Hilt activity component and fills its injected fields once, as soon as the
 * activity gets a context. The component manager is built on first use. Injection goes through
 * that manager's component, so it must exist before inject() runs. View models get a factory that
 * wraps the activity's default one.
 */
package com.lanmetor.ui.config;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import config.EnvironmentConfigActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Activity base that builds its activity component lazily and injects the
 * EnvironmentConfigActivity subclass into it once.
 */
public abstract class Hilt_EnvironmentConfigActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that skips the lock in componentManager() still sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a later context callback does not inject the fields a second time.
   */
  public boolean injected = false;

  /**
   * The listener is registered here so that injection runs once the context is available, before
   * subclass lifecycle code reads injected fields.
   */
  public Hilt_EnvironmentConfigActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Every call returns the component of the same lazily created manager.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Puts Hilt's view model factory in front of the default one that super supplies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the outer null check avoids the lock after creation, and the inner one
   * stops two racing threads from each building a manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * This casts the component to the injector and this activity to EnvironmentConfigActivity, so
   * only that subclass can extend this base.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EnvironmentConfigActivityInjector) generatedComponent()).injectEnvironmentConfigActivity(((EnvironmentConfigActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
