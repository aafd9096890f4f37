/*
 * Gives a view-binding activity, which must be a SubdistrictAlbumActivity, its injected
 * dependencies. The constructor registers a listener that calls inject() once the context is
 * available. inject() gets the component from a lazily created ActivityComponentManager, casts it
 * to SubdistrictAlbumActivityInjector and passes this instance in. The injected flag limits this
 * to once per instance, and the Hilt activity factory builds the view models.
 */
package com.lanmetor.ui.album;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.subdistrict.SubdistrictAlbumActivityInjector;

import com.lanmetor.base.BaseViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_SubdistrictAlbumActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile is needed for the unlocked first check in componentManager() to be correct across
     * threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped to true before the injector runs, so only the first call to inject() takes effect.
     */
    public boolean injected = false;

    public Hilt_SubdistrictAlbumActivity(@NonNull Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
        // Adding the listener during construction makes injection follow the context callback with
        // no extra call from subclasses.
        registerContextListener();
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware view models are built by the Hilt factory, which hands other requests to the
        // default factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @NonNull
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check is repeated under the lock so that only one of two racing threads
                // creates the manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Used By {@link #componentManager} To Get The {@link ActivityComponentManager} */
    @NonNull
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The unchecked cast throws ClassCastException unless this object really is a
            // SubdistrictAlbumActivity.
            injected = true;
            ((SubdistrictAlbumActivityInjector) generatedComponent()).injectSubdistrictAlbumActivity(
                    (SubdistrictAlbumActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
