/*
 * Base dialog fragment that injects its PublishDemandDialog subclass through
 * PublishDemandDialogInjector at most once during attach, provides a context and layout inflater
 * wrapped by FragmentComponentManager, and builds ViewModels through Hilt's fragment factory. Both
 * onAttach overloads call initContextWrapper() and then inject(). The wrapper is made once from
 * the base context and kept, and the same call sets the flag getContext() uses whenever the base
 * context is null. The component manager is built lazily under double-checked locking, and the
 * activity overload refuses a reattach to a different activity.
 */
package com.lanmetor.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.lanmetor.base.BaseViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.home.PublishDemandDialogInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_PublishDemandDialog<VB extends ViewBinding> extends BaseViewBindingDialogFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a non-null read implies a fully built manager; assigned only in
   * getComponentManager().
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Set before the component call, so repeated attaches and the second onAttach overload skip
   * injection.
   */
  public boolean injectedOnce = false;

  /**
   * Created once and never cleared in this class, so it keeps the context of the first attach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Starts false, which makes getContext() return null before the first attach.
   */
  public boolean injected;

  public Hilt_PublishDemandDialog(Function3<? super LayoutInflater,? super ViewGroup,? super Boolean,? extends VB> f) {
    super(f);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // recheck inside stops a duplicate.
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
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initContextWrapper() {
    // The null check lets several callers run this in one attach while the wrapper is built only
    // once.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Holds isFragmentGetContextFixDisabled of the unwrapped context, not whether inject() ran; injectedOnce guards
      // injection.
      injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injectedOnce) {
      injectedOnce = true;
      ((PublishDemandDialogInjector) generatedComponent()).injectPublishDemandDialog((PublishDemandDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After a detach the base context is null: a false flag returns null here, and a true flag
    // falls through to the kept wrapper.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can be built from this fragment's component, while
    // other ViewModels still go through it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is set up before injecting so getContext() returns it while fields are injected.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a separate wrapper on every call instead of using contextWrapper, giving inflated
    // views a context tied to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper() runs, so on the first attach it is null and the check
    // passes trivially.
    ContextWrapper wrappedActivity = contextWrapper;
    // On a reattach, the activity found under the kept wrapper must be the same instance as
    // activity, or checkState throws with the message shown.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
