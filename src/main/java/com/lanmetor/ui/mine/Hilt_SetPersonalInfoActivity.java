/*
 * Adds dependency injection to a view-binding activity for setting personal information. The
 * constructor registers a listener so that inject() runs once a context exists. inject() gets the
 * lazily built activity component, casts it to SetPersonalInfoActivityInjector and injects this
 * object as a SetPersonalInfoActivity. generatedComponent() and the default ViewModel factory
 * share that component.
 */
package com.lanmetor.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.lanmetor.base.BaseViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

import mine.SetPersonalInfoActivityInjector;

public abstract class Hilt_SetPersonalInfoActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked creation in componentManager() publishes a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes sure inject() injects this instance only once.
   */
  public boolean injected = false;

  public Hilt_SetPersonalInfoActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
    super(bindingFactory);
    registerContextListener();
  }

  // Injects dependencies as soon as a context is available.
  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // The first check skips locking once the manager exists, and the second, under the lock, stops
    // two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Reached only from componentManager() under the lock, so it runs at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before injecting so later calls do nothing; the cast throws unless this object is a
      // SetPersonalInfoActivity.
      injected = true;
      ((SetPersonalInfoActivityInjector) generatedComponent()).inject(((SetPersonalInfoActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
