package com.lanmetor.ui.home;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanmetor.base.BaseViewBindingActivity;

import app.home.HouseDetailActivityInjector;

import g4.a_2;

import of.b_2;
import of.d_2;

import app.kotlin.function.l_2;

/**
 * Injection goes through an ActivityComponentManager, built lazily once per instance.
 */
public abstract class Hilt_HouseDetailActivity<VB extends a_2> extends BaseViewBindingActivity<VB> implements b_2 {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_HouseDetailActivity(l_2<? super LayoutInflater,? extends VB> f) {
    super(f);
    // Registered in the constructor so the listener exists before the context becomes available;
    // added later, the event could be missed and fields left unset.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new c.b_2 () {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return mf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Volatile read skips the lock once set; the second check inside stops two threads each
    // creating a manager.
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
    // Repeat calls do nothing, so fields are injected at most once.
    if (!injected) {
      injected = true;
      ((HouseDetailActivityInjector) a()).injectHouseDetailActivity((HouseDetailActivity) d_2.a(this));
    }
  }
}
