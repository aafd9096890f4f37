/*
 * Provides an abstract activity base that runs Hilt member injection the first time the activity's
 * context becomes available. Construction hands the inflater function to the base activity and
 * registers a listener that calls injectIfNeeded. Injection gets the component from a manager that
 * is created lazily by double-checked locking. It then casts that component to
 * LoginActivityInjector and calls tokenLogin with this activity. The default ViewModel factory is
 * wrapped so that ViewModels can also be resolved through the component.
 */
package com.lanmetor.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import logininjection.LoginActivityInjector;

import com.lanmetor.base.BaseViewBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

/** Hilt entry-point base class for {@link LoginActivity}. */
public abstract class Hilt_LoginActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager {

    /**
     * Shared lock object for the lazy creation in componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Volatile, so the unlocked null check in componentManager reads a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards injectIfNeeded so the injector is called at most once per activity instance.
     */
    public boolean injected = false;

    public Hilt_LoginActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        super(inflate);
        // Must run in the constructor so the listener exists before the context-available event
        // fires.
        registerInjectionListener();
    }




    /**
     * Not final, so a subclass can override this to supply a different manager; componentManager
     * calls it at most once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNeeded();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checks under the lock so concurrent first callers cannot each create a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the injector call, so if tokenLogin throws, injection is not
            // retried.
            injected = true;
            ((LoginActivityInjector) generatedComponent()).tokenLogin(UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that ViewModels can be supplied through the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
