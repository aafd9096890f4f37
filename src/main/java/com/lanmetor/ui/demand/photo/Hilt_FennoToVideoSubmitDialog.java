/*
 * Base dialog fragment that injects its FennoToVideoSubmitDialog subclass through
 * FennoToVideoSubmitComponent at most once on attach, hands out a context and inflater wrapped by
 * FragmentComponentManager, and routes ViewModel creation through Hilt's fragment factory. Both
 * onAttach overloads run initContextWrapper() before inject(). The wrapper is built once from the
 * base context and then kept, and the same call records the flag that getContext() consults
 * whenever the base context is null. The component manager is created lazily under double-checked
 * locking, and the activity overload rejects a reattach to a different activity.
 */
package com.lanmetor.ui.demand.photo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.lanmetor.base.BaseViewBindingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fennoto.FennoToVideoSubmitComponent;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.functions.Function3;

public abstract class Hilt_FennoToVideoSubmitDialog<VB extends ViewBinding> extends BaseViewBindingDialogFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a non-null read also sees the finished manager; only getComponentManager() assigns
   * it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Guards inject(); it is set before the injection call, so a repeated attach does not inject
   * fields twice.
   */
  public boolean injectedOnce = false;

  /**
   * Null until the first initContextWrapper(); nothing shown clears it, so it keeps pointing at
   * the first attach's context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Despite the name, this holds FragmentGetContextFix.isFragmentGetContextFixDisabled of the unwrapped context, not whether inject() ran;
   * injectedOnce tracks that.
   */
  public boolean injected;

  public Hilt_FennoToVideoSubmitDialog(Function3<? super LayoutInflater,? super ViewGroup,? super Boolean,? extends VB> f) {
    super(f);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the unlocked check is the fast path, and the locked recheck ensures
    // only one manager is ever stored.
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
    if (contextWrapper == null) {
      // Runs once per instance, because later calls see a non-null wrapper; that reuse is why
      // onAttach(Activity) verifies the activity.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper and never refreshed, so it reflects the context from
      // the first attach.
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injectedOnce) {
      injectedOnce = true;
      ((FennoToVideoSubmitComponent) generatedComponent()).injectFennoToVideoSubmitDialog(UnsafeCasts.<FennoToVideoSubmitDialog>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a null base context yields null. After a
    // detach, a true flag skips this return and the wrapper kept from the earlier attach is handed
    // out instead.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets ViewModels be created from this fragment's component, falling back to the default
    // factory for others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Building the wrapper before injecting means getContext() already returns the wrapped context
    // while fields are being injected.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps a fresh context on every call instead of reusing contextWrapper, so views inflated
    // with the result see a context bound to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fragment.onAttach(Context) forwards to this overload when the host has an activity, so this
    // path usually runs first, and the repeated calls in onAttach(Context) are no-ops.
    ContextWrapper wrappedActivity = contextWrapper;
    // On a first attach the wrapper is null and the check passes; on a later attach, the activity
    // behind the kept wrapper must be this same activity or checkState throws with the message
    // shown.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
