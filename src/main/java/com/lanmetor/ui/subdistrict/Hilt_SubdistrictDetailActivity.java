/*
 * Gives SubdistrictDetailActivity its dependencies from a Hilt activity component. The constructor
 * adds a context-available listener whose callback calls inject. inject casts the component to the
 * SubdistrictDetailActivity injector and injects this instance once. generatedComponent and inject
 * both reach that component through getComponentManager, which creates it lazily under a lock. The
 * default view-model factory is wrapped so that view models can come from the component.
 */
package com.lanmetor.ui.subdistrict;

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

import subdistrictinjection.SubdistrictDetailActivity_GeneratedInjector;

public abstract class Hilt_SubdistrictDetailActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so that a manager written inside the lock is seen correctly by the unlocked first
     * check.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Once this is true, inject returns at once.
     */
    public boolean injected = false;

    public Hilt_SubdistrictDetailActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
        // The call is made from the constructor so the listener exists before the activity's
        // onCreate dispatches context availability.
        this.registerInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        // getComponentManager calls this at most once, while holding the lock.
        return new ActivityComponentManager(this);
    }

    // Created lazily with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is kept as the delegate of the activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Private here, so only this constructor registers the listener.
     */
    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SubdistrictDetailActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injection, so a repeated listener callback cannot inject a
            // second time.
            this.injected = true;
            ((SubdistrictDetailActivity_GeneratedInjector) this.generatedComponent()).injectSubdistrictDetailActivity((SubdistrictDetailActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
