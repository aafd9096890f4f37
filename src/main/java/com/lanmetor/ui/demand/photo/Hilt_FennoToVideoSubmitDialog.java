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

import g4.a_2;

import of.b_2;
import of.c_2;
import of.d_2;

import app.kotlin.function.q_2;

public abstract class Hilt_FennoToVideoSubmitDialog<VB extends a_2> extends BaseViewBindingDialogFragment<VB> implements b_2 {
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injectedOnce = false;

  public ContextWrapper contextWrapper;

  /**
   * Despite the name, this holds jf.a_2.a of the unwrapped context, not whether inject() ran;
   * injectedOnce tracks that.
   */
  public boolean injected;

  public Hilt_FennoToVideoSubmitDialog(q_2<? super LayoutInflater,? super ViewGroup,? super Boolean,? extends VB> f) {
    super(f);
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  public final FragmentComponentManager getComponentManager() {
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
      // Uses super.getContext() because this class's getContext() calls back here and would
      // recurse. Built once; later calls keep the first wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = jf.a_2.a(super.getContext());
    }
  }

  public void inject() {
    if (!injectedOnce) {
      injectedOnce = true;
      ((FennoToVideoSubmitComponent) a()).injectFennoToVideoSubmitDialog((FennoToVideoSubmitDialog) d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, returns null; with the flag true, the stored
    // wrapper is returned even when super.getContext() is null.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return mf.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super first, so super.getContext() is set before the wrapper is built from it.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a context wrapped around this fragment, not the bare inflater's context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Passes only on a first attach or a reattach to the same activity. The wrapper is never
    // rebuilt, so a different activity would keep the old one.
    c_2.c(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    // Both overloads run these steps; whichever runs second finds the wrapper set and injection
    // done.
    initContextWrapper();
    inject();
  }
}
