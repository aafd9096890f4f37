/*
 * Gives SubdistrictSearchActivity its dependencies from a Hilt activity component. This base class
 * extends AppCompatActivity directly and has no view-binding inflater. A listener registered in
 * the no-argument constructor calls inject once the context is available. inject casts the lazily
 * created component to the SubdistrictSearchActivity injector and injects this instance once. The
 * view-model factory is wrapped so that view models can be resolved from the component.
 */
package com.lanmetor.ui.subdistrict;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import subdistrictinjection.SubdistrictSearchActivity_GeneratedInjector;

public abstract class Hilt_SubdistrictSearchActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a completely built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject a one-time operation.
     */
    public boolean injected = false;

    public Hilt_SubdistrictSearchActivity() {
        // Registered at construction, so injection happens when the activity first dispatches
        // context availability.
        this.registerInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        // Created only under the lock, while the field is still null.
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
        // The AppCompatActivity default factory becomes the delegate behind the activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SubdistrictSearchActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the cast, so later calls skip injection even if this one
            // throws.
            this.injected = true;
            ((SubdistrictSearchActivity_GeneratedInjector) this.generatedComponent()).injectSubdistrictSearchActivity((SubdistrictSearchActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
