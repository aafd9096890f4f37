/*
 * Base activity that injects its FennoToActivity subclass through DemandSquareComponent at most
 * once and routes ViewModel creation through Hilt's activity factory. The constructor registers a
 * context-available listener that calls inject(). inject() asks getComponentManager() for the
 * component; that manager is created lazily, one per activity instance, under double-checked
 * locking on lock. Subclasses supply only the binding inflater function, which is handed to the
 * base class.
 */
package com.lanmetor.ui.demand;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import com.lanmetor.base.BaseViewBindingActivity;

import demand.DemandSquareComponent;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_FennoToActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread reading a non-null value also sees a fully constructed manager; it
   * is assigned only inside getComponentManager().
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Written without synchronization; it is only a re-entry guard for inject(), not a lock.
   */
  public boolean injected = false;

  public Hilt_FennoToActivity(Function1<? super LayoutInflater, ? extends VB> f) {
    super(f);
    // Registering here, before any context is attached, means injection runs when the activity's
    // context-available callback fires rather than waiting for a first component lookup.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can be built from this activity's component, while
    // the original factory stays the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The first check skips the lock once the manager exists; the second, under lock, stops two
    // racing threads from each creating a manager and one of them being lost.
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
    // The flag is set before the component call, so a second listener callback or a nested call is
    // a no-op, and a call that throws is not retried.
    if (!injected) {
      injected = true;
      ((DemandSquareComponent) generatedComponent()).injectFennoToActivity((FennoToActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
