/*
 * Base activity that injects its ChoiceCityActivity subclass through ChoiceCityActivityInjector at
 * most once and builds ViewModels through Hilt's activity factory. The constructor registers a
 * context-available listener whose callback calls inject(). inject() obtains the component from an
 * ActivityComponentManager that getComponentManager() creates lazily, once per instance, with
 * double-checked locking on lock. Subclasses pass only the binding inflater function to the base
 * class.
 */
package com.lanmetor.ui.home;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanmetor.base.BaseViewBindingActivity;

import app.home.ChoiceCityActivityInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_ChoiceCityActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a non-null read also observes the completed manager; it is written only inside
   * getComponentManager().
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * A plain flag with no locking that only keeps inject() from running twice.
   */
  public boolean injected = false;

  public Hilt_ChoiceCityActivity(Function1<? super LayoutInflater,? extends VB> f) {
    super(f);
    // Done in the constructor so the listener is in place before a context is attached and
    // injection follows the context-available callback.
    registerInjectListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can be built from this activity's component, with
    // the default factory as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerInjectListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The unlocked check is the fast path; the locked recheck keeps racing threads from creating
    // two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that should be returned by {@link #getComponentManager()}.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void inject() {
    // Set before injecting, so repeat callbacks are ignored and a failed injection is not
    // attempted again.
    if (!injected) {
      injected = true;
      ((ChoiceCityActivityInjector) generatedComponent()).injectChoiceCityActivity((ChoiceCityActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
